// Stands for the obfuscated class com.android.green.a.b (no library known; see libs.md §3): the
// app's persistent key/value store of login and cache data, on SharedPreferences. It uses
// the context given to com.android.green.b.a().a(Context).
package com.android.green.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class b {
    private static final b sInstance = new b();

    public static b a() {
        return sInstance;
    }

    private SharedPreferences prefs() {
        Context context = com.android.green.b.a().b();
        if (context == null) {
            throw new IllegalStateException("com.android.green.b.a().a(context) must be called first");
        }
        return context.getSharedPreferences("com.android.green", Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when there is none. */
    public String a(String key) {
        return prefs().getString(key, "");
    }

    public void a(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** True when a non-empty value is stored for key. */
    public boolean d(String key) {
        return !TextUtils.isEmpty(a(key));
    }
}
