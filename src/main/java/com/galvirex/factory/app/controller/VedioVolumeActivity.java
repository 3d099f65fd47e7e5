/*
 * Changes a video's volume. It loads the VoiceBean from the intent's "data" extra, plays it, and
 * lets the user choose a mode and a seek bar value. Mode 1 is a ratio in percent and mode 2 a gain
 * in dB, and getValue converts bar progress into value on each change. When no login token is
 * stored, OK opens the login dialog instead. Otherwise it runs convertRunnable on a worker thread,
 * which runs one FFmpeg command, then either broadcasts the output to the media scanner and
 * finishes the loading dialog, or shows a toast and deletes the output.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.SeekBar;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityVedioVolumeBinding;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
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

public class VedioVolumeActivity extends BaseActivity {
    private ActivityVedioVolumeBinding binding;
    private LoadingDialog dialog;
    private VoiceBean bean;
    private int value = 100; // the ratio the bar opens at (progress 1000)
    private DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * 1 selects ratio mode and 2 selects dB mode; getValue and convertRunnable branch on it.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityVedioVolumeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        StatisticsManager.INSTANCE.statistics(fatherNode, "video_volume_show");
        bean = (VoiceBean) getIntent().getSerializableExtra("data");
        binding.vedioView.init(bean.filePath);
        toClick();
        binding.vedioView.play();
    }

    private void toClick() {
        binding.backBtn.setOnClickListener(v -> back());
        // Ratio mode uses 0..2000 with 1000 as the unchanged midpoint.
        binding.seekBar.setMax(2000);
        binding.seekBar.setProgress(1000);
        binding.typeBtn1.setOnClickListener(v -> {
            setTypeView(1);
        });
        binding.typeBtn2.setOnClickListener(v -> {
            setTypeView(2);
        });
        binding.okBtn.setOnClickListener(v -> {
            // An empty JWT means no login; the event is recorded and the login screen opens
            // instead of processing.
            if (TextUtils.isEmpty(FufeiCommonDataUtil.getJWT(App.mContext))) {
                StatisticsManager.INSTANCE.statistics("video_volume_show", "function_pay_login");
                FufeiCommonLoginDialog.Companion.launchActivity(this, false, "video_volume_show");
                return;
            }
            if (dialog != null) {
                dialog.show("视频处理中....");
            }
            ThreadManager.getInstance().execute(new convertRunnable());
        });
        // The callback cancels the dialog, posts BusBean(131) and closes this screen.
        dialog = new LoadingDialog(this, bean.size, 60, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });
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
     * type is assigned first because setMax and setProgress below may fire onProgressChanged,
     * which recomputes value with getValue under the new mode.
     */
    private void setTypeView(int con) {
        type = con;
        if (type == 1) {
            binding.typeBtn1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gou_pre, 0, 0, 0);
            binding.typeBtn2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gou_null, 0, 0, 0);
            binding.valueTv.setText("比列值");
            binding.seekDsc1.setText("0");
            binding.seekDsc2.setText("100");
            binding.seekDsc3.setText("1000");
            binding.seekBar.setMax(2000);
            binding.seekBar.setProgress(1000);
            binding.valueMsg.setText("100");
        } else {
            binding.typeBtn1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gou_null, 0, 0, 0);
            binding.typeBtn2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gou_pre, 0, 0, 0);
            binding.valueTv.setText("分贝值");
            binding.seekDsc1.setText("-30dB");
            binding.seekDsc2.setText("原始");
            binding.seekDsc3.setText("30dB");
            binding.seekBar.setMax(60);
            binding.seekBar.setProgress(30);
            binding.valueMsg.setText("0dB");
        }
    }

    /**
     * Ratio mode below 1000 gives progress / 10 (0..99); from 1000 up it is 100 plus 0.9 per step,
     * so 1500 gives 550 and 2000 gives 1000. dB mode maps 0..60 to -30..30, e.g. 24 gives -6.
     */
    private void getValue(int progress) {
        if (type == 1) {
            if (progress >= 1000) {
                value = (int) ((progress - 1000) * 0.9) + 100;
            } else {
                value = progress / 10;
            }
            binding.valueMsg.setText(value + "");
        } else {
            value = progress - 30;
            binding.valueMsg.setText(value + "dB");
        }
    }

    class convertRunnable implements Runnable {

        @Override
        public void run() {
            long time = System.currentTimeMillis();
            // Output goes to FileUtil.rootPath with a date prefix and the source file's suffix.
            String outmp4Path = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_" + "音量调节." + Utils.getFileSuffix(bean.name);
            String cmd;
            // Integer math truncates the scaled ratio, e.g. 150 gives 384 and 33 gives 84.
            if (type == 1) {
                // Mode 1 passes the ratio, a percentage, with -vol, where 256 is unchanged. Mode 2
                // uses the volume filter, e.g. value -6 gives "volume=-6dB".
                cmd = "-i \"" + bean.filePath + "\" -vol " + value * 256 / 100 + " " + "\"" + outmp4Path + "\"";
            } else {
                cmd = "-i \"" + bean.filePath + "\" -af volume=" + value + "dB " + "\"" + outmp4Path + "\"";
            }
            LogUtil.show("cmd=" + cmd);
            int rc = FFmpeg.execute(cmd);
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
                runOnUiThread(() -> dialog.LoadDone());
            } else if (rc != 0) {
                ToastUtils.showHandlerToast("视频音量失败！");
                // Removes whatever output the failed command left behind.
                FileUtil.deleteFile(outmp4Path);
                runOnUiThread(() -> dialog.cancel());
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player before the binding is dropped.
        binding.vedioView.release();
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
        new deleteDialog(this, "是否退出视频音量调节?", this::finish);
    }
}
