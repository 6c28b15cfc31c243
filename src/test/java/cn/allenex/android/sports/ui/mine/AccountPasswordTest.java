/*
 * Resets a password through three screens. The mobile screen starts the code screen, a verified
 * code starts the new-password screen, and submitting that screen replaces the stored password
 * hash. Every tap goes through tap, which first waits out the double-tap guard, so taps close
 * together in a test still register. open and started come from AccountSignInTest. The second test
 * checks each refusal in turn: an empty mobile, a wrong code, a short password, and a mobile that
 * was never verified.
 */
package cn.allenex.android.sports.ui.mine;

import static cn.allenex.android.sports.ui.mine.AccountSignInTest.open;
import static cn.allenex.android.sports.ui.mine.AccountSignInTest.started;
import static cn.allenex.android.sports.ui.mine.AccountSignInTest.tip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.utils.KString;
import cn.allenex.android.sports.widget.CustomEditTextAddClearX;

/** A6: reset a forgotten password — mobile, SMS code (20014, 10026), new password (10027). */
public class AccountPasswordTest extends AppTestBase {

    /**
     * The custom field wraps an EditText, reached through getEdt, and the text is set on that
     * EditText.
     */
    private static void type(Activity a, int customField, String text) {
        ((CustomEditTextAddClearX) a.findViewById(customField)).getEdt().setText(text);
    }

    /** Taps a button as a user would, not within the app's double-tap guard (800 ms of real time). */
    private static void tap(Activity a, int id) {
        pastDoubleClickGuard();
        a.findViewById(id).performClick();
    }

    private static InputMobileActivity inputMobile() {
        return open(InputMobileActivity.class, new Intent(RuntimeEnvironment.getApplication(), InputMobileActivity.class));
    }

    /** From the mobile screen to the code screen, with a code requested (the countdown runs). */
    private VerificationCodeActivity codeScreen(InputMobileActivity input, String mobile) {
        // The mobile typed here is the one the code request later sends, checked against field
        // mobile of 20014.
        type(input, R.id.customedittext_retrieve_pass, mobile);
        tap(input, R.id.btn_retrieve_pass);
        Intent next = nextStarted();
        VerificationCodeActivity verify = open(VerificationCodeActivity.class, next);
        // Requesting the code starts a countdown that makes the resend button unclickable, and
        // that change ends the wait.
        tap(verify, R.id.tv_forgetpass_again_send);
        TextView resend = verify.findViewById(R.id.tv_forgetpass_again_send);
        waitFor("countdown", () -> !resend.isClickable());
        return verify;
    }

    @Test
    public void resetPasswordWithSmsCode() {
        server.store().createUser("13800001111", "小明");
        InputMobileActivity input = inputMobile();
        VerificationCodeActivity verify = codeScreen(input, "13800001111");
        assertEquals("13800001111", server.lastFields("20014").get("mobile"));
        // The code is read from the server store's latest SMS for this mobile.
        type(verify, R.id.customedit_code_messagecode, server.store().lastSmsCode("13800001111"));
        tap(verify, R.id.forgetpass_mobile_confirm);
        Intent next = started("10026");
        SetNewPasswordActivity set = open(SetNewPasswordActivity.class, next);
        type(set, R.id.customedittext_newpass_upsetpass, "abc123");
        type(set, R.id.customedittext_confirmpass_upsetpass, "abc123");
        tap(set, R.id.btn_setting_new_password_submit);
        waitFor("10027", () -> tip().equals("重置密码成功"));
        // Gives the screen time to finish after its success tip.
        idleFor(1000);
        assertTrue(set.isFinishing());
        // The stored password is the MD5 of the new password between two fixed salt strings, so
        // the expected hash for abc123 can be computed here.
        assertEquals(KString.md5("PASSWORD_SALT_PREFIX" + "abc123" + "PASSWORD_SALT_SUFFIX"),
                server.store().userByMobile("13800001111").get("password").getAsString());
        // The result goes back up the chain one screen at a time, first to the code screen and
        // then to the mobile screen. Each one finishes on it.
        shadowOf(verify).receiveResult(next, 11, null); // result 11 closes the chain
        assertTrue(verify.isFinishing());
        shadowOf(input).receiveResult(verify.getIntent(), 11, null);
        assertTrue(input.isFinishing());
    }

    @Test
    public void resetStopsOnEmptyMobileWrongCodeBadPasswordOrUnverifiedMobile() {
        server.store().createUser("13800001111", "小明");
        InputMobileActivity input = inputMobile();
        // An empty mobile is refused locally, and no screen is started.
        tap(input, R.id.btn_retrieve_pass);
        assertEquals("手机号不能为空，请重新输入", tip());
        assertNull(nextStarted());

        VerificationCodeActivity verify = codeScreen(input, "13800001111");
        // A wrong code reaches the server, and its refusal shows as the tip. The wait needs both.
        type(verify, R.id.customedit_code_messagecode, "000000");
        tap(verify, R.id.forgetpass_mobile_confirm);
        waitFor("10026", () -> server.lastFields("10026") != null && tip().equals("验证码错误或已过期"));
        assertNull(nextStarted());

        // Opened directly with the mobile extra, so the server's own check on an unverified mobile
        // can be reached.
        SetNewPasswordActivity set = open(SetNewPasswordActivity.class, new Intent(verify, SetNewPasswordActivity.class)
                .putExtra("mobile", "13800001111")); // as a verified code opens it
        // A five-character password is refused before any request, and the six-character one below
        // passes the format check.
        type(set, R.id.customedittext_newpass_upsetpass, "abc12");
        type(set, R.id.customedittext_confirmpass_upsetpass, "abc12");
        tap(set, R.id.btn_setting_new_password_submit);
        assertEquals("密码格式错误，请重新输入", tip());
        assertNull(server.lastFields("10027"));
        type(set, R.id.customedittext_newpass_upsetpass, "abc123");
        type(set, R.id.customedittext_confirmpass_upsetpass, "abc123");
        tap(set, R.id.btn_setting_new_password_submit);
        // This mobile was never verified, because its code was wrong, so the server refuses the
        // reset and the screen stays open.
        waitFor("10027", () -> server.lastFields("10027") != null && tip().equals("请先验证手机号"));
        assertFalse(set.isFinishing());
    }
}
