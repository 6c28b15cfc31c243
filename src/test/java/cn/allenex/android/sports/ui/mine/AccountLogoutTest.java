/*
 * Logs out from the mine tab and checks what signing out clears. tapLogout lays out the mine list,
 * finds the row tagged with a KeyValueBean titled 退出, clicks it, and returns the confirmation
 * dialog. The test opens that dialog twice, first cancelling and then confirming. After
 * confirming, the user agent loses its per-user tag, the home finishes and, once destroyed, stops
 * observing location, and the login screen it starts is prefilled with the mobile.
 */
package cn.allenex.android.sports.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.KeyValueBean;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.HomeActivity;

/** A5: log out from the mine tab's "退出" row, after a confirmation. */
public class AccountLogoutTest extends AppTestBase {

    /** Taps the mine list's "退出" row and returns the confirmation it shows. */
    private static Dialog tapLogout(ListView list) {
        // Measure and layout give the list child rows to inspect. The tall 4000 px area leaves
        // room for the row to be among them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getTag() instanceof KeyValueBean && "退出".equals(((KeyValueBean) row.getTag()).getTitle())) {
                // The child index is used as the position. It equals the adapter position while
                // the list is scrolled to the top.
                list.performItemClick(row, i, 0);
                Dialog d = ShadowDialog.getLatestDialog();
                assertTrue(texts(d.getWindow().getDecorView()).contains("您确定要退出吗？"));
                return d;
            }
        }
        throw new AssertionError("no 退出 row");
    }

    @Test
    public void logoutAfterConfirmClearsSignInAndOpensLogin() {
        // The tag is the user id from signIn, Base64-encoded without line wraps and appended after
        // /server_.
        String tag = "/server_" + Base64.encodeToString(signIn("13800001111", "小明").getBytes(), Base64.NO_WRAP);
        assertTrue(AppConfig.getUserAgent(RuntimeEnvironment.getApplication()).contains(tag)); // requests name the user
        ActivityController<HomeActivity> page = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = page.get();
        ((RadioButton) home.findViewById(R.id.home_rdo_mine)).performClick();
        waitFor("mine", () -> texts(home).contains("小明"));
        ListView list = home.findViewById(R.id.mine_refreshlistview);

        tapLogout(list).findViewById(R.id.btn_cancel).performClick(); // 取消: nothing changes
        // Cancelling leaves the sign-in in place and the home open.
        assertTrue(AppConfig.isLogin());
        assertFalse(home.isFinishing());

        tapLogout(list).findViewById(R.id.btn_ok).performClick();
        assertFalse(AppConfig.isLogin());
        assertFalse(AppConfig.getUserAgent(RuntimeEnvironment.getApplication()).contains("/server_"));
        assertTrue(home.isFinishing());
        // The home is destroyed through its controller before its observer registration is
        // checked.
        destroyWhenAnswered(page);
        assertFalse(KNotificationCenter.defaultCenter().getObservers("location").contains(home)); // the closed home stops listening
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The login screen is filled with the mobile of the user who just logged out.
        assertEquals("13800001111", ((EditText) login.findViewById(R.id.edt_login_phone)).getText().toString());
    }
}
