/*
 * Turns a chosen stretch of a video into an animated GIF with FFmpeg. The user picks start and end
 * times either by dragging the handles of a thumbnail strip, or by typing minutes, seconds and
 * milliseconds into six fields. Both paths keep startTime and endTime, the fields and the strip in
 * step, and a short-lived flag stops the strip's callback from overwriting typed values. A seek
 * bar sets the frame rate. Confirming formats the range as elapsed-time strings and runs FFmpeg on
 * a worker thread with frame-rate, scale and gif-output options. The outcome goes to a loading
 * dialog that either closes the screen or is dismissed.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityVedioGifBinding;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.DensityUtil;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.StatisticsManager;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.UIUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.LoadingDialog;
import com.galvirex.factory.app.view.TimeEditDialog;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 视频转GIF
 */
public class VedioGifActivity extends BaseActivity {

    private ActivityVedioGifBinding binding;
    private VoiceBean bean;
    /**
     * Selected range in milliseconds, from 0 up to max, which is the clip's playtime.
     */
    private int startTime = 0;
    private int endTime;
    private int max;
    private DecimalFormat df = new DecimalFormat("#0.00");
    private LoadingDialog dialog;
    private SimpleDateFormat format2 = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
    /**
     * Start (left) and end (right) split into minutes, seconds and milliseconds. The edit dialogs
     * use these to rebuild a full time value when only one part changes.
     */
    private int left1, left2, left3;
    private int right1, right2, right3;
    /**
     * Set for 200 ms after a typed edit so that the strip callback fired by setProgressLow or
     * setProgressHigh cannot overwrite the typed values.
     */
    private boolean isTime;
    /**
     * Pixel width that the playback line moves across: the screen width minus 66 dp.
     */
    private int widthbar;
    private int fps = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityVedioGifBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        StatisticsManager.INSTANCE.statistics("pic", "video_GIF_show");
        bean = (VoiceBean) getIntent().getSerializableExtra("data");
        binding.vedioView.init(bean.filePath);
        toClick();
    }

    /**
     * The edit dialogs rebuild a time from one new part plus the two stored ones. The time zone is
     * pinned so that format2 prints elapsed time, not a local clock time.
     */
    private void toClick() {
        widthbar = UIUtils.getScreenWidth(this) - DensityUtil.dip2px(this, 66);
        binding.backBtn.setOnClickListener(v -> {
            back();
        });
        binding.okBtn.setOnClickListener(v -> {
            if (!Utils.isLoginVipDialog(this, "video_GIF_show")) return;
            if (dialog != null) {
                dialog.show("视频转GIF中....");
            }
            ThreadManager.getInstance().execute(new convertRunnable());
        });
        dialog = new LoadingDialog(this, bean.size, 120, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });
        getVedioFrames();
        // Dividing by max turns the reported play position into a fraction from 0 to 1 for the
        // line.
        binding.vedioView.setProgressListener(percent -> setLineProgress((double) percent / max));
        format2.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        toClickTime();
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Maps seek bar progress to frame rate one-based, so progress 0 gives 1 FPS; the default
     * before any change is 15.
     */
    private void getValue(int progress) {
        fps = progress + 1;
        binding.valueMsg.setText(fps + "FPS");
    }


    /**
     * Sets the range to the whole clip and builds the thumbnail strip. The strip's callback passes
     * its progress to the line unchanged, limits playback to the selected range and shows the
     * selected length.
     */
    private void getVedioFrames() {
        max = (int) bean.playtime;
        endTime = (int) bean.playtime;
        binding.cutView.initView(max, bean, (startProgress, endProgress, progress) -> {
            binding.vedioView.playPause();
            setLineProgress(progress);
            // Skipped while isTime is set, so values that were just typed are kept.
            if (!isTime) {
                setStartTime((int) startProgress);
            }
            if (!isTime) {
                setEndTimeView((int) endProgress);
            }
            binding.vedioView.setStartEndTime((int) startProgress, (int) endProgress);
            binding.btDsc.setText("已选：" + FormatUtils.format3((int) (endProgress - startProgress)));
        });
        binding.vedioView.play();
        setEndTimeView(max);
    }

    private void toClickTime() {
        binding.leftT1.setOnClickListener(v -> {
            new TimeEditDialog(this, left1, 60, value -> {
                // For example, typing 2 into the minutes field while seconds = 5 and ms = 300
                // gives 2*60000 + 5*1000 + 300 = 125300 ms.
                updateTimeView(value * 60 * 1000 + left2 * 1000 + left3, true);
            });
        });
        binding.leftT2.setOnClickListener(v -> {
            new TimeEditDialog(this, left2, 60, value -> {
                updateTimeView(left1 * 60 * 1000 + value * 1000 + left3, true);
            });
        });
        binding.leftT3.setOnClickListener(v -> {
            new TimeEditDialog(this, left3, 1000, value -> {
                updateTimeView(left1 * 60 * 1000 + left2 * 1000 + value, true);
            });
        });

        binding.rightT1.setOnClickListener(v -> {
            new TimeEditDialog(this, right1, 60, value -> {
                updateTimeView(value * 60 * 1000 + right2 * 1000 + right3, false);
            });
        });
        binding.rightT2.setOnClickListener(v -> {
            new TimeEditDialog(this, right2, 60, value -> {
                updateTimeView(right1 * 60 * 1000 + value * 1000 + right3, false);
            });
        });
        binding.rightT3.setOnClickListener(v -> {
            new TimeEditDialog(this, right3, 1000, value -> {
                updateTimeView(right1 * 60 * 1000 + right2 * 1000 + value, false);
            });
        });
    }

    /**
     * Checks a typed time and applies it. A start must be below the current end; an end must be
     * above the start and no more than max. A value that fails only shows a toast. The strip
     * handles take a percentage, so with max = 20000 a value of 5000 becomes 25.0.
     */
    private void updateTimeView(int value, boolean isLow) {
        isTime = true;
        if (isLow) {
            if (value < endTime) {
                setStartTime(value);
                binding.cutView.setProgressLow(value * 100.0 / max);
            } else {
                ToastUtils.showToast("参数输入超过范围");
            }
        } else {
            if (value > startTime && value <= max) {
                setEndTimeView(value);
                binding.cutView.setProgressHigh(value * 100.0 / max);
            } else {
                ToastUtils.showToast("参数输入超过范围");
            }
        }
        App.mHandler.postDelayed(() -> {
            isTime = false;
        }, 200);
        LogUtil.show("name==" + value + "==" + endTime + "==" + (value * 100.0 / max));
    }

    /**
     * Splits milliseconds into zero-padded fields. For example, 83045 gives minutes 01, seconds 23
     * (83 % 60) and ms 045. Minutes are not wrapped at 60.
     */
    private void setEndTimeView(int end) {
        endTime = end;
        right3 = end % 1000;
        if (right3 < 10) {
            binding.rightT3.setText("00" + right3);
        } else if (right3 < 100) {
            binding.rightT3.setText("0" + right3);
        } else {
            binding.rightT3.setText(right3 + "");
        }
        if (end >= 1000) {
            right2 = (end / 1000) % 60;
            if (right2 < 10) {
                binding.rightT2.setText("0" + right2);
            } else {
                binding.rightT2.setText("" + right2);
            }
        } else {
            right2 = 0;
            binding.rightT2.setText("00");
        }
        if (end >= 60 * 1000) {
            right1 = end / (60 * 1000);
            if (right1 < 10) {
                binding.rightT1.setText("0" + right1);
            } else {
                binding.rightT1.setText("" + right1);
            }
        } else {
            right1 = 0;
            binding.rightT1.setText("00");
        }

    }

    /**
     * Same split and padding as setEndTimeView, applied to the start fields and startTime.
     */
    private void setStartTime(int start) {
        startTime = start;
        left3 = start % 1000;
        if (left3 < 10) {
            binding.leftT3.setText("00" + left3);
        } else if (left3 < 100) {
            binding.leftT3.setText("0" + left3);
        } else {
            binding.leftT3.setText(left3 + "");
        }
        if (start >= 1000) {
            left2 = (start / 1000) % 60;
            if (left2 < 10) {
                binding.leftT2.setText("0" + left2);
            } else {
                binding.leftT2.setText("" + left2);
            }
        } else {
            left2 = 0;
            binding.leftT2.setText("00");
        }
        if (start >= 60 * 1000) {
            left1 = start / (60 * 1000);
            if (left1 < 10) {
                binding.leftT1.setText("0" + left1);
            } else {
                binding.leftT1.setText("" + left1);
            }
        } else {
            left1 = 0;
            binding.leftT1.setText("00");
        }
    }

    private void setLineProgress(double percent) {
        int left = DensityUtil.dip2px(this, 32) + (int) (widthbar * percent);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.seekLine.getLayoutParams();
        params.leftMargin = left;
        binding.seekLine.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.vedioView.release();
        // Drops the strip's thumbnails along with the player when the screen goes.
        binding.cutView.bitmaps.clear();
        binding = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the exit confirmation and is consumed. Other keys return false
        // without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        new deleteDialog(this, "是否退出视频转GIF?", () -> {
            finish();
        });
    }

    /**
     * 转换线程
     */
    class convertRunnable implements Runnable {
        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            String oPath = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_转Gif.gif";
            // With the formatter in GMT, a millisecond count prints as elapsed time, for example
            // 83045 becomes 00:01:23.045; duration is the length of the range in the same format.
            String sTime = format2.format(new Date(VedioGifActivity.this.startTime));
            String duration = format2.format(new Date(endTime - VedioGifActivity.this.startTime));
            // The output width follows the source but is capped at 720 px. In the scale filter, -1
            // lets FFmpeg choose a height that keeps the aspect ratio.
            int w = binding.vedioView.exoPlayer.getVideoFormat().width;
            if (w > 720) {
                w = 720;
            }
            // "-ss" comes after "-i", so FFmpeg seeks while decoding the output rather than
            // jumping in the input; "fps" drops the output to the chosen rate.
            String[] cmd = {"-i", bean.filePath, "-ss", sTime, "-t", duration, "-vf", "fps=" + fps + ",scale=" + w + ":-1:flags=lanczos", "-f", "gif", oPath};
            LogUtil.show("cmd=" + Arrays.toString(cmd));
            long rc = FFmpeg.execute(cmd);
            // A return code of 0 means success. The GIF is announced to the media scanner, and the
            // dialog finishes on the UI thread.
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
                runOnUiThread(() -> {
                    dialog.LoadDone();
                });
            } else {
                // On failure, the partial GIF is deleted and the dialog is dismissed without
                // closing the screen.
                ToastUtils.showHandlerToast("视频转GIF失败！");
                FileUtil.deleteFile(oPath);
                runOnUiThread(() -> dialog.cancel());
            }
        }
    }

}
