/*
 * Compresses one or more videos from the shared App.slist with FFmpeg. With a single video it
 * previews it and offers two modes picked by YaType: a target bitrate plus a scale factor, or a
 * libx264 CRF value. With several videos it shows the list and always encodes with CRF. The seek
 * bars only set sizeValue, whValue and crfValue, and a background MediaMetadataRetriever fills
 * bitrate, width, height and max. The ok button then hands the work to convertRunnable or
 * BatchRunnable on a ThreadManager worker, and videos added meanwhile arrive through EventBus.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityVedioYaBinding;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VedioYaActivity extends BaseActivity {
    private ActivityVedioYaBinding binding;
    private VoiceBean bean;
    /**
     * These defaults match the seek bar positions set in toClick, which are applied before any
     * listener is attached.
     */
    private int sizeValue = 50, whValue = 100, crfValue = 23;
    /**
     * bitrate, width and height are filled by getWidthHeight on a worker thread; they stay 0 until
     * it finishes, or if it fails.
     */
    private int height, width, bitrate, max, YaType = 1;
    private LoadingDialog dialog;
    private boolean isBatch = false;
    /**
     * Sum of all selected file sizes; it is the dialog's total and the base for batch progress.
     */
    private long len = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityVedioYaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so onEvent receives events only while the
        // screen exists.
        EventBusUtil.register(this);
        init();
    }

    private void init() {
        // An empty list finishes at once, and the return keeps toClick from running.
        if (App.slist.isEmpty()) {
            ToastUtils.showToast("未发现视频,请重新选过!");
            finish();
            return;
        }
        StatisticsManager.INSTANCE.statistics(fatherNode, "video_compress_show");
        isBatch = App.slist.size() > 1;
        bean = App.slist.get(0);
        // len is summed once; videos added later through onEvent do not change it.
        for (VoiceBean lb : App.slist)
            len += lb.size;
        // In batch mode typeLay1 is hidden and the CRF controls are shown, and BatchRunnable uses
        // CRF whatever YaType holds.
        if (isBatch) {
            binding.msg.setText("批量处理");
            binding.batchView.setRecycleList(App.slist);
            binding.batchView.setVisibility(View.VISIBLE);
            binding.typeLay1.setVisibility(View.GONE);
            binding.addBtn.setVisibility(View.VISIBLE);
            binding.bottomLay2.setVisibility(View.VISIBLE);
            binding.bottom1.setBackgroundColor(Color.TRANSPARENT);
        } else {
            binding.vedioView.init(bean.filePath);
            binding.title.setText("原始大小:" + Utils.formatFileSize(bean.size));
            binding.vedioView.play();
        }
        toClick();
    }

    private void toClick() {
        binding.addBtn.setOnClickListener(v -> {
            App.vedioFlag = 1111;
            ActivityUtil.intentActivity(VedioYaActivity.this, SelectVedioActivity.class);
        });
        binding.backBtn.setOnClickListener(v -> back());
        binding.typeLay1.setOnClickListener(v -> setTypeTextView(1));
        binding.typeLay2.setOnClickListener(v -> setTypeTextView(2));
        // Initial positions are set before the listeners exist, so no getValue method runs for
        // them.
        binding.seekBar.setProgress(50);
        binding.valueMsg.setText("50%(码率)");
        binding.seekBar2.setProgress(100);
        // Fetches the source size asynchronously; valueMsg2 shows the original dimensions once
        // they are known.
        getWidthHeight();
        // seekBar3 spans 0..46 and getValue3 inverts it, so the starting position of 23 means CRF
        // 23.
        binding.seekBar3.setMax(46);
        binding.seekBar3.setProgress(23);
        binding.valueMsg3.setText("23");
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                getValue1(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                getValue2(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                getValue3(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.okBtn.setOnClickListener(v -> {
            if (!Utils.isLoginVipDialog(this, "video_compress_show"))
                return;
            if (dialog != null)
                dialog.showMsg("视频压缩中....", App.slist.size());
            ThreadManager.getInstance().execute(isBatch ? new BatchRunnable() : new convertRunnable());
        });
        // The dialog's total is the combined size of all selected videos.
        dialog = new LoadingDialog(this, len, 60, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });
        // Cancelling interrupts the FFmpeg call in progress and sets isBreak, so the batch loop
        // stops before the next file.
        dialog.setBatchListener(() -> {
            FFmpeg.cancel();
            isBreak = true;
        });
    }

    /**
     * Values of 50 and up pass through; lower ones map into 10..49, for example 0 gives 10 and 25
     * gives 30.
     */
    private void getValue1(int i) {
        if (i >= 50)
            sizeValue = i;
        else
            sizeValue = (int) (i * 0.8) + 10;
        binding.valueMsg.setText(sizeValue + "%(码率)");
    }

    private void getValue2(int i) {
        if (i >= 50)
            whValue = i;
        else
            whValue = (int) (i * 0.8) + 10;
        // Dividing by 200 and then doubling rounds down to an even size, which 4:2:0 H.264 needs:
        // width 1281 at 50 gives 64050/200 = 320, then 640.
        int wv = width * whValue / 200 * 2;
        int hv = height * whValue / 200 * 2;
        binding.valueMsg2.setText(wv + "*" + hv);
    }

    private void getValue3(int i) {
        // In x264 a lower CRF means higher quality, so moving the slider right lowers crfValue,
        // from 46 at the left end to 0 at the right.
        crfValue = 46 - i;
        binding.valueMsg3.setText(crfValue + "");
    }

    private void getWidthHeight() {
        ThreadManager.getInstance().execute(() -> {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            try {
                retr.setDataSource(bean.filePath);
                Bitmap bt = retr.getFrameAtTime();
                // A missing bitrate key makes Integer.valueOf throw and the catch absorbs it;
                // since bitrate is read first, width and height then stay 0.
                bitrate = Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                width = bt.getWidth();
                height = bt.getHeight();
                String mtime = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                max = TextUtils.isEmpty(mtime) ? 0 : Integer.parseInt(mtime);
                // The binding check covers the activity being destroyed before the read finished.
                runOnUiThread(() -> { if (binding != null) binding.valueMsg2.setText("原始(" + width + "*" + height + ")"); });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retr.release();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * YaType 1 is the bitrate-and-scale mode and hides the CRF controls, while 2 shows them; both
     * labels are restyled so only the chosen one is highlighted.
     */
    private void setTypeTextView(int i) {
        YaType = i;
        binding.bottomLay2.setVisibility(i == 1 ? View.GONE : View.VISIBLE);
        binding.typeLay1.setBackgroundResource(i == 1 ? R.drawable.a_sty3_2 : R.color.transparent);
        binding.typeLay1.setTextColor(i == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_333));
        binding.typeLay2.setBackgroundResource(i == 2 ? R.drawable.a_sty3_2 : R.color.transparent);
        binding.typeLay2.setTextColor(i == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_333));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean baseBusBean) {
        // 1235: a video was added to the batch list
        if (baseBusBean.Type == 1235) {
            // Type 1235 events are sent as VBusBean, so the cast holds for this type.
            VBusBean vbus = (VBusBean) baseBusBean;
            // A batch already running took its count at start, so it does not pick up this video.
            App.slist.add(vbus.bean);
            binding.batchView.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.vedioView.release();
        EventBusUtil.unregister(this);
        binding = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else {
            return false;
        }
    }

    private void back() {
        new deleteDialog(this, "是否退出视频压缩?", () -> {
            finish();
        });
    }

    class convertRunnable implements Runnable {
        public void run() {
            long s = System.currentTimeMillis();
            String newURL = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_压缩." + Utils.getFileSuffix(bean.name);
            String cmd;
            if (YaType == 1) {
                // The product is computed in long math, so bitrates past 21 Mbps don't overflow.
                // Bitrate 2,000,000 at 60% gives 1,200,000, written into the command as "1200000.0".
                float size = (long) bitrate * sizeValue / 100;
                // Uses the same even-size rounding as getValue2, so the command matches the size
                // label.
                int wv = width * whValue / 200 * 2;
                int hv = height * whValue / 200 * 2;
                cmd = "-i \"" + bean.filePath + "\" -b:v " + size + " -vf scale=" + wv + ":" + hv + " \"" + newURL + "\"";
            } else {
                // CRF mode leaves the resolution unchanged and only sets libx264 quality.
                cmd = "-i \"" + bean.filePath + "\" -c:v libx264 -crf " + crfValue + " \"" + newURL + "\"";
            }
            LogUtil.show("cmd=" + cmd);
            int exec = FFmpeg.execute(cmd);
            if (exec == 0) {
                try {
                    App.mContext.sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(newURL))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtil.show(bean.size + "------time--" + (System.currentTimeMillis() - s) + "=转换成功");
                runOnUiThread(() -> dialog.LoadDone());
            } else {
                ToastUtils.showHandlerToast("视频压缩失败！");
                // A failed run may leave a partial file, so it is deleted.
                FileUtil.deleteFile(newURL);
                runOnUiThread(() -> dialog.cancel());
            }
        }
    }

    /**
     * Set once any file converts, so the batch counts as done if at least one file succeeds.
     */
    boolean isSuccess = false;
    /**
     * volatile because the cancel listener writes it on the UI thread while BatchRunnable reads it
     * on a worker.
     */
    volatile boolean isBreak = false;

    class BatchRunnable implements Runnable {
        public void run() {
            isSuccess = false;
            isBreak = false;
            // All outputs share one date stamp and differ by their 1-based index.
            String s = FormatUtils.formatDate(System.currentTimeMillis());
            String head = FileUtil.rootPath;
            // n is read once, so videos appended while the loop runs are not converted.
            int i = 0, n = App.slist.size();
            while (i < n && !isBreak) {
                // num is a fresh per-pass copy that the lambda below can capture, since i keeps
                // changing.
                int num = i + 1;
                // Every output takes its suffix from the first video's name.
                String newURL = head + s + "_" + num + "_压缩." + Utils.getFileSuffix(bean.name);
                String cmd = "-i \"" + App.slist.get(i).filePath + "\" -c:v libx264 -crf " + crfValue + " -threads 5" + " \"" + newURL + "\"";
                LogUtil.show("cmd=" + cmd);
                int exec = FFmpeg.execute(cmd);
                if (exec == 0) {
                    try {
                        App.mContext.sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(newURL))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(() -> {
                        if (isBatch) {
                            // Progress is the finished share of the total size, in long math: len
                            // 3,145,728 with n 3 and num 2 gives 2,097,152, then 2048 after
                            // dividing by 1024, labelled "2/3".
                            long l = len * num / n;
                            dialog.setProgressMSG((int) (l / 1024), num + "/" + n);
                        }
                    });
                    isSuccess = true;
                } else {
                    LogUtil.show("cmd === false");
                    FileUtil.deleteFile(newURL);
                }
                i++;
            }
            // The final report runs once after the loop, whether it ended normally or through
            // cancel.
            runOnUiThread(() -> {
                if (isSuccess)
                    dialog.LoadDone();
                else {
                    ToastUtils.showHandlerToast("视频压缩失败！");
                    dialog.cancel();
                }
            });
        }
    }
}
