/*
 * Posts the app-start request with action code "21010", sending the logged-in user id and a value
 * derived from the same code. The server reply is forwarded to the delegate together with a
 * success flag.
 */
package cn.allenex.android.sports.request.api;

import android.content.Context;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.LoginUtils;

public class AppStartApi {

	/**
	 * APP闪屏图片
	 */
	public static void requestPhoto(Context context, KJSONObjectDelegate delegate) {
		ApiRequest request = new ApiRequest(context, 1, "21010");
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		request.setParam("secretString", RequestParams.encryptStr1("21010"));
		request.post(new ApiRequest.Delegate() {
					 
			@Override
			public void success(KApiResponse response) {
				// Both callbacks pass the response object, so the caller reads the result from the
				// object payload whether or not the call succeeded.
				delegate.onDone(true, response.getCode(), response.getMessage(), response.getResponseObject());
			}
			 
			@Override
			public void fail(KApiResponse response) {
				delegate.onDone(false, response.getCode(), response.getMessage(), response.getResponseObject());
			}
		});
	}
}
