/*
 * Fetches activity lists and activity details and submits applications to attend, using ApiRequest
 * posts built from RequestParams fields. Every method adds the secret string after
 * RequestParams.encryptStr1 and reports the reply to a KJSONObjectDelegate. The delegate receives
 * a true or false success flag plus the response code, message and JSON object. The methods share
 * no state. An activity id obtained from list data would be passed back through getTargetId for
 * the detail and apply calls.
 */
package cn.allenex.android.sports.request.api.goods;

import android.content.Context;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.Utility;

public class ZumbaActivitiesApi {

	/**
	 * Requests activities with module "zumba", sending getType as "type" and getCode as "filter".
	 */
	public static void getActivitiesData(Context context, RequestParams params, final KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(context, 1, params.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		request.setParam("module", "zumba");
		request.setParam("type", params.getType());
		request.setParam("filter", params.getCode());
		// When getTargetId is null or empty, the nextid parameter is left out entirely rather than
		// sent blank. Any non-empty value is sent unchanged.
		if (Utility.isNotNullOrEmpty(params.getTargetId())) {
			request.setParam("nextid", params.getTargetId());
		}
		// Success and failure both forward code, message and response object, so only the flag
		// differs.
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
	 * Loads one activity by the id in getTargetId for the given user. No "module" parameter is
	 * sent here.
	 */
	public static void getActivityDetail(Context context, RequestParams params, final KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(context, 1, params.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		request.setParam("id", params.getTargetId());
		request.setParam("user_id", params.getUser_id());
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
	 * Applies to attend the activity whose id is in getTargetId. The getContent value is sent as
	 * "datas" alongside the user id.
	 */
	public static void applyAttendActive(Context context, RequestParams params, final KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(context, 1, params.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		request.setParam("id", params.getTargetId());
		request.setParam("user_id", params.getUser_id());
		request.setParam("datas", params.getContent());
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
