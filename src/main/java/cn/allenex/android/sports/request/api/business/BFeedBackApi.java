/*
 * Loads and submits the feedback form for the logged-in user. loadFeedForm uses the fixed action
 * 90028, while uploadFeedForm takes its action and secret from RequestParams. Both attach the user
 * id from LoginUtils and relay the JSON object reply to the delegate with a success flag.
 */
package cn.allenex.android.sports.request.api.business;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.LoginUtils;

public class BFeedBackApi {

    /**
     * Sends nothing beyond the user id; the secretString is RequestParams.encryptStr1 of 90028.
     */
    public static void loadFeedForm(KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, "90028");
        request.setParam("secretString", RequestParams.encryptStr1("90028"));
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


    //反馈
    public static void uploadFeedForm(RequestParams requestParams, KJSONObjectDelegate delegate) {
        // The caller supplies the action code, so this method posts to whichever feedback action
        // the params name.
        ApiRequest request = new ApiRequest(1, requestParams.getAction());
        request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        request.setParam("content", requestParams.getContent());
        // The contact field is filled from the params' mobile value, and content from its content
        // value.
        request.setParam("contact", requestParams.getMobile());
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
