/*
 * Callback passing the outcome, error code, message and a wrapped JSON object.
 */
package cn.allenex.android.sports.request;

public interface KJSONObjectDelegate {

    public void onDone(boolean success, int errorCode, String message, KJSONObject object);
}
