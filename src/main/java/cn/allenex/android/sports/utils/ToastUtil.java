/*
 * Shows a short system toast; call it from a thread with a Looper, normally the main thread.
 */
package cn.allenex.android.sports.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 系统 Toast
 */
public class ToastUtil {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
