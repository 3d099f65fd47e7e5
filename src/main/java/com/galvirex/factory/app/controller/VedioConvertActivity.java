/*
 * Converts one or more videos from the shared App.slist into another container format by running
 * FFmpeg on a worker thread. init reads the list, sums file sizes into len and picks a mode. With
 * one video, a preview plays and resolution, bitrate and frame rate can be chosen. With several, a
 * list and an add button are shown. getVedioInfo fills parameterBean in the background from the
 * first video's metadata. The OK button shows the LoadingDialog and queues a BatchRunnable or
 * convertRunnable, which report back through runOnUiThread, while isBreak lets the dialog stop a
 * batch between files.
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
import android.widget.TextView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityVedioConvertBinding;
import com.galvirex.factory.app.model.BaseBusBean;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.ParameterBean;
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
import com.galvirex.factory.app.view.RenameEditDialog;
import com.galvirex.factory.app.view.SelectParameter2Dialog;
import com.galvirex.factory.app.view.SelectParameter3Dialog;
import com.galvirex.factory.app.view.SelectParameterDialog;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VedioConvertActivity extends BaseActivity {

    /**
     * Set to null in onDestroy, so background callbacks that touch the UI late must check it
     * first.
     */
    private ActivityVedioConvertBinding binding;
    private String name;
    /**
     * Output extension without the dot; name ends with a dot, so name + end gives for example
     * "..._格式转换." + "mp4".
     */
    private String end = "mp4";

    /**
     * Passed to the three parameter dialogs and read by convertRunnable for the -b:v, -r and -s
     * arguments.
     */
    private ParameterBean parameterBean = new ParameterBean();
    private boolean isBatch = false; //是否多选
    private VoiceBean bean;

    /**
     * Raw metadata values from getVedioInfo; bitrate is kept as extracted and divided by 1024
     * wherever kbps is shown.
     */
    private int bitrate;
    private int framerate;
    private int width;
    private int height;
    /**
     * Total size of every selected file, summed in init; the loading dialog and the batch progress
     * value are both built from it.
     */
    private long len = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityVedioConvertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBusUtil.register(this);
        init();
    }

    private void init() {

        // With an empty list there is no first entry for bean, so the screen shows a toast,
        // finishes and returns before anything else runs.
        if (App.slist.isEmpty()) {
            ToastUtils.showToast("未发现视频,请重新选过!");
            finish();
            return;
        }

        StatisticsManager.INSTANCE.statistics("video", "video_format_show");

        // Batch mode means more than one entry; the first entry still drives metadata and the
        // single-file conversion.
        isBatch = App.slist.size() > 1;
        bean = App.slist.get(0);

        // For example, sizes 1000 and 3000 give len 4000.
        for (VoiceBean voiceBean : App.slist) {
            len = voiceBean.size + len;
        }

        // Batch mode hides typeLay2 and shows the list and add button; only single mode loads and
        // plays bean.filePath in the preview.
        if (isBatch) {
            binding.title.setText("批量处理");
            binding.batchView.setRecycleList(App.slist);
            binding.batchView.setVisibility(View.VISIBLE);
            binding.addBtn.setVisibility(View.VISIBLE);
            binding.typeLay2.setVisibility(View.GONE);
            binding.bottom1.setBackgroundColor(Color.TRANSPARENT);
            binding.typeLay2.setVisibility(View.GONE);
            binding.typeLay1.setBackgroundColor(Color.TRANSPARENT);
            binding.typeLay1.setTextColor(Color.parseColor("#333333"));
        } else {
            binding.batchView.setVisibility(View.GONE);
            binding.vedioView.init(bean.filePath);
            binding.vedioView.play();
        }


        // Runs after len is summed, because the LoadingDialog created in toClick takes len.
        toClick();

    }


    private void toClick() {
        // A video picked there comes back as event type 1235 and is appended in onEvent.
        binding.addBtn.setOnClickListener(v -> {
            App.vedioFlag = 1111;
            ActivityUtil.intentActivity(this, SelectVedioActivity.class);
        });

        // The name ends with the dot, so switching format only changes what follows it.
        name = FormatUtils.formatDate(System.currentTimeMillis()) + "_格式转换.";
        binding.tvName.setText(name + end);

        getVedioInfo();

        binding.backBtn.setOnClickListener(v -> back());

        binding.mp4Tv.setOnClickListener(v -> setEndView(1, "mp4"));
        binding.aviTv.setOnClickListener(v -> setEndView(2, "avi"));
        binding.movTv.setOnClickListener(v -> setEndView(3, "mov"));
        binding.wmvTv.setOnClickListener(v -> setEndView(4, "wmv"));
        binding.webmTv.setOnClickListener(v -> setEndView(5, "webm"));
        binding.m4vTv.setOnClickListener(v -> setEndView(6, "m4v"));
        binding.mkvTv.setOnClickListener(v -> setEndView(7, "mkv"));
        binding.tsTv.setOnClickListener(v -> setEndView(8, "ts"));
        binding.flvTv.setOnClickListener(v -> setEndView(9, "flv"));
        binding.mpegTv.setOnClickListener(v -> setEndView(10, "mpeg"));
        binding.dvTv.setOnClickListener(v -> setEndView(11, "dv"));

        // Stops here when Utils.isLoginVipDialog returns false; otherwise the dialog is shown with
        // the file count and the runnable is chosen by isBatch.
        binding.okBtn.setOnClickListener(v -> {
            if (!Utils.isLoginVipDialog(this, "video_format_show"))
                return;
            if (null != dialog) {
                dialog.showMsg("视频格式转换中....", App.slist.size());
            }
            ThreadManager.getInstance().execute(isBatch ? new BatchRunnable() : new convertRunnable());
        });

        binding.typeLay1.setOnClickListener(v -> setTypeTextView(1));
        binding.typeLay2.setOnClickListener(v -> setTypeTextView(2));

        // A typed name that already ends with the extension is trimmed, so "clip.mp4" with end
        // "mp4" leaves name as "clip.".
        binding.nameLay.setOnClickListener(v -> new RenameEditDialog(VedioConvertActivity.this, name + end, str -> {
            name = str.endsWith(end) ? str.substring(0, str.length() - end.length()) : str;
            binding.tvName.setText(str);
        }));

        // The callbacks only update labels from the bean they receive; conversion reads
        // parameterBean.
        binding.fenLay.setOnClickListener(v -> new SelectParameterDialog(VedioConvertActivity.this, parameterBean, bean -> {
            binding.tvResolving.setText(bean.width + "*" + bean.height);
        }));

        binding.bitrateLay.setOnClickListener(v -> new SelectParameter2Dialog(VedioConvertActivity.this, parameterBean, bean -> {
            binding.tvBitrate.setText(bean.bitrate + "kbps");
        }));

        binding.frameLay.setOnClickListener(v -> new SelectParameter3Dialog(VedioConvertActivity.this, parameterBean, bean -> {
            binding.tvFrame.setText(bean.framerate + "fps");
        }));

        // On completion the dialog closes, posts BusBean(131) and finishes the screen.
        dialog = new LoadingDialog(this, len, 50, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });

        // Cancels the FFmpeg run in progress and sets isBreak so BatchRunnable starts no further
        // file.
        dialog.setBatchListener(() -> {
            FFmpeg.cancel();
            isBreak = true;
        });

    }

    /**
     * Reads the first video on a worker thread. Width and height come from a decoded frame. The
     * capture frame rate is rounded, so 29.97 becomes 30, and it falls back to 30 when absent.
     */
    private void getVedioInfo() {
        ThreadManager.getInstance().execute(() -> {
            MediaMetadataRetriever mr = new MediaMetadataRetriever();
            try {
                mr.setDataSource(bean.filePath); // 设置视频文件路径
                Bitmap bitmap = mr.getFrameAtTime(); // 获取视频一帧图片

                String value = mr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);// 获取码率
                // If the bitrate key is missing, Integer.valueOf throws and control jumps to the
                // catch, leaving parameterBean and the labels unchanged.
                bitrate = Integer.valueOf(value);

                String cap_frame_rate = mr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);

                if (cap_frame_rate != null) {// 获取帧率
                    framerate = Math.round(Float.parseFloat(cap_frame_rate));
                } else {
                    framerate = 30;
                }

                width = bitmap.getWidth();// 获取宽
                height = bitmap.getHeight(); //获取高

                parameterBean.width = width;
                parameterBean.height = height;
                parameterBean.old_width = width;
                parameterBean.old_height = height;
                // Stored as kbps text, for example 2048000 becomes "2000"; the old_ fields keep
                // the original values alongside the editable ones.
                parameterBean.bitrate = bitrate / 1024 + "";
                parameterBean.old_bitrate = bitrate / 1024 + "";
                parameterBean.framerate = framerate + "";
                parameterBean.old_framerate = framerate + "";

                runOnUiThread(() -> {
                    // The activity may be destroyed before this posted block runs, so a null
                    // binding skips the update.
                    if (binding == null)
                        return;
                    binding.tvResolving.setText(width + "*" + height + "(原始)");
                    binding.tvBitrate.setText(bitrate / 1024 + "kbps(原始)");
                    binding.tvFrame.setText(framerate + "fps(默认)");// 帧速
                });


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Runs on success and failure alike, so the retriever is always released.
                    mr.release();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * The parameter shadows the field, hence this.end; types 1 to 11 match the buttons, and
     * exactly one is highlighted.
     */
    private void setEndView(int type, String end) {
        this.end = end;
        binding.tvName.setText(name + this.end);
        setEndTextView(binding.mp4Tv, type == 1);
        setEndTextView(binding.aviTv, type == 2);
        setEndTextView(binding.movTv, type == 3);
        setEndTextView(binding.wmvTv, type == 4);
        setEndTextView(binding.webmTv, type == 5);
        setEndTextView(binding.m4vTv, type == 6);
        setEndTextView(binding.mkvTv, type == 7);
        setEndTextView(binding.tsTv, type == 8);
        setEndTextView(binding.flvTv, type == 9);
        setEndTextView(binding.mpegTv, type == 10);
        setEndTextView(binding.dvTv, type == 11);
    }

    private void setEndTextView(TextView textView, boolean flag) {
        textView.setBackgroundResource(flag ? R.drawable.voice_extract_sty2 : R.drawable.voice_extract_sty3);
        textView.setTextColor(flag ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_333));
    }

    /**
     * Type 2 reveals bottom5 and type 1 hides it; the chosen tab gets the highlighted style.
     */
    private void setTypeTextView(int type) {
        binding.bottom5.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        binding.typeLay1.setBackgroundResource(type == 1 ? R.drawable.a_sty3_2 : R.color.transparent);
        binding.typeLay1.setTextColor(type == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_333));
        binding.typeLay2.setBackgroundResource(type == 2 ? R.drawable.a_sty3_2 : R.color.transparent);
        binding.typeLay2.setTextColor(type == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_333));
    }

    private LoadingDialog dialog;

    /**
     * Converts every listed file with a default command; outputs share one timestamp plus a
     * 1-based index, such as fr_2_格式转换.mkv.
     */
    class BatchRunnable implements Runnable {
        @Override
        public void run() {

            // Both flags are reset so a second run starts clean.
            isSuccess = false;
            isBreak = false;

            String fr = FormatUtils.formatDate(System.currentTimeMillis());
            // The size is read once, so entries added during the run are not converted.
            int size = App.slist.size();
            for (int i = 0; i < size; i++) {
                // Checked only between files; the current file is stopped through FFmpeg.cancel
                // instead.
                if (isBreak)
                    break;
                String outfile = FileUtil.rootPath + fr + "_" + (i + 1) + "_格式转换." + end;
                VoiceBean bean = App.slist.get(i);

                String[] cmd;
                // dv output gets PAL size and rate, 4:3 aspect, and 48 kHz stereo audio; other
                // formats only set threads, so FFmpeg picks the codecs from the extension.
                if (TextUtils.equals(end, "dv")) {
                    cmd = new String[]{"-i", bean.filePath, "-s", "pal", "-r", "pal", "-aspect", "4:3", "-ar", "48000", "-ac", "2", outfile};
                } else {
                    cmd = new String[]{"-i", bean.filePath, "-threads", "5", outfile};
                }
                LogUtil.show("cmd=" + TextUtils.join(" ", cmd));
                int resultId = FFmpeg.execute(cmd);
                final int index = i + 1;
                // Zero means success; the media scanner broadcast makes the new file visible to
                // the gallery.
                if (resultId == 0) {
                    // 更新系统相册
                    try {
                        App.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(outfile))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(() -> {
                        if (isBatch)
                            dialog.setProgressMSG((int) ((len * index / (size * 1024))), index + "/" + size);
                    });
                    // One successful file is enough for the run to end with LoadDone.
                    isSuccess = true;
                } else {
                    LogUtil.show("cmd === false");
                    // A failed output is deleted so no partial file remains.
                    FileUtil.deleteFile(outfile);
                }
            }

            // Posted after the loop, so isSuccess is final by the time it is read.
            runOnUiThread(() -> {
                if (isSuccess) {
                    dialog.LoadDone();
                } else {
                    ToastUtils.showHandlerToast("视频格式转换失败！");
                    dialog.cancel();
                }
            });

        }
    }

    boolean isSuccess = false;
    /**
     * Written from the UI thread by the batch listener and read in the worker loop, hence
     * volatile.
     */
    volatile boolean isBreak = false;

    /**
     * Converts bean alone into rootPath + name + end. Non-dv output uses parameterBean, for
     * example "-b:v 2000k -r 30 -s 1920x1080".
     */
    class convertRunnable implements Runnable {
        @Override
        public void run() {

            long curr = System.currentTimeMillis();
            String outfile = FileUtil.rootPath + name + end;

            String[] cmd;
            if (TextUtils.equals(end, "dv")) {
                cmd = new String[]{"-i", bean.filePath, "-s", "pal", "-r", "pal", "-aspect", "4:3", "-ar", "48000", "-ac", "2", outfile};
            } else {
                String bit = parameterBean.bitrate + "k";
                cmd = new String[]{"-i", bean.filePath, "-b:v", bit, "-r", String.valueOf(parameterBean.framerate), "-s", parameterBean.width + "x" + parameterBean.height, outfile};
            }

            LogUtil.show("cmd=" + TextUtils.join(" ", cmd));

            // Checked before running, so a failure deletes the output only if it did not exist
            // beforehand.
            boolean existed = new File(outfile).exists();
            int result = FFmpeg.execute(cmd);

            if (result == 0) {

                // 跟新系统相册
                try {
                    App.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(outfile))));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                runOnUiThread(() -> {
                    dialog.LoadDone();
                });

            } else {
                // The handler-based toast can be called from this worker thread.
                ToastUtils.showHandlerToast("视频格式转换失败！");
                if (!existed)
                    FileUtil.deleteFile(outfile);
                runOnUiThread(() -> {
                    dialog.cancel();
                });
            }
        }
    }

    /**
     * Delivered on the main thread; type 1235 is cast to VBusBean, its bean is appended to
     * App.slist, and the batch list is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean busBean) {
        if (busBean.Type == 1235) {
            VBusBean vBusBean = (VBusBean) busBean;
            App.slist.add(vBusBean.bean);
            binding.batchView.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The preview is released before binding is cleared, and the EventBus registration from
        // onCreate is removed.
        binding.vedioView.release();
        binding = null;
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same confirm dialog as the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else {
            // Other keys are not consumed.
            return false;
        }
    }

    private void back() {
        // The screen closes only when the confirm callback runs.
        new deleteDialog(this, "是否退出视频格式转换?", () -> {
            finish();
        });
    }
}
