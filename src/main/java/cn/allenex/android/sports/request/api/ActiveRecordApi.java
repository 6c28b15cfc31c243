/*
 * Sends the two activity-registration requests for the logged-in user and hands each server reply
 * to a KJSONObjectDelegate. Both methods build an ApiRequest from a fixed action code, attach a
 * value that RequestParams.encryptStr1 derives from that same code and the current user id from
 * LoginUtils, then post it.
 */
package cn.allenex.android.sports.request.api;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.LoginUtils;

public class ActiveRecordApi {

	/**
	 * 获取报名活动列表
	 */
	public static void getActiveRecords(KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(1, "21027");
		// secretString is derived from the same code as the action, so changing one code means
		// changing it in both places.
		request.setParam("secretString", RequestParams.encryptStr1("21027"));
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		request.post(new ApiRequest.Delegate() {

			@Override
			public void success(KApiResponse response) {
				// Success and failure forward the same code, message and object; only the first
				// flag tells the caller which path was taken.
				delegate.onDone(true, response.getCode(),
						response.getMessage(), response.getResponseObject());
			}

			@Override
			public void fail(KApiResponse response) {
				delegate.onDone(false, response.getCode(),
						response.getMessage(), response.getResponseObject());
			}
		});
	}

	/**
	 * 取消报名
	 */
	public static void cancelActive(String id, KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(1, "21024");
		request.setParam("secretString", RequestParams.encryptStr1("21024"));
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		request.setParam("id", id);
		request.post(new ApiRequest.Delegate() {

			@Override
			public void success(KApiResponse response) {
				delegate.onDone(true, response.getCode(),
						response.getMessage(), response.getResponseObject());
			}

			@Override
			public void fail(KApiResponse response) {
				delegate.onDone(false, response.getCode(),
						response.getMessage(), response.getResponseObject());
			}
		});
	}

}
