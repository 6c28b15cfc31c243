/*
 * Builds and posts two server requests, order submission and payment, from the fields of a
 * RequestParams. Each call creates its own ApiRequest, adds the secret string after
 * RequestParams.encryptStr1, and posts it. The ApiRequest.Delegate result is turned into a single
 * KJSONObjectDelegate.onDone call whose first argument is true for success and false for failure.
 * The other arguments are always the response code, message and JSON object.
 */
package cn.allenex.android.sports.request.api.goods;

import android.content.Context;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;

public class OrderApi {
	/**
	 * Sends the user id, content as "datas", note, msgcode as "from" and address as "addressID",
	 * with module "zumba".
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
		// The caller sees the reply only through delegate.onDone; nothing is returned from this
		// method.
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
	 * Starts payment for an order. Unlike commitOrder it sends "userid" without an underscore and
	 * no "module" parameter, and "platform" is fixed to "android".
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
