/*
 * Wraps health-related server actions in static methods that keep no state between calls. Each
 * method builds an ApiRequest for an action code and sets its parameters. It adds a secretString
 * made by hashing a per-method literal twice with KString.md5, then posts the request. The
 * ApiRequest.Delegate is adapted to the caller's delegate: success passes true, failure passes
 * false, and both pass the response code and message, plus the response object, the response
 * array, or nothing, depending on the delegate type. Most methods read the user id from
 * LoginUtils.sharedLogin() at call time, so a login must exist before they are called.
 */
package cn.allenex.android.sports.request.api;

import android.content.Context;

import cn.allenex.android.sports.bean.HealthBean;
import cn.allenex.android.sports.bean.UserBean;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KGetMessageDelegate;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.KString;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;

public class HealthApi {
	/** 获取健康信息
	 * @param userid
	 * @param delegate
	 */
	public static void getHealthInfo(String userid,final KJSONObjectDelegate delegate){
		// The literal is not sent as is; it only feeds the double MD5 below, and every method here
		// repeats this with a literal tied to its own action code.
		String app_scret ="APP_SECRET_20078";

		// Uses the constructor without a Context, and the action code "20078" selects the server
		// action.
		ApiRequest request = new ApiRequest(1, "20078");
		// The user id comes from the caller here, unlike the other methods in this class, which
		// read it from the shared login.
		request.setParam("userid", userid);
		request.setParam("secretString", KString.md5(KString.md5(app_scret)));
		// Both callbacks forward the same three response fields, so the caller sees one call shape
		// and tells the outcome apart only by the first argument.
		request.post(new ApiRequest.Delegate() {
			@Override
			public void success(KApiResponse response) {
				delegate.onDone(true,response.getCode(),response.getMessage(),response.getResponseObject());
			}
			@Override
			public void fail(KApiResponse response) {
				// The response object is passed on failure as well, so the delegate must cope with
				// whatever the failed response holds.
				delegate.onDone(false,response.getCode(),response.getMessage(),response.getResponseObject());
			}
		});
	}
	/** 健康信息填写-上传的接口
	 * @param healthBean
	 * @param delegate
	 */
	public static void setHealthUserInfo(HealthBean healthBean,final KGetMessageDelegate delegate){
		String app_scret ="APP_SECRET_20079";

		ApiRequest request = new ApiRequest(1, "20079");
		// The user id is taken from the login, not from the bean, so the bean only supplies the
		// four profile fields below.
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		request.setParam("height", healthBean.gethHeight());
		request.setParam("weight", healthBean.gethWeight());
		request.setParam("sex", healthBean.gethSex());
		request.setParam("birthday", healthBean.gethBirthday());
		// The secretString is set after the data fields, but it is computed the same way as in the
		// other methods.
		request.setParam("secretString", KString.md5(KString.md5(app_scret)));
		request.post(new ApiRequest.Delegate() {
			@Override
			public void success(KApiResponse response) {
				// KGetMessageDelegate receives no payload, only the flag, code and message,
				// because this call only reports whether the upload was accepted.
				delegate.onDone(true,response.getCode(),response.getMessage());
			}
			@Override
			public void fail(KApiResponse response) {
				delegate.onDone(false,response.getCode(),response.getMessage());
			}
		});
	}

	/** 健康首页界面
	 * @param context
	 * @param target  
	 * @param delegate
	 */
	public static void getHealthHomePageInfo(Context context,int target,final KJSONObjectDelegate delegate){
		String app_scret ="APP_SECRET_20094";

		// This overload also passes the Context, as do getUserConpon and getHealthRecordListInfo.
		ApiRequest request = new ApiRequest(context,1, "20094");
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		// The target comes from the caller, whereas getRecommendClassList always sends
		// AppConfig.HEALTH_TARGETID instead.
		request.setParam("target", target);
		// lifecircleid is the fixed AppConfig value rather than a caller argument, so every call
		// to this action uses the same value.
		request.setParam("lifecircleid", AppConfig.LIFECIRCLEID);
		request.setParam("secretString", KString.md5(KString.md5(app_scret)));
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
	 * 用户领取优惠券
	 */
	public static void getUserConpon(Context mContext,String cid,final KJSONObjectDelegate delegate){
		String app_scret = "APP_SECRET_20123";

		ApiRequest request = new ApiRequest(mContext, 1, "20123");
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		// The coupon id is forwarded unchanged; nothing here checks it for null or empty.
		request.setParam("cid", cid);
		request.setParam("secretString", KString.md5(KString.md5(app_scret)));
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

	/** 判断是否是第一次进入
	 * @param delegate
	 */
	public static void judgeHealthIntoPage(final KJSONObjectDelegate delegate){
		String app_scret ="APP_SECRET_20098";

		ApiRequest request = new ApiRequest(1, "20098");
		// Only the user id and secretString are sent, so the result depends entirely on the
		// server's record for the logged-in user.
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		request.setParam("secretString", KString.md5(KString.md5(app_scret)));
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

	/** 健康-信息测试
	 * @param isBodyTest true 上传身体数据，false 上传测试项目
	 * @param userBean
	 * @param delegate
	 */
	public static void setUserTestInfo(boolean isBodyTest,UserBean userBean,final KGetMessageDelegate delegate){
		String app_scret ="APP_SECRET_20095";

		ApiRequest request = new ApiRequest(1, "20095");
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		// The two groups are exclusive: false sends only subject_id, while true sends the eight
		// body measurements and no subject_id. For example, isBodyTest=false with subject_id 5
		// posts just userid, subject_id=5 and secretString.
		if(!isBodyTest){
			request.setParam("subject_id", userBean.getSubject_id());
		}else{
			request.setParam("fat", userBean.getFat());
			request.setParam("muscle", userBean.getMuscle());
			request.setParam("girth_xiong", userBean.getGirth_xiong());
			request.setParam("girth_yao", userBean.getGirth_yao());
			request.setParam("girth_tun", userBean.getGirth_tun());
			request.setParam("girth_bi", userBean.getGirth_bi());
			request.setParam("girth_datui", userBean.getGirth_datui());
			request.setParam("girth_xiaotui", userBean.getGirth_xiaotui());
		}
		request.setParam("secretString", KString.md5(KString.md5(app_scret)));
		request.post(new ApiRequest.Delegate() {
			@Override
			public void success(KApiResponse response) {
				// The flag, code and message are the only result, as in setHealthUserInfo.
				delegate.onDone(true,response.getCode(),response.getMessage());
			}
			@Override
			public void fail(KApiResponse response) {
				delegate.onDone(false,response.getCode(),response.getMessage());
			}
		});
	}

	/**
	 * 获取推荐课程列表
	 * @param type 
	 * @param delegate
	 */
	public static void getRecommendClassList(int type,final KJSONObjectDelegate delegate){
		String app_scret ="APP_SECRET_20096";

		ApiRequest request = new ApiRequest(1, "20096");
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		// The target is always AppConfig.HEALTH_TARGETID, so only type varies between calls from
		// the same app state.
		request.setParam("target",AppConfig.HEALTH_TARGETID);
		request.setParam("type", type);
		request.setParam("secretString", KString.md5(KString.md5(app_scret)));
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
	 * 获取课程详情
	 * @param tag
	 * @param id
	 * @param delegate
	 */
	public static void getRecommendClassDetails(String tag,String id,final KJSONObjectDelegate delegate){
		String app_scret ="APP_SECRET_20097";

		ApiRequest request = new ApiRequest(1, "20097");
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		// The id and tag both come from the caller; lifecircleid is again the AppConfig constant.
		request.setParam("id",id);
		request.setParam("tag", tag);
		request.setParam("lifecircleid",AppConfig.LIFECIRCLEID);
		request.setParam("secretString", KString.md5(KString.md5(app_scret)));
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
	 * 获取瑜伽课程列表
	 * @param tag
	 * @param delegate
	 */
	public static void getHealthYogaListInfo(String tag,final KJSONArrayDelegate delegate){
		String app_scret = "APP_SECRET_20063";

		ApiRequest request = new ApiRequest(1, "20063");
		// No userid is sent, so this is the only method in the class whose request does not depend
		// on the login.
		request.setParam("secretString", KString.md5(KString.md5(app_scret)));
		request.setParam("tag",tag);
		request.setParam("lifecircleid", AppConfig.LIFECIRCLEID);
		request.post(new ApiRequest.Delegate() {
			@Override
			public void success(KApiResponse response) {
				// This uses the array form of the response, matching the KJSONArrayDelegate the
				// caller passes in.
				delegate.onDone(true,response.getCode(),response.getMessage(),response.getResponseArray());
			}
			@Override
			public void fail(KApiResponse response) {
				delegate.onDone(false,response.getCode(),response.getMessage(),response.getResponseArray());
			}
		});
	}
	/** 健康记录列表，nextId 为空时不分页
	 * @param context
	 * @param nextId
	 * @param delegate
	 */
	public static void getHealthRecordListInfo(Context context,String nextId,final KJSONObjectDelegate delegate){
		String app_scret = "APP_SECRET_60041";

		ApiRequest request = new ApiRequest(context,1, "60041");
		request.setParam("secretString", KString.md5(KString.md5(app_scret)));
		// nextid is added only when Utility.isNotNullOrEmpty(nextId) returns true. A null or ""
		// value sends no nextid, which the method's own doc calls the unpaged request; a value
		// such as "40" sends nextid=40.
		if(Utility.isNotNullOrEmpty(nextId)){
			request.setParam("nextid", nextId);
		}
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		request.post(new ApiRequest.Delegate() {
			@Override
			public void success(KApiResponse response) {
				// The delegate receives the whole response object, with any paging data the server
				// returns inside it.
				delegate.onDone(true,response.getCode(),response.getMessage(),response.getResponseObject());
			}
			@Override
			public void fail(KApiResponse response) {
				delegate.onDone(false,response.getCode(),response.getMessage(),response.getResponseObject());
			}
		});
	}
}
