/*
 * Changes the playback speed of the audio files in App.slist, one file or a batch. A seek bar from
 * 0 to 100 maps piecewise to a speed factor. In single mode the chosen factor previews in
 * audioView and shows an estimated new length. In batch mode a list is shown, and more files can
 * be added through SelectVoiceActivity and returned by event 1235. On confirm, a worker runs an
 * FFmpeg atempo filter for each file into FileUtil.rootPath and reports progress to a
 * LoadingDialog whose batch listener can stop the run.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityAudioSpeedBinding;
import com.galvirex.factory.app.model.BaseBusBean;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VBusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.ActivityUtil;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.StatisticsManager;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.LoadingDialog;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioSpeedActivity extends BaseActivity {

    private ActivityAudioSpeedBinding binding;//布局
    private LoadingDialog dialog;//加载弹窗
    private VoiceBean bean;//语音对象
    private int max;//时长
    /**
     * Current speed factor, written by getValue and read by the worker and the preview.
     */
    private float value;
    private DecimalFormat df = new DecimalFormat("#0.00");
    private boolean isBatch = false;//是否是批量
    /**
     * Total byte size of the files selected at start, used by the dialog and for batch progress.
     */
    private long len = 0;
    /**
     * Becomes true once any file converts; the final result depends only on this.
     */
    boolean isSuccess = false;
    /**
     * Volatile because the dialog listener sets it on the UI thread while the worker loop reads
     * it.
     */
    volatile boolean isBreak = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityAudioSpeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBusUtil.register(this);
        init();
    }

    private void init() {
        if (App.slist.isEmpty()) {
            ToastUtils.showToast("未发现音频,请重新选过!");
            finish();
            return;
        }
        StatisticsManager.INSTANCE.statistics(fatherNode, "music_word_show");
        // Batch mode is fixed here from the starting count; the add button that brings in more
        // files is only shown in batch mode.
        isBatch = App.slist.size() > 1;
        bean = App.slist.get(0);

        for (VoiceBean bean : App.slist) {
            len += bean.size;
        }
        if (!isBatch) {
            // Duration is read on a worker thread; the binding check skips the update if the
            // screen was destroyed meanwhile.
            ThreadManager.getInstance().execute(() -> {
                max = Utils.getDuration(bean.filePath);
                runOnUiThread(() -> {
                    if (binding == null) return;
                    binding.timeTv1.setText("时长: " + FormatUtils.format(max));
                    binding.timeTv2.setText("" + FormatUtils.format(max));
                    binding.audioView.setMax(max);
                });
            });
            binding.audioView.init(bean.filePath);
            binding.audioView.play();
        } else {
            binding.title.setText("批量处理");
            binding.addBtn.setVisibility(View.VISIBLE);
            binding.batchView.setRecycleList(App.slist);
            binding.batchView.setVisibility(View.VISIBLE);
            binding.timeTv1.setVisibility(View.GONE);
            binding.timeTv2.setVisibility(View.GONE);
            binding.blueJian.setVisibility(View.GONE);
        }
        toClick();
    }

    private void toClick() {
        binding.addBtn.setOnClickListener(v -> {
            App.audioFlag = 1111;
            ActivityUtil.intentActivity(this, SelectVoiceActivity.class);
        });
        binding.backBtn.setOnClickListener(v -> back());
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                getValue(i);
                binding.speedTv.setText(df.format(value) + "x");
                if (!isBatch) {
                    // Estimated output length is the source length divided by the factor, e.g.
                    // 60000 ms at 2.0x gives 30000 ms.
                    int t = (int) (max / value);
                    binding.timeTv2.setText("" + FormatUtils.format(t));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The preview speed changes only when the drag ends, not on every step.
                if (!isBatch)
                    binding.audioView.setSpeed(value);
            }
        });
        // Progress 50 maps to 1.0; value is also set directly because SeekBar does not call the
        // listener when progress does not change.
        binding.seekBar.setProgress(50);
        value = 1.0f;
        binding.okBtn.setOnClickListener(v -> {
            if (!Utils.isLoginVipDialog(this, "music_speed_show"))
                return;
            if (dialog != null)
                dialog.showMsg("音频变速处理中....", App.slist.size());
            ThreadManager.getInstance().execute(new convertRunnable());
        });
        // The finish callback posts BusBean 131 and closes this screen.
        dialog = new LoadingDialog(this, len, 50, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });
        // Stopping a batch cancels the running FFmpeg command and ends the loop before the next
        // file.
        dialog.setBatchListener(() -> {
            FFmpeg.cancel();
            isBreak = true;
        });
    }

    /**
     * Four linear segments: 0 to 25 gives 0.25 to 0.5, 25 to 50 gives 0.5 to 1.0, 50 to 75 gives
     * 1.0 to 2.0, and 75 to 100 gives 2.0 to 4.0; progress 10 gives 0.35 and 90 gives 3.2.
     */
    private void getValue(int pro) {
        if (pro <= 25) {
            value = 0.5f * 0.5f + (pro * 0.01f);
        } else if (pro <= 50) {
            value = 0.5f + ((pro - 25) * 0.02f);
        } else if (pro <= 75) {
            value = 1.0f + ((pro - 50) * 0.04f);
        } else if (pro <= 100) {
            value = 2.0f + ((pro - 75) * 0.08f);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean bean) {
        switch (bean.Type) {
            case 1235:
                // Type 1235 carries a VBusBean whose file is added to the shared list and shown in
                // the batch view.
                VBusBean vBusBean = (VBusBean) bean;
                App.slist.add(vBusBean.bean);
                binding.batchView.adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from stopping list playback is swallowed so the rest of teardown still
        // runs.
        try {
            binding.batchView.adapter.playStop();
        } catch (Exception e) {
        }
        binding.audioView.release();
        EventBusUtil.unregister(this);
        binding = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                back();
                return true;
            default:
                return false;
        }
    }

    private void back() {
        // Leaving asks for confirmation first.
        new deleteDialog(this, "是否退出视频变速?", () -> finish());
    }

    class convertRunnable implements Runnable {
        @Override
        public void run() {
            isSuccess = false;
            isBreak = false;
            // One timestamp names every output of this run; batch names add a 1-based index so
            // they stay distinct.
            String suffix1 = FormatUtils.formatDate(System.currentTimeMillis());
            int tLen = App.slist.size();
            for (int i = 0; i < tLen; i++) {
                if (isBreak) break;
                int index = i + 1;
                VoiceBean bean = App.slist.get(i);
                String topath;
                if (isBatch) {
                    topath = FileUtil.rootPath + suffix1 + "_" + index + "_音频变速." + Utils.getFileSuffix(bean.name);
                } else {
                    topath = FileUtil.rootPath + suffix1 + "_音频变速." + Utils.getFileSuffix(bean.name);
                }
                String temp="atempo="+value;
                // atempo only accepts factors down to 0.5, so lower speeds are chained
                if(value<0.5f){
                    // The remaining factor is applied as a second stage, e.g. 0.35 becomes
                    // atempo=0.5 then about 0.7, whose product is 0.35.
                    float t=value/0.5f;
                    temp="atempo=0.5,atempo="+t;
                }
                String cmd = "-i \"" + bean.filePath + "\" -filter:a \"" + temp + "\" -threads 5 " + topath;
                LogUtil.show("cmd=" + cmd);
                int rc = FFmpeg.execute(cmd);
                if (rc == 0) {
                    try {
                        // A failed media scan broadcast is only printed and does not fail the
                        // file.
                        App.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(new File(topath))));//通知媒体文件
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int finalI = index;
                    runOnUiThread(() -> {
                        if (isBatch)
                            dialog.setProgressMSG((int) (len * finalI / (tLen * 1024)), finalI + "/" + tLen);
                    });
                    isSuccess = true;
                } else {
                    // A failed conversion has its partial output deleted.
                    FileUtil.deleteFile(topath);
                }
            }
            // Reports success if at least one file converted, even if others failed or the batch
            // was stopped.
            runOnUiThread(() -> {
                if (isSuccess) {
                    dialog.LoadDone();
                } else {
                    ToastUtils.showHandlerToast("音频变速失败！");
                    dialog.cancel();
                }
            });

        }
    }
}
