/*
 * Requests store information, goods categories, goods lists and goods details from the server
 * through ApiRequest. Each method fills parameters from a RequestParams, always adding "module"
 * "zumba" and the secret string after RequestParams.encryptStr1, then posts. Replies are forwarded
 * with a success flag, code and message. Most methods pass a JSON object to a KJSONObjectDelegate,
 * while getGoodsCategory passes a JSON array to a KJSONArrayDelegate. Every method here takes
 * params before context, which is the reverse of the other request classes.
 */
package cn.allenex.android.sports.request.api.goods;

import android.content.Context;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.Utility;

public class ZumbaStoreGoodsApi {

	/**
	 * Fetches store data for getUser_id. Paging uses getCode, not getTargetId, as the nextid
	 * value.
	 */
	public static void getStoreInfo(RequestParams params, Context context, final KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(context, 1, params.getAction());
		request.setParam("module", "zumba");
		request.setParam("user_id", params.getUser_id());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		// nextid is added only for a non-null, non-empty code. A null or empty value omits the
		// parameter.
		if (Utility.isNotNullOrEmpty(params.getCode())) {
			request.setParam("nextid", params.getCode());
		}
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
	 * The only method here whose reply is read with getResponseArray, so the delegate receives an
	 * array even on failure.
	 */
	public static void getGoodsCategory(RequestParams params, Context context, final KJSONArrayDelegate delegate) {
		ApiRequest request = new ApiRequest(context, 1, params.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		request.setParam("module", "zumba");
		request.post(new ApiRequest.Delegate() {
			@Override public void success(KApiResponse apiResponse) {
				delegate.onDone(true, apiResponse.getCode(), apiResponse.getMessage(), apiResponse.getResponseArray());
			}
			@Override public void fail(KApiResponse apiResponse) {
				delegate.onDone(false, apiResponse.getCode(), apiResponse.getMessage(), apiResponse.getResponseArray());
			}
		});
	}

	/**
	 * Fetches goods for a category listing with no user id. It uses the same rule as getStoreInfo:
	 * nextid is sent only when getCode is non-empty.
	 */
	public static void getGoodsCategoryList(RequestParams params, Context context, final KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(context, 1, params.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		request.setParam("module", "zumba");
		if (Utility.isNotNullOrEmpty(params.getCode())) {
			request.setParam("nextid", params.getCode());
		}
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
	 * Loads one goods item whose id is taken from getCourseId, so callers must store the goods id
	 * in that field.
	 */
	public static void getGoodsDetail(RequestParams params, Context context, final KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(context, 1, params.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		request.setParam("module", "zumba");
		request.setParam("id", params.getCourseId());
		// The response object is handed to the delegate on both paths, and only the flag marks
		// failure.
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
