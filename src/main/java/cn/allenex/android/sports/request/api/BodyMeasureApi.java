/*
 * Loads and submits a member's body records: health profile, goals, posture and fitness-test
 * results. Each method takes its action code and secret source from RequestParams, posts through
 * ApiRequest, and forwards the reply object to a KJSONObjectDelegate with a success flag. A user
 * id of "-1" in the params means the logged-in user's own data; any other value names another
 * member, whose id goes as user_id. Load and upload methods attach the logged-in id differently,
 * so each one is commented where it decides.
 */
package cn.allenex.android.sports.request.api;

import cn.allenex.android.sports.bean.MBodyHealthBean;
import cn.allenex.android.sports.bean.MPostureBean;
import cn.allenex.android.sports.bean.MPostureItemBean;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;

import java.util.List;
import java.util.Map;

public class BodyMeasureApi {
	/**
	 * 获取我的身体数据信息
	 */
	public static void loadBodyHealth(RequestParams params, KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(1, params.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		// params.getUser_id() must not be null, since equals is called on it. With "57" this
		// method sends userid as the logged-in id and user_id as "57". With "-1" it sends only
		// user_id, set to the logged-in id, and adds no userid.
		if (!params.getUser_id().equals("-1")) {
			// 其他人的身体数据
			request.setParam("userid", LoginUtils.sharedLogin().getUserId());
			request.setParam("user_id", params.getUser_id());
		}else { // 自己的身体数据
			request.setParam("user_id", LoginUtils.sharedLogin().getUserId());
		}
		request.post(new ApiRequest.Delegate() {
					 
					@Override
					public void success(KApiResponse response) {
						// Both callbacks forward the same three values and only the flag differs,
						// so a failed reply still reaches the delegate with its code and message.
						delegate.onDone(true, response.getCode(), response.getMessage(), response.getResponseObject());
					}
					 
					@Override
					public void fail(KApiResponse response) {
						delegate.onDone(false, response.getCode(), response.getMessage(), response.getResponseObject());
					}
				});
	}

	/**
	 * 提交身体数据
	 */
	public static void uploadBodyHealth(RequestParams params, MBodyHealthBean healthBean, KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(1, params.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		// On every upload userid is the logged-in id, while user_id is added only for another
		// member. For own data this method adds no user_id, unlike loadBodyHealth, which sends the
		// own id as user_id.
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		if (!params.getUser_id().equals("-1")) {
			// 其他人的身体数据
			request.setParam("user_id", params.getUser_id());
		}
		// Every profile field comes from healthBean.getRecord(), which is called once per field; a
		// null record throws on the first of these lines.
		request.setParam("name", healthBean.getRecord().getName());
		request.setParam("cdate", healthBean.getRecord().getCdate());
		request.setParam("gender", healthBean.getRecord().getGender());
		request.setParam("birthday", healthBean.getRecord().getBirthday());
		request.setParam("mobile", healthBean.getRecord().getMobile());
		request.setParam("first_trainer", healthBean.getRecord().getFirst_trainer());
		// medical_care is the only nested value, and it is sent as a JSON string built by
		// GsonUtils rather than as a plain field.
		request.setParam("medical_care", GsonUtils.toJsonFromBean(healthBean.getRecord().getMedical_care()));
		request.setParam("exercise_time", healthBean.getRecord().getExercise_time());
		request.setParam("exercise_freq", healthBean.getRecord().getExercise_freq());
		request.setParam("has_personal", healthBean.getRecord().getHas_personal());
		// agreement is always sent as "yes", whatever the bean holds.
		request.setParam("agreement", "yes");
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
	 * 获取当前目标数据
	 */
	public static void loadTargetData(RequestParams params, KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(1, params.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		// Uses the same own/other split as loadBodyHealth, with the two fields set in the opposite
		// order.
		if (!params.getUser_id().equals("-1")) {
			// 其他人的身体数据
			request.setParam("user_id", params.getUser_id());
			request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		}else { // 自己的身体数据
			request.setParam("user_id", LoginUtils.sharedLogin().getUserId());
		}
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
	 * 上传目标
	 */
	public static void uploadTargetData(RequestParams params, KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(1, params.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		if (!params.getUser_id().equals("-1")) {
			// 其他人的身体数据
			request.setParam("user_id", params.getUser_id());
		}
		// userid is set after the optional user_id on both paths, matching uploadBodyHealth.
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		// The goal fields reuse generic params: content goes as qitamubiao and code as mudi.
		request.setParam("qitamubiao", params.getContent());
		request.setParam("mudi", params.getCode());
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
	 * 体态信息
	 */
	public static void loadPostureData(RequestParams params, KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(1, params.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		if (!params.getUser_id().equals("-1")) {
			// 其他人的身体数据
			request.setParam("user_id", params.getUser_id());
			request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		}else { // 自己的身体数据
			request.setParam("user_id", LoginUtils.sharedLogin().getUserId());
		}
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
	 * 上传体态数据
	 */
	public static void uploadPostureData(RequestParams params, MPostureBean postureBean, KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(1, params.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		if (!params.getUser_id().equals("-1")) {
			// 其他人的身体数据
			request.setParam("user_id", params.getUser_id());
		}
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		// Parameter names come from each item's name rather than fixed keys, so the request's
		// fields follow whatever items the bean holds. text_area items are added before list
		// items, and neither list may be null because size() is called on each.
		for (int i = 0; i < postureBean.getText_area().size(); i++) {
			MPostureItemBean item = postureBean.getText_area().get(i);
			request.setParam(item.getName(), item.getValue());
		}
		for (int i = 0; i < postureBean.getList().size(); i++) {
			MPostureItemBean item = postureBean.getList().get(i);
			request.setParam(item.getName(), item.getValue());
		}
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
	 * 获取体能测试所有数据
	 */
	public static void loadTestRecordData(RequestParams params, KJSONObjectDelegate delegate) {
		// Uses the same own/other split as loadBodyHealth: two ids for another member, one for
		// self.
		ApiRequest request = new ApiRequest(1, params.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		if (!params.getUser_id().equals("-1")) {
			// 其他人的身体数据
			request.setParam("userid", LoginUtils.sharedLogin().getUserId());
			request.setParam("user_id", params.getUser_id());
		}else { // 自己的身体数据
			request.setParam("user_id", LoginUtils.sharedLogin().getUserId());
		}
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
	 * 上传测试记录
	 */
	public static void uploadTestRecord(RequestParams params, List<String> keyTags, Map<String, String> data, KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(1, params.getAction());
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		// Unlike loadTestRecordData, userid is set before the user check and is sent for own data
		// too.
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		if (!params.getUser_id().equals("-1")) {
			// 其他人的身体数据
			request.setParam("user_id", params.getUser_id());
		}
		// Each tag serves as both the parameter name and the map key. A tag with no entry in data
		// yields null from Map.get, which is passed to setParam as is. For tags ["a","b"] and data
		// {a=1}, this loop sets a to "1" and b to null.
		for (int i = 0; i < keyTags.size(); i++) {
			request.setParam(keyTags.get(i), data.get(keyTags.get(i)));
		}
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
