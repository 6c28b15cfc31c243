/*
 * Follows the launch screen's routing after a fresh install and after a stored sign-in. On a first
 * run it starts the guide; tapping the guide finishes it with result 36 and stores the app
 * version, and once the launch screen receives that result it opens sign-in. With the version
 * stored and a user signed in, it opens home at once and finishes. The home tabs are then checked
 * against text served by the test server.
 */
package cn.allenex.android.sports.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.mine.LoginActivity;

import com.android.green.a.b;

/** A1 / start: the launcher routes to the guide once, then to sign-in or home. */
public class StartTest extends AppTestBase {

    @Test
    public void firstRunShowsGuideThenLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleFor(2000);
        Intent guideIntent = nextStarted();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        assertEquals("立即体验 | ", texts(guide.findViewById(R.id.welcome_app_start_layout_container)));
        guide.findViewById(R.id.welcome_app_start_layout_container).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(36, shadowOf(guide).getResultCode());
        // The value read through b.a() under KEY_VERSION now equals the app's version name.
        assertEquals(AppConfig.getAppVersionName(guide), b.a().a(UIHelper.KEY_VERSION));

        // receiveResult passes the guide's result back by hand, since each activity here is built
        // on its own.
        shadowOf(welcome).receiveResult(guideIntent, 36, null);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void storedSignInLandsOnHomeWithTabsFromServer() {
        // Storing the current version marks the guide as seen.
        b.a().a(UIHelper.KEY_VERSION, AppConfig.getAppVersionName(org.robolectric.RuntimeEnvironment.getApplication()));
        signIn("13800001111", "小明");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleFor(2000);
        Intent homeIntent = nextStarted();
        assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        // Each tab loads its content from the server asynchronously, so each check waits for a
        // piece of text from the seed data.
        waitFor("home feed", () -> texts(home).contains("本周主题活动"));
        ((RadioButton) home.findViewById(R.id.home_rdo_find)).performClick();
        waitFor("venues", () -> texts(home).contains("柠檬健身（朝阳店）"));
        ((RadioButton) home.findViewById(R.id.home_rdo_mine)).performClick();
        waitFor("mine", () -> texts(home).contains("小明"));
    }
}
