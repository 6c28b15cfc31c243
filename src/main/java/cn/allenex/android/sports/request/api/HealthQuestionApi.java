/*
 * Sends doctor-reservation and health-questionnaire requests and forwards each result to a
 * KJSONObjectDelegate, passing true on success and false on failure along with the code, message
 * and response object. Unlike the literal-based methods in HealthApi, each method here derives
 * secretString by passing its action code to RequestParams.encryptStr1. Two methods take the
 * action code from the caller, so one method can serve several endpoints.
 */
package cn.allenex.android.sports.request.api;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.LoginUtils;

import java.util.Map;

public class HealthQuestionApi {
	/**
	 * 可预约医生显示接口
	 * @param delegate
	 */
	public static void	loadReservationData(final KJSONObjectDelegate delegate){
		// The action code is kept in a variable because it feeds both the request and the
		// secretString.
		String action = "60064";

		ApiRequest request = new ApiRequest(1, action);
		request.setParam("secretString", RequestParams.encryptStr1(action));
		// The key is spelled "user_id" here, while getHealthQuestion sends "userid"; each action
		// receives the spelling its method uses.
		request.setParam("user_id", LoginUtils.sharedLogin().getUserId());
		request.post(new ApiRequest.Delegate() {
			@Override
			public void success(KApiResponse response) {
				delegate.onDone(true,response.getCode(),response.getMessage(),response.getResponseObject());
			}
			@Override
			public void fail(KApiResponse response) {
				delegate.onDone(false,response.getCode(),response.getMessage(),response.getResponseObject());
			}
		});
		
	}
	/** 健康方面问调查列表接口
	 * @param delegate
	 */
	public static void getHealthQuestion(final KJSONObjectDelegate delegate){
		String action = "60065";

		ApiRequest request = new ApiRequest(1, action);
		request.setParam("secretString", RequestParams.encryptStr1(action));
		// The key "userid" has no underscore, unlike the other three methods in this class.
		request.setParam("userid",LoginUtils.sharedLogin().getUserId());
		request.post(new ApiRequest.Delegate() {
			@Override
			public void success(KApiResponse response) {
				delegate.onDone(true,response.getCode(),response.getMessage(),response.getResponseObject());
			}
			@Override
			public void fail(KApiResponse response) {
				delegate.onDone(false,response.getCode(),response.getMessage(),response.getResponseObject());
			}
		});
	}
	/**
	 * 问调查列表上传接口
	 */
	public static void uploadQuestion(String action,Map<String, String> voMap,String[] keys,final KJSONObjectDelegate delegate){
		// The caller chooses the action, and secretString is derived from that same value, so the
		// two always match.
		ApiRequest request = new ApiRequest(1, action);
		request.setParam("secretString", RequestParams.encryptStr1(action));
		request.setParam("user_id", LoginUtils.sharedLogin().getUserId());
		// Each name in keys is sent with voMap's value for it. For example, keys {"q1","q2"} sends
		// exactly two answer parameters. Map entries not named in keys are never sent, and a key
		// missing from the map gets null from Map.get.
		for (int i = 0; i < keys.length; i++) {
			request.setParam(keys[i], voMap.get(keys[i]));
		}
		request.post(new ApiRequest.Delegate() {
			@Override
			public void success(KApiResponse response) {
				delegate.onDone(true,response.getCode(),response.getMessage(),response.getResponseObject());
			}
			@Override
			public void fail(KApiResponse response) {
				delegate.onDone(false,response.getCode(),response.getMessage(),response.getResponseObject());
			}
		});
	}
	/**
	 * 获取问调查结果数据
	 * @param action
	 * @param userid
	 * @param delegate
	 */
	public static void getQuestionResult(String action,String userid,final KJSONObjectDelegate delegate){
		ApiRequest request = new ApiRequest(1, action);
		request.setParam("secretString", RequestParams.encryptStr1(action));
		// The user id is a parameter rather than the login, so the result for any given id can be
		// requested.
		request.setParam("user_id", userid);
		request.post(new ApiRequest.Delegate() {
			@Override
			public void success(KApiResponse response) {
				delegate.onDone(true,response.getCode(),response.getMessage(),response.getResponseObject());
			}
			@Override
			public void fail(KApiResponse response) {
				delegate.onDone(false,response.getCode(),response.getMessage(),response.getResponseObject());
			}
		});
	}
}
