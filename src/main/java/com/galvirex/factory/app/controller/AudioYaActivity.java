/*
 * Compresses one or more audio files by re-encoding them with FFmpeg at a chosen fraction of the
 * first file's bitrate. The files come from the shared list App.slist, which must be non-empty.
 * Init sums their sizes into len for the progress dialog and reads the source bitrate on a worker
 * thread. The seek bar sets sizeValue, and the OK button runs convertRunnable on a ThreadManager
 * thread. That runnable writes each output under FileUtil.rootPath and reports to the
 * LoadingDialog through runOnUiThread, while files added later arrive as EventBus events and join
 * the same list.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityAudioYaBinding;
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
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioYaActivity extends BaseActivity {
    private ActivityAudioYaBinding binding;
    private VoiceBean bean;
    /**
     * Bitrate of the first file in kbps, filled in asynchronously by getBitrate; stays 0 until
     * that read completes, or if it throws.
     */
    private int bitrate;
    /**
     * Target bitrate as a percentage of the source; getValue never sets it below 10, and 50
     * matches the initial seek bar position.
     */
    private int sizeValue = 50;
    private float value;
    private boolean isBatch = false;
    private LoadingDialog dialog;
    /**
     * Total size in bytes of every queued file; it is passed to LoadingDialog and used to scale
     * batch progress.
     */
    private long len = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityAudioYaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBusUtil.register(this);
        init();
    }

    private void init() {
        // Leaving early matters because the later App.slist.get(0) would throw on an empty list.
        if (App.slist.isEmpty()) {
            ToastUtils.showToast("未发现音频,请重新选过!");
            finish();
            return;
        }
        StatisticsManager.INSTANCE.statistics(fatherNode, "music_compress_show");
        // More than one file switches to the batch layout and to numbered output names in
        // convertRunnable.
        isBatch = App.slist.size() > 1;
        bean = App.slist.get(0);
        // The loop variable shadows the field bean, so only the local is read while summing sizes.
        for (VoiceBean bean : App.slist) {
            len += bean.size;
        }
        if (isBatch) {
            binding.title.setText("批量处理");
            binding.batchView.setRecycleList(App.slist);
            binding.batchView.setVisibility(View.VISIBLE);
            binding.addBtn.setVisibility(View.VISIBLE);
        } else {
            binding.batchView.setVisibility(View.GONE);
            binding.audioView.init(bean.filePath);
            binding.sizeTv.setText("原始大小:" + Utils.formatFileSize(bean.size));
            binding.audioView.play();
        }
        // Only the first file's bitrate is read, and that one value sets the target for the whole
        // batch.
        getBitrate();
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
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.audioView.setSpeed(value);
            }
        });
        binding.seekBar.setProgress(50);
        value = 1f;

        binding.okBtn.setOnClickListener(v -> {
            if (!Utils.isLoginVipDialog(this, "music_compress_show")) {
                return;
            }
            // The progress counter is set to the number of queued files before the worker starts.
            if (dialog != null) {
                dialog.showMsg("音频压缩处理中....", App.slist.size());
            }
            ThreadManager.getInstance().execute(new convertRunnable());
        });

        // The done callback closes the dialog, posts BusBean(131) to other subscribers and closes
        // this page.
        dialog = new LoadingDialog(this, len, 50, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });
        // Cancelling from the dialog stops the running FFmpeg job and sets isBreak, so
        // convertRunnable starts no further files.
        dialog.setBatchListener(() -> {
            FFmpeg.cancel();
            isBreak = true;
        });

    }

    private void getBitrate() {
        ThreadManager.getInstance().execute(() -> {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(bean.filePath);
                String bit = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                // METADATA_KEY_BITRATE is in bits per second, so dividing by 1000 gives kbps, e.g.
                // 320000 becomes 320. A missing value makes Integer.valueOf throw, which is caught
                // and leaves bitrate at 0.
                bitrate = Integer.valueOf(bit) / 1000;
                // binding is null after onDestroy, so the label update is skipped if the page
                // closed during the read. The label shows half the source, e.g. 320 gives
                // "160kbps(50%)".
                runOnUiThread(() -> { if (binding != null) binding.timeTv1.setText(((int) ((float) bitrate * 0.5) + "kbps(50%)")); });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                }
            }
        });

    }


    /**
     * From 50 up, progress is used directly; below 50 it is squeezed into 10 to 49. Example:
     * progress 20 gives 20×0.8+10 = 26%. With a 320 kbps source the label then reads 83kbps, since
     * 320×26/100 = 83.2 is truncated by integer division.
     */
    private void getValue(int progress) {
        if (progress >= 50) {
            sizeValue = progress;
        } else {
            sizeValue = (int) ((float) progress * 0.8) + 10;
        }
        binding.timeTv1.setText(((int) ((bitrate * sizeValue) / 100) + "kbps(" + sizeValue + "%)"));
    }

    /**
     * Delivered on the main thread; type 1235 is cast to VBusBean, and its bean is appended to
     * App.slist and shown in the batch list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean bean) {
        if (bean.Type == 1235) {   //列表添加音频
            VBusBean busBean = (VBusBean) bean;
            App.slist.add(busBean.bean);
            binding.batchView.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from stopping batch playback is swallowed, so the audio view is still
        // released and the subscriber unregistered.
        try {
            binding.batchView.adapter.playStop();
        } catch (Exception e) {
        }
        binding.audioView.release();
        binding = null;
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through the exit confirmation; other keys return false
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        new deleteDialog(this, "是否退出音频压缩?", () -> finish());
    }


    /**
     * Set by the worker when at least one file converts; it decides between LoadDone and the
     * failure toast.
     */
    boolean isSuccess = false;
    /**
     * Written by the dialog's cancel callback on the UI thread and read by the worker loop, hence
     * volatile.
     */
    volatile boolean isBreak = false;


    class convertRunnable implements Runnable {
        @Override
        public void run() {
            // Both flags are reset per run so an earlier cancel or success does not carry over.
            isSuccess = false;
            isBreak = false;
            // One timestamp serves the whole run, so batch outputs share a prefix and differ only
            // by index.
            String date = FormatUtils.formatDate(System.currentTimeMillis());
            String disPath = "";
            int size = App.slist.size();
            for (int i = 0; i < size && !isBreak; i++) {
                int count = i + 1;
                VoiceBean bean = App.slist.get(i);
                String source = bean.filePath;
                // Batch names insert a 1-based index, e.g. date_2_音频压缩.mp3, while single mode has
                // none. The suffix comes from the source name, so the container format is kept.
                if (isBatch) {
                    disPath = FileUtil.rootPath + date + "_" + (i + 1) + "_音频压缩." + Utils.getFileSuffix(bean.name);
                } else {
                    disPath = FileUtil.rootPath + date + "_音频压缩." + Utils.getFileSuffix(bean.name);
                }
                // Target = bitrate × sizeValue / 100 in integer kbps, e.g. 320 × 50 / 100 gives
                // "160k". sizeValue is read again for every file.
                String[] cmd = {"-i", source, "-b:a", ((bitrate * sizeValue) / 100) + "k", "-threads", "5", disPath};
                LogUtil.show("cmd=" + Arrays.toString(cmd));
                // FFmpeg.execute blocks this worker thread and returns 0 on success.
                int result = FFmpeg.execute(cmd);
                if (result == 0) {
                    try {
                        // The media scan makes the new file visible to other apps; a failure here
                        // is only logged and still counts as a success.
                        Intent m = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(disPath)));
                        App.mContext.sendBroadcast(m);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (isBatch) {
                        // Progress in KB scales the total input size by files done. For example,
                        // len 10485760 with 2 of 4 done gives 10485760×2/(4×1024) = 5120. len is a
                        // long, so the product is computed in long arithmetic.
                        runOnUiThread(() -> dialog.setProgressMSG((int) (len * count / (size * 1024)), (count + "/" + size)));
                    }
                    isSuccess = true;
                } else {
                    LogUtil.show("cmd === false");
                    // Any output left by a failed or cancelled run is removed.
                    FileUtil.deleteFile(disPath);
                }
            }
            // isSuccess is true if any single file converted, so a batch where only some succeed
            // still ends with LoadDone.
            runOnUiThread(() -> {
                if (isSuccess) {
                    dialog.LoadDone();
                } else {
                    ToastUtils.showHandlerToast("音频压缩失败！");
                    dialog.cancel();
                }
            });
        }
    }

}
