/*
 * Gives a millisecond timestamp string for file names, and formats second counts as clock text.
 */
package cn.allenex.android.sports.utils;

import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * 当前时间戳（毫秒），用作文件名
     */
    public static String timeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 秒数 -> "mm:ss"（满一小时为 "HH:mm:ss"）；0 或负数返回空串。
     */
    public static String parseSecond(int second) {
        if (second <= 0) {
            return "";
        }
        // 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so "01:02:05"; 125 gives "02:05".
        int hour = second / 3600;
        int minute = second % 3600 / 60;
        int sec = second % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, sec);
    }
}
