/*
 * Holds two login-related actions that share one pattern: build an ApiRequest with mode 1 and a
 * fixed action code, add a secret from encryptStr1 of that code plus ids from the LoginUtils
 * singleton, post, and pass the outcome to a delegate. BLogin sends only the user id to 90100 and
 * returns a JSON object. bDecideEnterPrise sends both user and enterprise ids to 90105 and returns
 * a JSON array.
 */
package cn.allenex.android.sports.request.api.business;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.LoginUtils;

/**
 * B类平台登录
 */
public class BusinessLoginApi {

    /**
     * B类平台登录
     */
    public static void BLogin(final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, "90100");
        request.setParam("secretString", RequestParams.encryptStr1("90100"));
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

    /**
     * 企业切换接口
     */
    public static void bDecideEnterPrise(final KJSONArrayDelegate delegate){
        ApiRequest request = new ApiRequest(1, "90105");
        request.setParam("secretString", RequestParams.encryptStr1("90105"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        // The enterprise id held by the login singleton at call time is the one sent, so the
        // result follows whichever enterprise is current.
        request.setParam("enterpriseid", LoginUtils.sharedLogin().getEnterpriseId());
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse kApiResponse) {
                // This method reads getResponseArray rather than getResponseObject, to match its
                // KJSONArrayDelegate; both callbacks pass the array, with the flag set to true or
                // false.
                delegate.onDone(true,kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseArray());
            }
            @Override
            public void fail(KApiResponse kApiResponse) {
                delegate.onDone(false,kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseArray());
            }
        });
    }
    
}
