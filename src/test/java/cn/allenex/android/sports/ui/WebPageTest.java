/*
 * Exercises the web page screen in its two modes. Given a product id, it asks the server for a
 * topic through request 60015 and loads the topic page. Given a URL from the home carousel, it
 * loads that URL and shows a close control. Through the screen's WebViewClient the tests check
 * three things: each custom link scheme starts a native screen with the id or payment data it
 * carries, ordinary server links load in place, and a load error reveals the error layer. topic
 * opens the screen by id and waits for the topic's title before returning it.
 */
package cn.allenex.android.sports.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.pay.PayEntity;
import cn.allenex.android.sports.ui.find.GymsDetailsActivity;
import cn.allenex.android.sports.ui.find.OrderPaymentActivity;
import cn.allenex.android.sports.ui.find.ProductDetailsActivity;
import cn.allenex.android.sports.ui.mine.LoginActivity;

/** F1: the web page screen loads a served topic or a handed URL; in-page links open app screens. */
public class WebPageTest extends AppTestBase {

    private CustomWebViewActivity topic() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CustomWebViewActivity.class);
        // Passing proid selects the server-topic path rather than a handed URL.
        intent.putExtra(AppConfig.EXTRAPRAMAS.proid.toString(), "1"); // as UIHelper.startTypeActivity sends a subject
        CustomWebViewActivity web = Robolectric.buildActivity(CustomWebViewActivity.class, intent).setup().get();
        waitFor("topic", () -> texts(web).contains("夏季健身专题"));
        return web;
    }

    @Test
    public void carouselOpensHandedUrl() {
        signIn("13800001111", "小明");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("home feed", () -> texts(home).contains("本周主题活动"));
        ViewPager pager = home.findViewById(R.id.auto_scroll_view_pager);
        // Measured and laid out by hand at 1080x500 so that the pager holds a page view that can
        // be clicked.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 500);
        // Drains the intents started while home loaded, so the next one read belongs to the
        // carousel tap.
        while (nextStarted() != null) { }
        pager.getChildAt(0).performClick();
        Intent next = nextStarted();
        CustomWebViewActivity web = Robolectric.buildActivity(CustomWebViewActivity.class, next).setup().get();
        WebView view = web.findViewById(R.id.common_topic_webview_container);
        assertEquals(server.baseUrl() + "static/page/topic1.html", shadowOf(view).getLastLoadedUrl());
        // A handed URL shows the close control.
        assertTrue(texts(web).contains("关闭"));
    }

    @Test
    public void topicFromServerWithShare() {
        CustomWebViewActivity web = topic();
        WebView view = web.findViewById(R.id.common_topic_webview_container);
        // The topic id 1 reaches the server as the id field of 60015.
        assertEquals("1", server.lastFields("60015").get("id"));
        assertEquals(server.baseUrl() + "static/page/topic1.html", shadowOf(view).getLastLoadedUrl());
        web.findViewById(R.id.custom_title_bar_right_icon).performClick();
        waitFor("share dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.Button_copy_sharevideo).performClick(); // the topic's share link
        ClipboardManager clip = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied share link is the topic page's URL.
        assertEquals(server.baseUrl() + "static/page/topic1.html", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void inPageLinksOpenScreens() {
        CustomWebViewActivity web = topic();
        WebView view = web.findViewById(R.id.common_topic_webview_container);
        WebViewClient client = shadowOf(view).getWebViewClient();

        // true means the client handled the link itself, so the WebView does not load it.
        assertTrue(client.shouldOverrideUrlLoading(view, "lemon_product://2"));
        Intent product = nextStarted();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("2", product.getStringExtra(UIHelper.KEY_PID));

        // The part after :// is passed on as a string extra: product id 2, gym id 1.
        client.shouldOverrideUrlLoading(view, "lemon_gym://1");
        Intent gym = nextStarted();
        assertEquals(GymsDetailsActivity.class.getName(), gym.getComponent().getClassName());
        assertEquals("1", gym.getStringExtra(UIHelper.KEY_GYM_ID));

        // The pay link carries Base64 JSON without line breaks. The screen decodes it into a
        // PayEntity, so orderid 77 has to come through.
        String pay = Base64.encodeToString("{\"orderid\":\"77\",\"price\":\"100\"}".getBytes(), Base64.NO_WRAP);
        client.shouldOverrideUrlLoading(view, "lemon_pay://" + pay);
        Intent payment = nextStarted();
        assertEquals(OrderPaymentActivity.class.getName(), payment.getComponent().getClassName());
        PayEntity entity = (PayEntity) payment.getSerializableExtra(UIHelper.KEY_PAY);
        assertEquals("77", entity.getOrderid());

        // The login link carries no payload.
        client.shouldOverrideUrlLoading(view, "lemon_login://");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A plain link to the server loads in the same WebView.
        client.shouldOverrideUrlLoading(view, server.baseUrl() + "static/page/about.html");
        assertEquals(server.baseUrl() + "static/page/about.html", shadowOf(view).getLastLoadedUrl());

        // Error code -2 with a description and a failing URL makes the client show the error
        // layer.
        client.onReceivedError(view, -2, "offline", "x");
        assertEquals(View.VISIBLE, web.findViewById(R.id.web_view_error_page).getVisibility());
    }
}
