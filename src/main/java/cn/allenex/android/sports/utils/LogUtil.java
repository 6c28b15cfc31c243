/*
 * Thin wrappers over android.util.Log at error level. String.valueOf makes a null message log as
 * "null".
 */
package cn.allenex.android.sports.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    private static final String TAG = "lemon";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void exception(Exception e) {
        // Logs the exception's toString with its stack trace under the default tag.
        Log.e(TAG, String.valueOf(e), e);
    }
}
