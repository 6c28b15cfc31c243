/*
 * Callback reporting an outcome flag, an error code and a message.
 */
package cn.allenex.android.sports.request;

public interface KGetMessageDelegate {

	public void onDone(boolean success, int errorCode, String message);
}
