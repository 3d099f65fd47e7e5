/*
 * Android Application subclass that holds process-wide static state shared by the app's screens
 * (current and listed voice items, selection flags, path and map caches) and runs startup.
 * onCreate stores itself in mContext, reads the channel from manifest metadata, pre-initialises
 * Umeng and configures the HTTP client. The remaining SDK setup in initApp runs at start only when
 * the stored boolean "privacy_msg" is true; otherwise those SDKs stay uninitialised until initApp
 * is invoked.
 */
package com.galvirex.factory.app.base;

import android.app.Application;
import android.os.Handler;

import com.app.statistics.AppStatistics;
import com.jk.fufeicommon.utils.FufeiCommonUtil;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.model.AiTemplatesBean;
import com.galvirex.factory.app.model.DyzBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.AppKitUtil;
import com.galvirex.factory.app.util.Storage;
import com.qxqsdk.HttpUtil;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class App extends Application {
    /**
     * Assigned in onCreate, so it is null before the Application is created.
     */
    public static App mContext;
    public static VoiceBean curBean;
    public static List<String> choose = new ArrayList<>();
    public static List<VoiceBean> slist = new ArrayList<>();
    /**
     * Built with the no-argument constructor during class initialisation, so it binds to the
     * looper of the thread that first loads App.
     */
    public static Handler mHandler = new Handler();
    public static boolean isVipState = false;
    public static boolean isCreate = false;
    public static boolean toLogin = false;// 是否去登录
    public static String fatherNode;
    public static int vedioFlag = 1;//默认选中的类型
    public static int audioFlag = 1;//默认选中的类型
    public static int docFlag = 1;//默认选中的类型
    public static int picFlag = 1;//默认选中的类型
    public static boolean isScaning = false;
    public static  String CHANNEL;
    public static List<VoiceBean> vlist = new ArrayList<>();
    /**
     * A HashSet, so each converted path is recorded at most once.
     */
    public static Set<String> pathSet = new HashSet<>();//记录已经转化了的路径
    public static AiTemplatesBean AiTemplates;

    public static String py_code = "101013";
    public static Map<String, DyzBean> DyzMap = new HashMap<>();
    public static Map<String, String> DyzSet = new HashMap<>();
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Reset on every process start, so the flag never survives a restart.
        isCreate = false;

        // Read from the manifest meta-data key UMENG_CHANNEL and passed on to AppStatistics.init.
        CHANNEL = AppKitUtil.getAppMetaData(this, "UMENG_CHANNEL");
        //预初始化
        UMConfigure.preInit(this, getString(R.string.umeng_appkey), "");
        HttpUtil.getInstance().setBaseParam("https://api.service.example/", 120);
        // Storage defaults decide the first-launch case; until this flag is stored as true,
        // initApp is skipped here.
        if (Storage.getBoolean(mContext, "privacy_msg")) {
            initApp();
        }
    }

    public void initApp() {
        //初始化
        FufeiCommonUtil.init(this, false);
        PDFBoxResourceLoader.init(this);
        AppStatistics.init(this, getString(R.string.ad_soft),CHANNEL,false,"123456");
    }

    /**
     * The node is kept in the static fatherNode before forwarding, so the last reported node stays
     * readable elsewhere.
     */
    public void statistics(String fn, String eventName) {
        fatherNode = fn;
        AppStatistics.statistics(mContext, fatherNode, eventName);
    }

}
