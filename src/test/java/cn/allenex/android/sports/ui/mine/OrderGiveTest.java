/*
 * Gives an order's sessions to a friend, from the order list or from order details. The give form
 * checks the mobile number and, for an order already used, the session count. The store then shows
 * the new owner or the reduced count left.
 */
package cn.allenex.android.sports.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

import cn.allenex.android.sports.R;

/** D6 giving the sessions of an order to a friend. */
public class OrderGiveTest extends OrderTestBase {

    /**
     * Fills the friend form with the fixed name 小红 and the given mobile.
     */
    private void friend(OrderGiveFriendActivity give, String mobile) {
        ((EditText) give.findViewById(R.id.edittext_name_givefriendorder)).setText("小红");
        ((EditText) give.findViewById(R.id.edittext_mobile_givefriendorder)).setText(mobile);
    }

    @Test
    public void giveAWholeOrderToAFriend() {
        String orderid = order("1", true);
        MyOrderActivity orders = myOrders();
        click(orders, "转赠");
        OrderGiveFriendActivity give = next(OrderGiveFriendActivity.class);
        assertTrue(texts(give), texts(give).contains("整单赠送后亲友可使用全部次数"));
        // A ten-digit mobile is refused as badly formatted.
        friend(give, "1390000222");
        click(give, "提交");
        assertEquals("手机格式不正确 | ", lastTip());
        friend(give, "13900002222");
        click(give, "提交");
        waitFor("given", () -> dialogTexts().contains("整单已赠送给小红"));
        dialogOk();
        assertTrue(give.isFinishing());
        String friend = server.store().userByMobile("13900002222").get("userid").getAsString();
        // Giving the whole order moves its userid in the store to the friend's account.
        assertEquals(friend, server.store().order(orderid).get("userid").getAsString());
    }

    @Test
    public void aStartedOrderGivesAtMostItsSessionsLeft() {
        String orderid = order("1", true);
        server.store().user(userid).addProperty("need_question", false);
        book(orderid, "10:00"); // 9 of 10 left
        MyOrderActivity orders = myOrders();
        ((ListView) orders.findViewById(R.id.orderlist_mine_order)).performItemClick(null, 0, 0);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        // The details load asynchronously, so the test waits until a 转赠 view exists.
        waitFor("details", () -> find(detail.getWindow().getDecorView(), "转赠") != null);
        click(detail, "转赠");
        OrderGiveFriendActivity give = next(OrderGiveFriendActivity.class);
        friend(give, "13900002222");
        EditText count = give.findViewById(R.id.mEdtGiveFriendTimes);
        // After one booking 9 of 10 sessions remain, so the hint offers 1 to 9.
        assertEquals("赠送节数（您可选择订单中1～9节的课程送给亲友）", count.getHint().toString());
        // 10 exceeds the 9 left and is refused.
        count.setText("10");
        click(give, "提交");
        assertEquals("赠送节数不能大于赠送总数 | ", lastTip());
        count.setText("3");
        click(give, "提交");
        waitFor("given", () -> dialogTexts().contains("已赠送3次给小红"));
        dialogOk(); // the open order details hear the dialog's close notice too
        assertTrue(give.isFinishing());
        assertFalse(detail.isFinishing());
        // 9 left minus the 3 given leaves use_left at 6.
        assertEquals(6, server.store().order(orderid).get("use_left").getAsInt());
    }
}
