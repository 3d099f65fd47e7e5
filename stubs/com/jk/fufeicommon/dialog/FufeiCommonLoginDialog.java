// Stand-in for the maker's pay/sign-in SDK (com.jk.fufeicommon, not served by any registry): the login entry the
// app opens through Companion.launchActivity as from Kotlin. Both forms open FufeiCommonLoginActivity, which says
// that login is not available here.
package com.jk.fufeicommon.dialog;

import android.app.Activity;

import com.jk.fufeicommon.activity.FufeiCommonLoginActivity;

public class FufeiCommonLoginDialog {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void launchActivity(Activity activity, String fatherNode) {
            FufeiCommonLoginActivity.Companion.launchActivity(activity, fatherNode);
        }

        /** The flag makes no difference to this stand-in's single login screen. */
        public void launchActivity(Activity activity, boolean flag, String fatherNode) {
            FufeiCommonLoginActivity.Companion.launchActivity(activity, fatherNode);
        }
    }
}
