/*
 * Requests consulting information with action 20118, sending only a secretString made by passing a
 * fixed string through KString.md5 twice, and passes the success flag, code, message and response
 * object to the delegate.
 */
package cn.allenex.android.sports.request.api;

import android.content.Context;

import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.KString;

@SuppressWarnings({"ALL", "WeakerAccess"})
public class CustomServiceApi {

    public static void getConsultingInfo(Context context, KJSONObjectDelegate delegate) {
        // The Context goes to the ApiRequest constructor; no user id is set here, so the
        // parameters do not depend on who is logged in.
        ApiRequest api = new ApiRequest(context, 1, "20118");
        String secretStr= KString.md5(KString.md5("YOUR_SECRET_SALT20118501"));
        api.setParam("secretString", secretStr);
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
