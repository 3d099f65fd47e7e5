/*
 * Declares a decode entry point and builds a temp file path under the app's files directory.
 */
package com.galvirex.factory.app.util;

import com.galvirex.factory.app.base.App;

public class WxCodeUtil {

    private static final String tempic = App.mContext.getFilesDir().getAbsolutePath() + "/t.pcm";

    //解码（未启用，始终返回 false）
    public static boolean decode(String pathSource,String pathDes){
            return false;
    }

}
