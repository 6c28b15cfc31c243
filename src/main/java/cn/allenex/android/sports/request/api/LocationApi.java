/*
 * Requests the current city for a coordinate pair. It takes the action, the secret input, the user
 * id, the longitude and the latitude from one RequestParams object, and forwards the response
 * array to a KJSONArrayDelegate.
 */
package cn.allenex.android.sports.request.api;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONArrayDelegate;

public class LocationApi {

	/** 获取当前城市
	 * @param params
	 * @param delegate
	 */
	public static void getCurrentCity(RequestParams params,final KJSONArrayDelegate delegate){
		
		ApiRequest request = new ApiRequest( 1, params.getAction());
		// The secret input is params.getSecretString() rather than the action code, so the caller
		// must fill both fields consistently.
		request.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
		// The user id is sent under the key "uid" and is taken from params, not from the login.
		request.setParam("uid", params.getUser_id());
		request.setParam("lng", params.getLng());
		request.setParam("lat", params.getLat());
		request.post(new ApiRequest.Delegate() {
			@Override
			public void success(KApiResponse response) {
				delegate.onDone(true,response.getCode(),response.getMessage(),response.getResponseArray());
			}

			@Override
			public void fail(KApiResponse response) {
				delegate.onDone(false,response.getCode(),response.getMessage(),response.getResponseArray());
			}
		});
	}
}
