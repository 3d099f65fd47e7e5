package com.galvirex.factory.app.model;

public class ParameterBean {
    public int width; //修改的宽
    public int height;  //修改的高
    public String framerate;  //帧率
    public String bitrate;  //码率
    public int samplerate;  //采样率

    public int resolution_type=0;  //原始尺寸 0  自定义 1
    public int bitrate_type=0;  //码率 0 默认
    public int framerate_type=0;  //帧率 0  默认
    public int samplerate_type=0;  //采样率 0  默认

    public int old_width; //修改的宽 原始
    public int old_height;  //修改的高  原始
    public String old_framerate;  //帧率 原始
    public String old_bitrate;  //码率 原始
    /**
     * sound_type defaults to 1, not 0 like the other type flags.
     */
    public int sound_type = 1;  //音频编码 1 原格式 2 设置

}
