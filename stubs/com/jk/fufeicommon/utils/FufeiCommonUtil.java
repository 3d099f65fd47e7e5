// Stand-in for the maker's pay/sign-in SDK (com.jk.fufeicommon, not served by any registry): its start-up and
// account checks. There is no update or account server behind it, so no update is ever offered, there is no phone
// to bind and no login to keep checking; each call only writes to the log.
package com.jk.fufeicommon.utils;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public class FufeiCommonUtil {
    private static final String TAG = "FufeiCommonUtil";

    public static void init(Application application, boolean debug) {
        Log.i(TAG, "init " + application.getPackageName() + " debug=" + debug);
    }

    public static void checkUpdate(Activity activity) {
        Log.i(TAG, "checkUpdate: no update available");
    }

    public static void checkBindPhone(Activity activity) {
        Log.i(TAG, "checkBindPhone: nothing to bind");
    }

    public static void startCheckLoginWork(Activity activity) {
        Log.i(TAG, "startCheckLoginWork: no login to check");
    }
}
