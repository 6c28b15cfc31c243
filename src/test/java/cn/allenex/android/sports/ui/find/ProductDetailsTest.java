/*
 * Opens ProductDetailsActivity from pid and gymid extras against the stub server and checks its
 * tabs, the buy button for sold-out products and products with an alert, following, sharing,
 * dialing and picking a price row. open waits until the bottom bar is shown and then idles, so the
 * page's views are filled; tab taps a header child and idles so the next texts call sees that tab.
 * The buy and follow tests read the activity's next started activity-for-result, while share and
 * dial use the clipboard and nextStarted. tap sends a real touch at a view's place on the screen,
 * for rows that performClick cannot reach the same way.
 */
package cn.allenex.android.sports.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.mine.LoginActivity;
import stubs.server.Store;

/** C6 a product's page, C3 follow a product, C4 share it, C7 call customer service. */
public class ProductDetailsTest extends AppTestBase {

    /**
     * Every product here is opened as if from venue 1.
     */
    private ProductDetailsActivity open(String pid) {
        Intent intent = new Intent().putExtra("pid", pid).putExtra("gymid", "1");
        ProductDetailsActivity product = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        waitFor("product", () -> product.findViewById(R.id.product_details_layout_bottom_container).isShown());
        idle();
        return product;
    }

    /**
     * Index 0 shows the prices, 1 the introduction and 2 the venues, as the first test checks.
     */
    private static void tab(ProductDetailsActivity product, int i) {
        ((ViewGroup) product.findViewById(R.id.product_details_layout_header_container)).getChildAt(i).performClick();
        idle();
    }

    @Test
    public void productShowsPricesIntroAndVenues() {
        signIn("13800001111", "小明");
        ProductDetailsActivity product = open("1");
        // The product request is action 20065 and passes the venue id as from_gymid.
        assertEquals("1", server.lastFields("20065").get("from_gymid"));
        String shown = texts(product);
        assertTrue(shown, shown.contains("私教课") && shown.contains("10节") && shown.contains("20节") && shown.contains("立即购买"));
        tab(product, 1);
        shown = texts(product);
        assertTrue(shown, shown.contains("适用人群") && shown.contains("18-60岁"));
        tab(product, 2);
        shown = texts(product);
        assertTrue(shown, shown.contains("示例酒店健身房"));
    }

    @Test
    public void soldOutProductCannotBeBought() {
        signIn("13800001111", "小明");
        ProductDetailsActivity product = open("3");
        android.widget.Button buy = product.findViewById(R.id.product_details_btn_sell);
        assertEquals("已售罄", buy.getText().toString());
        assertTrue(!buy.isEnabled());
        // performClick calls the listener even on a disabled button, so this checks the page's own
        // answer: an alert, and after OK neither an order page nor any action 20066 request.
        buy.performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(texts(alert.getWindow().getDecorView()).contains("该产品已下架"));
        alert.findViewById(R.id.btn_ok).performClick();
        assertNull(shadowOf(product).getNextStartedActivityForResult());
        assertNull(server.lastFields("20066"));
    }

    @Test
    public void confirmedBuyAlertClosesAndOpensTheOrderPage() {
        signIn("13800001111", "小明");
        ProductDetailsActivity product = open("2"); // its buy_alert: 次卡仅限本人使用
        product.findViewById(R.id.product_details_btn_sell).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(texts(alert.getWindow().getDecorView()).contains("次卡仅限本人使用"));
        // OK both closes the alert and starts the order page, checked after an idle.
        alert.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(OrderConfirmActivity.class.getName(),
                shadowOf(product).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue("the alert closes once confirmed", !alert.isShowing());
    }

    @Test
    public void signedOutFollowAsksForSignInThenFollowsAndUnfollows() {
        ProductDetailsActivity product = open("2");
        product.findViewById(R.id.product_details_layout_attention_container).performClick();
        Intent login = shadowOf(product).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        String userid = signIn("13800001111", "小明");
        // Request code 31 with null data, after signing in, makes the page send the pending follow
        // for pid 2.
        shadowOf(product).receiveResult(login, 31, null);
        waitFor("followed", () -> "关注成功".equals(GymDetailsTest.toast()));
        assertEquals(userid, server.lastFields("20092").get("userid"));
        assertEquals("2", server.lastFields("20092").get("pid"));
        // The follow state is also shown on the page as 已关注.
        assertTrue(texts(product).contains("已关注"));

        product.findViewById(R.id.product_details_layout_attention_container).performClick();
        waitFor("unfollowed", () -> "已取消关注".equals(GymDetailsTest.toast()));
        // A second tap on the same container unfollows, sending cancel=1.
        assertEquals("1", server.lastFields("20092").get("cancel"));
    }

    @Test
    public void shareCopiesTheProductLink() {
        ProductDetailsActivity product = open("2");
        product.findViewById(R.id.custom_title_bar_right_icon).performClick();
        // The share dialog is waited for here, unlike on the venue page, before its copy button is
        // used.
        waitFor("share dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.Button_copy_sharevideo).performClick();
        ClipboardManager clip = (ClipboardManager) product.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is built from the product id: base URL plus static/page/product_2.html.
        assertEquals(server.baseUrl() + "static/page/product_2.html", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void callDialsCustomerService() {
        ProductDetailsActivity product = open("2");
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "Dialer";
        // Registers a dialer so the dial intent resolves on the Robolectric package manager.
        shadowOf(product.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        pastDoubleClickGuard();
        product.findViewById(R.id.product_details_layout_call_phone_container).performClick();
        // The call first shows a dialog; its OK button is what starts the dial intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:400-000-0000", started.getDataString());
    }

    /** A tap at a view's place on the screen, its scroll views scrolled to show it first. */
    private static void tap(ProductDetailsActivity product, View v) {
        // With immediate set to true, the scroll views around v are asked to scroll it into view
        // at once; the idle lets that scroll finish before the position is read.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The tap lands at the view's centre in window coordinates; a view at (0, 800) of size
        // 1080x120 gives (540.0, 860.0).
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        product.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so the pair is seen as a tap; the
        // 500 ms idle after it lets the click and any list change settle.
        product.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(500);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFourthPriceIsReachedByTapsOnTheScreen() throws Exception {
        signIn("13800001111", "小明");
        Field f = Store.class.getDeclaredField("products"); // two more prices: four in all, three shown and a "more" row
        f.setAccessible(true);
        // The prices array of product 1 in the stub store, changed in place before the page is
        // opened.
        JsonArray prices = ((Map<String, JsonObject>) f.get(server.store())).get("1").getAsJsonArray("prices");
        for (String id : new String[]{"13", "14"}) {
            // Each new price copies the second one and only gets a new price_id, so 14 is the
            // fourth price in the array.
            JsonObject price = prices.get(1).getAsJsonObject().deepCopy();
            price.addProperty("price_id", id);
            prices.add(price);
        }
        ProductDetailsActivity product = open("1");
        ListView list = product.findViewById(R.id.product_details_list_classes_container);
        assertEquals(4, list.getChildCount()); // three prices and the "more" row
        // Row 3 is the more row; tapping it gives the list five children.
        tap(product, list.getChildAt(3));
        assertEquals(5, list.getChildCount());
        tap(product, list.getChildAt(3)); // the 4th price
        product.findViewById(R.id.product_details_btn_sell).performClick();
        // When nothing was started, the product's alert is up and its OK goes on to the order
        // page.
        if (shadowOf(product).peekNextStartedActivityForResult() == null) { // the product's buy_alert first
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        }
        // The order page gets the fourth price's id, 14.
        assertEquals("14", shadowOf(product).getNextStartedActivityForResult().intent.getStringExtra("price_id"));
    }
}
