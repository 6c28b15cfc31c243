/*
 * Drives the shop screens under Robolectric: the goods list opens a detail screen, a button there
 * raises a size popup, and committing the popup starts the order confirmation, adds to the cart,
 * sends a guest to sign-in, or refuses with a toast. The helpers share the `popup` field, so
 * chooseSize must run before pick, because pick looks up its rows in the content view that
 * chooseSize stored. Each test checks what the screens show, follows each started activity through
 * nextStarted, and reads the fields `server` last got for an action code.
 */
package cn.allenex.android.sports.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.goods.OrderBaseBean;
import cn.allenex.android.sports.ui.mine.RegisterVerifyActivity;
import cn.allenex.android.sports.views.pulltorefresh.PullToRefreshGridView;

/** G3: goods list (70083) -> detail with sizes (70084) -> order confirm with the address (70088) -> goods order (70089). */
public class ShopTest extends AppTestBase {

    /**
     * Content view of the latest popup window. chooseSize sets it and pick and the assertions read
     * it. Each call to chooseSize overwrites it, so a test that opens a second detail screen then
     * works on the new popup.
     */
    private View popup;

    /**
     * Gives the joined texts of the latest toast's view, or an empty string when no toast was
     * shown, so assertions can compare with "" instead of handling null.
     */
    private String toast() {
        return ShadowToast.getLatestToast() == null ? "" : texts(ShadowToast.getLatestToast().getView());
    }

    /**
     * Defaults to the buy-now button, whose popup commit leads toward order confirmation rather
     * than the cart.
     */
    private GoodsDetailActivity chooseSize(int cell) {
        return chooseSize(cell, R.id.button_buynow_zumbastore);
    }

    /** The goods list, then the detail of the goods in the given cell, with the size popup that this button opens. */
    private GoodsDetailActivity chooseSize(int cell, int button) {
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)).setup().get();
        // The list content arrives after setup, so the wait on a known item must come before any
        // assertion on the list.
        waitFor("goods", () -> texts(list).contains("瑜伽垫"));
        assertTrue(texts(list).contains("运动T恤 | M L | ¥ | 99 | ¥129"));
        // The click goes to the inner GridView from getRefreshableView, not to the pull-to-refresh
        // wrapper.
        GridView grid = ((PullToRefreshGridView) list.findViewById(R.id.goodslist_refreshgridview)).getRefreshableView();
        // The cell serves as both position and id, with no view. Cell 0 is the T-shirt and cell 1
        // the yoga mat, as the tests use them.
        grid.performItemClick(null, cell, cell);
        // The detail screen is built from the intent the list started, so the extras the list set
        // reach it.
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, nextStarted()).setup().get();
        // A non-empty price field marks the detail data as loaded before the button is tapped.
        waitFor("detail", () -> ((TextView) detail.findViewById(R.id.textView_price_goodsdetail)).length() > 0);
        detail.findViewById(button).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        return detail;
    }

    /**
     * Clicks option `value` of option group `group` in the popup. The first child of each group
     * row is skipped, so option n is child n + 1. For example, pick(1, 0) clicks child 1 of the
     * second row, the first thickness of the yoga mat.
     */
    private void pick(int group, int value) {
        ViewGroup rows = popup.findViewById(R.id.linearlayout_choose_container_popupwindow);
        ((ViewGroup) rows.getChildAt(group)).getChildAt(value + 1).performClick();
    }

    @Test
    public void buyASizeAndConfirmTheOrderToTheAddress() {
        // The user is given an address, so the confirm screen can fill in the receiver.
        addAddress(signIn("13800001111", "小明"));
        GoodsDetailActivity detail = chooseSize(0);
        assertTrue(texts(detail).contains("运动T恤 | ¥ | 99 | ¥129 | 10"));
        assertEquals("选择参数 | ", texts(detail.findViewById(R.id.rl_choose_size_goodsdetail)));
        // First option of the first group, size M of the T-shirt.
        pick(0, 0);
        assertTrue(texts(popup).contains("99 | 库存10件 | 已选  M"));
        popup.findViewById(R.id.button_commit_popupwindow).performClick();
        // The confirmation intent carries the chosen size id and quantity as a JSON array in its
        // datas extra.
        Intent confirmIntent = nextStarted();
        assertEquals("[{\"sizeID\":\"2011\",\"num\":\"1\"}]", confirmIntent.getStringExtra("datas"));

        GoodsOrderConfirmActivity confirm = Robolectric.buildActivity(GoodsOrderConfirmActivity.class, confirmIntent).setup().get();
        waitFor("confirm", () -> texts(confirm).contains("运动T恤"));
        assertTrue(texts(confirm).contains("小明 | 13800001111 | 北京市 北京市 朝阳区 示例路1号"));
        assertTrue(texts(confirm).contains("¥109")); // 99 + 10 express
        idleFor(100); // lays out the footer that holds the buyer's note
        confirm.findViewById(R.id.button_commit_orderconfirm).performClick();
        waitFor("order", () -> server.lastFields("70089") != null && !ShadowDialog.getLatestDialog().isShowing()); // its loading dialog closes on the answer
        // Extra idle time lets anything posted after the answer run, such as an error toast,
        // before the toast is checked empty.
        idleFor(300);
        assertEquals("", toast());
        Intent payment = shadowOf(confirm).getNextStartedActivityForResult().intent; // the order goes to payment
        assertEquals(GoodsPayActivity.class.getName(), payment.getComponent().getClassName());
        // The payment screen gets the created order as a serializable extra, and its total matches
        // the amount on the confirm screen.
        assertEquals("109", ((OrderBaseBean) payment.getSerializableExtra("pay")).getTotalPrice());

        // Reopening loads the size data again, so the stock shown follows the order just placed:
        // 10 before it, 9 after one unit.
        GoodsDetailActivity again = chooseSize(0);
        pick(0, 0);
        assertTrue("stock taken by the order", texts(popup).contains("库存9件"));
    }

    @Test
    public void addASizeToTheCart() {
        signIn("13800001111", "小明");
        // The cart button opens the same popup, but its commit sends a cart request instead of
        // starting a screen.
        chooseSize(0, R.id.button_addtocart_zumbastore);
        pick(0, 0);
        popup.findViewById(R.id.button_commit_popupwindow).performClick();
        waitFor("added", () -> toast().contains("添加成功！"));
        // The cart request carries size id 2011, the same id the buy path puts into datas.
        assertEquals("2011", server.lastFields("70085").get("id"));
        assertNull("adding does not buy", nextStarted());
    }

    @Test
    public void guestBuyingASizeIsSentToSignInOnly() {
        // With no sign-in the commit starts the sign-in screen. The second nextStarted being null
        // shows that nothing else was started.
        chooseSize(0); // not signed in
        pick(0, 0);
        popup.findViewById(R.id.button_commit_popupwindow).performClick();
        assertEquals(RegisterVerifyActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull("no order confirmation for a guest", nextStarted());
    }

    @Test
    public void outOfStockSizeCannotBeOrdered() {
        signIn("13800001111", "小明");
        chooseSize(0);
        pick(0, 1); // L: none left
        assertTrue(texts(popup).contains("库存0件"));
        popup.findViewById(R.id.button_commit_popupwindow).performClick();
        // A zero-stock size is refused at once with a toast, before any screen starts.
        assertEquals("商品数量不能为0 | ", toast());
        assertNull(nextStarted());

        // A second detail screen replaces popup, so later picks act on the yoga mat's two groups.
        chooseSize(1); // yoga mat: colour x thickness
        // Committing before any option is chosen is refused with a toast.
        popup.findViewById(R.id.button_commit_popupwindow).performClick();
        assertEquals("请选择型号 | ", toast());
        // Price and stock follow the whole combination. With the second colour, the second
        // thickness shows 179 and 0 in stock, and the first shows 159 and 5, so a pick in one
        // group changes what the popup shows.
        pick(0, 1);
        pick(1, 1); // blue 10mm: none left
        assertTrue(texts(popup).contains("179 | 库存0件"));
        pick(1, 0);
        assertTrue(texts(popup).contains("159 | 库存5件"));
    }

    @Test
    public void orderWithoutAddressIsRefused() {
        signIn("13800001111", "小明");
        // Opens the confirm screen directly, with two of size 2021 in datas. This user was never
        // given an address.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsOrderConfirmActivity.class)
                .putExtra("datas", "[{\"sizeID\":\"2021\",\"num\":\"2\"}]");
        GoodsOrderConfirmActivity confirm = Robolectric.buildActivity(GoodsOrderConfirmActivity.class, i).setup().get();
        waitFor("confirm", () -> texts(confirm).contains("瑜伽垫"));
        // With no address, the add-address prompt is visible.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.textview_addaddress_orderconfirm).getVisibility());
        idleFor(100);
        confirm.findViewById(R.id.button_commit_orderconfirm).performClick();
        // The refusal arrives as a toast, and waitFor allows for it being posted later.
        waitFor("refused", () -> toast().contains("请选择收货地址"));
        // The prompt leads to the address manager, checked by its class name string.
        confirm.findViewById(R.id.textview_addaddress_orderconfirm).performClick();
        assertEquals("cn.allenex.android.sports.ui.mine.AddressManagerActivity", nextStarted().getComponent().getClassName());
    }
}
