/*
 * Posts three account requests: checking an SMS code for a mobile number, resetting a password,
 * and reporting a share. Each uses a fixed action code, and its secretString is the MD5 of the MD5
 * of the constant, that code and 501 joined as text. Results reach a KGetMessageDelegate, which
 * receives only the success flag, code and message; the call discards any response body before the
 * delegate.
 */
package cn.allenex.android.sports.request.api;

import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KGetMessageDelegate;
import cn.allenex.android.sports.utils.KString;

public class PassportApi {
    /**
     * 验证手机验证码
     *
     * @param mobile    手机号
     * @param valid     验证码
     * @param delegate  回调
     */
    public static void checkMobileValidCode(String mobile, String valid, final KGetMessageDelegate delegate){
        // The action number 10026 is passed to the constructor and also joined into the secret
        // input, so the two occurrences must change together.
        ApiRequest mPostRequest = new ApiRequest(1, "10026");
        mPostRequest.setParam("mobile", mobile);
        mPostRequest.setParam("secretString", KString.md5(KString.md5("API_SECRET_PLACEHOLDER" + 10026 + 501)));
        mPostRequest.setParam("smsauthcode", valid);
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                // Only the code and message are forwarded; a response object or array is never
                // handed on.
                delegate.onDone(true, obj.getCode(), obj.getMessage());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage());
            }
        });
    }
    /**
     * 重置密码
     *
     * @param mobile        手机号
     * @param password      密码
     * @param repassword    确定密码
     * @param delegate      回调
     */
    public static void setUserPassword(String mobile, String password, String repassword, final KGetMessageDelegate delegate) {
        ApiRequest mPostRequest = new ApiRequest(1, "10027");
        mPostRequest.setParam("mobile", mobile);
        mPostRequest.setParam("secretString", KString.md5(KString.md5("API_SECRET_PLACEHOLDER" + 10027 + 501)));
        // Each password is sent as the MD5 of a fixed prefix, the text and a fixed suffix, not as
        // typed. The two values are hashed separately, and the code does not check that they match
        // before sending.
        mPostRequest.setParam("password", KString.md5("PASSWORD_SALT_PREFIX" + password + "PASSWORD_SALT_SUFFIX"));
        mPostRequest.setParam("repassword", KString.md5("PASSWORD_SALT_PREFIX" + repassword + "PASSWORD_SALT_SUFFIX"));
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage());
            }
        });
    }

    /**
     * 上报微信分享
     *
     * @param userid    用户id
     * @param type      类型
     * @param title     标题
     * @param filename  文件名称
     * @param delegate  回调
     */
    public static void ReportWeChatShared(String userid,
                                          int type,
                                          String title,
                                          String filename,

                             final KGetMessageDelegate delegate) {

        // The secret input joins the constant, 20011 and 501, the same pattern as the other two
        // calls.
        ApiRequest mPostRequest = new ApiRequest(1, "20011");
        mPostRequest.setParam("secretString", KString.md5(KString.md5("API_SECRET_PLACEHOLDER" + 20011 + 501)));
        mPostRequest.setParam("userid", userid);
        // type is an int and is sent as a number; userid, title and filename are passed through as
        // given.
        mPostRequest.setParam("type", type);
        mPostRequest.setParam("title", title);
        mPostRequest.setParam("filename", filename);
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage());
            }
        });
    }
}
