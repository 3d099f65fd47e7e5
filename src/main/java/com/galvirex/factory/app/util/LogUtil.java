package com.galvirex.factory.app.util;

import android.util.Log;

/**
 * Debug log, all under one tag so the app's lines can be filtered together.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void show(String msg) {
        // Log refuses a null message, so null is written as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }
}
