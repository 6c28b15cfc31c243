/*
 * Requests action 90040 with a secret derived from that code and the logged-in user id, then hands
 * code, message and response object to the delegate, flagged true on success and false on failure.
 */
package cn.allenex.android.sports.request.api.business;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.LoginUtils;

public class BTrustApi {

    /**
     * 社会人托管首页
     */
    public static void loadHomeTrust(final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, "90040");
        request.setParam("secretString", RequestParams.encryptStr1("90040"));
        // Only the user id identifies the caller here; unlike the card transfer calls, no
        // enterprise id is sent.
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse kApiResponse) {
                delegate.onDone(true,kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
            @Override
            public void fail(KApiResponse kApiResponse) {
                delegate.onDone(false,kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
        });
    }
}
