/*
 * Requests SMS verification codes for four flows, each with its own action id: 20014, 10020, 10059
 * and 10025. Each sends a mobile number, or a loginname for 10025, plus a secretString. Each
 * reports only the success flag, code and message through KGetMessageDelegate, with no response
 * body. sendLemonPhoneCode builds secretString with encryptStr1 of its action id, and the other
 * three pass a fixed string through KString.md5 twice.
 */
package cn.allenex.android.sports.request.api;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KGetMessageDelegate;
import cn.allenex.android.sports.utils.KString;

@SuppressWarnings({"ALL", "WeakerAccess"})
public class GetCodeApi {

    /**
     * 发送短信验证码
     *
     * @param mobile
     * @param delegate
     */
    public static void sendLemonPhoneCode(String mobile, KGetMessageDelegate delegate) {
        ApiRequest api = new ApiRequest(1, "20014");
        api.setParam("mobile", mobile);
        // type and is_lemon are both fixed to the integer 1 for this action, not taken from the
        // caller.
        api.setParam("type", 1);
        api.setParam("is_lemon", 1);
        api.setParam("secretString", RequestParams.encryptStr1("20014"));
        api.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                delegate.onDone(true, response.getCode(), response.getMessage());
            }

            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false, response.getCode(), response.getMessage());
            }
        });
    }


    /**
     * 修改密码   获取手机验证码接口
     */
    public static void getMessageCode(String mobile, KGetMessageDelegate delegate) {
        // The fixed string hashed here is specific to action 10020; each method in this class
        // hashes its own string.
        String secretStr = KString.md5(KString.md5("YOUR_SECRET_SALT10020501"));
        ApiRequest api = new ApiRequest(1, "10020");
        api.setParam("mobile", mobile);
        api.setParam("secretString", secretStr);
        api.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                //获取验证码的结果
                delegate.onDone(true, response.getCode(), response.getMessage());
            }

            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false, response.getCode(), response.getMessage());
            }
        });
    }

    /**
     * 注册，绑定手机号
     */
    public static void getPhoneMessageCode(String mobile, KGetMessageDelegate delegate) {
        String secretStr = KString.md5(KString.md5("YOUR_SECRET_SALT10059501"));
        ApiRequest api = new ApiRequest(1, "10059");
        api.setParam("mobile", mobile);
        api.setParam("secretString", secretStr);
        api.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                delegate.onDone(true, response.getCode(), response.getMessage());
            }

            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false, response.getCode(), response.getMessage());
            }
        });
    }
    /**
     * 找回密码，获取验证码
     */
    public static void FindPasswordGetMessageCode(String loginname, KGetMessageDelegate delegate) {
        String secretStr= KString.md5(KString.md5("YOUR_SECRET_SALT10025501"));
        ApiRequest api = new ApiRequest(1, "10025");
        // This flow sends loginname instead of mobile; otherwise it has the same shape as
        // getMessageCode.
        api.setParam("loginname",loginname);
        api.setParam("secretString",secretStr);
        api.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                //获取验证码的结果
                delegate.onDone(true,response.getCode(),response.getMessage());
            }
            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false,response.getCode(),response.getMessage());
            }
        });

    }



}
