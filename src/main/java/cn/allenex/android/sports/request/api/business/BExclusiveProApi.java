/*
 * Fetches the exclusive product list for the logged-in user with the fixed action 90048. The
 * secretString is RequestParams.encryptStr1 of that code, and the JSON object reply reaches the
 * delegate with a success flag.
 */
package cn.allenex.android.sports.request.api.business;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.LoginUtils;

public class BExclusiveProApi {


    //获取专属产品列表
    public static void loadExclusiveProductList(KJSONObjectDelegate delegate) {
        // The action and the secret input repeat the same literal code, so changing one means
        // changing the other in step.
        ApiRequest request = new ApiRequest(1, "90048");
        request.setParam("secretString", RequestParams.encryptStr1("90048"));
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
