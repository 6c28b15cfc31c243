/*
 * Wraps one private SharedPreferences file in a process-wide singleton. initContext must run
 * before getString or updateString, since mPreferences stays null until then. It uses the
 * application context, so the singleton does not hold on to an activity.
 */
package cn.allenex.android.sports.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置（SharedPreferences），在 LemonApplication 中 initContext。
 */
public class SettingUtils {

    private static final String PREFS_NAME = "lemon_settings";

    private static SettingUtils sInstance = null;
    private SharedPreferences mPreferences;

    private SettingUtils() {
    }

    public static synchronized SettingUtils defaultSettings() {
        if (sInstance == null) {
            sInstance = new SettingUtils();
        }
        return sInstance;
    }

    public void initContext(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void updateString(String key, String value) {
        // apply writes to disk in the background, but a getString right after this already sees
        // the new value.
        mPreferences.edit().putString(key, value).apply();
    }
}
