/*
 * Sends enterprise cooperation requests whose action code and secret source the caller supplies in
 * a RequestParams object, instead of fixing them here. Each method copies selected RequestParams
 * fields into an ApiRequest under server keys, adds a secretString from encryptStr1 of
 * requestParams.getSecretString(), posts, and reports code, message and response object to the
 * delegate with a true or false flag. matchBusiness adds the logged-in user id and optional
 * contact fields, while the two apply methods send form fields and no user id.
 */
package cn.allenex.android.sports.request.api.business;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;

/**
 * 企业合作相关api
 */
public class BusinessRelateApi {

    /**
     * 企业福利卡匹配
     */
    public static void matchBusiness(RequestParams requestParams, final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, requestParams.getAction());
        // The secret is derived from getSecretString, not from getAction, so the caller fills both
        // fields on the RequestParams separately.
        request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        // Mobile and email are added only when non-null and non-empty, so a caller that fills just
        // one of them sends just that key.
        if (Utility.isNotNullOrEmpty(requestParams.getMobile()))
            request.setParam("mobile", requestParams.getMobile());
        // The email value travels under the key "text", not "email".
        if (Utility.isNotNullOrEmpty(requestParams.getEmail()))
            request.setParam("text", requestParams.getEmail());
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse kApiResponse) {
                delegate.onDone(true, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }

            @Override
            public void fail(KApiResponse kApiResponse) {
                delegate.onDone(false, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
        });
    }

    /**
     * B类申请
     */
    public static void applyOperation(RequestParams requestParams, final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, requestParams.getAction());
        request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
        // Every field is set unconditionally here, unlike matchBusiness, so an unset getter is
        // passed to setParam as it is.
        request.setParam("companyname",requestParams.getCompanyname());
        // City is sent under "address", business type under "type" and content under "extend"; the
        // server keys differ from the getter names.
        request.setParam("address",requestParams.getCity());
        request.setParam("type",requestParams.getBusinessType());
        request.setParam("username",requestParams.getUsername());
        request.setParam("tel",requestParams.getMobile());
        request.setParam("extend",requestParams.getContent());
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse kApiResponse) {
                delegate.onDone(true, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }

            @Override
            public void fail(KApiResponse kApiResponse) {
                delegate.onDone(false, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
        });
    }

    /**
     * B类申请（公司名、联系人、电话）
     */
    public static void applyOperation1(RequestParams requestParams, final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, requestParams.getAction());
        request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
        // A subset of applyOperation: only company name, contact name and phone are sent, with the
        // same handling of action and secret.
        request.setParam("companyname",requestParams.getCompanyname());
        request.setParam("username",requestParams.getUsername());
        request.setParam("tel", requestParams.getMobile());
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse kApiResponse) {
                delegate.onDone(true, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }

            @Override
            public void fail(KApiResponse kApiResponse) {
                delegate.onDone(false, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
        });
    }

}
