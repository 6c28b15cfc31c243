/*
 * Sends order submission and payment requests to the server through ApiRequest and hands each
 * reply back to a KJSONObjectDelegate. Each static method copies fields from a RequestParams into
 * request parameters, passes the secret string through RequestParams.encryptStr1, and posts the
 * request. It then relays the response's code, message and JSON object, flagged true on success
 * and false on failure. No state is kept between calls, so the two methods can be used in any
 * order.
 */
package cn.allenex.android.sports.request.api.goods;

import android.content.Context;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;

public class GoodsOrderApi {
	/**
	 * Submits an order with "module" fixed to "zumba". The "from" field is filled from getMsgcode
	 * and "addressID" from getAddress, so callers must set those RequestParams fields for these
	 * meanings.
	 */
	public static void commitOrder(Context context, RequestParams params, final KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(context, 1, params.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		request.setParam("module", "zumba");
		request.setParam("user_id", params.getUser_id());
		request.setParam("from", params.getMsgcode());
		request.setParam("datas", params.getContent());
		request.setParam("addressID", params.getAddress());
		request.setParam("note", params.getNote());
		// Both branches forward the same three response values, so the delegate can tell success
		// from failure only by the boolean flag.
		request.post(new ApiRequest.Delegate() {
			@Override public void success(KApiResponse apiResponse) {
				delegate.onDone(true, apiResponse.getCode(), apiResponse.getMessage(), apiResponse.getResponseObject());
			}
			@Override public void fail(KApiResponse apiResponse) {
				delegate.onDone(false, apiResponse.getCode(), apiResponse.getMessage(), apiResponse.getResponseObject());
			}
		});
	}

	/**
	 * Requests payment for an order. "platform" is always "android", while the pay method, order
	 * id and user id come from params.
	 */
	public static void callPay(Context context, RequestParams params, final KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(context, 1, params.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		request.setParam("method", params.getPaymethod());
		request.setParam("orderid", params.getOrderId());
		request.setParam("platform", "android");
		request.setParam("userid", params.getUser_id());
		request.post(new ApiRequest.Delegate() {
			@Override public void success(KApiResponse apiResponse) {
				delegate.onDone(true, apiResponse.getCode(), apiResponse.getMessage(), apiResponse.getResponseObject());
			}
			@Override public void fail(KApiResponse apiResponse) {
				delegate.onDone(false, apiResponse.getCode(), apiResponse.getMessage(), apiResponse.getResponseObject());
			}
		});
	}


}
