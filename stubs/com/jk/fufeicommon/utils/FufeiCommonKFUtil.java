// Stand-in for the maker's pay/sign-in SDK (com.jk.fufeicommon, not served by any registry): the entry to the
// maker's customer-service chat, which does not exist here; it tells the user so.
package com.jk.fufeicommon.utils;

import android.app.Activity;
import android.widget.Toast;

public class FufeiCommonKFUtil {

    public static void openCustom(Activity activity) {
        Toast.makeText(activity, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
