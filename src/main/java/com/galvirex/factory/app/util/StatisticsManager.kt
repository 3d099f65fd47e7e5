/*
 * Holds the string names used as tracking nodes and sends each tracking event to AppStatistics.
 * Callers pick a father node and a child node, usually from these constants, and pass both to
 * statistics, which adds the application-wide context taken from App.
 */
package com.galvirex.factory.app.util

import com.app.statistics.AppStatistics
import com.galvirex.factory.app.base.App

/**
 * 埋点
 *
 */
object StatisticsManager {
    /**登录注册*/
    const val APPLICATION_NODE="application"
    /**视频剪辑*/
    const val VEDIO_NODE="video"
    /**视频转文字*/
    const val AUDIO_TO_TEXT_NODE="audio_to_text"
    /**文字转语音*/
    const val TEXT_TO_AUDIO_NODE="text_to_audio"
    /**视频提取音频*/
    const val EXTRACTION_NODE="extraction"
    /**视频压缩*/
    const val REDUCE_NODE="reduce"
    /**视频剪切*/
    const val CUT_NODE="cut"
    /**视频滤镜*/
    const val FADE_NODE="fade"
    /**音频剪辑*/
    const val AUDIO_NODE="music"
    /**音频合并*/
    const val MERGING_NODE="merging"
    /**音频转换*/
    const val SOUND_NODE="sound"
    /**音频分离*/
    const val SEPARATION_NODE="separation"
    /**图片剪辑*/
    const val IMAGE_NODE="pic"
    /**编辑器*/
    const val EDITOR_NODE="editor"
    /**文档*/
    const val DOC_NODE="document"
    /**格式*/
    const val FORMAT_NODE="format"
    /**音频修复*/
    const val MODIFY_NODE="modify"
    /**录音*/
    const val RECORDER_NODE="recorder"
    /**文件编辑*/
    const val FILE_NODE="file_edit"
    /**视频倍速*/
    const val SPEED_NODE="speed"
    /**首页*/
    const val MAIN_NODE="main"
    /**设置*/
    const val SETTINGS_NODE="settings"
    /**支付*/
    //首页支付
    const val MAIN_PAY_NODE="main_pay"
    /**
     * This constant sits in the payment group but has no label of its own. Like every constant
     * here, it is only a plain string name for a node.
     */
    const val FUNCTION_PAY_LOGIN_NODE="function_pay_login"
    //支付登录弹框
    const val MAIN_PAY_LOGIN_NODE="main_pay_login"
    //主界面收益弹框，不是登录弹框
    const val MAIN_PAY_DIALOG_NODE="main_pay_dialog"
    //我的指导
    const val GUIDE_PAY_NODE="guide_pay"
    //我的指导支付弹框
    const val GUIDE_PAY_LOGIN_NODE="guide_pay_login"
    //我的指导收益弹框，不是登录弹框
    const val GUIDE_PAY_DIALOG_NODE="guide_pay_dialog"
    /**短视频*/
    const val SHORT_VIDEO_NODE="short_video"
    /**视频分享*/
    const val SHARE_MP4_NODE="share_mp4"
    /**音频分享*/
    const val SHARE_AUDIO_NODE="share_audio"
    /**文字分享*/
    const val SHARE_TEXT_NODE="share_text"
    /**续费*/
    const val RENEW_NODE="renew"



    /**
     * 埋点
     * fatherNode:父节点
     * childNode:子节点
     */
     fun statistics(fatherNode:String,childNode:String){
        // Both names are forwarded unchanged, together with App.mContext, so callers need no
        // Context of their own. Neither argument is checked, so empty or mistyped names reach
        // AppStatistics as given.
        AppStatistics.statistics(App.mContext, fatherNode, childNode)
    }

}
