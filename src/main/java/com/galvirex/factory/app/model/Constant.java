/*
 * Gathers int codes as public static final constants, which fit the int type parameter that the
 * bus bean constructors take. Each value here differs from every other, so a switch on one of them
 * cannot match two names; a new code must also avoid all values below, including the four-digit
 * ones. Being compile-time constants, they are copied into calling classes, so changing a value
 * needs those classes rebuilt.
 */
package com.galvirex.factory.app.model;

public class Constant {


    public static final int SCAN_REFRESH = 101;  //刷新扫描结果
    /**
     * Not in the 1xx run of its neighbours: its value is 2.
     */
    public static final int SCAN_REFRESH_DONE = 2;  //刷新扫描结果
    public static final int SAVE_DONE = 103;
    public static final int WEIXIN_CANCEL = 104;
    public static final int WEIXIN_PAY = 105;  //微信支付
    public static final int PAY_SUCCESS = 106;  //微信支付成功
    public static final int PAY_FAIL = 107;  //微信支付失败
    public static final int SCAN_CLEAR = 108;  //刷新清理
    public static final int INTENT_DESTORY = 109;  //页面销毁
    public static final int SCAN_DIALOG_SHOW = 110;  //弹窗
    public static final int ACTIVITY_FINISH = 111;  //页面销毁
    /**
     * Declared between 111 and 112, so the values are not in source order; check the whole list
     * before picking a new one.
     */
    public static final int ACTIVITY_FINISH_PAY = 118;  //支付成功 页面销毁
    public static final int ACTIVITY_SORT = 112;
    public static final int CHOOSE_NUM = 113;  //页面选择
    /**
     * Same digits as CHOOSE_NUM with a 2 appended, 1132, yet a distinct code.
     */
    public static final int CHOOSE_NUM_VOICE = 1132;  //页面选择
    public static final int VIP_DIALOG_SHOW = 114;  //VIP弹窗
    public static final int VIP_DIALOG_DONE = 115;  //VIP弹窗
    public static final int VIP_CHECK_FAIL = 116;
    public static final int SCAN_DONE = 117;  //扫描完成
    public static final int H5_INIT = 119;  //H5初始化
    public static final int BUTTON_LONG = 120;
    public static final int VIEWPAGER_POSITION = 121;
    public static final int PHOTO_SIZE = 122;
    public static final int SAVE_SUCESS = 123;
    public static final int RECOVER_SUCESS = 124;  //恢复完成
    public static final int RECOVER_SUCESS_DONE = 125;  //恢复完成
    public static final int NOT_ENOUGH_STORAGE_SACAN = 126;  //空间不足
    public static final int PICIMAGE_SAVE_PIC = 127;
    public static final int SCAN_SELECT_NUM = 128;
    public static final int SAVE_PIC_TOAST = 129;  //toast
    public static final int LOGIN_SUCCESS = 130;  //登陆
    public static final int DOC_SWITCH = 131;
    /**
     * From here the codes move to the 2xx range but are listed out of order, for example 215
     * before 212.
     */
    public static final int CHOOSE_NUM2 = 215;
    public static final int WX_CODE = 212;  //登陆成功回传code
    public static final int SWITCH_FLAG = 213;
    public static final int VT_SOUND = 214;
    public static final int SWITCH_FINISH = 217;
    public static final int VEDIO_PATH = 216;
    public static final int DOC_SWITCH_FRESH = 224;
    public static final int MODELTIMBREOVER = 221;  //音色模型结束
    public static final int MODEL_MUSIC_Tyep_OK = 222;
    public static final int MODEL_PY_YANGLI = 223;  //配音样例
    public static final int MODEL_MUSIC_OK = 225;
    public static final int MODEL_MUSIC_SELECT = 226;
    public static final int MODEL_SOUND_Settings = 227;
    public static final int MODEL_TEXT = 228;
    public static final int MODEL_MUSIC_DELTE = 229;
    public static final int MODEL_MUSIC_POSITION = 230;
    public static final int PINGJIE_VOICE = 231;  //拼接语音
    public static final int SCAN_VOICE_SELECT2 = 232;  //选取音频
    public static final int SCAN_VEDIO_SELECT = 235;  //选取视频
    public static final int SCAN_VOICE_DONE = 218;  //扫描音频
    public static final int SCAN_VOICE_DONE_TWO = 234;  //扫描音频2
    public static final int SCAN_VOICE_SELECT = 219;  //选取音频
    public static final int SCAN_VOICE_SELECT_ITEM = 220;  //选取音频
    /**
     * Four-digit codes such as 1234 to 1238 sit apart from the 2xx run; VEDIO_SELECT 1235 is not
     * SCAN_VEDIO_SELECT 235.
     */
    public static final int VEDIO_SELECT = 1235;  //选取视频
    public static final int LOCAL_REFRSH = 1234;
    public static final int JIAO_TIME_END = 1236;  //交替语音结束时间
    public static final int MODEL_PY_PRE = 1237;
    public static final int MODEL_PY_PRE2 = 1238;
    public static final int MODEL_PY_OK = 236;
    public static final int MODEL_PY_OK_TEXT = 237;
    public static final int SAVE_SUCCESS = 238;
    public static final int MODEL_PY_CONTENT = 239;
}
