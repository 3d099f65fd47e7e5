/*
 * Changes the playback speed of one or more clips from App.slist with FFmpeg. With a single clip
 * it previews the video and shows the duration after the change; with several it shows a batch
 * list and hides the single-clip timings. A 0–100 seek bar is mapped to a speed factor by
 * getValue. convertRunnable runs on a worker thread, builds a setpts/atempo filter for each clip
 * and writes the results to the root path, reporting progress to the LoadingDialog. The dialog's
 * batch listener cancels FFmpeg and sets isBreak so the loop stops before the next clip.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityVedioSpeedBinding;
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

/**
 * 视频变速
 */
public class VedioSpeedActivity extends BaseActivity {
    private VoiceBean bean;
    private ActivityVedioSpeedBinding binding;
    /**
     * Duration of the first clip, read on a worker thread; it stays 0 until that read finishes.
     */
    private int max;
    /**
     * Speed factor chosen on the seek bar: 1.0 is normal speed, above 1 is faster.
     */
    private float value;
    private DecimalFormat df = new DecimalFormat("#0.00");
    private boolean isBatch = false;
    private LoadingDialog dialog;
    /**
     * Total size of all clips, used for the dialog's range and for batch progress.
     */
    private long len = 0;
    /**
     * Ends true if at least one clip in the run converted, so a partly successful batch is
     * reported as done.
     */
    boolean isSuccess = false;
    /**
     * Volatile because the dialog's batch listener sets it on the UI thread while convertRunnable
     * reads it on the worker thread.
     */
    volatile boolean isBreak = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityVedioSpeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBusUtil.register(this);
        init();
    }

    private void init() {
        if (App.slist.isEmpty()) {
            ToastUtils.showToast("未发现视频,请重新选过!");
            finish();
            return;
        }
        StatisticsManager.INSTANCE.statistics(fatherNode,"video_speed_show");
        // More than one clip switches the screen into batch mode, which has no preview and no
        // duration display.
        isBatch = App.slist.size() > 1;
        bean = App.slist.get(0);
        for (VoiceBean v : App.slist) {
            len = len + v.size;
        }
        if (isBatch) {
            binding.title.setText("批量处理");
            binding.batchView.setRecycleList(App.slist);
            binding.batchView.setVisibility(View.VISIBLE);
            binding.addBtn.setVisibility(View.VISIBLE);
            binding.timeTv1.setVisibility(View.GONE);
            binding.timeTv2.setVisibility(View.GONE);
            binding.blueJian.setVisibility(View.GONE);
        } else {
            binding.vedioView.init(bean.filePath);
            binding.vedioView.play();
        }
        toClick();
    }

    private void toClick() {
        binding.addBtn.setOnClickListener(v -> {
            App.vedioFlag = 1111;
            ActivityUtil.intentActivity(this, SelectVedioActivity.class);
        });

        binding.backBtn.setOnClickListener(v -> {
            back();
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getValue(progress);
                binding.speedTv.setText(df.format(value) + "x");
                if (!isBatch) {
                    // The new duration is the original divided by the speed, e.g. 60000 at 2.0x
                    // gives 30000.
                    int time = (int) (max / value);
                    binding.timeTv2.setText(FormatUtils.format(time));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!isBatch) {
                    binding.vedioView.setSpeed(value);
                }
            }
        });
        // Progress 50 maps to 1.0x; value is also set directly because the listener is not called
        // when the progress is already 50.
        binding.seekBar.setProgress(50);
        value = 1.0f;

        // The duration is read off the UI thread; the binding check skips the update if the
        // activity has already been destroyed.
        ThreadManager.getInstance().execute(() -> {
            max = Utils.getDuration(bean.filePath);
            runOnUiThread(() -> {
                if (binding == null) return;
                binding.timeTv1.setText("时长: " + FormatUtils.format(max));
                binding.timeTv2.setText(FormatUtils.format(max));
                binding.vedioView.setMax(max);
            });
        });

        binding.okBtn.setOnClickListener(v -> {
            // Without a login token it opens the login dialog and does not start the conversion.
            if(TextUtils.isEmpty(FufeiCommonDataUtil.getJWT(App.mContext))){
                StatisticsManager.INSTANCE.statistics("video_speed_show","function_pay_login");
                FufeiCommonLoginDialog.Companion.launchActivity(this,false,"video_speed_show");
                return ;
            }
            if (dialog != null) {
                dialog.showMsg("视频变速处理中....", App.slist.size());
            }
            ThreadManager.getInstance().execute(new convertRunnable());
        });

        dialog = new LoadingDialog(this, len, 60, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });

        dialog.setBatchListener(() -> {
            // Cancels the running FFmpeg command and sets isBreak so no further clip is started.
            FFmpeg.cancel();
            isBreak = true;
        });
    }

    /**
     * Piecewise linear mapping in which each quarter of the bar doubles the speed: 0 → 0.25, 25 →
     * 0.5, 50 → 1.0, 75 → 2.0, 100 → 4.0. For example, 60 gives 1 + 10 × 0.04 = 1.4. Values
     * outside 0–100 leave value unchanged.
     */
    private void getValue(int p) {
        if (p <= 25) {
            value = 0.25f + p * 0.01f;
        } else if (p <= 50) {
            value = 0.5f + (p - 25) * 0.02f;
        } else if (p <= 75) {
            value = 1f + (p - 50) * 0.04f;
        } else if (p <= 100) {
            value = 2f + (p - 75) * 0.08f;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean baseBean) {
        if (baseBean.Type == 1235) {  //添加视频
            VBusBean busBean = (VBusBean) baseBean;
            // The new clip is appended; the clip count for the next run is read from App.slist
            // when the conversion starts.
            App.slist.add(busBean.bean);
            binding.batchView.adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.vedioView.release();
        binding = null;
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        new deleteDialog(this, "是否退出视频变速?", () -> {
            finish();
        });
    }

    class convertRunnable implements Runnable {
        @Override
        public void run() {
            isSuccess = false;
            isBreak = false;
            // One timestamp per run, so all outputs of a batch share a prefix; batch names add the
            // clip number.
            String time = FormatUtils.formatDate(System.currentTimeMillis());
            int size = App.slist.size();
            for (int i = 0; i < size; i++) {
                if(isBreak) break;
                final int num = i + 1;
                VoiceBean bean = App.slist.get(i);
                String path;
                if (isBatch) {
                    path = FileUtil.rootPath + time + "_" + num + "_视频变速." + Utils.getFileSuffix(bean.name);
                } else {
                    path = FileUtil.rootPath + time + "_视频变速." + Utils.getFileSuffix(bean.name);
                }
                String setpts;
                //数值与“setpts”成反比，speedValue小于1则视频加速
                float speedValue = 1 / value;
                setpts = (double) speedValue + "";
                //atempo即“音频速度变速”
                String atempo = "atempo=" + value;
                // A single atempo stage is limited to 0.5–2.0, so extreme speeds are split into
                // two stages. For example, 0.25 becomes atempo=0.5,atempo=0.5 and 4.0 becomes
                // atempo=2.0,atempo=2.0.
                if (value < 0.5f) {
                    atempo = "atempo=0.5,atempo=" + (value / 0.5f);
                } else if (value > 2.0f) {
                    atempo = "atempo=2.0,atempo=" + (value / 2.0f);
                }
                String encodec = " -preset superfast";
                String filter = String.format("-filter_complex [0:v]setpts=%s*PTS[v];[0:a]%s[a] -map [v] -map [a]",
                        setpts, atempo);
                String cmd = "-i \"" + bean.filePath + "\" " + filter + encodec + " \"" + path + "\"";
                LogUtil.show("cmd=" + cmd);
                int result = FFmpeg.execute(cmd);
                if (result == 0) {
                    try {
                        Intent localIntent = new Intent(
                                "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                Uri.fromFile(new File(path)));
                        App.mContext.sendBroadcast(localIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(() -> {
                        if (isBatch) {
                            // The progress value is the share of the total size, divided by 1024.
                            // For example, with len 10485760, 2 of 4 clips done gives 10485760 × 2
                            // / 4096 = 5120.
                            dialog.setProgressMSG((int) (len * num / (size * 1024)), num + "/" + size);
                        }
                    });
                    isSuccess = true;
                } else {
                    // A failed clip's output is deleted and the loop goes on with the next clip.
                    FileUtil.deleteFile(path);
                }
            }
            runOnUiThread(() -> {
                if (isSuccess) {
                    dialog.LoadDone();
                } else {
                    ToastUtils.showHandlerToast("视频变速失败！");
                    dialog.cancel();

                }
            });

        }
    }
}
