/*
 * Checks the order list and an order's details for a paid course and an unpaid card. The unpaid
 * order's pay-time countdown runs while open and locks payment once the store clock passes it.
 * Deleting an unpaid order marks it del in the store. Screens are reached with myOrders and next,
 * and the store clock is moved with advance.
 */
package cn.allenex.android.sports.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;

import cn.allenex.android.sports.R;

/** D1 my orders and an order's details, D2 deleting an order. */
public class OrderListTest extends OrderTestBase {

    @Test
    public void ordersShowTheirNextStepAndOpenTheirDetails() {
        String paid = order("1", true);
        order("2", false);
        MyOrderActivity a = myOrders();
        String list = texts(a);
        // newest first: the unpaid card offers payment and deletion, the paid course booking and no deletion
        assertTrue(list, list.matches(".*健身次卡 .*￥690 \\| 删除订单 \\| 立即付款 \\| 私人教练课 .*￥3000 \\| 更多 \\| 转赠 \\| 立即预约 \\| "));

        ((ListView) a.findViewById(R.id.orderlist_mine_order)).performItemClick(null, 1, 1);
        // The list is newest first, so position 1 is the paid course opened here.
        OrderDetailActivity d = next(OrderDetailActivity.class);
        waitFor("details", () -> texts(d).contains(paid));
        String detail = texts(d);
        assertTrue(detail, detail.contains("私人教练课 | 共1份 | 有效期至"));
        assertTrue(detail, detail.contains("支付方式 | 在线支付 | 订单状态 | 待使用 | 订单金额 | ￥3000 | "));
        assertTrue(detail, detail.contains("实付金额 | ￥3000.00 | 剩余次数 | 10次 | 更多操作 | 转赠 | 立即预约"));
        // A paid order shows no pay-time countdown.
        assertFalse(detail, detail.contains("付款剩余时间"));
    }

    @Test
    public void unpaidOrderCountsDownItsPayTimeAndLocksWhenItIsOver() {
        order("2", false);
        MyOrderActivity a = myOrders();
        ((ListView) a.findViewById(R.id.orderlist_mine_order)).performItemClick(null, 0, 0);
        OrderDetailActivity d = next(OrderDetailActivity.class);
        // The countdown starts just under thirty minutes, so its first reading begins with 29:5.
        waitFor("countdown", () -> texts(d).contains("付款剩余时间：29:5"));
        String first = texts(d);
        // A changed text proves the countdown ticks while the screen is open.
        waitFor("a tick", () -> !texts(d).equals(first));
        assertTrue(d.findViewById(R.id.button_payagin_orderdetail).isClickable());

        // 31 × 60_000 = 1,860,000 ms, one minute past the thirty-minute pay time.
        server.store().advance(31 * 60_000L); // opened again after the pay time is over
        // started is the intent the details were opened with, reused to build them again after the
        // clock moved.
        OrderDetailActivity late = org.robolectric.Robolectric.buildActivity(OrderDetailActivity.class, started).setup().get();
        waitFor("details", () -> texts(late).contains("立即付款"));
        assertFalse(texts(late).contains("付款剩余时间"));
        // After the pay time the pay button is no longer clickable.
        assertFalse(late.findViewById(R.id.button_payagin_orderdetail).isClickable());
    }

    @Test
    public void deleteRemovesAnUnpaidOrder() {
        String unpaid = order("2", false);
        MyOrderActivity a = myOrders();
        click(a, "删除订单");
        // Delete asks for confirmation first. Only the dialog's OK sends the request.
        assertTrue(dialogTexts(), dialogTexts().contains("是否删除订单"));
        dialogOk();
        waitFor("deleted", () -> !texts(a).contains("健身次卡"));
        assertEquals("删除成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The store keeps the order and marks it del true.
        assertTrue(server.store().order(unpaid).get("del").getAsBoolean());
    }
}
