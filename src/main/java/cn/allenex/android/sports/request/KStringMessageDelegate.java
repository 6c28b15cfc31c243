/*
 * Callback passing the outcome, error code, message and one extra string.
 */
package cn.allenex.android.sports.request;

public interface KStringMessageDelegate {

	public void onDone(boolean success, int errorCode, String message, String extra);
}
