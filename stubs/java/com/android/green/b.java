// Stands for the obfuscated class com.android.green.b (no library known; see libs.md §3): the
// init entry that LemonApplication.onCreate calls once with the Application. It keeps the
// application context for the key/value store com.android.green.a.b.
package com.android.green;

import android.content.Context;

public class b {
    private static final b sInstance = new b();
    private Context context;

    public static b a() {
        return sInstance;
    }

    public void a(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The context given to a(Context), or null before that. */
    public Context b() {
        return context;
    }
}
