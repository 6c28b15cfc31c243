/*
 * Checks the work the app does around launch against the test server reached through server. This
 * covers the city lookup from a location fix, caching of the splash image, the update prompt,
 * sending the push token at sign-in, opening a pushed booking, the network-loss notice and the
 * crash handler. Most tests begin with launchHome, which stores the current version and signs a
 * user in, so the launch screen goes straight to home. AppConfig fields, the location client and
 * static fields inside the location library outlive a single test. For that reason freshLocation
 * stops the client before each test, and restoreGlobals resets all of them afterwards.
 */
package cn.allenex.android.sports.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.widget.EditText;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.PushBean;
import cn.allenex.android.sports.bean.booking.SubmitBookingEntity;
import cn.allenex.android.sports.bean.order.SubmitOrderEntity;
import cn.allenex.android.sports.request.api.BookingApi;
import cn.allenex.android.sports.request.api.OrderApi;
import cn.allenex.android.sports.ui.mine.BookingDetailsActivity;
import cn.allenex.android.sports.ui.mine.LoginActivity;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.SettingUtils;
import cn.allenex.android.sports.widget.AppStartUtils;
import cn.allenex.android.sports.widget.LocationUtils;

import com.android.green.a.b;

/** Background jobs BG1-BG6, each from the app's start against the server. */
public class BackgroundTest extends AppTestBase {

    /**
     * Application context used for system services, the cache folder and the version name.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshLocation() {
        LocationUtils.getInstance().stopLocation(); // a client left by an earlier test's splash holds that test's context
    }

    @After
    public void restoreGlobals() {
        // Puts back the values the other tests rely on: -1 for no fix, the default city and circle
        // id, and an empty push token.
        AppConfig.LAT = -1;
        AppConfig.LNG = -1;
        AppConfig.CITYNAME = "北京";
        AppConfig.LIFECIRCLEID = 100001;
        AppConfig.DEVICE_TOKEN = "";
        LocationUtils.getInstance().stopLocation();
        // Each pair is a class name and a static field name; a missing class or field throws, so
        // the test fails rather than letting a stale fix reach the next test.
        for (String[] f : new String[][]{{"com.loc.g", "j"}, {"com.loc.g", "y"}, {"com.loc.eo", "g"}}) {
            try { // the AMap library keeps the last fix in static fields: later tests start without one
                java.lang.reflect.Field last = Class.forName(f[0]).getDeclaredField(f[1]);
                last.setAccessible(true);
                last.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Splash of a signed-in user -> the home screen it opens. */
    private HomeActivity launchHome() {
        // Storing the current version name marks the guide as seen, so the launch screen skips it.
        b.a().a(UIHelper.KEY_VERSION, AppConfig.getAppVersionName(app));
        signIn("13800001111", "小明");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // After the launch delay, the next started intent is the one for home, and building home
        // from it runs home as the app would.
        idleFor(2000);
        return Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void locationFixAsksServerForCity() {
        // Grants both location permissions and enables GPS so that the simulated fix below reaches
        // the app's location client.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Clearing the city and circle id means the later wait can only pass once the answer to
        // request 20064 has set them.
        AppConfig.CITYNAME = "";
        AppConfig.LIFECIRCLEID = 0;
        launchHome();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        // The shadow LocationManager hands this fix to its listeners, and the city request follows
        // asynchronously, hence the waitFor.
        shadowOf(lm).simulateLocation(fix);
        waitFor("city", () -> "北京".equals(AppConfig.CITYNAME)); // the nearest of the seed's cities, not the last listed (上海)
        assertEquals(100001, AppConfig.LIFECIRCLEID);
        assertEquals(39.9, AppConfig.LAT, 0.01); // AMap shifts the fix to its own datum
        // Compared against AppConfig.LNG rather than 116.4, because the value sent in 20064 is the
        // shifted one.
        assertEquals(AppConfig.LNG, Double.parseDouble(server.lastFields("20064").get("lng")), 1e-9);
    }

    @Test
    public void noLocationFixKeepsDefaults() {
        HomeActivity home = launchHome();
        // After 3000 ms with no fix, LAT keeps -1 and no 20064 request has been sent.
        idleFor(3000);
        assertEquals(-1, AppConfig.LAT, 0);
        assertNull(server.lastFields("20064"));
        assertFalse(home.isFinishing());
    }

    @Test
    public void changedSplashImageIsSavedAndShownAtNextLaunch() {
        launchHome();
        // Cache folder the splash image is saved into; buildThumb lists its files and must find
        // exactly one.
        File dir = new File(app.getCacheDir(), AppStartUtils.FILE_NAME_APP_START);
        waitFor("splash saved", () -> AppStartUtils.buildThumb(app, AppStartUtils.FILE_NAME_APP_START).size() == 1);
        idleFor(1000);
        // The splash URL the server announced is kept under guide_url in the default settings.
        assertEquals(server.baseUrl() + "static/img/splash.png", SettingUtils.defaultSettings().getString("guide_url", ""));
        String saved = dir.listFiles()[0].getAbsolutePath();

        WelcomeActivity next = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The next launch shows the saved file's path, not the remote URL.
        assertEquals(saved, next.getAppStartPhotoUrl());
        idleFor(2000);
        Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup(); // same image: kept
        // Waits for request 21010 from the second home screen, plus one more second, before
        // checking that the cached file's path is unchanged.
        waitFor("21010", () -> server.lastFields("21010") != null);
        idleFor(1000);
        assertEquals(saved, dir.listFiles()[0].getAbsolutePath());
    }

    @Test
    public void updateDialogOnlyWhenNewerVersionConfigured() {
        launchHome();
        // Waiting for 22002 means the version answer has arrived while the configured version is
        // not yet newer.
        waitFor("22002", () -> server.lastFields("22002") != null);
        idle();
        // other dialogs (loading) may be up while home loads: no *update* dialog shows
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本"));

        // Configuring 9.0 on the server should make a fresh home screen show the update dialog.
        server.store().setAppVersion("9.0", server.baseUrl() + "static/page/about.html");
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本"));
    }

    @Test
    public void signInSendsDeviceToken() {
        // Set before sign-in; the login flow sends it, and the server stores it as device_token.
        AppConfig.DEVICE_TOKEN = "push-token-1";
        String userid = server.store().createUser("13800003333", "小王");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText("13800003333");
        // Tapping the code button makes the server record an SMS code, which is then read back
        // from the store.
        login.findViewById(R.id.security_txt_code).performClick();
        waitFor("sms", () -> server.store().lastSmsCode("13800003333") != null);
        ((EditText) login.findViewById(R.id.edt_login_code)).setText(server.store().lastSmsCode("13800003333"));
        login.findViewById(R.id.btn_security_code_login_submit).performClick();
        waitFor("token", () -> "push-token-1".equals(server.store().user(userid).get("device_token").getAsString()));
    }

    @Test
    public void pushedBookingOpensThatBooking() {
        String userid = signIn("13800001111", "小明");
        SubmitOrderEntity order = new SubmitOrderEntity();
        order.setUserid(userid);
        order.setPid("2");
        order.setName("小明");
        order.setMobile("13800001111");
        order.setCount("1");
        order.setComefrom("android");
        // One-element arrays let the async callbacks hand back a result. Null means no answer yet,
        // and a failure is stored as text so that waitFor still ends.
        String[] id = new String[1];
        OrderApi.submitOrder(order, (ok, code, msg, data) -> id[0] = ok ? data.getString("orderid") : "fail " + msg);
        waitFor("order", () -> id[0] != null);
        // Marks the order paid directly in the server's store before booking against it.
        server.store().markPaid(id[0]);
        SubmitBookingEntity booking = new SubmitBookingEntity();
        booking.setUserid(userid);
        booking.setOrderid(id[0]);
        booking.setGymid("1");
        // Tomorrow, so the session date lies in the future.
        booking.setDate(java.time.LocalDate.now().plusDays(1).toString());
        booking.setTime("10:00");
        String[] booked = new String[1];
        BookingApi.getBookingData(2, booking, (ok, code, msg, data) -> booked[0] = ok ? data.getString("bookingid") : "fail " + msg);
        waitFor("booking", () -> booked[0] != null);

        Intent push = new Intent(app, BookingDetailsActivity.class); // data: the booking's "orderid" in 20068, its own id
        // GsonUtils parses this JSON into a PushBean whose data is the booking id, the shape a
        // push carries.
        push.putExtra("push", GsonUtils.toObject("{\"data\":\"" + booked[0] + "\"}", PushBean.class));
        BookingDetailsActivity details = Robolectric.buildActivity(BookingDetailsActivity.class, push).setup().get();
        // The screen must fetch the booking by that id and show its gym's name.
        waitFor("booking shown", () -> texts(details).contains("柠檬健身（朝阳店）"));
    }

    @Test
    public void networkLossShowsNotice() {
        HomeActivity home = launchHome();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network followed by the connectivity broadcast makes the app's receiver
        // see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("网络断开，请检查网络配置", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void crashRestartsTheApp() {
        // Calls the app's default uncaught handler directly, the way an uncaught exception would
        // reach it.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent restart = nextStarted();
        assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
        // The restart must carry NEW_TASK and the process must be killed, so the app begins again
        // at the launch screen.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
