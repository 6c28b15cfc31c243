/*
 * Drives a first launch, with no version stored, until the launch screen opens the guide, then
 * presses Back on the guide. It then hands the guide's result back to the launch screen by hand
 * with receiveResult, because the two activities are built separately and nothing delivers the
 * result between them. The test checks that the launch screen finishes without starting anything
 * else.
 */
package cn.allenex.android.sports.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.allenex.android.sports.AppTestBase;

import com.android.green.a.b;

/** A1: Back on the first-run guide ends the app without storing the version (StartTest covers the tap). */
public class AccountLaunchTest extends AppTestBase {

    @Test
    public void backOnGuideEndsTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Advances 2000 ms before reading the next started intent, by which point the launch
        // screen has started the guide.
        idleFor(2000);
        Intent guideIntent = nextStarted();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(guide.isFinishing());
        // Back finishes the guide with 11, while the tap on its button gives 36 (see StartTest).
        assertEquals(11, shadowOf(guide).getResultCode());
        // An empty value read through b.a() under KEY_VERSION shows that Back left no version
        // behind.
        assertEquals("", b.a().a(UIHelper.KEY_VERSION));
        shadowOf(welcome).receiveResult(guideIntent, 11, null);
        assertTrue(welcome.isFinishing());
        // Given code 11, the launch screen only finishes and starts no login or home screen.
        assertNull(nextStarted());
    }
}
