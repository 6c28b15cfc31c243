/*
 * Opens GymsDetailsActivity straight from an intent with gymid and is_club extras, against the
 * stub server, and checks the venue page: its text and product list, an unknown id, the follow
 * button in the title bar, the share dialog and the map button. open returns only after the page
 * shows its address text, so each test's taps run on a loaded page. toast reads the latest toast
 * whether it is plain or built from the app's own view, and it is static so ProductDetailsTest can
 * reuse it. The server keeps the follow state, so reopening a page shows what the last request
 * left.
 */
package cn.allenex.android.sports.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.amapnavi.ui.SearchOnMapActivity;
import cn.allenex.android.sports.bean.SubjectGymBean;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.ui.mine.LoginActivity;
import stubs.server.Store;

/** C2-C5 on a venue page: details, follow / unfollow, share, the map. */
public class GymDetailsTest extends AppTestBase {

    /**
     * The page counts as loaded once 北京市 appears anywhere in its text.
     */
    private GymsDetailsActivity open(String gymid, boolean club) {
        Intent intent = new Intent().putExtra("gymid", gymid).putExtra("is_club", club);
        GymsDetailsActivity gym = Robolectric.buildActivity(GymsDetailsActivity.class, intent).setup().get();
        waitFor("venue", () -> texts(gym).contains("北京市"));
        return gym;
    }

    /** The latest toast's text (a plain toast, or the text of the app's own toast views). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Null when no toast has been shown. A custom view's text comes back from texts with " | "
        // after each piece, and those separators are removed, so "关注成功 | " becomes "关注成功".
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(t.getView()).replace(" | ", "");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void clubPageShowsVenueAndOpensAProduct() throws Exception {
        signIn("13800001111", "小明");
        // Reaches the stub store's private products map through reflection to add products at run
        // time.
        Field f = Store.class.getDeclaredField("products"); // two more products at the club: four in all
        f.setAccessible(true);
        Map<String, JsonObject> catalogue = (Map<String, JsonObject>) f.get(server.store());
        for (String pid : new String[]{"4", "5"}) {
            // deepCopy keeps product 1 unchanged when the copy's pid is overwritten just below.
            catalogue.put(pid, catalogue.get("1").deepCopy());
            catalogue.get(pid).addProperty("pid", pid);
        }
        GymsDetailsActivity gym = open("1", true);
        // The venue request goes out under action 21029 with the gymid from the intent.
        assertEquals("1", server.lastFields("21029").get("gymid"));
        String shown = texts(gym);
        for (String s : new String[]{"柠檬健身（朝阳店）", "北京市朝阳区示例路1号", "朝阳区", "营业时间 07:00-22:00",
                "请携带运动鞋和毛巾", "跑步机20台、椭圆机10台", "私人教练课", "健身次卡"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        ListView products = gym.findViewById(R.id.gyms_details_list_recommend_container);
        // Position 1 is the second row, which opens pid 2; the started intent also carries the
        // venue's gymid.
        products.performItemClick(null, 1, 1);
        Intent product = nextStarted();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("2", product.getStringExtra("pid"));
        assertEquals("1", product.getStringExtra("gymid"));

        // A height above zero means the map view was laid out, not collapsed.
        assertTrue("the map can be tapped", gym.findViewById(R.id.gyms_details_iv_navigation).getHeight() > 0);
        View more = gym.findViewById(R.id.gyms_details_list_layout_more_item);
        assertTrue(more.getHeight() > 0 && texts(more).contains("查看更多场馆信息"));
        // Tapping the more row adds a fourth row to the product list, so position 3 exists and
        // opens pid 5.
        more.performClick();
        products.performItemClick(null, 3, 3);
        assertEquals("5", nextStarted().getStringExtra("pid"));
    }

    @Test
    public void unknownGymShowsNothing() {
        // An id the server does not know, with no is_club extra at all.
        Intent intent = new Intent().putExtra("gymid", "99");
        GymsDetailsActivity gym = Robolectric.buildActivity(GymsDetailsActivity.class, intent).setup().get();
        // Here the request to wait for is action 20088; the 500 ms after it let the page apply the
        // empty answer before the container's visibility is read.
        waitFor("answer", () -> server.lastFields("20088") != null);
        idleFor(500);
        assertFalse(gym.findViewById(R.id.gyms_details_sv_container).isShown());
    }

    /**
     * Returns the resource id the title bar icon's drawable was created from, so it can be
     * compared with the not-followed and followed mipmaps.
     */
    private static int icon(GymsDetailsActivity gym) {
        ImageButton b = gym.findViewById(R.id.custom_title_bar_right_ext_icon);
        return shadowOf(b.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void followThenUnfollow() {
        signIn("13800001111", "小明");
        GymsDetailsActivity gym = open("2", false);
        assertEquals(R.mipmap.new_guanzhu, icon(gym));
        gym.findViewById(R.id.custom_title_bar_right_ext_icon).performClick();
        waitFor("followed", () -> "关注成功".equals(toast()));
        // A follow request has no cancel field; an unfollow sends cancel=1, checked further down.
        assertFalse(server.lastFields("20092").containsKey("cancel"));
        assertEquals(R.mipmap.new_yiguanzhu, icon(gym));

        GymsDetailsActivity again = open("2", false); // the server keeps it
        assertEquals(R.mipmap.new_yiguanzhu, icon(again));
        again.findViewById(R.id.custom_title_bar_right_ext_icon).performClick();
        waitFor("unfollowed", () -> "已取消关注".equals(toast()));
        assertEquals("1", server.lastFields("20092").get("cancel"));
        // Opening the page once more shows that the unfollow was kept too.
        assertEquals(R.mipmap.new_guanzhu, icon(open("2", false)));
    }

    @Test
    public void signedOutFollowAsksForSignInThenFollows() {
        GymsDetailsActivity gym = open("2", false);
        gym.findViewById(R.id.custom_title_bar_right_ext_icon).performClick();
        // Signed out, the tap starts the login page for a result instead of sending anything.
        Intent login = shadowOf(gym).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(server.lastFields("20092"));

        String userid = signIn("13800001111", "小明");
        // Signing in first and then returning request code 31 with null data makes the page send
        // the follow it was asked for, now with the signed-in user's id.
        shadowOf(gym).receiveResult(login, 31, null);
        waitFor("followed", () -> "关注成功".equals(toast()));
        assertEquals(userid, server.lastFields("20092").get("userid"));
        assertEquals("2", server.lastFields("20092").get("gymid"));
    }

    @Test
    public void shareCopiesTheLinkOrGoesToWeChat() {
        GymsDetailsActivity gym = open("1", true);
        assertTrue(gym.findViewById(R.id.custom_title_bar_right_icon).isShown());
        gym.findViewById(R.id.custom_title_bar_right_icon).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.Button_copy_sharevideo).performClick();
        ClipboardManager clip = (ClipboardManager) gym.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the server's base URL plus static/page/gym_1.html, built from the
        // venue id.
        assertEquals(server.baseUrl() + "static/page/gym_1.html", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制", toast());
        // Copying closes the share dialog.
        assertFalse(share.isShowing());

        gym.findViewById(R.id.custom_title_bar_right_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Button_friendscircle_sharevideo).performClick();
        // The friends-circle button, with no client installed, answers with this toast.
        waitFor("WeChat", () -> "您还未安装微信客户端".equals(toast()));
    }

    @Test
    public void navigationOpensTheMapAtTheVenue() {
        GymsDetailsActivity gym = open("2", false);
        gym.findViewById(R.id.gyms_details_iv_navigation).performClick();
        Intent map = nextStarted();
        assertEquals(SearchOnMapActivity.class.getName(), map.getComponent().getClassName());
        SubjectGymBean venue = (SubjectGymBean) map.getSerializableExtra(UIHelper.KEY_GYM);
        // The map page gets the venue as a serialized SubjectGymBean under UIHelper.KEY_GYM; name,
        // latitude and longitude are joined with spaces for one comparison.
        assertEquals("示例酒店健身房 39.9593 116.2981", venue.getName() + " " + venue.getLat() + " " + venue.getLng());
    }
}
