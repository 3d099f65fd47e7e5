/*
 * Lets the user pick a start and end window on an audio file and then processes that window with
 * FFmpeg off the main thread. The window is held in milliseconds in startTime and endTime.
 * setStartTime and setEndTimeView keep it in step with six minute, second and millisecond fields,
 * which can be set by dragging the cut view or by typing in each field. When App.audioFlag is 8,
 * the trimmed clip goes through a highpass and lowpass filter and both files open in
 * AudioJiaoActivity. Otherwise the clip is sent to ApiService.loadSpleeter, and
 * AudioSpleeterActivity opens only after both of its result callbacks have arrived.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityAudioJiaoTimeBinding;
import com.galvirex.factory.app.model.ApiService;
import com.galvirex.factory.app.model.BaseBusBean;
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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioJiaoTimeActivity extends BaseActivity {

    private ActivityAudioJiaoTimeBinding binding;
    private LoadingDialog dialog;
    /**
     * Source audio taken from the "data" intent extra; its path, playtime, size and name feed
     * every later step.
     */
    private VoiceBean bean;
    /**
     * bean1 and bean2 hold the two loadSpleeter results; navigation waits until both are non-null.
     */
    private VoiceBean bean1;
    private VoiceBean bean2;
    private List<Bitmap> bitmaps = new ArrayList<>();
    private String child;
    /**
     * Minute, second and millisecond parts of startTime (left) and endTime (right); the time
     * dialogs rebuild a full millisecond value from them.
     */
    private int left1, left2, left3, right1, right2, right3;
    /**
     * max is the file length in ms and bounds the end time; startTime starts at 0 and endTime is
     * set to max in toClick, so the first window spans the whole file.
     */
    private int max, startTime = 0, endTime;
    private int widthbar;
    /**
     * Set for 200 ms after a typed edit so the cut view callback does not overwrite the fields the
     * user just entered.
     */
    private boolean isTime;
    private SimpleDateFormat format2 = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityAudioJiaoTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBusUtil.register(this);
        init();
    }


    private void init() {
        // The same key is used for statistics and for the VIP check before processing.
        child = App.audioFlag == 8 ? "music_noise_show" : "music_separate_show";
        StatisticsManager.INSTANCE.statistics(fatherNode, child);
        bean = (VoiceBean) getIntent().getSerializableExtra("data");
        binding.vedioView.init(bean.filePath);
        toClick();
    }

    private void toClick() {
        max = (int) bean.playtime;//毫秒数
        widthbar = (UIUtils.getScreenWidth(this) - DensityUtil.dip2px(this, 66));//滑动条长度
        binding.backBtn.setOnClickListener(v -> back());
        binding.okBtn.setOnClickListener(v -> {
            // The 10 minute cap is 600000 ms and applies only when App.audioFlag is not 8; a
            // window from 0 to 600001 ms is refused.
            if (App.audioFlag != 8 && (endTime - startTime) > 10 * 60 * 1000) {
                ToastUtils.showToast("人声分离时长不能超过10分钟!");
                return;
            }
            // Processing stops here when the VIP check returns false.
            if (!Utils.isLoginVipDialog(this, child))
                return;
            if (dialog != null)
                dialog.show("音频处理中....");
            ThreadManager.getInstance().execute(new convertRunnable());
        });
        dialog = new LoadingDialog(AudioJiaoTimeActivity.this, bean.size, 120, () -> {
        });
        // Playback position in ms divided by max gives a 0 to 1 fraction for the seek line, e.g.
        // 30000 of 120000 gives 0.25.
        binding.vedioView.setProgressListener(progress -> setLineProgress((double) progress / max));
        // The formatter renders millisecond offsets as durations, so it must use GMT+0. Any other
        // zone would add its offset to the minutes. For example, 75500 ms formats as 00:01:15.500.
        format2.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        // The cut view reports start and end in ms plus a 0 to 1 progress; the window is pushed to
        // the player every time, but the text fields update only when no typed edit is in
        // progress.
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

        // Initialises the end fields and endTime to the full length before any dragging happens.
        setEndTimeView(max);
        toClickTime();
        binding.title.setText(App.audioFlag == 8 ? "音频降噪" : "人声分离");
        binding.okBtn.setText(App.audioFlag == 8 ? "开始降噪" : "开始分离");

    }

    /**
     * Each field opens a TimeEditDialog with its current part and a limit of 60 or 1000, then
     * recombines the new part with the other two; with left1=1, left2=30, left3=250, entering 45
     * seconds gives 60000+45000+250=105250 ms.
     */
    private void toClickTime() {
        binding.leftT1.setOnClickListener(v -> {
            new TimeEditDialog(this, left1, 60, data -> {
                updateTimeView(data * 60 * 1000 + left2 * 1000 + left3, true);
            });
        });
        binding.leftT2.setOnClickListener(v -> {
            new TimeEditDialog(this, left2, 60, data -> {
                updateTimeView(left1 * 60 * 1000 + data * 1000 + left3, true);
            });
        });
        binding.leftT3.setOnClickListener(v -> {
            new TimeEditDialog(this, left3, 1000, data -> {
                updateTimeView(left1 * 60 * 1000 + left2 * 1000 + data, true);
            });
        });
        binding.rightT1.setOnClickListener(v -> {
            new TimeEditDialog(this, right1, 60, data -> {
                updateTimeView(data * 60 * 1000 + right2 * 1000 + right3, false);
            });
        });
        binding.rightT2.setOnClickListener(v -> {
            new TimeEditDialog(this, right2, 60, data -> {
                updateTimeView(right1 * 60 * 1000 + data * 1000 + right3, false);
            });
        });
        binding.rightT3.setOnClickListener(v -> {
            new TimeEditDialog(this, right3, 1000, data -> {
                updateTimeView(right1 * 60 * 1000 + right2 * 1000 + data, false);
            });
        });
    }

    /**
     * itemN true edits the start, false the end. A start must stay below endTime, and an end must
     * lie above startTime and not past max. The cut view gets a percentage, e.g. 30000 of 120000
     * ms gives 25.0.
     */
    private void updateTimeView(int x, boolean itemN) {
        isTime = true;
        if (itemN) {
            if (x < endTime) {
                setStartTime(x);
                binding.cutView.setProgressLow(x * 100.0 / max);//更新滑动条进度
            } else {
                ToastUtils.showToast("参数输入超过范围");
            }
        } else {
            if (x > startTime && x <= max) {
                setEndTimeView(x);
                binding.cutView.setProgressHigh(x * 100.0 / max);
            } else {
                ToastUtils.showToast("参数输入超过范围");
            }
        }
        // Clears the guard flag on the app handler after 200 ms, once the cut view callback
        // triggered by the progress change has had a chance to run.
        App.mHandler.postDelayed(() -> isTime = false, 200);
        LogUtil.show("name==" + x + "==" + endTime + "==" + (x * 100.0 / max));
    }


    /**
     * Splits the end time into minutes (not wrapped), seconds modulo 60 and milliseconds,
     * zero-padded; 75500 ms shows as 01, 15, 500 and 5 ms shows as 00, 00, 005.
     */
    private void setEndTimeView(int x) {
        endTime = x;
        right3 = endTime % 1000;
        if (right3 < 10) {
            binding.rightT3.setText("00" + right3);
        } else if (right3 < 100) {
            binding.rightT3.setText("0" + right3);
        } else {
            binding.rightT3.setText("" + right3);
        }
        if (endTime >= 1000) {
            right2 = (endTime / 1000) % 60;
            if (right2 < 10)
                binding.rightT2.setText("0" + right2);
            else
                binding.rightT2.setText("" + right2);
        } else {
            right2 = 0;
            binding.rightT2.setText("00");
        }
        if (endTime >= 1000 * 60) {
            right1 = endTime / (1000 * 60);
            if (right1 < 10)
                binding.rightT1.setText("0" + right1);
            else
                binding.rightT1.setText("" + right1);
        } else {
            right1 = 0;
            binding.rightT1.setText("00");
        }
    }

    /**
     * Same split and padding as setEndTimeView, applied to the start fields and startTime.
     */
    private void setStartTime(int x) {
        startTime = x;
        left3 = startTime % 1000;
        if (left3 < 10) {
            binding.leftT3.setText("00" + left3);
        } else if (left3 < 100) {
            binding.leftT3.setText("0" + left3);
        } else {
            binding.leftT3.setText("" + left3);
        }
        if (startTime >= 1000) {
            left2 = (startTime / 1000) % 60;
            if (left2 < 10)
                binding.leftT2.setText("0" + left2);
            else
                binding.leftT2.setText("" + left2);
        } else {
            left2 = 0;
            binding.leftT2.setText("00");
        }

        if (startTime >= 1000 * 60) {
            left1 = startTime / (1000 * 60);
            if (left1 < 10)
                binding.leftT1.setText("0" + left1);
            else
                binding.leftT1.setText("" + left1);
        } else {
            left1 = 0;
            binding.leftT1.setText("00");
        }
    }


    private void setLineProgress(double progress) {
        int x = DensityUtil.dip2px(this, 32) + (int) (widthbar * progress);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.seekLine.getLayoutParams();
        params.leftMargin = x;
        binding.seekLine.setLayoutParams(params);
    }

    /**
     * First trims the window into a cache file ending in _j1 with the source extension; later
     * steps depend on that file.
     */
    class convertRunnable implements Runnable {
        @Override
        public void run() {
            long t = System.currentTimeMillis();
            String suffix1 = Utils.getFileSuffix(bean.name);
            String tofilePath1 = FileUtil.cachePath + FormatUtils.formatDate(System.currentTimeMillis()) + "_j1." + suffix1;
            // This local startTime shadows the field, so the field is reached through the outer
            // instance.
            String startTime = format2.format(new Date(AudioJiaoTimeActivity.this.startTime));
            // The length is end minus start, formatted as a duration; a 0 to 90500 ms window gives
            // -t 00:01:30.500.
            String distanceTime = format2.format(new Date(endTime - AudioJiaoTimeActivity.this.startTime));
            String cmd = "-i \"" + bean.filePath + "\" -ss " + startTime + " -t " + distanceTime + " " + tofilePath1;
            // FFmpeg.execute returns 0 on success; any other code counts as failure.
            int rc = FFmpeg.execute(cmd);
            // When App.audioFlag is not 8, only the trimmed clip is used and it is handed to
            // loadSpleeter with its length in ms.
            if (App.audioFlag != 8) {
                if (rc == 0) {
                    loadSpleeter(tofilePath1, endTime - AudioJiaoTimeActivity.this.startTime);
                } else {
                    ToastUtils.showHandlerToast("音频时长裁剪失败！");
                    runOnUiThread(() -> dialog.cancel());
                }
                return;
            }
            String tofilePath2 = FileUtil.cachePath + FormatUtils.formatDate(System.currentTimeMillis()) + "_j2." + suffix1;
            // Keeps roughly 200 to 3000 Hz; -y lets FFmpeg overwrite an existing output file.
            String cmd2 = "-i \"" + tofilePath1 + "\" -filter_complex \"highpass=f=200, lowpass=f=3000\" -y " + tofilePath2;
            LogUtil.show("cmd=" + cmd2);
            rc = FFmpeg.execute(cmd2);
            if (rc == 0) {
                // Both beans take the duration of the trimmed file, since filtering does not
                // change length.
                long playTime = Utils.getVoiceDuration(tofilePath1);
                File file1 = new File(tofilePath1);
                VoiceBean newBean1 = new VoiceBean(file1.length(), tofilePath1, file1.getName(), file1.lastModified(), playTime);
                File file2 = new File(tofilePath2);
                VoiceBean newBean2 = new VoiceBean(file2.length(), tofilePath2, file2.getName(), file2.lastModified(), playTime);
                // Dialog and navigation changes run on the UI thread; this screen stays open,
                // unlike the loadSpleeter path.
                runOnUiThread(() -> {
                    dialog.LoadDone();
                    Intent intent = new Intent(AudioJiaoTimeActivity.this, AudioJiaoActivity.class);
                    intent.putExtra("data1", newBean1);
                    intent.putExtra("data2", newBean2);
                    startActivity(intent);
                });
                LogUtil.show(bean.size + "------time--" + (System.currentTimeMillis() - t) + "=转换成功");
            } else {
                ToastUtils.showHandlerToast("音频处理失败！");
                runOnUiThread(() -> dialog.cancel());
            }
        }
    }

    /**
     * Clears both results first so values from an earlier run cannot complete this one; each
     * success callback wraps its returned path with the trimmed length.
     */
    private void loadSpleeter(String path, int time) {
        bean1 = null;
        bean2 = null;
        ApiService.loadSpleeter(path, new ApiService.SpleeterListener() {
            @Override
            public void onSuccess1(String url) {
                File file = new File(url);
                bean1 = new VoiceBean(file.length(), url, file.getName(), file.lastModified(), time);
                toSpleeter();
            }

            @Override
            public void onSuccess2(String url) {
                File file = new File(url);
                bean2 = new VoiceBean(file.length(), url, file.getName(), file.lastModified(), time);
                toSpleeter();
            }

            @Override
            public void onFailure(String msg, int code) {
                // A failure closes the progress dialog and shows the service message.
                if (dialog != null) dialog.cancel();
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Proceeds only once both halves exist, whichever callback came last, then replaces this
     * screen.
     */
    private void toSpleeter() {
        if (bean1 != null && bean2 != null) {
            dialog.LoadDone();
            Intent intent = new Intent(AudioJiaoTimeActivity.this, AudioSpleeterActivity.class);
            intent.putExtra("data1", bean1);
            intent.putExtra("data2", bean2);
            startActivity(intent);
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean bean) {
        // An event of type 1236 closes this screen.
        if (bean.Type == 1236) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released before the binding is dropped, because the binding is its only
        // reference here.
        binding.vedioView.release();
        binding = null;
        bitmaps.clear();
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key goes through back() and is reported as handled.
            case KeyEvent.KEYCODE_BACK:
                back();
                return true;
            default:
                return false;
        }
    }

    private void back() {
        finish();
    }
}
