/*
 * Trims a video's duration. It loads the VoiceBean from the intent's "data" extra and plays it.
 * The user picks a start and end time in milliseconds, either by dragging the cut view or by
 * typing minute, second and millisecond fields, and both inputs update startTime/endTime and the
 * left/right field values. After the VIP check, OK runs convertRunnable on a worker thread. It
 * builds FFmpeg commands that either keep the selected range (type 1) or remove it and join the
 * remaining parts (type 2). On success it broadcasts the output file to the media scanner and
 * finishes the loading dialog.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityVedioTimeBinding;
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
import java.util.Locale;
import java.util.TimeZone;

public class VedioTimeActivity extends BaseActivity {
    private ActivityVedioTimeBinding binding;
    private LoadingDialog dialog;
    private VoiceBean bean;
    private int value = 0;
    private DecimalFormat df = new DecimalFormat("#0.00");
    private int type = 1;
    /**
     * Selection bounds in milliseconds; endTime starts at the full length assigned in
     * getVedioFrames, so the initial selection is the whole video.
     */
    private int startTime = 0, endTime;
    /**
     * left1/left2/left3 are the minutes, seconds and milliseconds of startTime, and right1..3 the
     * same for endTime; the time dialogs open with these values and rebuild a total from them.
     */
    private int right1, left1, right2, left2, right3, left3;
    /**
     * True for 200 ms after a typed edit, so cut view callbacks arriving in that window do not
     * overwrite the typed start and end fields.
     */
    private boolean isTime;
    /**
     * Formats millisecond durations for FFmpeg's -ss/-t options; toClick sets it to GMT+0 so no
     * local offset is added, e.g. 75500 becomes "00:01:15.500".
     */
    private SimpleDateFormat format2 = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
    /**
     * widthbar is the seek-line track width in pixels; max is the video length in milliseconds
     * taken from bean.playtime.
     */
    private int widthbar, max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityVedioTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        StatisticsManager.INSTANCE.statistics(fatherNode, "video_edit_show");
        bean = (VoiceBean) getIntent().getSerializableExtra("data");
        binding.vedioView.init(bean.filePath);
        toClick();
    }

    private void toClick() {
        // Track width is the screen width minus 66dp, and setLineProgress adds a 32dp left offset
        // to positions on it.
        widthbar = UIUtils.getScreenWidth(this) - DensityUtil.dip2px(this, 66);
        binding.backBtn.setOnClickListener(v -> back());
        binding.typeBtn1.setOnClickListener(v -> {
            setTypeView(1);
        });
        binding.typeBtn2.setOnClickListener(v -> {
            setTypeView(2);
        });
        binding.okBtn.setOnClickListener(v -> {
            if (!Utils.isLoginVipDialog(VedioTimeActivity.this, "video_edit_show")) {
                return;
            }
            if (dialog != null) {
                dialog.show("视频时长裁剪中....");
            }
            // FFmpeg.execute blocks until the command ends, so the work runs on the thread pool
            // instead of the UI thread.
            ThreadManager.getInstance().execute(new convertRunnable());
        });
        // The callback cancels the dialog, posts BusBean(131) and closes this screen.
        dialog = new LoadingDialog(this, bean.size, 120, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });
        getVedioFrames();
        binding.vedioView.setProgressListener(progress -> {
            // Player progress in milliseconds over max gives the 0..1 fraction the seek line
            // expects.
            setLineProgress(progress / (double) max);
        });
        // Set here, before any conversion can start, so every formatted time is zone-free.
        format2.setTimeZone(TimeZone.getTimeZone("GMT+0"));

        toClickTime();
    }

    private void setTypeView(int con) {
        type = con;
        if (type == 1) {
            binding.typeBtn1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gou_pre, 0, 0, 0);
            binding.typeBtn2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gou_null, 0, 0, 0);
        } else {
            binding.typeBtn1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gou_null, 0, 0, 0);
            binding.typeBtn2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gou_pre, 0, 0, 0);
        }
    }


    private void getVedioFrames() {
        // The length is truncated to int milliseconds; it also scales the cut view percentages and
        // bounds the end-time input.
        max = (int) bean.playtime;
        endTime = max;
        // The cut view reports the start (left) and end (leading) in milliseconds, plus a value
        // passed straight to setLineProgress. Each change pauses playback, limits playback to the
        // range and shows the selected length.
        binding.cutView.initView(max, bean, (left, leading, right) -> {
            binding.vedioView.playPause();
            setLineProgress(right);
            if (!isTime) {
                setStartTime((int) left);
            }
            if (!isTime) {
                setEndTimeView((int) leading);
            }
            binding.vedioView.setStartEndTime((int) left, (int) leading);
            binding.btDsc.setText("已选：" + FormatUtils.format3((int) (leading - left)));
        });
        binding.vedioView.play();
        setEndTimeView(max);
    }

    private void toClickTime() {
        binding.leftT1.setOnClickListener(v -> new TimeEditDialog(this, left1, 60, time -> {
            // Rebuilds milliseconds from the fields with the edited part replaced, e.g. minutes 1,
            // seconds 15, millis 500 gives 60000 + 15000 + 500 = 75500.
            int count = time * 1000 * 60 + left2 * 1000 + left3;
            updateTimeView(count, true);
        }));
        binding.leftT2.setOnClickListener(v -> new TimeEditDialog(this, left2, 60, time -> {
            int count = left1 * 1000 * 60 + time * 1000 + left3;
            updateTimeView(count, true);
        }));
        binding.leftT3.setOnClickListener(v -> new TimeEditDialog(this, left3, 1000, time -> {
            int count = left1 * 1000 * 60 + left2 * 1000 + time;
            updateTimeView(count, true);
        }));
        binding.rightT1.setOnClickListener(v -> new TimeEditDialog(this, right1, 60, time -> {
            int count = time * 1000 * 60 + right2 * 1000 + right3;
            updateTimeView(count, false);
        }));
        binding.rightT2.setOnClickListener(v -> new TimeEditDialog(this, right2, 60, time -> {
            int count = right1 * 1000 * 60 + time * 1000 + right3;
            updateTimeView(count, false);
        }));
        binding.rightT3.setOnClickListener(v -> new TimeEditDialog(this, right3, 1000, time -> {
            int count = right1 * 1000 * 60 + right2 * 1000 + time;
            updateTimeView(count, false);
        }));
    }

    /**
     * A start must lie below the current endTime, and an end must lie above startTime and not past
     * max; otherwise a toast shows and the old values stay. The cut view takes percentages, e.g.
     * 30000 of 120000 ms gives 25.0.
     */
    private void updateTimeView(int time, boolean isLeft) {
        isTime = true;
        if (isLeft) {
            if (time < endTime) {
                setStartTime(time);
                binding.cutView.setProgressLow(time * 100.00 / max);
            } else {
                ToastUtils.showToast("参数输入超过范围");
            }
        } else {
            if (time > startTime && time <= max) {
                setEndTimeView(time);
                binding.cutView.setProgressHigh(time * 100.00 / max);
            } else {
                ToastUtils.showToast("参数输入超过范围");
            }
        }
        // Clears the flag after 200 ms whether or not the input was accepted.
        App.mHandler.postDelayed(() -> {
            isTime = false;
        }, 200);
        LogUtil.show("name==" + time + "==" + endTime + "==" + time * 100.00 / max);
    }

    /**
     * Splits milliseconds into padded fields, e.g. 75500 shows "01", "15", "500". Minutes are not
     * wrapped at 60, so 3,700,000 ms shows 61 minutes.
     */
    private void setStartTime(int startTime) {
        this.startTime = startTime;
        left3 = startTime % (1000);
        if (left3 < 10) {
            binding.leftT3.setText("00" + left3);
        } else if (left3 < 100) {
            binding.leftT3.setText("0" + left3);
        } else {
            binding.leftT3.setText(left3 + "");
        }
        if (startTime >= 1000) {
            left2 = (startTime / 1000) % 60;
            if (left2 < 10) {
                binding.leftT2.setText("0" + left2);
            } else {
                binding.leftT2.setText(left2 + "");
            }
        } else {
            left2 = 0;
            binding.leftT2.setText("00");
        }
        if (startTime >= 1000 * 60) {
            left1 = startTime / (1000 * 60);
            if (left1 < 10) {
                binding.leftT1.setText("0" + left1);
            } else {
                binding.leftT1.setText(left1 + "");
            }
        } else {
            left1 = 0;
            binding.leftT1.setText("00");
        }
    }

    /**
     * Same split as setStartTime, applied to the end fields and endTime.
     */
    private void setEndTimeView(int endTime) {
        this.endTime = endTime;
        right3 = endTime % (1000);
        if (right3 < 10) {
            binding.rightT3.setText("00" + right3);
        } else if (right3 < 100) {
            binding.rightT3.setText("0" + right3);
        } else {
            binding.rightT3.setText(right3 + "");
        }
        if (endTime >= 1000) {
            right2 = (endTime / 1000) % 60;
            if (right2 < 10) {
                binding.rightT2.setText("0" + right2);
            } else {
                binding.rightT2.setText(right2 + "");
            }
        } else {
            right2 = 0;
            binding.rightT2.setText("00");
        }
        if (endTime >= 1000 * 60) {
            right1 = endTime / (1000 * 60);
            if (right1 < 10) {
                binding.rightT1.setText("0" + right1);
            } else {
                binding.rightT1.setText(right1 + "");
            }
        } else {
            right1 = 0;
            binding.rightT1.setText("00");
        }
    }

    private void setLineProgress(double progress) {
        // The left margin is 32dp plus the fraction of the track, e.g. 0.5 with a 1000 px track
        // gives 32dp + 500 px.
        int dx = DensityUtil.dip2px(this, 32) + (int) (widthbar * progress);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.seekLine.getLayoutParams();
        layoutParams.leftMargin = dx;
        binding.seekLine.setLayoutParams(layoutParams);
    }

    /**
     * Runs on a worker thread and reads the activity's times and type as they are when it starts.
     */
    class convertRunnable implements Runnable {

        @Override
        public void run() {
            long time = System.currentTimeMillis();
            String type = Utils.getFileSuffix(bean.name);
            // Output goes to FileUtil.rootPath with a date prefix and keeps the source file's
            // suffix.
            String outmp4Path = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_" + "时长编辑." + type;
            String cmd;
            String path1 = null, path2 = null;
            // This local startTime shadows the field and holds the formatted start; the field is
            // read through VedioTimeActivity.this.
            String startTime = format2.format(new Date(VedioTimeActivity.this.startTime));
            // Keep mode seeks to the start and copies end minus start, e.g. 10000 to 25000 ms
            // gives "-ss 00:00:10.000 -t 00:00:15.000".
            if (VedioTimeActivity.this.type == 1) {
                String leading = format2.format(new Date(endTime - VedioTimeActivity.this.startTime));
                cmd = "-i \"" + bean.filePath + "\" -ss " + startTime + " -t " + leading + " " + outmp4Path;
            } else {//删除
                // Delete mode writes 0..start to path1 and end..max to path2 in the cache. The
                // final command joins the two video streams with concat and maps only that joined
                // stream.
                path1 = FileUtil.cachePath + System.currentTimeMillis() + "1." + type;
                String cmd1 = "-i \"" + bean.filePath + "\" -ss " + "00:00:00.000" + " -t " + startTime + " " + path1;
                FFmpeg.execute(cmd1);
                path2 = FileUtil.cachePath + System.currentTimeMillis() + "2." + type;
                String leading = format2.format(new Date(endTime));
                String right = format2.format(new Date(max - endTime));
                cmd1 = "-i \"" + bean.filePath + "\" -ss " + leading + " -t " + right + " " + path2;
                FFmpeg.execute(cmd1);
                cmd = "-i " + path1 + " -i " + path2 + " -filter_complex \"[0:v][1:v]concat=n=2:v=1:a=0[outv]\"" +
                        " -map \"[outv]\" -strict -2 " + outmp4Path;
            }
            LogUtil.show("cmd=" + cmd);
            int rc = FFmpeg.execute(cmd);
            // path1 is set only in delete mode; both temporary parts are removed whatever the
            // final result was.
            if (path1 != null) {
                FileUtil.deleteFile(path1);
                FileUtil.deleteFile(path2);
            }
            // A return code of 0 from FFmpeg.execute means the command succeeded.
            if (rc == 0) {
                try {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(outmp4Path));
                    intent.setData(uri);
                    App.mContext.sendBroadcast(intent);// 发送广播
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtil.show(bean.size + "------time--" + (System.currentTimeMillis() - time) + "=转换成功");
                // Dialog methods are called back on the UI thread.
                runOnUiThread(() -> dialog.LoadDone());
            } else if (rc != 0) {
                ToastUtils.showHandlerToast("视频时长裁剪失败！");
                // Removes whatever output the failed command left behind.
                FileUtil.deleteFile(outmp4Path);
                runOnUiThread(() -> dialog.cancel());
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.vedioView.release();
        // Releases the player and empties the cut view's frame list before the binding is dropped.
        binding.cutView.bitmaps.clear();
        binding = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through the exit confirmation and consumed; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        // The screen closes only when the confirmation is accepted.
        new deleteDialog(this, "是否退出视频时长编辑?", this::finish);
    }
}
