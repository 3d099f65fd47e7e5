/*
 * Trims an audio file passed in the intent as a VoiceBean, either keeping the selected range (type
 * 1) or removing it (type 2), with FFmpeg on a worker thread. The range comes from cutView drags
 * or from typed minute, second and millisecond fields. Both paths end in startTime and endTime, in
 * milliseconds, with max as the full length. The seek line follows playback, and the range
 * callback keeps the player and the time fields in step. After a successful trim, the loading
 * dialog's callback posts a BusBean event and closes the screen.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityAudioTimeBinding;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AudioTimeActivity extends BaseActivity {
    private ActivityAudioTimeBinding binding;
    private VoiceBean bean;

    /**
     * 1 keeps the selected range and 2 cuts it out, as chosen by typeBtn1 and typeBtn2.
     */
    private int type = 1;
    /**
     * Pixel width of the seek track: the screen width less 66 dp. setLineProgress scales progress
     * fractions against it.
     */
    private int widthbar;
    private int max;
    private LoadingDialog dialog;
    private List<Bitmap> bitmaps = new ArrayList<>();
    private int startTime = 0, endTime;
    private SimpleDateFormat format2 = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
    /**
     * Stays true for 200 ms after a typed edit. While it is set, the cutView callback does not
     * rewrite the time fields, so a callback fired around the edit cannot replace the typed value
     * with the slider's value.
     */
    private boolean isTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityAudioTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        StatisticsManager.INSTANCE.statistics(fatherNode, "music_cut_show");
        bean = (VoiceBean) getIntent().getSerializableExtra("data");
        binding.vedioView.init(bean.filePath);
        toClick();
    }

    private void toClick() {
        max = (int) bean.playtime;
        widthbar = UIUtils.getScreenWidth(this) - DensityUtil.dip2px(this, 66);
        binding.backBtn.setOnClickListener(v -> back());
        binding.typeBtn1.setOnClickListener(v -> setTypeView(1));
        binding.typeBtn2.setOnClickListener(v -> setTypeView(2));
        // The VIP check runs first, and the trim only starts if it passes.
        binding.okBtn.setOnClickListener(v -> {
            if (!Utils.isLoginVipDialog(this, "music_cut_show"))
                return;
            if (dialog != null)
                dialog.show("音频时长裁剪中....");
            ThreadManager.getInstance().execute(new convertRunnable());
        });
        dialog = new LoadingDialog(this, bean.size, 120, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });
        // Playback progress is in milliseconds, so dividing by max gives the 0–1 fraction that
        // setLineProgress expects.
        binding.vedioView.setProgressListener(progress -> setLineProgress((double) progress / max));
        // With the zone at GMT+0, a Date built from a millisecond count formats as elapsed time
        // rather than local clock time. For example 83456 ms gives "00:01:23.456".
        format2.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        // Called when the selected range changes. It pauses playback, moves the seek line, updates
        // the fields unless a typed edit is in progress, limits playback to the range and shows
        // the selected length.
        binding.cutView.initView(max, bean.filePath, (start, end, progress) -> {
            binding.vedioView.playPause();
            setLineProgress(progress);
            if (!isTime)
                setStartTime((int) start);
            if (!isTime)
                setEndTimeView((int) end);
            binding.vedioView.setStartEndTime((int) start, (int) end);
            binding.btDsc.setText("已选：" + FormatUtils.format3((int) (end - start)));
        });
        binding.vedioView.play();
        // The range starts as the whole file: startTime keeps its initial 0 and the end fields
        // show max.
        setEndTimeView(max);
        toClickTime();
    }

    private void setTypeView(int i) {
        type = i;
        if (i == 1) {
            binding.typeBtn1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gou_pre, 0, 0, 0);
            binding.typeBtn2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gou_null, 0, 0, 0);
        } else {
            binding.typeBtn1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gou_null, 0, 0, 0);
            binding.typeBtn2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gou_pre, 0, 0, 0);
        }
    }

    /**
     * Each field opens an editor limited to 60 (minutes, seconds) or 1000 (milliseconds) and
     * rebuilds a total in milliseconds from the new value and the other two fields. For example,
     * with 1 min 23 s 456 ms and seconds set to 30, the total is 60000 + 30000 + 456 = 90456.
     */
    private void toClickTime() {
        binding.leftT1.setOnClickListener(v -> new TimeEditDialog(this, left1, 60, text ->
                updateTimeView(text * 60 * 1000 + left2 * 1000 + left3, true)
        ));
        binding.leftT2.setOnClickListener(v -> new TimeEditDialog(this, left2, 60, text ->
                updateTimeView(left1 * 60 * 1000 + text * 1000 + left3, true)
        ));
        binding.leftT3.setOnClickListener(v -> new TimeEditDialog(this, left3, 1000, text ->
                updateTimeView(left1 * 60 * 1000 + left2 * 1000 + text, true)
        ));
        binding.rightT1.setOnClickListener(v -> new TimeEditDialog(this, right1, 60, text ->
                updateTimeView(text * 60 * 1000 + right2 * 1000 + right3, false)
        ));
        binding.rightT2.setOnClickListener(v -> new TimeEditDialog(this, right2, 60, text ->
                updateTimeView(right1 * 60 * 1000 + text * 1000 + right3, false)
        ));
        binding.rightT3.setOnClickListener(v -> new TimeEditDialog(this, right3, 1000, text ->
                updateTimeView(right1 * 60 * 1000 + right2 * 1000 + text, false)
        ));
    }

    /**
     * Checks a typed time against the other end of the range: a start must be below endTime, and
     * an end must be above startTime and no more than max. Valid values move the cutView handle by
     * percent. For example, with max 200000, a time of 50000 gives 25.0.
     */
    private void updateTimeView(int time, boolean start) {
        isTime = true;
        if (start) {
            if (time < endTime) {
                setStartTime(time);
                binding.cutView.setProgressLow(time * 100.0 / max);
            } else {
                ToastUtils.showToast("参数输入超过范围");
            }
        } else {
            if (time > startTime && time <= max) {
                setEndTimeView(time);
                binding.cutView.setProgressHigh(time * 100.0 / max);
            } else {
                ToastUtils.showToast("参数输入超过范围");
            }
        }
        App.mHandler.postDelayed(() -> isTime = false, 200);
        LogUtil.show("name==" + time + "==" + endTime + "==" + time * 100.0 / max);
    }

    /**
     * Minutes, seconds and milliseconds of the start (left) and end (right). They are kept so that
     * editing one field can rebuild the full time.
     */
    private int left1, left2, left3;
    private int right1, right2, right3;

    /**
     * Splits endTime into fields padded to 2, 2 and 3 digits. For example, 83456 ms gives 01, 23
     * and 456. Minutes are not wrapped, so two hours shows 120.
     */
    private void setEndTimeView(int endTime) {
        this.endTime = endTime;
        right3 = endTime % 1000;
        if (right3 < 10) {
            binding.rightT3.setText("00" + right3);
        } else if (right3 < 100) {
            binding.rightT3.setText("0" + right3);
        } else {
            binding.rightT3.setText("" + right3);
        }
        if (endTime >= 1000) {
            right2 = endTime / 1000 % 60;
            if (right2 < 10) {
                binding.rightT2.setText("0" + right2);
            } else {
                binding.rightT2.setText("" + right2);
            }
        } else {
            right2 = 0;
            binding.rightT2.setText("00");
        }
        if (endTime >= 60000) {
            right1 = endTime / 60000;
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

    private void setStartTime(int startTime) {
        this.startTime = startTime;
        left3 = startTime % 1000;
        if (left3 < 10) {
            binding.leftT3.setText("00" + left3);
        } else if (left3 < 100) {
            binding.leftT3.setText("0" + left3);
        } else {
            binding.leftT3.setText("" + left3);
        }
        if (startTime >= 1000) {
            left2 = startTime / 1000 % 60;
            if (left2 < 10) {
                binding.leftT2.setText("0" + left2);
            } else {
                binding.leftT2.setText("" + left2);
            }
        } else {
            left2 = 0;
            binding.leftT2.setText("00");
        }
        if (startTime >= 60000) {
            left1 = startTime / 60000;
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

    private void setLineProgress(double progress) {
        // The line sits 32 dp in from the left plus the fraction of the track. For example, with a
        // 1080 px screen at density 3, the track is 1080 − 198 = 882 px, and progress 0.5 gives 96
        // + 441 = 537 px.
        int lp = DensityUtil.dip2px(this, 32) + (int) (widthbar * progress);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.seekLine.getLayoutParams();
        layoutParams.leftMargin = lp;
        binding.seekLine.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.vedioView.release();
        binding = null;
        bitmaps.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        new deleteDialog(this, "是否退出音频时长编辑?", () -> finish());
    }

    /**
     * Builds and runs the FFmpeg command on a worker thread. The output is written to rootPath
     * with a timestamped name and the source's suffix.
     */
    class convertRunnable implements Runnable {
        @Override
        public void run() {
            long starttime = System.currentTimeMillis();
            String suffix = Utils.getFileSuffix(bean.name);
            String path = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_音频裁剪." + suffix;
            String cmd;
            String ss = format2.format(new Date(startTime));
            String pre = null, bak = null;

            // Keep mode seeks to the start and takes endTime − startTime. For example, 5000 to
            // 20000 ms gives -ss 00:00:05.000 -t 00:00:15.000.
            if (type == 1) {
                String st = format2.format(new Date(endTime - startTime));
                cmd = "-i \"" + bean.filePath + "\" -ss " + ss + " -t " + st + " " + path;
            } else {
                // cut out the selected range: keep the part before and the part after, then concatenate them.
                // When one part is empty, the other part is written directly to the output path.
                pre = FileUtil.cachePath + System.currentTimeMillis() + "1." + suffix;
                String cmdPre = "-i \"" + bean.filePath + "\" -ss " + "00:00:00.000" + " -t " + ss + " ";
                // Both temporary parts are produced only when the range lies strictly inside the
                // file. Only then is concatenation needed.
                if (startTime > 0 && endTime < max)
                    FFmpeg.execute(cmdPre + pre);

                bak = FileUtil.cachePath + System.currentTimeMillis() + "2." + suffix;
                ss = format2.format(new Date(endTime));
                String st1 = format2.format(new Date(max - endTime));
                String cmdBak = "-i \"" + bean.filePath + "\" -ss " + ss + " -t " + st1 + " ";
                if (startTime > 0 && endTime < max)
                    FFmpeg.execute(cmdBak + bak);

                // If the range starts at 0, only the tail remains. If it ends at max, only the
                // head remains, and that single part is written straight to the output path.
                if (startTime <= 0)
                    cmd = cmdBak + path;
                else if (endTime >= max)
                    cmd = cmdPre + path;
                else
                    cmd = "-i " + pre + " -i " + bak + " -filter_complex \"[0:a][1:a]concat=n=2:v=0:a=1[out]\" -map \"[out]\" " + path;
            }
            LogUtil.show("cmd=" + cmd);
            int rc = FFmpeg.execute(cmd);
            // The temporary parts are removed once the final command has run, whether it succeeded
            // or not.
            if (pre != null)
                FileUtil.deleteFile(pre);
            if (bak != null)
                FileUtil.deleteFile(bak);
            if (rc == 0) {
                try {
                    // The media scan broadcast makes the new file visible to other apps that read
                    // the media library.
                    App.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtil.show(bean.size + "------time--" + (System.currentTimeMillis() - starttime) + "=转换成功");
                runOnUiThread(() -> dialog.LoadDone());
            } else {
                // This runs on the worker thread, so the handler-based toast is used. The partial
                // output is deleted before the dialog is cancelled.
                ToastUtils.showHandlerToast("音频时长裁剪失败！");
                FileUtil.deleteFile(path);
                runOnUiThread(() -> dialog.cancel());
            }
        }
    }
}
