/*
 * Wraps the card balance transfer actions as an A pair (action 90106) and a B pair (action 90107).
 * Every method builds an ApiRequest with mode 1 and the action code, adds a secretString that
 * RequestParams.encryptStr1 derives from that same code, attaches the current user and enterprise
 * ids from the LoginUtils singleton, then posts. Each info query and its commit share one action
 * code and differ only in the doTransfer parameter. Results reach the caller through
 * KJSONObjectDelegate.onDone, with true from the success callback and false from the fail
 * callback.
 */
package cn.allenex.android.sports.request.api.business;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.LoginUtils;

/**
 * 通卡转让 相关api
 */
public class BTransferCardApi {

    /**
     * A余额转让 首页信息
     */
    public static void getTransferCardInfo(final KJSONObjectDelegate delegate) {
        // The info query and commitTransfer both target 90106, so only the parameters below tell
        // the two requests apart.
        ApiRequest request = new ApiRequest(1, "90106");
        // The secret is computed from the literal action code, so a change to the code must be
        // made in both places.
        request.setParam("secretString", RequestParams.encryptStr1("90106"));
        // Ids are read from the shared login at call time, so the request carries whichever
        // account and enterprise are current when the method runs.
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        request.setParam("enterpriseid", LoginUtils.sharedLogin().getEnterpriseId());
        // Both callbacks pass code, message and response object on unchanged, so callers tell the
        // outcomes apart only by the first argument of onDone.
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse kApiResponse) {
                delegate.onDone(true,kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
            @Override
            public void fail(KApiResponse kApiResponse) {
                // On failure the response object is still passed on, so a delegate can receive
                // server data together with a false flag.
                delegate.onDone(false,kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
        });
    }

    /**
     * A余额转让提交
     */
    public static void commitTransfer(final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, "90106");
        request.setParam("secretString", RequestParams.encryptStr1("90106"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        request.setParam("enterpriseid", LoginUtils.sharedLogin().getEnterpriseId());
        // doTransfer=yes is the only change from the 90106 info request above; without it this
        // call sends the same parameters as getTransferCardInfo.
        request.setParam("doTransfer", "yes");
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
     * B转让 首页信息
     */
    public static void getTransferCardBInfo(final KJSONObjectDelegate delegate) {
        // The B variant uses action 90107 with the same parameter set as the A info query.
        ApiRequest request = new ApiRequest(1, "90107");
        request.setParam("secretString", RequestParams.encryptStr1("90107"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        request.setParam("enterpriseid", LoginUtils.sharedLogin().getEnterpriseId());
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
     * B转让提交
     */
    public static void commitTransferCardB(final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, "90107");
        request.setParam("secretString", RequestParams.encryptStr1("90107"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        request.setParam("enterpriseid", LoginUtils.sharedLogin().getEnterpriseId());
        // As in commitTransfer, doTransfer=yes is what separates this submit from
        // getTransferCardBInfo.
        request.setParam("doTransfer", "yes");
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
