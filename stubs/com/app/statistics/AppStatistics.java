// Stand-in for the maker's statistics SDK (com.app.statistics, not served by any registry).
// It sends nothing anywhere: init and each event are only written to the log.
package com.app.statistics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class AppStatistics {
    private static final String TAG = "AppStatistics";

    public static void init(Application application, String soft, String channel, boolean debug, String key) {
        Log.i(TAG, "init soft=" + soft + " channel=" + channel);
    }

    public static void statistics(Context context, String fatherNode, String childNode) {
        Log.i(TAG, fatherNode + " -> " + childNode);
    }
}
