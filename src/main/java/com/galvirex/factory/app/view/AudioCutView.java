/*
 * Compound view that pairs a range seek bar with a waveform image of an audio file. Call initView
 * after construction. It forwards seek-bar changes to the caller's listener. On a ThreadManager
 * thread it runs FFmpeg to render the waveform into a cached PNG, then posts back to the view's
 * thread to load that image or fall back to a stock one. setProgressLow and setProgressHigh drive
 * the bar directly.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.databinding.LayoutAudioCutViewBinding;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.DensityUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.GlideUtil;
import com.galvirex.factory.app.util.UIUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class AudioCutView extends RelativeLayout {

    protected Context mContext;
    private LayoutAudioCutViewBinding binding;
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public AudioCutView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }
    public AudioCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }
    protected void initViews() {
        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout.
        binding =  LayoutAudioCutViewBinding.inflate(LayoutInflater.from(mContext), this, true);
    }
    public void initView(int maxTime, String localPath, FloatListener listener) {
        format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        binding.seekBar.setMaxTime(maxTime);
        // The lambda captures listener, and each callback checks it for null, so passing null just
        // ignores range changes.
        binding.seekBar.setOnSeekBarListener((minProgress, maxProgress, nowProgress) -> {
            if (listener != null) {
                listener.onTime(minProgress, maxProgress, nowProgress);
            }
        });
        ThreadManager.getInstance().execute(() -> {
            // The timestamp gives every call its own PNG file, so repeated initView calls do not
            // overwrite one another.
            String imgPath = FileUtil.cachePath + "波浪_" + System.currentTimeMillis() + ".png";

            // The image is (screen width − DensityUtil.dip2px(mContext, 40)) by 180 px. For
            // example, a 1080 px screen with dip2px returning 120 gives 960x180. The input is
            // downmixed to mono so a single waveform is drawn, and its path is quoted so spaces
            // survive. FFmpeg.execute returns 0 on success.
            int out = FFmpeg.execute("-i \"" + localPath + "\" -filter_complex \"aformat=channel_layouts=mono,showwavespic=s=" + (UIUtils.getScreenWidth(getContext()) - DensityUtil.dip2px(mContext, 40)) + "x180:colors=0x3E70FF|0x3E70FF|0x3E70FF\" -frames:v 1 " + imgPath);
            // post runs the result handling on the view's UI thread, since views must not be
            // touched from the worker thread.
            post(()->{
                if (out == 0) {
                    GlideUtil.loadImage(mContext, imgPath, binding.imageIv);
                }else {
                    binding.imageIv.setImageResource(R.mipmap.wave_bg);
                }
            });
        });
    }
    public void setProgressLow(double progress) {
        binding.seekBar.setProgressLow(progress);
    }

    public void setProgressHigh(double progress) {
        // Values above 100 are capped at 100. Lower values, and values passed to setProgressLow,
        // are passed through unchanged.
        if (progress > 100) progress = 100;
        binding.seekBar.setProgressHigh(progress);
    }

    float start;
    float end;

    /**
     * Receives the seek bar's low, high and current values exactly as the bar reports them.
     */
    public interface FloatListener {
        void onTime(float start, float end, double progress);
    }
}
