// Stand-in for the maker's pay/sign-in SDK (com.jk.fufeicommon, not served by any registry): its small key-value
// store, which the app uses as a cache. Values live in the SharedPreferences file "fufeicommon_storage"; a key never
// saved reads as "".
package com.jk.fufeicommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Storage {

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("fufeicommon_storage", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
