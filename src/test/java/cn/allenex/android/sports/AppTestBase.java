package cn.allenex.android.sports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import butterknife.internal.DebouncingOnClickListener;
import cn.allenex.android.sports.bean.KeyValueBean;
import cn.allenex.android.sports.bean.NewUserInfoBean;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.api.AddressApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.Utility;
import stubs.server.LemonServer;

/**
 * Base of the app's tests: a fresh replacement server for each test, the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected LemonServer server;

    @Before
    public void startServer() throws Exception {
        // butterknife re-enables clicks with view.post(); a click that was not idled would swallow the next one
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        pastDoubleClickGuard();
        server = LemonServer.start(port());
        AppConfig.API_BASE = server.baseUrl();
    }

    /** The server's port: any free one. */
    protected int port() {
        return 0;
    }

    @After
    public void stopServer() {
        idle();
        AppConfig.API_BASE = null;
        server.stop();
    }

    /** Utility.isFastDoubleClick drops a click within 800 ms of the last one's wall-clock time, kept in a static: forget it. */
    protected static void pastDoubleClickGuard() {
        try {
            Field lastClick = Utility.class.getDeclaredField("sLastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** An address of the user's, made through the app's own request (70092). */
    protected void addAddress(String userid) {
        RequestParams p = new RequestParams();
        p.setAction("70092");
        p.setSecretString("70092");
        p.setUser_id(userid);
        p.setUsername("小明");
        p.setMobile("13800001111");
        p.setProvinceId("110000");
        p.setCityId("110100");
        p.setCountyId("110105");
        p.setAddress("示例路1号");
        p.setIsDefault("yes");
        boolean[] done = new boolean[1];
        AddressApi.addOneAddress(RuntimeEnvironment.getApplication(), p, (ok, code, msg, data) -> done[0] = true);
        waitFor("address", () -> done[0]);
    }

    /** Destroys the page once its requests are answered (an answer run after onDestroy finds its views unbound). */
    protected static void destroyWhenAnswered(ActivityController<?> page) {
        waitFor("answers", () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
        page.pause().stop().destroy();
    }

    /** The index of the mine tab's row with this title, or -1 when no such row is shown. */
    protected static int rowOf(ListView list, String title) {
        if (list == null) {
            return -1;
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (v.getTag() instanceof KeyValueBean && title.equals(((KeyValueBean) v.getTag()).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    /** Runs what is posted to the main looper now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what falls due. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds (server answers come from OkHttp's threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000; // the first test of a run also warms up
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A complete user on the server, stored on the device as AppConfig stores a sign-in. */
    protected String signIn(String mobile, String name) {
        String userid = server.store().createUser(mobile, name);
        AppConfig.saveUserData(GsonUtils.toObject(server.store().user(userid).toString(), NewUserInfoBean.class));
        return userid;
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Every text shown under a view, joined by " | " (for asserting what a screen shows). */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
