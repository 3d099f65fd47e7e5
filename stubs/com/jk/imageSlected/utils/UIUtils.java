// Stand-in for the maker's picture-picker library (com.jk.imageSlected, not served by any registry): its screen-size
// helper.
package com.jk.imageSlected.utils;

import android.content.Context;

public class UIUtils {

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
