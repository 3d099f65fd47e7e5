package com.galvirex.factory.app.util;

import android.content.Context;

/**
 * dp to pixels, the same conversion as UIUtils.dp2px.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return UIUtils.dp2px(context, dp);
    }
}
