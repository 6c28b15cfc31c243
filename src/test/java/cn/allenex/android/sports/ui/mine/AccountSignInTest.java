/*
 * Drives the sign-in, sign-up and profile-completion screens under Robolectric against the fake
 * server the base class exposes as server, whose store creates users, keeps the last SMS code sent
 * to each mobile and supplies the enterprise card. Each test opens a screen with open, which first
 * checks that the intent the previous screen started names that class. It then types into fields,
 * clicks, and polls with waitFor until a toast, dialog, started intent or login state appears.
 * Robolectric does not route results between these screens, so the tests pass them back with
 * receiveResult in the order the stack closes and assert on each screen's result code.
 */
package cn.allenex.android.sports.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.NewUserInfoBean;
import cn.allenex.android.sports.dialog.CustomDialogUtils;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.HomeActivity;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.ui.WelcomeActivity;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.widget.CustomEditTextAddClearX;

import com.android.green.a.b;
import com.google.gson.JsonObject;

/**
 * A2 sign in with an SMS code, A3 register with an enterprise card, A4 complete the profile: all from the
 * login screen the splash opens (and the unreached SmsLoginActivity → RegisterActivity pair by its intent).
 */
public class AccountSignInTest extends AppTestBase {

    /** The text of the last Prompt.showTips. */
    static String tip() {
        // Reads the view of the most recent toast, so this throws when no toast exists yet. Tests
        // that expect a toast from a server reply therefore first wait until getLatestToast is
        // non-null.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * setText fires the field's text watchers as typing would, so the enabled state of buttons
     * updates at once and can be asserted on the next line.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // buildActivity would build the requested class whatever the intent names, so this check
        // is what catches navigation to a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs the whole create-to-resume sequence, so views and listeners exist before the
        // test touches them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the next screen the app starts. */
    static Intent started(String what) {
        // A one-element array lets the lambda keep the intent it polled, because a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Polls nextStarted until it gives a non-null intent and returns that same intent; what is
        // only the label handed to waitFor.
        waitFor(what, () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Splash with the guide already seen and nobody signed in: the login screen it opens. */
    private LoginActivity loginFromSplash() {
        // Stores the current version name under UIHelper.KEY_VERSION, which the splash reads as
        // the guide already seen, so it opens login rather than the guide.
        b.a().a(UIHelper.KEY_VERSION, AppConfig.getAppVersionName(RuntimeEnvironment.getApplication()));
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Idling 2000 lets the splash's delayed jump fire before nextStarted is read; with less
        // idle time nextStarted can still be null.
        idleFor(2000);
        return open(LoginActivity.class, nextStarted());
    }

    /** Taps 获取验证码 (the countdown starts on 100136), types the code the server sent, taps the button. */
    private void codeAndSubmit(LoginActivity login, String mobile) {
        TextView codeButton = login.findViewById(R.id.security_txt_code);
        codeButton.performClick();
        // The code button only becomes unclickable once the countdown starts, which happens after
        // the server answers. Waiting on that, rather than a fixed time, keeps the code lookup
        // below from running before a code exists.
        waitFor("countdown", () -> !codeButton.isClickable());
        idleFor(1000);
        // One idle second after the countdown starts, the label must read "119 s", which pins both
        // the label format and the first tick.
        assertEquals("119 s", codeButton.getText().toString());
        // The code is read back from the server store for this mobile, so no fixed code is
        // hard-coded. The mobile passed here must be the unspaced one the server received.
        type(login, R.id.edt_login_code, server.store().lastSmsCode(mobile));
        login.findViewById(R.id.btn_security_code_login_submit).performClick();
    }

    @Test
    public void signInWithSmsCodeOpensHome() {
        // createUser returns the server's userid, which the login state must hold once sign-in
        // finishes.
        String userid = server.store().createUser("13800001111", "小明");
        LoginActivity login = loginFromSplash();
        type(login, R.id.edt_login_phone, "13800001111");
        codeAndSubmit(login, "13800001111");
        // A successful sign-in starts Home, finishes login with result 31 and fills LoginUtils
        // with the server's id and name.
        Intent home = started("home");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(31, shadowOf(login).getResultCode());
        assertEquals(userid, LoginUtils.sharedLogin().getUserId());
        assertEquals("小明", LoginUtils.sharedLogin().getUserName());
    }

    @Test
    public void submitNeedsMobileAndCodeAndWrongCodeShowsServerMessage() {
        server.store().createUser("13800001111", "小明");
        LoginActivity login = loginFromSplash();
        // "1380000111" has ten digits, one short of the eleven of "13800001111", so submit stays
        // disabled even with a six-digit code.
        type(login, R.id.edt_login_phone, "1380000111");
        type(login, R.id.edt_login_code, "123456");
        assertFalse(login.findViewById(R.id.btn_security_code_login_submit).isEnabled());
        type(login, R.id.edt_login_phone, "13800001111");
        // A correct mobile with an empty code also keeps submit disabled; both fields are needed.
        type(login, R.id.edt_login_code, "");
        assertFalse(login.findViewById(R.id.btn_security_code_login_submit).isEnabled());
        // No code was ever requested, so "000000" cannot match. The server rejects it, the tip
        // shows the server's message text, login stays open and nobody is signed in.
        type(login, R.id.edt_login_code, "000000");
        login.findViewById(R.id.btn_security_code_login_submit).performClick();
        waitFor("21002", () -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误或已过期", tip());
        assertFalse(login.isFinishing());
        assertFalse(AppConfig.isLogin());
    }

    @Test
    public void unregisteredMobileLeadsToSignUp() {
        SmsLoginActivity sms = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        // The phone field is a CustomEditTextAddClearX wrapper, so text must go through its inner
        // EditText from getEdt.
        EditText phone = ((CustomEditTextAddClearX) sms.findViewById(R.id.edt_login_username)).getEdt();
        phone.setText("13900002222");
        // Eleven digits are grouped 3-4-4 as they are entered, so 13900002222 shows as "139 0000
        // 2222".
        assertEquals("139 0000 2222", phone.getText().toString()); // grouped as typed
        sms.findViewById(R.id.textView_getcode_login).performClick();
        // Waits on the server store recording a code for this mobile, since sending the code is
        // what the next step needs.
        waitFor("20014", () -> server.store().lastSmsCode("13900002222") != null);
        ((CustomEditTextAddClearX) sms.findViewById(R.id.edt_login_password)).getEdt()
                .setText(server.store().lastSmsCode("13900002222"));
        sms.findViewById(R.id.btn_login_submit).performClick();
        // For a mobile with no account, the server's reply makes the screen show a
        // CustomDialogUtils dialog whose text includes 该手机号尚未注册.
        waitFor("100002 dialog", () -> ShadowDialog.getLatestDialog() instanceof CustomDialogUtils);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该手机号尚未注册"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The dialog's OK button starts the sign-up screen straight away, so nextStarted is read
        // without waiting.
        Intent signUp = nextStarted();
        RegisterActivity reg = open(RegisterActivity.class, signUp);
        type(reg, R.id.register_edt_true_name, "王五");
        type(reg, R.id.register_edit_mobile_number, "13900002222");
        TextView regCode = reg.findViewById(R.id.register_txt_verify_code);
        regCode.performClick();
        waitFor("countdown", () -> !regCode.isClickable());
        type(reg, R.id.register_edt_verify_code, server.store().lastSmsCode("13900002222"));
        type(reg, R.id.register_edt_job_info, "示例公司");
        reg.findViewById(R.id.register_btn_submit).performClick();
        // Registering signs the user in, so AppConfig.isLogin is the signal to wait on; the
        // success tip is shown by then.
        waitFor("21001", AppConfig::isLogin);
        assertEquals("注册成功,即将为您登录", tip());
        // After idling 2000, the sign-up screen has set result 11. Passing that 11 back to the SMS
        // screen makes it finish too.
        idleFor(2000);
        assertEquals(11, shadowOf(reg).getResultCode());
        shadowOf(sms).receiveResult(signUp, 11, null);
        assertTrue(sms.isFinishing());
        // The server record holds the name typed on the form, and the signed-in userid is the
        // server's id for that mobile.
        JsonObject user = server.store().userByMobile("13900002222");
        assertEquals("王五", user.get("username").getAsString());
        assertEquals(user.get("userid").getAsString(), LoginUtils.sharedLogin().getUserId());
    }

    @Test
    public void registerWithEnterpriseCardThenCompleteProfile() {
        LoginActivity login = loginFromSplash();
        // The title bar's right item opens the enterprise-card check screen.
        login.findViewById(R.id.custom_title_bar_right_title).performClick(); // "注册"
        Intent verifyIntent = nextStarted();
        RegisterVerifyActivity verify = open(RegisterVerifyActivity.class, verifyIntent);
        type(verify, R.id.edt_phone, "13900003333");
        // The valid card number comes from the server store, so the test holds no fixed card.
        type(verify, R.id.edt_card_no, server.store().enterpriseCode());
        verify.findViewById(R.id.btn_next_step_submit).performClick();
        Intent registerIntent = started("21018");
        LoginActivity register = open(LoginActivity.class, registerIntent);
        assertEquals("注　册", ((TextView) register.findViewById(R.id.btn_security_code_login_submit)).getText());
        codeAndSubmit(register, "13900003333");
        // Registration opens the profile screen rather than Home. The screen gets a
        // NewUserInfoBean extra named "userinfo" whose is_complete is false and whose userid
        // matches the server's new user, and the server has tied the card's enterprise name to
        // that user.
        Intent profile = started("21001");
        assertEquals(SettingUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        NewUserInfoBean info = (NewUserInfoBean) profile.getSerializableExtra("userinfo");
        assertFalse(info.is_complete());
        JsonObject user = server.store().userByMobile("13900003333");
        assertEquals(user.get("userid").getAsString(), info.getUserid());
        assertEquals("示例科技有限公司", user.get("enterprise_name").getAsString());
        // the profile screen answers 31: home opens and the sign-up screens close in turn
        shadowOf(register).receiveResult(profile, 31, null);
        // On 31, the register screen starts Home and sets 31 itself. Each screen that gets 31 back
        // then finishes, in order: verify, then login.
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(31, shadowOf(register).getResultCode());
        shadowOf(verify).receiveResult(registerIntent, 31, null);
        assertTrue(verify.isFinishing());
        shadowOf(login).receiveResult(verifyIntent, 31, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerWithSpacedMobileSendsItWithoutSpaces() {
        // Builds by hand the register-mode intent the card screen would send, with mobile and
        // enterprise_id extras, to open LoginActivity directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("mobile", "13900003333").putExtra("enterprise_id", server.store().enterpriseCode());
        LoginActivity register = open(LoginActivity.class, intent);
        type(register, R.id.edt_login_phone, "139 0000 3333"); // grouped, as SmsLoginActivity shows numbers
        // The code is looked up under the unspaced number, and the send tip is the normal one.
        // Together these show the grouped input passed the format check and reached the server
        // without spaces.
        codeAndSubmit(register, "13900003333");
        assertEquals("验证码已发送,请及时查收！", tip()); // no "请输入正确的手机号格式"
        assertEquals(SettingUserInfoActivity.class.getName(), started("21001").getComponent().getClassName());
        assertEquals("示例科技有限公司", server.store().userByMobile("13900003333").get("enterprise_name").getAsString());
    }

    @Test
    public void registerVerifyNeedsCardAndShowsUnknownCard() {
        LoginActivity login = loginFromSplash();
        login.findViewById(R.id.custom_title_bar_right_title).performClick();
        RegisterVerifyActivity verify = open(RegisterVerifyActivity.class, nextStarted());
        type(verify, R.id.edt_phone, "13900003333");
        // A mobile without a card number leaves next disabled.
        assertFalse(verify.findViewById(R.id.btn_next_step_submit).isEnabled());
        // "123" matches no card, so the server's message is shown and no screen is started.
        type(verify, R.id.edt_card_no, "123");
        verify.findViewById(R.id.btn_next_step_submit).performClick();
        waitFor("21018", () -> ShadowToast.getLatestToast() != null);
        assertEquals("企业卡号不存在", tip());
        assertNull(nextStarted());
    }

    @Test
    public void incompleteProfileIsCompletedBeforeHome() {
        // The user is created with an empty name and is_complete set to false. Sign-in then routes
        // to the profile screen before Home and leaves AppConfig.isLogin false until the profile
        // is saved.
        String userid = server.store().createUser("13800002222", "");
        server.store().user(userid).addProperty("is_complete", false);
        LoginActivity login = loginFromSplash();
        type(login, R.id.edt_login_phone, "13800002222");
        codeAndSubmit(login, "13800002222");
        Intent profile = started("21002");
        SettingUserInfoActivity setting = open(SettingUserInfoActivity.class, profile);
        assertFalse(AppConfig.isLogin());
        TextView submit = setting.findViewById(R.id.btn_setting_user_info_submit);
        GridView hobbies = setting.findViewById(R.id.setting_user_info_grid_hobby);
        // The first two hobby cells read 跑步 then 游泳; cell 1 is the one left selected below.
        assertTrue(texts(hobbies).contains("跑步 | 游泳"));
        type(setting, R.id.edt_setting_user_nickname, "阿强");
        ((RadioGroup) setting.findViewById(R.id.rg_setting_user_gender)).getChildAt(1).performClick(); // 女
        // Nickname and gender alone keep submit disabled; at least one hobby must be selected.
        assertFalse(submit.isEnabled());
        // Tapping cells 0, 1, then 0 again toggles cell 0 off, leaving only 游泳. That is why the
        // server stores ["游泳"].
        hobbies.performItemClick(hobbies.getChildAt(0), 0, 0);
        hobbies.performItemClick(hobbies.getChildAt(1), 1, 1);
        hobbies.performItemClick(hobbies.getChildAt(0), 0, 0); // tapped twice: off again
        assertTrue(submit.isEnabled());
        // Clearing the nickname disables submit again, even with a hobby selected.
        type(setting, R.id.edt_setting_user_nickname, "");
        assertFalse(submit.isEnabled());
        type(setting, R.id.edt_setting_user_nickname, "阿强");
        submit.performClick();
        // Saving finishes the screen with 31. The server now holds the nickname, the gender of the
        // second radio button (女) and the hobbies.
        waitFor("21019", setting::isFinishing);
        assertEquals(31, shadowOf(setting).getResultCode());
        JsonObject user = server.store().user(userid);
        assertEquals("阿强", user.get("username").getAsString());
        assertEquals("女", user.get("gender").getAsString());
        assertEquals("[\"游泳\"]", user.get("mylikes").toString());
        assertEquals(userid, LoginUtils.sharedLogin().getUserId());
        // The local key-value store reads the new nickname, not the empty name the user was
        // created with.
        assertEquals("阿强", b.a().a("username")); // the new nickname is what is stored
        // Handing 31 back to login starts Home and finishes login.
        shadowOf(login).receiveResult(profile, 31, null);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
