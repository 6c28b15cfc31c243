/*
 * Records one answer from the request delegates so a test can wait on done(). The two overloads
 * that carry data keep their object or array and then fall through to the plain overload.
 */
package cn.allenex.android.sports.request;

import android.os.Looper;

/** Test helper: records what a T1 delegate is handed, and whether that happened on the main thread. */
public class Reply implements KJSONObjectDelegate, KJSONArrayDelegate, KGetMessageDelegate {
    /**
     * A Boolean rather than a boolean, so null means no answer has arrived yet.
     */
    public Boolean success;
    public int code;
    public String message;
    public KJSONObject object;
    public KJSONArray array;
    public boolean onMainThread;

    public boolean done() {
        return success != null;
    }

    @Override
    public void onDone(boolean success, int code, String message) {
        this.onMainThread = Looper.myLooper() == Looper.getMainLooper();
        this.code = code;
        this.message = message;
        // success is written last, so done() turns true only after code, message and the thread
        // flag are set.
        this.success = success;
    }

    @Override
    public void onDone(boolean success, int code, String message, KJSONObject object) {
        this.object = object;
        onDone(success, code, message);
    }

    @Override
    public void onDone(boolean success, int code, String message, KJSONArray array) {
        this.array = array;
        onDone(success, code, message);
    }
}
