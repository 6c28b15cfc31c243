/*
 * Reads and submits the business-side service application. loadBServiceData posts action 21007
 * with the user id and returns the reply object. uploadBServiceData posts action 21008 with
 * company, contact and service fields and returns the reply array. Both derive secretString with
 * KString.encryptStr1 rather than RequestParams.encryptStr1, from the same code used as the
 * action.
 */
package cn.allenex.android.sports.request.api;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.KString;
import cn.allenex.android.sports.utils.LoginUtils;

public class BServiceApplyApi {

	/**
	 * 请求B端数据
	 */
	public static void loadBServiceData(KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(1, "21007");
		request.setParam("secretString", KString.encryptStr1("21007"));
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

	/**
	 * 上传B端申请服务数据
	 */
	public static void uploadBServiceData(RequestParams requestParams, KJSONArrayDelegate delegate) {
		ApiRequest request = new ApiRequest(1, "21008");
		request.setParam("secretString", KString.encryptStr1("21008"));
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		// Fields are renamed on the way out: mobile goes as tel, note as extend and content as
		// server_list. The RequestParams getters and the request keys therefore do not line up one
		// to one.
		request.setParam("companyname", requestParams.getCompanyname());
		request.setParam("username", requestParams.getUsername());
		request.setParam("tel", requestParams.getMobile());
		request.setParam("extend", requestParams.getNote());
		request.setParam("server_list", requestParams.getContent());
		request.post(new ApiRequest.Delegate() {
					 
					@Override
					public void success(KApiResponse response) {
						// Upload replies are read as an array, not an object, unlike
						// loadBServiceData.
						delegate.onDone(true, response.getCode(), response.getMessage(), response.getResponseArray());
					}
					 
					@Override
					public void fail(KApiResponse response) {
						delegate.onDone(false, response.getCode(), response.getMessage(), response.getResponseArray());
					}
				});
	}
}
