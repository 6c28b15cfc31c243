/*
 * Walks the app's launch chain and prints what each screen shows, without asserting anything. It
 * builds WelcomeActivity and then follows the activities the app starts, building each from its
 * intent, for at most four hops. On the guide screen it taps the picture and hands the result back
 * to the screen before it. On the home screen it clicks two tabs. System properties pick the
 * server port and an optional stored sign-in.
 */
package cn.allenex.android.sports;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.GuideActivity;
import cn.allenex.android.sports.ui.HomeActivity;
import cn.allenex.android.sports.ui.WelcomeActivity;

/**
 * The app's start under Robolectric, against the replacement server (not a test: run it by name).
 * <pre>
 *   mvn -q test -Dtest=StartApp                         first run: splash, guide, sign-in screen
 *   mvn -q test -Dtest=StartApp -Duser=13800001111      a stored sign-in: splash, home and its three tabs
 *   -Dport=8080                                         the server's port (default: any free one)
 * </pre>
 */
public class StartApp extends AppTestBase {

    @Override
    protected int port() {
        // Reads the "port" system property; its default of 0 keeps the base class's choice of any
        // free port.
        return Integer.getInteger("port", 0);
    }

    @Test
    public void start() {
        System.out.println("server: " + server.baseUrl());
        // An empty default means no -Duser was given, so no sign-in is stored and the run starts
        // as a first launch.
        String user = System.getProperty("user", "");
        if (!user.isEmpty()) {
            com.android.green.a.b.a().a("version", AppConfig.getAppVersionName(
                    org.robolectric.RuntimeEnvironment.getApplication()));
            // The display name is the last four digits with a prefix: -Duser=13800001111 gives
            // "用户1111". A value shorter than four characters makes substring throw.
            signIn(user, "用户" + user.substring(user.length() - 4));
        }
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        show(screen);
        // Moves the looper clock two seconds on, so anything WelcomeActivity posted with a delay
        // up to that long runs before nextStarted is asked.
        idleFor(2000);
        // The loop ends early as soon as no further activity was started.
        for (int step = 0; step < 4; step++) {
            Intent next = nextStarted();
            if (next == null) {
                break;
            }
            Activity previous = screen;
            // Passing the intent lets the started activity read the extras it was started with.
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            idleFor(1000);
            show(screen);
            if (screen instanceof GuideActivity) {
                System.out.println("-> tap the guide picture");
                screen.findViewById(R.id.welcome_app_start_layout_container).performClick();
                // The guide's result code is handed to the previous screen's onActivityResult by
                // hand.
                org.robolectric.Shadows.shadowOf(previous).receiveResult(next,
                        org.robolectric.Shadows.shadowOf(screen).getResultCode(), null);
            } else if (screen instanceof HomeActivity) {
                // Each tab click is followed by a second of looper time and a printout of the
                // whole screen.
                for (int tab : new int[]{R.id.home_rdo_find, R.id.home_rdo_mine}) {
                    ((RadioButton) screen.findViewById(tab)).performClick();
                    idleFor(1000);
                    show(screen);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity screen) {
        // server answers arrive on OkHttp's threads: give them real time too
        for (int i = 0; i < 60; i++) {
            idleFor(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt cuts the wait short and skips printing this screen.
                return;
            }
        }
        View root = screen.getWindow().getDecorView();
        // "(finished)" marks a screen that has already called finish.
        System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
        System.out.println("   " + texts(root));
    }
}
