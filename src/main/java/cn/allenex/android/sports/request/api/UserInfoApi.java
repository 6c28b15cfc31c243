/*
 * Posts the user-profile requests with fixed action codes: updating profile fields, fetching the
 * photo list, the QR code and the profile, submitting the newer profile form, and counting orders
 * by status. Every method sends the logged-in user's id from LoginUtils and a secretString, built
 * three ways. Codes 20093 and 20099 use a doubled KString.md5, 21003 to 21005 use
 * KString.encryptStr1 of the code, and 21025 uses RequestParams.encryptStr1. Each post forwards
 * code, message and either a JSON object or a JSON array to the delegate, with a flag telling
 * success from failure.
 */
package cn.allenex.android.sports.request.api;

import android.text.TextUtils;

import cn.allenex.android.sports.bean.NewUserInfoBean;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.UserBean;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KGetMessageDelegate;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.KString;
import cn.allenex.android.sports.utils.LoginUtils;

public class UserInfoApi {

    //修改用户信息 20093
    public static void setUserInfo(UserBean userBean, KGetMessageDelegate delegate) {
        // No Context is passed here, unlike ShoppingCartApi; the action is fixed at 20093, the
        // same code UploadHeadPicApi posts the picture file to.
        ApiRequest request = new ApiRequest(1, "20093");
        request.setParam("secretString", KString.md5(KString.md5("API_SECRET_PLACEHOLDER_20093")));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        // headpic, mobile and code are set from the bean without any emptiness check, unlike
        // password below.
        request.setParam("headpic", userBean.getHeadpic());
        request.setParam("mobile", userBean.getMobile());
        request.setParam("code", userBean.getCode());
        // TextUtils.isEmpty treats null and an empty string alike, so in either case the password
        // key is left out and the update carries no password.
        if (!TextUtils.isEmpty(userBean.getPassword())) {
            // The plain password is wrapped in a fixed prefix and suffix and hashed once with MD5;
            // only that hash is posted.
            request.setParam("password", KString.md5("PASSWORD_SALT_PREFIX" + userBean.getPassword() + "PASSWORD_SALT_SUFFIX"));
        }
        // The server's username field is filled from the bean's nickname.
        request.setParam("username", userBean.getNickname());
        // KGetMessageDelegate receives only the flag, code and message; no response body is passed
        // on.
        request.post(new ApiRequest.Delegate() {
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

    //获取用户相册列表 20099
    public static void getUserPhotoList(KJSONArrayDelegate delegate) {
        ApiRequest request = new ApiRequest(1, "20099");
        request.setParam("secretString", KString.md5(KString.md5("API_SECRET_PLACEHOLDER_20099")));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                // The photo list is read as a JSON array, so the delegate gets getResponseArray
                // rather than an object.
                delegate.onDone(true, response.getCode(), response.getMessage(), response.getResponseArray());
            }

            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false, response.getCode(), response.getMessage(), response.getResponseArray());
            }
        });
    }


    //获取我的二维码 21005
    public static void getMyQRCode(KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, "21005");
        // The secret here is KString.encryptStr1 of the action code itself rather than a double
        // MD5.
        request.setParam("secretString", KString.encryptStr1("21005"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                delegate.onDone(true, response.getCode(), response.getMessage(), response.getResponseObject());
            }

            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false, response.getCode(), response.getMessage(), response.getResponseObject());
            }
        });
    }

    //获取用户信息 21003
    public static void getUserInfo(KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, "21003");
        request.setParam("secretString", KString.encryptStr1("21003"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                delegate.onDone(true, response.getCode(), response.getMessage(), response.getResponseObject());
            }

            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false, response.getCode(), response.getMessage(), response.getResponseObject());
            }
        });
    }

    //提交用户信息 21004
    public static void uploadUserInfo(NewUserInfoBean userInfoBean, KJSONArrayDelegate delegate) {
        // Submits the six profile fields of NewUserInfoBean; the reply is forwarded as a JSON
        // array.
        ApiRequest request = new ApiRequest(1, "21004");
        request.setParam("secretString", KString.encryptStr1("21004"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());

        request.setParam("username", userInfoBean.getUsername());
        request.setParam("gender", userInfoBean.getGender());
        request.setParam("enterprise_name", userInfoBean.getEnterprise_name());
        request.setParam("mobile", userInfoBean.getMobile());
        request.setParam("email", userInfoBean.getEmail());
        request.setParam("employee_no", userInfoBean.getEmployee_no());
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                delegate.onDone(true, response.getCode(), response.getMessage(), response.getResponseArray());
            }

            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false, response.getCode(), response.getMessage(), response.getResponseArray());
            }
        });
    }



    //获取我的各状态的订单数量 21025
    public static void getMyOrderStatus(KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, "21025");
        // Here the secretString comes from RequestParams.encryptStr1 rather than
        // KString.encryptStr1, as in the business request classes.
        request.setParam("secretString", RequestParams.encryptStr1("21025"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                delegate.onDone(true, response.getCode(), response.getMessage(), response.getResponseObject());
            }

            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false, response.getCode(), response.getMessage(), response.getResponseObject());
            }
        });
    }
}
