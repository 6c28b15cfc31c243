/*
 * Asks the server about the latest app version with the fixed action 22002, sending the type
 * android and a twice-hashed MD5 secretString but no user id. The reply object reaches the
 * delegate with a success flag.
 */
package cn.allenex.android.sports.request.api;

import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.KString;

public class VersionManagerApi {

    //APP更新22002
    public static void updateVersion(KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, "22002");
        // The platform is a literal, so this request always asks about the android build.
        request.setParam("type", "android");
        request.setParam("secretString", KString.md5(KString.md5("API_SECRET_PLACEHOLDER_22002")));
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
