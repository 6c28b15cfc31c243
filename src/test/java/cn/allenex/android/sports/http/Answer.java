package cn.allenex.android.sports.http;

import android.os.Looper;

/** Test helper: records what a Retrofit ResponseCallback is handed (build it on the main thread, as screens do). */
public class Answer<T> extends ResponseCallback<T> {
    public Integer code;
    public String message;
    public T data;
    public Throwable error;
    public boolean onMainThread;

    public boolean done() {
        return code != null || error != null;
    }

    /** The server's retValue; a transport or parse failure fails the test with its cause. */
    public int code() {
        if (error != null) throw new AssertionError("onFailure", error);
        return code;
    }

    @Override
    public void onSuccess(int retValue, String retMessage, T body) {
        onMainThread = Looper.myLooper() == Looper.getMainLooper();
        message = retMessage;
        data = body;
        code = retValue;
    }

    @Override
    public void onFailure(Throwable t) {
        error = t;
    }
}
