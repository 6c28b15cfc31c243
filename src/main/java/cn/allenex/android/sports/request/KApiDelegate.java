package cn.allenex.android.sports.request;

public interface KApiDelegate {

	/**
	 * Called when the request finishes with a response
	 */
	public void onComplete(KApiRequest request);

	/**
	 * Called on a transport error. getResponseApi() returns null at this point.
	 */
	public void onFail(KApiRequest request);
}
