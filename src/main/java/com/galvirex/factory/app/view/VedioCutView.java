/*
 * Shows a range seek bar over a strip of up to eight thumbnails taken from a video file. initView
 * sets the bar's maximum and forwards its start, end and percent changes to the caller's
 * FloatListener. It then starts frame extraction on a ThreadManager worker, which decodes and
 * scales frames off the UI thread. The finished list is posted back to the UI thread, where it
 * replaces bitmaps and rebuilds the strip only if the view is shown.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galvirex.factory.app.databinding.LayoutCutViewBinding;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.DensityUtil;
import com.galvirex.factory.app.util.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class VedioCutView extends RelativeLayout {

    protected Context mContext;
    private LayoutCutViewBinding binding;

    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    float start;
    float end;
    /**
     * Holds the thumbnails from the most recent extraction. The posted task in getVedioFrames
     * replaces the whole list; it never appends to it.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();

    public VedioCutView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public VedioCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }


    protected void initViews() {
        binding = LayoutCutViewBinding.inflate(LayoutInflater.from(mContext), this, true);

    }

    /**
     * max goes to the seek bar unchanged. listener may be null, and then seek changes are dropped.
     * Each call starts a new background extraction, and whichever one finishes last sets bitmaps.
     */
    public void initView(int max, VoiceBean bean, FloatListener listener) {
        // With GMT+0, a millisecond duration formatted as a Date reads as elapsed time; for
        // example 65000 gives 00:01:05.
        format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        binding.seekBar.setMaxTime(max);
        binding.seekBar.setOnSeekBarListener((start1, end1, percent) -> {
            if (listener != null) {
                listener.onTime(start1, end1, percent);
            }
        });

        getVedioFrames(bean);
    }

    /**
     * Runs on a worker thread that reads bean.filePath and bean.playtime. If the retriever fails,
     * frames keeps whatever was gathered so far, possibly nothing, and the strip is still rebuilt
     * from that.
     */
    private void getVedioFrames(VoiceBean bean) {
        ThreadManager.getInstance().execute(() -> {
            // Each call fills its own list, so repeated initView calls don't pile up or mix
            // thumbnails.
            List<Bitmap> frames = new ArrayList<>();

            MediaMetadataRetriever retriever = null;
            try {
                retriever = new MediaMetadataRetriever();
                //setDataSource()可以设置本地视频初步和在线视频
                retriever.setDataSource(bean.filePath);
                Bitmap bitmap = null;
                // Times are passed to getFrameAtTime in microseconds. With playtime 8000, timeStep
                // is 1000 and ktime 500, so i = 2 asks for 2·1000·1000 + 500·1000 = 2,500,000.
                int timeStep = (int) (bean.playtime / 8);
                // If playtime is below 8, both timeStep and ktime are 0, so all eight requests ask
                // for time 0.
                int ktime = timeStep / 2;
                // Grab 8 thumbnails; a missing frame repeats the previous one
                for (int i = 0; i < 8; i++) {
                    // The long cast makes the whole product long. Without it, 7 × timeStep × 1000
                    // would overflow int once timeStep reaches about 307,000 ms.
                    long time = (long) i * timeStep * 1000 + (long) ktime * 1000;
                    try {
                        // OPTION_CLOSEST decodes the frame nearest the requested time rather than
                        // the nearest sync frame. It is slower but lands on the asked position.
                        bitmap = retriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST);
                    } catch (Exception e) {
                        e.printStackTrace();
                        bitmap = null;
                    }
                    if (bitmap == null) {
                        // A failed first frame adds nothing, so the list can hold fewer than eight
                        // entries. Repeated entries share one Bitmap object.
                        if (frames.size() > 0) {
                            Bitmap previous = frames.get(frames.size() - 1);
                            frames.add(previous);
                        }
                    } else {
                        // One eighth on each side cuts pixels 64 times; for example 1920x1080
                        // becomes 240x135. The full frame is recycled right away because only the
                        // thumbnail is kept.
                        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8, false);
                        bitmap.recycle();
                        frames.add(thumbnail);
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                // release runs even after a failure, and its own exceptions are swallowed so the
                // results are still posted.
                if (retriever != null) {
                    try {
                        retriever.release();
                    } catch (Exception e) {

                    }
                }

            }


            // Moves both the list hand-off and the view work onto the UI thread.
            post(() -> {
                bitmaps = frames;

                // If the view is hidden when the task ends, bitmaps is updated but the strip keeps
                // its old images.
                if (isShown() && binding != null && binding.imageLayout != null) {
                    binding.imageLayout.removeAllViews();

                    // One LayoutParams instance is shared by every thumbnail view.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // If dip2px(40) returns 120, a 1080px-wide screen gives (1080 − 120) / 8 =
                    // 120px per cell.
                    params.width = (UIUtils.getScreenWidth(getContext()) - DensityUtil.dip2px(mContext, 40)) / 8;
                    params.height = DensityUtil.dip2px(mContext, 55);

                    int num = bitmaps.size();
                    for (int i = 0; i < num; i++) {

                        ImageView imageView = new ImageView(mContext);
                        imageView.setLayoutParams(params);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Glide crops each bitmap to its cell and rounds the corners with radius
                        // 10.
                        Glide.with(mContext).load(bitmaps.get(i)).transform(new CenterCrop(), new RoundedCorners(10)).into(imageView);


                        binding.imageLayout.addView(imageView);
                    }
                }

            });

        });
    }

    /**
     * progress is passed to the seek bar without any range check.
     */
    public void setProgressLow(double progress) {
        binding.seekBar.setProgressLow(progress);
    }

    public void setProgressHigh(double progress) {
        // Values above 100 are clamped to 100; there is no lower bound here.
        if (progress > 100) {
            progress = 100;
        }
        binding.seekBar.setProgressHigh(progress);

    }


    /**
     * Receives the seek bar's start, end and percent values as the bar reports them.
     */
    public interface FloatListener {
        public void onTime(float start, float end, double percent);

    }


}
