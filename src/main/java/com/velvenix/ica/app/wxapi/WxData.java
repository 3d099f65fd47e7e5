package com.velvenix.ica.app.wxapi;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;

//微信登录
public class WxData {

    // app_id
    public static final String WEIXIN_APP_ID = App.mContext.getString(R.string.wx_appid);

    // app_secret
    public static final String APP_SECRET = App.mContext.getString(R.string.wx_app_secret);

    // scope app参数
    public static final String SCOPE = "snsapi_userinfo";

    // state app参数
    public static final String STATE = "wechat_sdk_demo_test_neng";
}
