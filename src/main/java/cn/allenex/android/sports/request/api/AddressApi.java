/*
 * Wraps the address-book and district-lookup calls. Each one takes its action code, secret source
 * and field values from a RequestParams built by the caller, and posts them through an ApiRequest
 * bound to a Context. The list calls report through a KJSONArrayDelegate with the response array.
 * The single-record calls use a KJSONObjectDelegate with the response object. Every method
 * forwards the reply unchanged, with true on the success path and false on the fail path.
 */
package cn.allenex.android.sports.request.api;

import android.content.Context;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.KJSONObjectDelegate;

public class AddressApi {
	/**
	 * 获取地址列表
	 */
	public static void getAddressList(Context context, RequestParams requestParams, KJSONArrayDelegate delegate) {
		// The action code is not fixed here, so the caller's RequestParams decides which endpoint
		// the request reaches. secretString must be derived from the secret string set on that
		// same params object.
		ApiRequest request = new ApiRequest(context, 1, requestParams.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
		request.setParam("user_id", requestParams.getUser_id());
		request.post(new ApiRequest.Delegate() {
			@Override
			public void success(KApiResponse response) {
				// The array payload is passed even on failure, so the delegate has to cope with
				// whatever getResponseArray returns for an error reply.
				delegate.onDone(true, response.getCode(), response.getMessage(), response.getResponseArray());
			}

			@Override
			public void fail(KApiResponse response) {
				delegate.onDone(false, response.getCode(), response.getMessage(), response.getResponseArray());
			}
		});
	}
	
	/**
	 * 获取省市区列表
	 */
	public static void getDistrictData(Context context, RequestParams requestParams, KJSONArrayDelegate delegate) {
		ApiRequest request = new ApiRequest(context, 1, requestParams.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
		// No user id is sent here, only the parent id read from the address field. The same
		// RequestParams field that carries a street in addOneAddress carries a region id in this
		// call.
		request.setParam("pid", requestParams.getAddress()); // 父级id
		request.post(new ApiRequest.Delegate() {
			@Override
			public void success(KApiResponse response) {
				delegate.onDone(true, response.getCode(), response.getMessage(), response.getResponseArray());
			}

			@Override
			public void fail(KApiResponse response) {
				delegate.onDone(false, response.getCode(), response.getMessage(), response.getResponseArray());
			}
		});
	}
	
	/**
	 * 新增一条数据
	 */
	public static void addOneAddress(Context context, RequestParams requestParams, KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(context, 1, requestParams.getAction());
		// getAction() must not be null, or equals throws NullPointerException. The target id is
		// added only when the action is "70095"; for any other action code this method adds no id
		// field.
		if (requestParams.getAction().equals("70095"))
			request.setParam("id", requestParams.getTargetId());
		request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
		request.setParam("user_id", requestParams.getUser_id());
		request.setParam("name", requestParams.getUsername());
		request.setParam("tel", requestParams.getMobile());
		request.setParam("pro", requestParams.getProvinceId());
		request.setParam("city", requestParams.getCityId());
		request.setParam("area", requestParams.getCountyId());
		request.setParam("street", requestParams.getAddress());
		request.setParam("isdefault", requestParams.getIsDefault());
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
	 * 获取一条数据详情
	 */
	public static void getOneAddressDetail(Context context, RequestParams requestParams, KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(context, 1, requestParams.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
		request.setParam("user_id", requestParams.getUser_id());
		request.setParam("id", requestParams.getTargetId());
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
	 * 设为默认
	 */
	public static void setDefaultAddress(Context context, RequestParams requestParams, KJSONObjectDelegate delegate) {
		// Builds exactly the same request as getOneAddressDetail (user_id plus target id). The two
		// differ only in the action code the caller places in RequestParams.
		ApiRequest request = new ApiRequest(context, 1, requestParams.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
		request.setParam("user_id", requestParams.getUser_id());
		request.setParam("id", requestParams.getTargetId());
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
