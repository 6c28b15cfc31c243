/*
 * Submits a gift booking through ApiRequest, taking the action id and the secretString input from
 * RequestParams. It reports the flag, code, message and response object to a KJSONObjectDelegate.
 */
package cn.allenex.android.sports.request.api;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.LoginUtils;

/**
 * @Description 人人送预约 Api
 */

public class GiveOrder_20117Api {

    /**
     * 人人送预约
     * @param params  RequestParams
     * @param delegate KJSONObjectDelegate
     */
    public static void commitGiven(RequestParams params, KJSONObjectDelegate delegate) {
        ApiRequest api = new ApiRequest(1, params.getAction());
        // encryptStr1 receives params.getSecretString(), so the caller supplies this input through
        // params along with the action.
        api.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
        // userid comes from the shared login at call time, while orderid and newOrderData come
        // from params.getOrderId() and params.getContent().
        api.setParam("userid", LoginUtils.sharedLogin().getUserId());
        api.setParam("orderid", params.getOrderId());
        api.setParam("newOrderData", params.getContent());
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
