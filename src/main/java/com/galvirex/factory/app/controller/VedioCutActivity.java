/*
 * Crops the picture of a video file with FFmpeg, using a rectangle that the user draws or picks
 * over the playing video. The clip comes in the launching intent. Playback starts at once, and the
 * first played callback sizes the crop panel to the video surface and works out the factor between
 * screen pixels and video pixels. Preset buttons reshape the crop rectangle. Confirming runs a
 * background task that scales the rectangle to video pixels and runs FFmpeg. The loading dialog
 * then either completes, which posts a bus event and closes the screen, or is cancelled.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.PlayerView;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityVedioCutBinding;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.StatisticsManager;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.UIUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.LoadingDialog;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;

/**
 * 视频裁剪
 */
public class VedioCutActivity extends BaseActivity {

    private ActivityVedioCutBinding binding;
    private VoiceBean bean;
    private int value = 0;
    private DecimalFormat df = new DecimalFormat("#0.00");
    private LoadingDialog dialog;
    private int type = 1;
    private int sWidth;
    private int sHeight;
    /**
     * Full bounds of the video surface, in crop-panel pixels. It stays null until initCropView's
     * delayed task has run, and every preset button passes it to the crop panel as the outer
     * limit.
     */
    RectF rectF;
    /**
     * Offset of the video surface inside the crop panel. Both are set to 0 because the panel is
     * resized to cover the surface exactly, so crop coordinates are already surface coordinates.
     */
    int v_left, v_top;
    /**
     * Video pixels per displayed pixel, taken from widths only; it keeps the value 1 until the
     * crop view has been set up.
     */
    float scale = 1f;
    /**
     * Displayed video size after rotation is applied; vedio_width feeds the scale.
     */
    int vedio_width;
    int vedio_height;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityVedioCutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    /**
     * Reads the clip passed under the "data" extra and starts playback. The crop panel is set up
     * later, from the played listener, not here.
     */
    private void init() {
        StatisticsManager.INSTANCE.statistics(fatherNode, "video_cut_show");
        bean = (VoiceBean) getIntent().getSerializableExtra("data");
        binding.vedioView.init(bean.filePath);
        toClick();
        binding.vedioView.play();
        sWidth = UIUtils.getScreenWidth(this);
        sHeight = UIUtils.getScreenHeight(this);
    }

    /**
     * Wires every control. The loading dialog is created here, so the OK handler's null check only
     * matters if it is tapped before this has run.
     */
    private void toClick() {
        binding.backBtn.setOnClickListener(v -> {
            back();
        });
        binding.okBtn.setOnClickListener(v -> {
            // Stops here if the login or membership check fails; the dialog is not shown and no
            // conversion starts.
            if (!Utils.isLoginVipDialog(this, "video_cut_show")) return;
            if (dialog != null) {
                dialog.show("视频画面裁剪中....");
            }
            // FFmpeg blocks until it finishes, so the crop runs on the shared thread pool and not
            // on the UI thread.
            ThreadManager.getInstance().execute(new convertRunnable());
        });
        // Runs when loading completes: closes the dialog, posts a BusBean with code 131 and closes
        // this screen.
        dialog = new LoadingDialog(this, bean.size, 60, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });
        // The crop panel can only be sized once the player has rendered, because the surface size
        // is unknown before then.
        binding.vedioView.setPlayedListener(player -> initCropView());
        binding.cutIv1.setOnClickListener(v -> {
            setSelectView(1);
            binding.cropPanel.setCropRectFree(rectF, false);
        });
        binding.cutIv2.setOnClickListener(v -> {
            setSelectView(2);
            binding.cropPanel.setCropRectFree(rectF, true);
        });
        binding.cutIv3.setOnClickListener(v -> {
            setSelectView(3);
            // This preset's arguments follow the screen's own proportions. For example, a
            // 1080x2340 portrait screen passes 1080/2340 ≈ 0.46 and 1; a landscape screen passes
            // 0.8 and 0.8 times height over width.
            if (sWidth > sHeight) {
                binding.cropPanel.setCurrentRect(rectF, 0.8f, sHeight * 0.8f / sWidth);
            } else {
                binding.cropPanel.setCurrentRect(rectF, sWidth * 1.0f / sHeight, 1);
            }
        });
        binding.cutIv4.setOnClickListener(v -> {
            setSelectView(4);
            binding.cropPanel.setCurrentRect(rectF, 9f / 16, 1);
        });
        binding.cutIv5.setOnClickListener(v -> {
            setSelectView(5);
            binding.cropPanel.setCurrentRect(rectF, 1, 9f / 16);
        });
        binding.cutIv6.setOnClickListener(v -> {
            setSelectView(6);
            binding.cropPanel.setCurrentRect(rectF, 0.85f, 0.85f);
        });
        binding.cutIv7.setOnClickListener(v -> {
            setSelectView(7);
            binding.cropPanel.setCurrentRect(rectF, 0.75f, 1);
        });
        binding.cutIv8.setOnClickListener(v -> {
            setSelectView(8);
            binding.cropPanel.setCurrentRect(rectF, 1, 0.75f);
        });
        binding.cutIv9.setOnClickListener(v -> {
            setSelectView(9);
            binding.cropPanel.setCurrentRect(rectF, 0.85714287f, 1);
        });
        binding.cutIv10.setOnClickListener(v -> {
            setSelectView(10);
            binding.cropPanel.setCurrentRect(rectF, 0.42857143f, 1);
        });
        binding.cutIv11.setOnClickListener(v -> {
            setSelectView(11);
            binding.cropPanel.setCurrentRect(rectF, 1, 0.42857143f);
        });
    }

    /**
     * After a 500 ms delay, reads the size of the video surface, makes the crop panel exactly that
     * size and starts with a crop over the whole surface. It also records the video's real size so
     * the crop can be scaled back.
     */
    private void initCropView() {
        App.mHandler.postDelayed(() -> {
            PlayerView view = binding.vedioView.getExoView();
            int w = view.getVideoSurfaceView().getWidth();
            int h = view.getVideoSurfaceView().getHeight();
            v_left = 0;
            v_top = 0;
            rectF = new RectF(v_left, v_top, w, h);
            // 设置剪裁层的尺寸与视频播放视图一样大
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.cropPanel.getLayoutParams();
            params.width = w;
            params.height = h;
            binding.cropPanel.setVisibility(View.VISIBLE);
            binding.cropPanel.setLayoutParams(params);
            binding.cropPanel.setCropRectFree(rectF, false);
            // A video stored turned a quarter (a phone's portrait clip) shows its height as width.
            Format format = binding.vedioView.exoPlayer.getVideoFormat();
            boolean rotated = format.rotationDegrees % 180 != 0;
            vedio_width = rotated ? format.height : format.width;
            vedio_height = rotated ? format.width : format.height;
            // For example, a 1080 px wide video shown 540 px wide gives a scale of 2.0, so every
            // crop value is doubled before it reaches FFmpeg.
            scale = (float) vedio_width / w;
            LogUtil.show("v_with==" + vedio_width + "==" + vedio_height + "==" + scale);
        }, 500);
    }

    /**
     * Highlights only the preset whose index matches, and resets the other ten to their normal
     * icon and colour.
     */
    private void setSelectView(int type) {
        setTvView(binding.cutIv1, type == 1, R.mipmap.cut_iv2_pre, R.mipmap.cut_iv2);
        setTvView(binding.cutIv2, type == 2, R.mipmap.cut_iv1_pre, R.mipmap.cut_iv1);
        setTvView(binding.cutIv3, type == 3, R.mipmap.cut_iv3_pre, R.mipmap.cut_iv3);
        setTvView(binding.cutIv4, type == 4, R.mipmap.cut_iv34_pre, R.mipmap.cut_iv34);
        setTvView(binding.cutIv5, type == 5, R.mipmap.cut_iv43_pre, R.mipmap.cut_iv43);
        setTvView(binding.cutIv6, type == 6, R.mipmap.cut_iv11_pre, R.mipmap.cut_iv11);
        setTvView(binding.cutIv7, type == 7, R.mipmap.cut_iv34_pre, R.mipmap.cut_iv34);
        setTvView(binding.cutIv8, type == 8, R.mipmap.cut_iv43_pre, R.mipmap.cut_iv43);
        setTvView(binding.cutIv9, type == 9, R.mipmap.cut_iv67_pre, R.mipmap.cut_iv67);
        setTvView(binding.cutIv10, type == 10, R.mipmap.cut_iv921_pre, R.mipmap.cut_iv921);
        setTvView(binding.cutIv11, type == 11, R.mipmap.cut_iv219_pre, R.mipmap.cut_iv219);
    }

    /**
     * Sets the top drawable (res1 when selected, res2 otherwise) and switches the text between
     * blue and dark grey.
     */
    private void setTvView(TextView view, boolean isSelect, int res1, int res2) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, isSelect ? res1 : res2, 0, 0);
        view.setTextColor(Color.parseColor(isSelect ? "#3E77F6" : "#333333"));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player before the binding is dropped.
        binding.vedioView.release();
        binding = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key through the same confirmation as the back button and consumes it.
        // Other keys return false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        // Closes the screen only if the user confirms in the dialog.
        new deleteDialog(this, "是否退出视频画面裁剪?", () -> {
            finish();
        });
    }

    /**
     * 转换线程
     */
    class convertRunnable implements Runnable {
        /**
         * Runs on a worker thread. It converts the crop rectangle to video pixels, runs FFmpeg's
         * crop filter into a new file, and reports the result to the loading dialog on the UI
         * thread.
         */
        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            //获取矩形坐标
            float x = binding.cropPanel.getCropRect().left - v_left;
            float y = binding.cropPanel.getCropRect().top - v_top;
            float w = binding.cropPanel.getCropRect().right - binding.cropPanel.getCropRect().left;
            float h = binding.cropPanel.getCropRect().bottom - binding.cropPanel.getCropRect().top;

            // 换算到视频实际分辨率
            x = x * scale;
            y = y * scale;
            w = w * scale;
            h = h * scale;

            // The name is built from the current time, and the extension is copied from the source
            // file name so the container format stays the same.
            String oPath = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_画面裁剪." + Utils.getFileSuffix(bean.name);
            // The floats are joined as they are, so the filter looks like
            // "crop=400.0:600.0:200.0:100.0".
            String[] cmd = {"-i", bean.filePath, "-vf", "crop=" + w + ":" + h + ":" + x + ":" + y, oPath};
            LogUtil.show("cmd=" + Arrays.toString(cmd));
            long rc = FFmpeg.execute(cmd);
            // A return code of 0 means FFmpeg succeeded. The new file is announced to the media
            // scanner so that gallery apps can list it.
            if (rc == 0) {
                try {
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);//通知系统更新内存卡文件
                    File localFile = new File(oPath);
                    scanIntent.setData(Uri.fromFile(localFile));
                    App.mContext.sendBroadcast(scanIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtil.show(bean.size + "------time--" + (System.currentTimeMillis() - startTime) + "=转换成功");
                // The dialog is a view, so it must be updated on the UI thread.
                runOnUiThread(() -> {
                    dialog.LoadDone();
                });
            } else {
                // On failure, any partly written output is deleted and the dialog is closed
                // without posting the bus event.
                ToastUtils.showHandlerToast("视频画面裁剪失败！");
                FileUtil.deleteFile(oPath);
                runOnUiThread(() -> dialog.cancel());
            }
        }
    }

}
