/*
 * Loads the push device token with action 20114 and submits it with action 20115. Each request is
 * signed with encryptStr1 of its own action id and carries the user id from the shared login. Both
 * methods give the success flag, code, message and response object to a KJSONObjectDelegate.
 */
package cn.allenex.android.sports.request.api;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.LoginUtils;

@SuppressWarnings({"ALL", "WeakerAccess"})
public class DeviceTokenApi {
    /**
     * 从服务器获取设备token
     */
    public static void loadDeviceTokenFromServer( KJSONObjectDelegate delegate) {
        ApiRequest api = new ApiRequest(1, "20114");
        api.setParam("secretString", RequestParams.encryptStr1("20114"));
        api.setParam("userid", LoginUtils.sharedLogin().getUserId());
        api.post(new ApiRequest.Delegate() {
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

    /**
     * 提交设备token
     */
    public static void postDeviceToken(boolean exitAction, KJSONObjectDelegate delegate) {
        ApiRequest api = new ApiRequest(1, "20115");
        api.setParam("secretString", RequestParams.encryptStr1("20115"));
        api.setParam("userid", LoginUtils.sharedLogin().getUserId());
        // The token is read from AppConfig.DEVICE_TOKEN at the moment of the call; this method
        // neither fetches nor refreshes it, so it sends whatever value is stored there.
        api.setParam("device_token", AppConfig.DEVICE_TOKEN);
        // When exitAction is true, opt=exit is added; otherwise the same request is sent without
        // opt.
        if (exitAction) {
            api.setParam("opt", "exit");
        }
        api.post(new ApiRequest.Delegate() {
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
