package cn.allenex.android.sports.utils;

import android.text.TextUtils;

import com.android.green.a.b;

/**
 * 登录信息：读取 AppConfig.saveUserData 登录时写入的本地存储。
 */
public class LoginUtils {

    private static LoginUtils sInstance = null;

    /**
     * Keys written by AppConfig.saveUserData. "mobile" is left out on purpose: LoginActivity fills
     * the phone field from it after logout.
     */
    private static final String[] USER_KEYS = {"userid", "username", "about_url", "enterpriseid",
            "headpic", "qrcode", "qr_logo", "enterprise_name"};

    private LoginUtils() {
    }

    public static synchronized LoginUtils sharedLogin() {
        if (sInstance == null) {
            sInstance = new LoginUtils();
        }
        return sInstance;
    }

    public String getUserId() {
        return b.a().a("userid");
    }

    public String getUserName() {
        return b.a().a("username");
    }

    public String getHeadpic() {
        return b.a().a("headpic");
    }

    public String getEnterpriseName() {
        return b.a().a("enterprise_name");
    }

    public String getEnterpriseId() {
        return b.a().a("enterpriseid");
    }

    /**
     * 与 AppConfig.isLogin 相同：userid 不为空即已登录。
     */
    public boolean isLogined() {
        return !TextUtils.isEmpty(getUserId());
    }

    /**
     * 退出登录：清空登录时保存的用户信息
     */
    public void logout() {
        for (String key : USER_KEYS) {
            b.a().a(key, "");
        }
    }
}
