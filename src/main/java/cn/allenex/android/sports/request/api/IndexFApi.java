/*
 * Sends home-page activity requests: the activity list, further loading, details, joining and
 * cancelling. Every method computes secretString with AppConfig.encryptStr1 on its action code and
 * sends the logged-in user's id. All methods except loadActivities also send the caller's activity
 * id. Each result goes to a KJSONObjectDelegate, with true on success and false on failure, plus
 * the response code, message and object.
 */
package cn.allenex.android.sports.request.api;

import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.LoginUtils;

public class IndexFApi {

	/*
	 *21020--主页活动列表
	 */
	public static void  loadActivities( final KJSONObjectDelegate delegate){
		String action="21020";
		ApiRequest request = new ApiRequest(1, action);
		// This uses AppConfig.encryptStr1, whereas HealthQuestionApi and LocationApi call
		// RequestParams.encryptStr1 for the same parameter.
		request.setParam("secretString", AppConfig.encryptStr1(action));
		// Only the user id and secretString are sent, so the list returned depends on the
		// logged-in user.
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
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
	/*
	 * 21021--主页活动上下滑动
	*/
	public static void loadRecentActivities(String id, final KJSONObjectDelegate delegate){
		String action="21021";
		ApiRequest request = new ApiRequest(1, action);
		request.setParam("secretString", AppConfig.encryptStr1(action));
		// The id is forwarded as given, and the method adds no null or empty check.
		request.setParam("id", id);
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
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
	/*21022--活动详情*/
	public static void loadActiveDetail(String id, final KJSONObjectDelegate delegate){
		String action="21022";
		ApiRequest request = new ApiRequest(1, action);
		// The request carries the same three parameters as loadRecentActivities; only the action
		// code differs.
		request.setParam("secretString", AppConfig.encryptStr1(action));
		request.setParam("id", id);
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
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
	/*21023--我要参加接口*/
	public static void ApplyToActive(String id, final KJSONObjectDelegate delegate){
		String action="21023";
		ApiRequest request = new ApiRequest(1, action);
		// Joining is identified only by the activity id and the logged-in user id, so a second
		// call for the same id sends an identical request.
		request.setParam("secretString", AppConfig.encryptStr1(action));
		request.setParam("id", id);
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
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
	/*取消我的活动*/
	public static void CancleMyActive(String id, final KJSONObjectDelegate delegate){
		// The request has the same shape as ApplyToActive, and action 21024 alone tells the server
		// to cancel rather than join.
		String action="21024";
		ApiRequest request = new ApiRequest(1, action);
		request.setParam("secretString", AppConfig.encryptStr1(action));
		request.setParam("id", id);
		request.setParam("userid", LoginUtils.sharedLogin().getUserId());
		request.post(new ApiRequest.Delegate() {
			@Override
			public void success(KApiResponse response) {
				delegate.onDone(true,response.getCode(),response.getMessage(),response.getResponseObject());
			}
			@Override
			public void fail(KApiResponse response) {
				// The failure branch still passes the response object, as in the other methods, so
				// the caller can read whatever the server returned.
				delegate.onDone(false,response.getCode(),response.getMessage(),response.getResponseObject());
			}
		});		
	}

}
