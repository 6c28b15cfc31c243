/*
 * Static helpers for the UI layer: input checks, a global double-click guard, dp/px and screen
 * metrics, price and distance text, and weekday names. Several methods only forward to AppConfig,
 * DensityUtil, NetworkUtil or PriceUtils, so changing those changes these too. dayOfWeekIndex
 * serves both getWeek and getWeekEnglish. Its 0–6 result indexes the three WEEK arrays, which must
 * stay in Sunday-first order to match Calendar.DAY_OF_WEEK minus 1.
 */
package cn.allenex.android.sports.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.widget.Prompt;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * 通用工具：字符串判断、尺寸换算、日期、网络、价格显示
 */
public class Utility {

    private static final String[] WEEK_ZHOU = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] WEEK_XINGQI = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] WEEK_ENGLISH = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long FAST_CLICK_INTERVAL = 800;
    /**
     * This field is shared by every caller, so a click anywhere within the interval also blocks
     * clicks on other views.
     */
    private static long sLastClickTime = 0;

    public static boolean isNotNullOrEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * 手机号：1 开头的 11 位数字（与 AppConfig.checkMobileNumberIsRight 相同）
     */
    public static boolean JudgeInputPhoneContent(String mobile) {
        return AppConfig.checkMobileNumberIsRight(mobile);
    }

    public static boolean JudgeIsEmail(String email) {
        return !TextUtils.isEmpty(email)
                && Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", email);
    }

    /**
     * 整串匹配正则
     */
    public static boolean stringFilter(String str, String regEx) {
        // matches() requires the whole string to fit the pattern, so "abc" fails against "[a-z]";
        // the pattern is compiled again on each call.
        return str != null && Pattern.compile(regEx).matcher(str).matches();
    }

    /**
     * 去掉所有空白字符
     */
    public static String replaceAllSpace(String str) {
        return str == null ? null : str.replaceAll("\\s", "");
    }

    /**
     * 为空（或只有空格）时提示 hint 并返回 true
     */
    public static boolean checkIsEmpty(Context context, String text, String hint) {
        return !AppConfig.checkEmpty(context, text, hint);
    }

    /**
     * 是否有网络
     */
    public static boolean NetworkDetector(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }

    /**
     * 没有网络时提示并返回 true
     */
    public static boolean isNotConnectNetWork(Context context) {
        if (!NetworkUtil.isNetworkConnected(context)) {
            Prompt.showTips(context, "网络连接失败，请检查网络");
            return true;
        }
        return false;
    }

    /**
     * 防止重复点击：距上次不足 FAST_CLICK_INTERVAL 返回 true
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // A click 500 ms after the last accepted one returns true and does not move
        // sLastClickTime. The interval is therefore counted from the last accepted click, not the
        // last attempt.
        if (time - sLastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = time;
        return false;
    }

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dp2px(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding as dp2px: 50px at density 3 is 16.67, and adding 0.5 and
        // truncating gives 17.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 屏幕宽高（px）：[0] 宽，[1] 高
     */
    public static int[] initScreenSize(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getSize reports the area available to the app, which can leave out system bars, so
        // size.y may be less than the physical height.
        wm.getDefaultDisplay().getSize(size);
        return new int[]{size.x, size.y};
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimen by name and returns 0 when the resource
        // is absent.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 细体字（系统 sans-serif-thin）
     */
    public static Typeface getThinTypeFace(Context context) {
        return Typeface.create("sans-serif-thin", Typeface.NORMAL);
    }

    /**
     * 价格：分 -> 元（两位小数）
     */
    public static String formatPrice(String fen) {
        // A null or non-numeric string throws here; nothing is caught.
        return PriceUtils.formatPrice(Double.parseDouble(fen));
    }

    public static String doubleTrans(double num) {
        return PriceUtils.doubleTrans(num);
    }

    /**
     * 距离（米）显示，同 AppConfig.formatDistance
     */
    public static String formatDistance(String distance) {
        return AppConfig.formatDistance(distance);
    }

    /**
     * 某年某月的天数
     */
    public static int getDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months start at 0, hence month - 1, and clear() removes the current time of
        // day. getDay(2000, 2) gives 29.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * "yyyy.MM.dd"（也接受 - / 分隔）对应的星期：isZhou 为 true 时 "周一"，否则 "星期一"；无法解析时返回空串。
     */
    public static String getWeek(String date, boolean isZhou) {
        int index = dayOfWeekIndex(date);
        if (index < 0) {
            return "";
        }
        return isZhou ? WEEK_ZHOU[index] : WEEK_XINGQI[index];
    }

    /**
     * 同 getWeek，英文缩写 "Mon"
     */
    public static String getWeekEnglish(String date) {
        int index = dayOfWeekIndex(date);
        return index < 0 ? "" : WEEK_ENGLISH[index];
    }

    /**
     * 0 = 周日 … 6 = 周六；-1 表示无法解析
     */
    private static int dayOfWeekIndex(String date) {
        if (TextUtils.isEmpty(date)) {
            return -1;
        }
        // Splitting on runs of non-digits accepts any separator, so "2000.1.3", "2000-01-03" and
        // "2000/01/03" each give three parts; extra parts are ignored. A leading non-digit yields
        // an empty first part, which fails to parse and returns -1.
        String[] parts = date.trim().split("[^0-9]+");
        if (parts.length < 3) {
            return -1;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // Calendar is lenient by default, so an out-of-range date such as 2000.2.30 rolls into
            // March instead of failing.
            calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            return calendar.get(Calendar.DAY_OF_WEEK) - 1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
