/*
 * Exercises the older request path end to end through Reply. It covers a success whose data is an
 * object, an answer code other than 100000 that counts as failure, a refusal, and a connection
 * error. Each test waits for Reply.done and then checks whether the callback ran on the main
 * thread. The second test rebuilds the request signature from the fields the server received and
 * compares it with the X-Signature header.
 */
package cn.allenex.android.sports.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.request.api.GetCodeApi;
import cn.allenex.android.sports.request.api.UserInfoApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.SignUtil;

/** T1 requests (ApiRequest -> KApiRequest -> OkHttpUtils) reach the server and come back on the main thread. */
public class ApiRequestTest extends AppTestBase {

    @Test
    public void successDeliversDataObjectOnMainThread() {
        // The sign-in is stored so the 21003 request carries a user; without one the server
        // refuses with 100001, as the last test shows.
        signIn("13800001111", "小明");
        Reply r = new Reply();
        UserInfoApi.getUserInfo(r);
        waitFor("21003", r::done);
        assertTrue(r.success);
        assertTrue(r.onMainThread);
        assertEquals(100000, r.code);
        // The username comes back as the name given to signIn.
        assertEquals("小明", r.object.getString("username"));
    }

    @Test
    public void otherCodeGoesToFailAndWireIsSortedAndSigned() {
        String mobile = "13800002222";
        Reply r = new Reply();
        GetCodeApi.sendLemonPhoneCode(mobile, r);
        waitFor("20014", r::done);
        // 100136 "code sent" is not 100000: fail(); LoginActivity starts its timer on the code alone
        assertFalse(r.success);
        assertTrue(r.onMainThread);
        assertEquals(100136, r.code);
        assertEquals("验证码已发送，请注意查收", r.message);
        assertNotNull(server.store().lastSmsCode(mobile));

        Map<String, String> got = server.lastFields("20014");
        // The expected key order ends with secretString, type and get_corp_service, so it is not
        // alphabetical; the signature below follows the same order.
        assertEquals(Arrays.asList("actionid", "is_lemon", "mobile", "secretString", "type", "get_corp_service"),
                new ArrayList<>(got.keySet()));
        assertEquals("1", got.get("get_corp_service"));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : got.entrySet()) {
            // Each value is URL-encoded, and pairs are joined with "&" without a leading
            // separator, e.g. "actionid=20014&is_lemon=…". The secret is appended before hashing.
            signed.append(signed.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue()));
        }
        assertEquals(SignUtil.SHA256Encrypt(signed + AppConfig.INTERFACE_SECRETSTRNG), server.lastHeader("20014", "X-Signature"));
        // The User-Agent has to begin with the app prefix followed by "3.5/".
        assertTrue(server.lastHeader("20014", "User-Agent").startsWith(AppConfig.USER_AGENT_PREFIX + "3.5/"));
    }

    @Test
    public void refusalAndTransportErrorGoToFail() {
        Reply refused = new Reply();
        UserInfoApi.getUserInfo(refused); // nobody signed in: the server refuses with 100001
        waitFor("21003", refused::done);
        assertFalse(refused.success);
        assertEquals(100001, refused.code);
        assertEquals("请先登录", refused.message);

        // Port 1 on the loopback address gets no listener, so the request fails at the connection.
        AppConfig.API_BASE = "http://127.0.0.1:1/"; // nothing listens there
        Reply lost = new Reply();
        UserInfoApi.getUserInfo(lost);
        waitFor("transport error", lost::done);
        assertFalse(lost.success);
        assertTrue(lost.onMainThread);
        // A transport failure reports code 0, an empty message and no data object, yet still calls
        // back on the main thread.
        assertEquals(0, lost.code);
        assertEquals("", lost.message);
        assertNull(lost.object);
    }
}
