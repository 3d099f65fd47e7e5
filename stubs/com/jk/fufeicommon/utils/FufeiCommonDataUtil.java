// Stand-in for the maker's pay/sign-in SDK (com.jk.fufeicommon, not served by any registry): the account and
// pay-config state, kept like a Kotlin object (INSTANCE plus static members). Nothing here signs a user in or makes
// one VIP: every value is read from the SharedPreferences file "fufeicommon_user", which only the Huawei flag is
// written to. Absent keys mean not logged in, not VIP, no time-limited pay, not renewing. Keys: "jwt" (String),
// "vip" (boolean), "time_limit_index_pay" (boolean), "user_is_renew" (boolean), "huawei_is_env_ready" (int).
package com.jk.fufeicommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class FufeiCommonDataUtil {
    public static final FufeiCommonDataUtil INSTANCE = new FufeiCommonDataUtil();

    private FufeiCommonDataUtil() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("fufeicommon_user", Context.MODE_PRIVATE);
    }

    /** The login token; empty when nobody is logged in. */
    public static String getJWT(Context context) {
        return preferences(context).getString("jwt", "");
    }

    /** Whether the signed-in account holds VIP. */
    public static boolean getIsVip(Context context) {
        return preferences(context).getBoolean("vip", false);
    }

    public static boolean getTimeLimitIndexPay(Context context) {
        return preferences(context).getBoolean("time_limit_index_pay", false);
    }

    public static boolean getUserIsRenew(Context context) {
        return preferences(context).getBoolean("user_is_renew", false);
    }

    /** 1 when Huawei pay is ready on this device. */
    public static void saveHuaweiIsEnvReady(Context context, int ready) {
        preferences(context).edit().putInt("huawei_is_env_ready", ready).apply();
    }

    public static int getHuaweiIsEnvReady(Context context) {
        return preferences(context).getInt("huawei_is_env_ready", -1);
    }
}
