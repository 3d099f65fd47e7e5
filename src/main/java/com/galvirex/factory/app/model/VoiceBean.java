/*
 * A serializable record for one audio file found on the device, holding its size, path, display
 * name, modified time and duration, plus defaults for sample rate, suffix and type. Each
 * constructor fills a different subset of fields, and fields it leaves out keep Java defaults (0,
 * null, false) or the initial values below.
 */
package com.galvirex.factory.app.model;

import android.net.Uri;

import java.io.Serializable;

public class VoiceBean implements Serializable {
    public long size;//大小
    public String name;//名称
    public String filePath;//路径
    /**
     * When filled by ScanVoiceRunnable this is in milliseconds: a MediaStore DATE_MODIFIED value
     * times 1000, or File.lastModified().
     */
    public long time;//时间
    /**
     * Duration, taken from the MediaStore DURATION column or from Utils.getVoiceDuration; scan
     * entries with a value of 0 or less are never created.
     */
    public long playtime;//播放时间
    public long sampleRate = 16000;//采样率
    public String suffix = "Mp3";
    public Uri uri;
    public int type = 3;
    public String Text;
    public String parent;
    public int retype;
    public boolean isSelect = false;

    public VoiceBean(long size, Uri uri, String name, long time, long playtime, String filePath) {
        this.size = size;
        this.uri = uri;
        this.name = name;
        this.time = time;
        this.playtime = playtime;
        this.filePath = filePath;
    }

    public VoiceBean(String filePath, long playtime, String name, long time) {
        this.filePath = filePath;
        this.name = name;
        this.playtime = playtime;
        this.time = time;
    }

    public VoiceBean(String filePath, long playtime, String name, String parent) {
        this.filePath = filePath;
        this.name = name;
        this.playtime = playtime;
        this.parent = parent;
    }

    public VoiceBean(long size, String filePath, String name) {
        this.size = size;
        this.filePath = filePath;
        this.name = name;
    }

    public VoiceBean(long size, String filePath, String name, long date, long playtime) {
        this.size = size;
        this.filePath = filePath;
        this.name = name;
        // The date argument is stored in time, not in a separate field.
        this.time = date;
        this.playtime = playtime;
    }
}
