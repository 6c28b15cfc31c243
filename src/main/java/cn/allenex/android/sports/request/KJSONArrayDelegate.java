/*
 * Callback passing the outcome, error code, message and a wrapped JSON array.
 */
package cn.allenex.android.sports.request;

public interface KJSONArrayDelegate {

    public void onDone(boolean success, int errorCode, String message, KJSONArray array);
}
