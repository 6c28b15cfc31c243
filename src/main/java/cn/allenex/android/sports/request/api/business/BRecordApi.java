/*
 * Loads the logged-in user's booking records with the fixed action 90027, and cancels a booking
 * with the action and secret taken from RequestParams. Both send the user id from LoginUtils and
 * hand the JSON object reply to the delegate with a success flag.
 */
package cn.allenex.android.sports.request.api.business;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.LoginUtils;

public class BRecordApi {

    //预约记录
    public static void loadRecordData(KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, "90027");
        // The secretString is RequestParams.encryptStr1 of the same literal code used for the
        // action.
        request.setParam("secretString", RequestParams.encryptStr1("90027"));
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

    //取消预约
    public static void cancelReservation(RequestParams requestParams, KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, requestParams.getAction());
        request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
        // The booking to cancel is the params' target id, sent under cancelid.
        request.setParam("cancelid", requestParams.getTargetId());
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());

        // A failed cancellation reaches the delegate through the same onDone call with false, so
        // the caller tells the two outcomes apart only by the flag and code.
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
