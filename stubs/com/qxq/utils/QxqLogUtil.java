// Stand-in for the maker's log helper (com.qxq.utils, not served by any registry): writes to the Android log.
package com.qxq.utils;

import android.util.Log;

public class QxqLogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
