/*
 * Holds string keys for statistics. The fields are public static but not final, so any code can
 * reassign them at run time and every reader then sees the new value; they are also not
 * compile-time constants, so they cannot serve as switch case labels.
 */
package com.galvirex.factory.app.model;

public class StatisticsConstants {

    /**
     * Every value is lowercase with underscores, unlike the mixed-case keys in Node.
     */
    public static String MAIN = "main";  //主界面
    public static String MAIN_PAY = "main_pay";  //主界面支付
    public static String GUIDE_PAY = "guide_pay";
    public static String MAIN_PAY_DIALOG_NODE = "main_pay_dialog";  //主界面支付弹窗
    public static String GUIDE_PAY_DIALOG_NODE = "guide_pay_dialog";


    public static String FUNCTION_PAY_LOGIN = "funcation_pay_login";
    public static String GUIDE_PAY_LOGIN = "guide_pay_login";

    public static String APPLICATION = "application";  //生活应用
    public static String ANCHOR = "anchor";  //优品主播
    public static String CHARACTERS = "characters";  //优品角色
    public static String AUDITION = "audition";  //优品试听
    public static String COPYWRITING = "copywriting";  //智能文案
    public static String SHORT_VIDEO = "short_video";  //智能短视频
    public static String SETTINGS = "settings";  //个人设置

    public static String TRANSFORM = "transform";  //变声转换
    public static String REPLACE = "replace";  //音色更换
    public static String MODIFY = "modify";  //音效修改
    public static String FUNCTION = "function";  //文件功能
    public static String VIDEO = "video";
    public static String AUDIO = "audio";
    public static String SEPARATE = "separate";

}
