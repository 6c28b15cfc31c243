package cn.allenex.android.sports.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.request.Reply;
import cn.allenex.android.sports.request.api.UserInfoApi;
import cn.allenex.android.sports.utils.LoginUtils;

import com.android.green.a.b;

/** Issue 4: the sign-in state AppConfig.saveUserData keeps is what requests send, and logout clears it. */
public class SignInStateTest extends AppTestBase {

    private Reply orderStatus() { // MineFragment.judgeHaveOrder, on every resume
        Reply r = new Reply();
        UserInfoApi.getMyOrderStatus(r);
        waitFor("21025", r::done);
        return r;
    }

    @Test
    public void savedSignInIsSentAndLogoutClearsItButKeepsMobile() {
        String userid = signIn("13800005555", "小红"); // AppConfig.saveUserData of the server's user
        assertTrue(AppConfig.isLogin());
        assertEquals("小红", LoginUtils.sharedLogin().getUserName());
        assertEquals("示例科技有限公司", LoginUtils.sharedLogin().getEnterpriseName());
        assertTrue(orderStatus().success);
        assertEquals(userid, server.lastFields("21025").get("userid"));
        String tag = "/server_" + Base64.encodeToString(userid.getBytes(), Base64.NO_WRAP);
        assertTrue(AppConfig.getUserAgent(RuntimeEnvironment.getApplication()).contains(tag)); // as HomeActivity renews it

        LoginUtils.sharedLogin().logout(); // MineFragment "退出"
        assertFalse(AppConfig.isLogin());
        assertFalse(LoginUtils.sharedLogin().isLogined());
        assertEquals("", LoginUtils.sharedLogin().getHeadpic());
        assertEquals("13800005555", b.a().a("mobile")); // LoginActivity pre-fills the phone field from it
        Reply after = orderStatus();
        assertEquals("", server.lastFields("21025").get("userid"));
        assertEquals(100001, after.code);
        assertFalse(AppConfig.getUserAgent(RuntimeEnvironment.getApplication()).contains("/server_"));
    }
}
