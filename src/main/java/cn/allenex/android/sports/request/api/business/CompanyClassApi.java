/*
 * Sends shared-space requests whose action code and secret source come from the caller's
 * RequestParams. Both methods add a secretString from encryptStr1 of getSecretString, post, and
 * report code, message and response object to the delegate with a true or false flag. Neither
 * sends a user id. getUrlOfCompany sends nothing beyond the secret, while ApplyToCompanyClass adds
 * name, mobile and note.
 */
package cn.allenex.android.sports.request.api.business;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;

/**
 * 创建共享空间 相关api
 */
public class CompanyClassApi  {

    /**
     * 教室空间 申请
     */
    public static void getUrlOfCompany(RequestParams requestParams, final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, requestParams.getAction());
        // No other parameters follow, so this request is defined by the action passed to the
        // constructor and this secret alone.
        request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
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
     * 留言申请（姓名、手机号、留言）
     */
    public static void ApplyToCompanyClass(RequestParams requestParams, final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, requestParams.getAction());
        request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
        // The contact name comes from getUsername but is sent under "name"; mobile and note are
        // passed through unchecked.
        request.setParam("name", requestParams.getUsername());
        request.setParam("mobile", requestParams.getMobile());
        request.setParam("note", requestParams.getNote());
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
