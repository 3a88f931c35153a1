/*
 * Thin wrapper over android.util.Log; the one-argument methods log under the tag "XgSdk".
 */
package com.talleno.sdk.utils;

import android.util.Log;

public class XgLog {

    private static final String TAG = "XgSdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
