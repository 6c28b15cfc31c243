/*
 * Replays a new user's account flow through the app's Retrofit services against LemonServer, one
 * step per screen. The steps are enterprise-code verification, sign-up with an SMS code, profile
 * completion, and sign-in with a second code. The flow ends by reading the profile back through
 * the older request path. Each step waits on an Answer before asserting, and later steps reuse the
 * user id from the sign-up answer. The sign-up step also checks the exact wire fields and the
 * X-Signature header.
 */
package cn.allenex.android.sports.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.bean.NewUserInfoBean;
import cn.allenex.android.sports.http.api.impl.UserApiImpl;
import cn.allenex.android.sports.http.request.UserReqBean;
import cn.allenex.android.sports.request.Reply;
import cn.allenex.android.sports.request.api.GetCodeApi;
import cn.allenex.android.sports.request.api.UserInfoApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.SignUtil;

/** A3/A4/A2 through the app's request classes, and the Retrofit wire format. */
public class AccountApiTest extends AppTestBase {

    private UserApiImpl api() { // as the screens' field initialisers take it, once the base URL is set
        return RetrofitManager.getInstance().getUserService();
    }

    /**
     * Sends action 20014 through GetCodeApi and only waits for an answer, not for success. The
     * server answers this call with a code other than 100000. The code it recorded for the mobile
     * is then read straight from its store.
     */
    private String smsCode(String mobile) {
        Reply r = new Reply();
        GetCodeApi.sendLemonPhoneCode(mobile, r);
        waitFor("20014", r::done);
        return server.store().lastSmsCode(mobile);
    }

    private static UserReqBean req(String actionid, String mobile) {
        UserReqBean bean = new UserReqBean();
        bean.setActionid(actionid);
        bean.setMobile(mobile);
        return bean;
    }

    @Test
    public void newUserSignsUpCompletesProfileSignsInAndReadsItBack() {
        // One enterprise code from the server's store is used both for verification and for
        // sign-up.
        String mobile = "13900003333", card = server.store().enterpriseCode();
        UserReqBean verify = req("21018", mobile); // RegisterVerifyActivity
        verify.setCode(card);
        Answer<NewUserInfoBean> verified = new Answer<>();
        api().userRegisterVerify(verify, verified);
        waitFor("21018", verified::done);
        // 100000 is the retValue these tests treat as success.
        assertEquals(100000, verified.code());

        UserReqBean register = req("21001", mobile); // LoginActivity in register mode
        register.setValid_code(smsCode(mobile));
        register.setCode(card);
        Answer<NewUserInfoBean> registered = new Answer<>();
        api().userRegister(register, registered);
        waitFor("21001", registered::done);
        assertEquals(100000, registered.code());
        assertTrue(registered.onMainThread);
        assertFalse(registered.data.is_complete()); // -> SettingUserInfoActivity
        // Retrofit path: exactly the UserReqBean fields, signed over the sorted non-empty values, no corp flag
        Map<String, String> got = server.lastFields("21001");
        assertEquals(Arrays.asList("actionid", "code", "mobile", "valid_code"), new ArrayList<>(got.keySet()));
        // The signed text lists the sent fields as key=value joined by "&". For example, it starts
        // "actionid=21001&code=" followed by the card, then the mobile, then valid_code. The
        // interface secret is appended before hashing with SHA-256.
        String signed = "actionid=21001&code=" + card + "&mobile=" + mobile + "&valid_code=" + got.get("valid_code");
        assertEquals(SignUtil.SHA256Encrypt(signed + AppConfig.INTERFACE_SECRETSTRNG), server.lastHeader("21001", "X-Signature"));

        UserReqBean setting = new UserReqBean(); // SettingUserInfoActivity
        setting.setActionid("21019");
        setting.setUserid(registered.data.getUserid());
        setting.setUsername("阿强");
        setting.setGender("1");
        setting.setLike("跑步,游泳");
        Answer<List<String>> saved = new Answer<>();
        api().settingUserInfo(setting, saved);
        waitFor("21019", saved::done);
        assertEquals(100000, saved.code());

        UserReqBean login = req("21002", mobile); // LoginActivity
        // A new code is fetched for sign-in instead of reusing the sign-up one.
        login.setValid_code(smsCode(mobile));
        login.setChose("mobile");
        Answer<NewUserInfoBean> in = new Answer<>();
        api().userLogin(login, in);
        waitFor("21002", in::done);
        assertEquals(100000, in.code());
        // is_complete turns true only after the 21019 save above.
        assertTrue(in.data.is_complete());
        AppConfig.saveUserData(in.data);
        // After saveUserData, LoginUtils reports the same user id that sign-up returned.
        assertEquals(registered.data.getUserid(), LoginUtils.sharedLogin().getUserId());

        Reply profile = new Reply(); // EditUserInfoActivity.loadUserInfo
        UserInfoApi.getUserInfo(profile);
        waitFor("21003", profile::done);
        // The 21003 data object is re-parsed from its JSON text into NewUserInfoBean.
        NewUserInfoBean bean = GsonUtils.fromJsontoBean(profile.object.toString(), NewUserInfoBean.class);
        assertEquals("阿强", bean.getUsername());
        // The profile was saved with gender "1", and it reads back as "男".
        assertEquals("男", bean.getGender());
        assertEquals(mobile, bean.getMobile());
        assertEquals("示例科技有限公司", bean.getEnterprise_name());
        assertTrue(Arrays.asList(bean.getCan_edit()).contains("mobile"));
    }
}
