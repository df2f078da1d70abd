/*
 * Keeps the application context in a static field; init must run before getAppContext, which
 * throws NullPointerException until it has. The context passed to init is not stored itself, only
 * its application context.
 */
package com.calrarel.guest.utils;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static Context getAppContext() {
        if (appContext == null) {
            throw new NullPointerException("u should init first");
        } else {
            return appContext;
        }
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
