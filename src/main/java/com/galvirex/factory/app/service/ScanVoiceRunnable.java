/*
 * Builds the shared audio list App.vlist from a MediaStore query and from recursive walks of a
 * fixed set of directories, using App.pathSet so a path is listed at most once. A class-level lock
 * around App.isScaning lets one scan run at a time; a run that starts while another is active
 * returns at once with no event. A full scan clears the list and the set first. Refresh mode only
 * walks the two FileUtil directories and adds to the existing list. When the walk finishes it
 * posts BusBean(218) through EventBusUtil.
 */
package com.galvirex.factory.app.service;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.Utils;

import java.io.File;
import java.text.SimpleDateFormat;

public class ScanVoiceRunnable implements Runnable {
    private String path1 = Environment.getExternalStorageDirectory() + "/tencent/MicroMsg/";
    private String path2 = Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm/MicroMsg/";
    private SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
    private boolean isRefresh = false;

    public ScanVoiceRunnable(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    @Override
    public void run() {
        // Checking and setting the flag under one lock stops two threads from both seeing false
        // and scanning together.
        synchronized (ScanVoiceRunnable.class) {
            if (App.isScaning) {
                return;
            }
            App.isScaning = true;
        }
        // Refresh keeps earlier results; pathSet keeps files already listed from being added
        // twice.
        if (isRefresh) {
            getSearch(FileUtil.rootPath);
            getSearch(FileUtil.filePath);
        } else {
            App.vlist.clear();
            App.pathSet.clear();
            getAll_Audio();
            // These Android/data folders are only walked when SDK_INT is below 30.
            if (Build.VERSION.SDK_INT < 30) {
                getSearch(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm/MicroMsg/Download/");
                getSearch(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/");
                getSearch(Environment.getExternalStorageDirectory() + "/Android/data/com.ximalaya.ting.android/files/download/");
                getSearch(Environment.getExternalStorageDirectory() + "/Android/data/com.qq.qcloud/files/Tencent/weiyun");
            }
            getSearch(Environment.getExternalStorageDirectory() + "/Dingtalk/");
            getSearch(Environment.getExternalStorageDirectory() + "/tencent/WeixinWork");
            getSearch(Environment.getExternalStorageDirectory() + "/BaiduNetdisk");
            getSearch(Environment.getExternalStorageDirectory() + "/Sounds");
            getSearch(Environment.getExternalStorageDirectory() + "/Download/Weixin");
            getSearch(FileUtil.rootPath);
            getSearch(FileUtil.filePath);
        }
        // The event is sent even when nothing was found, and the flag is cleared only afterwards.
        EventBusUtil.sendEvent(new BusBean(218));
        synchronized (ScanVoiceRunnable.class) {
            App.isScaning = false;
        }
    }

    /**
     * Columns are read by index in getAll_Audio, so this order must match: 0 name, 1 path, 2 size,
     * 3 duration, 4 modified date.
     */
    String[] projection = {
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_MODIFIED
    };

    private void getAll_Audio() {
        try {
            ContentResolver resolver = App.mContext.getContentResolver();
            // Results are sorted by TITLE_KEY. A null cursor throws inside this try and ends the
            // query step without stopping the directory walks.
            Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Audio.Media.TITLE_KEY);
            while (cursor.moveToNext()) {
                try {
                    String name = cursor.getString(0);
                    String path = cursor.getString(1);
                    long size = cursor.getLong(2);
                    // DATE_MODIFIED is in seconds; multiplying by 1000 (e.g. 1,000 s to 1,000,000
                    // ms) matches the File.lastModified() milliseconds used in getSearch.
                    long date = cursor.getLong(4) * 1000;
                    long dur = cursor.getLong(3);
                    // Rows with no duration or whose file is gone are skipped and not added to
                    // pathSet, so a later directory walk can still measure them.
                    if (dur > 0 && new File(path).exists()) {
                        App.vlist.add(new VoiceBean(size, path, name, date, dur));
                        App.pathSet.add(path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getSearch(String str) {
        File rootFile = new File(str);
        // The filter does the work and returns false, so listFiles yields an empty array; a
        // missing or unreadable directory gives null and is skipped.
        rootFile.listFiles((dir, name) -> {
            File file = new File(dir, name);
            String path = file.getAbsolutePath();
            if (file.isDirectory()) {
                getSearch(path);
            } else {
                try {
                    long size = file.length();
                    // Files of 10240 bytes or fewer are ignored. The path is recorded before its
                    // duration is measured, so a file measuring 0 is not measured again on later
                    // walks in this scan.
                    if (size > 10240 && Utils.isAudio(name) && !App.pathSet.contains(path)) {
                        App.pathSet.add(path);
                        long time = Utils.getVoiceDuration(path);
                        if (time > 0) {
                            App.vlist.add(new VoiceBean(size, path, name, file.lastModified(), time));
                        }
                    }
                } catch (Exception e) {
                    // A failure on one file is logged and the walk goes on with the next entry.
                    e.printStackTrace();
                }
            }
            return false;
        });
    }
}
