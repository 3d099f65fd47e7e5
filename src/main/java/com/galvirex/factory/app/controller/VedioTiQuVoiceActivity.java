/*
 * Extracts the audio track from each video in App.slist with FFmpeg, in a single-file mode
 * (preview playing, renameable output) or a batch mode (list view, an add button, numbered
 * outputs). Clicks on the format buttons and parameter dialogs update end, name and parameterBean.
 * The OK button hands the work to convertRunnable on a ThreadManager thread, which reads that
 * shared state and reports progress and the result through the LoadingDialog on the UI thread.
 * Cancelling sets the volatile isBreak flag and stops the running FFmpeg command.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityVedioTiquBinding;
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
import com.galvirex.factory.app.view.ParameterV1Dialog;
import com.galvirex.factory.app.view.ParameterV2Dialog;
import com.galvirex.factory.app.view.ParameterV3Dialog;
import com.galvirex.factory.app.view.RenameEditDialog;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VedioTiQuVoiceActivity extends BaseActivity {

    private ActivityVedioTiquBinding binding;
    /**
     * end holds the extension without a dot, and name keeps its trailing dot, so name + end is the
     * full file name, e.g. "<date>_提取音频." + "mp3".
     */
    private String end = "mp3", name;
    private LoadingDialog dialog;
    private int width, height, framerate, bitrate;//宽、高、帧率、比特率
    private VoiceBean bean;
    private ParameterBean parameterBean = new ParameterBean();

    private boolean isBatch = false;
    /**
     * Sum of bean.size over every selected video, computed once in init; it feeds the
     * LoadingDialog and the batch progress value.
     */
    private long len = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityVedioTiquBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBusUtil.register(this);
        init();
    }

    private void init() {
        // With nothing selected the screen closes at once; the return keeps the listeners and
        // player from being set up.
        if (App.slist.isEmpty()) {
            ToastUtils.showToast("未发现视频,请重新选过!");
            finish();
            return;
        }
        StatisticsManager.INSTANCE.statistics(fatherNode, "video_tiqu_show");
        isBatch = App.slist.size() > 1;

        // The first video is the one previewed in single mode.
        bean = App.slist.get(0);
        // This loop variable shadows the bean field, so the field still refers to the first video.
        for (VoiceBean bean : App.slist) {
            len += bean.size;
        }
        if (isBatch) {
            binding.title.setText("批量处理");
            binding.batchView.setRecycleList(App.slist);
            binding.batchView.setVisibility(View.VISIBLE);
            binding.addBtn.setVisibility(View.VISIBLE);
            binding.nameLay.setVisibility(View.GONE);
        } else {
            binding.batchView.setVisibility(View.GONE);
            binding.vedioView.init(bean.filePath);
            binding.vedioView.play();
        }

        toClick();
    }

    private void toClick() {
        binding.addBtn.setOnClickListener(view -> {
            App.vedioFlag = 1111;
            ActivityUtil.intentActivity(this, SelectVedioActivity.class);
        });
        // Defaults to a date-based name; it must be set before the rename dialog and setEndView
        // read it.
        name = FormatUtils.formatDate(System.currentTimeMillis()) + "_提取音频.";
        binding.tvName.setText(name + end);
        getVedioInfo();
        binding.backBtn.setOnClickListener(view -> back());
        binding.mp3Tv.setOnClickListener(view -> setEndView(1, "mp3"));
        binding.wavTv.setOnClickListener(view -> setEndView(2, "wav"));
        binding.flacTv.setOnClickListener(view -> setEndView(3, "flac"));
        binding.m4aTv.setOnClickListener(view -> setEndView(4, "m4a"));
        binding.aacTv.setOnClickListener(view -> setEndView(5, "aac"));
        binding.opusTv.setOnClickListener(view -> setEndView(6, "opus"));
        binding.ac3Tv.setOnClickListener(view -> setEndView(7, "ac3"));
        binding.wmaTv.setOnClickListener(view -> setEndView(8, "wma"));
        binding.amrTv.setOnClickListener(view -> setEndView(9, "amr"));
        binding.oggTv.setOnClickListener(view -> setEndView(10, "ogg"));
        binding.aiffTv.setOnClickListener(view -> setEndView(11, "aiff"));
        binding.mp2Tv.setOnClickListener(view -> setEndView(12, "mp2"));
        binding.okBtn.setOnClickListener(view -> {
            // Conversion starts only when this check returns true.
            if (!Utils.isLoginVipDialog(this, "video_tiqu_show")) return;
            // dialog is created further down in this method, so by the time a click arrives it is
            // already set.
            if (dialog != null)
                dialog.showMsg("视频提取音频中....", App.slist.size());
            ThreadManager.getInstance().execute(new convertRunnable());
        });
        binding.typeLay1.setOnClickListener(view -> setTypeTextView(1));
        binding.typeLay2.setOnClickListener(view -> setTypeTextView(2));
        binding.nameLay.setOnClickListener(view -> new RenameEditDialog(this,
                name + end, s -> {
            // Strips the current extension so it is not doubled: with end "mp3", "song.mp3"
            // becomes "song.", and name + end gives "song.mp3" again.
            name = s.endsWith(end) ? s.substring(0, s.length() - end.length()) : s;
            binding.tvName.setText(s);
        }));
        binding.fenLay.setOnClickListener(view -> new ParameterV1Dialog(this, parameterBean,
                bean -> binding.tvP1.setText(parameterBean.samplerate + "Hz")));
        binding.bitrateLay.setOnClickListener(view -> new ParameterV2Dialog(this, parameterBean,
                bean -> binding.tvP2.setText(bean.bitrate + "kbps")));
        binding.frameLay.setOnClickListener(view -> new ParameterV3Dialog(this, parameterBean,
                bean -> binding.tvP3.setText(parameterBean.sound_type == 1 ? "单声道" : "双声道")));

        // Given the total byte size and 100; its callback closes the dialog, posts BusBean(131)
        // and finishes the activity.
        dialog = new LoadingDialog(this, len, 100, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });

        // isBreak stops the loop before its next file, and FFmpeg.cancel ends the command that is
        // running now.
        dialog.setBatchListener(() -> {
            isBreak = true;
            FFmpeg.cancel();
        });


    }

    private void getVedioInfo() {
        // Resets the defaults shown in the three labels: 44100 Hz, 128 kbps and sound_type 1.
        parameterBean.samplerate = 44100;
        parameterBean.bitrate = "128";
        parameterBean.sound_type = 1;

        binding.tvP1.setText("44100Hz(默认)");
        binding.tvP2.setText("128kbps(默认)");
        binding.tvP3.setText("单声道(默认)");
    }

    /**
     * t ranges from 1 to 12, and only the button whose index matches t is highlighted; end changes
     * before the name label is redrawn.
     */
    private void setEndView(int t, String str) {
        end = str;
        binding.tvName.setText(name + end);
        setEndTextView(binding.mp3Tv, t == 1);
        setEndTextView(binding.wavTv, t == 2);
        setEndTextView(binding.flacTv, t == 3);
        setEndTextView(binding.m4aTv, t == 4);

        setEndTextView(binding.aacTv, t == 5);
        setEndTextView(binding.opusTv, t == 6);
        setEndTextView(binding.ac3Tv, t == 7);
        setEndTextView(binding.wmaTv, t == 8);

        setEndTextView(binding.amrTv, t == 9);
        setEndTextView(binding.oggTv, t == 10);
        setEndTextView(binding.aiffTv, t == 11);
        setEndTextView(binding.mp2Tv, t == 12);

    }

    private void setEndTextView(TextView tv, boolean is) {
        tv.setBackgroundResource(is ? R.drawable.voice_extract_sty2 : R.drawable.voice_extract_sty3);
        tv.setTextColor(is ? getResources().getColor(R.color.white) :
                getResources().getColor(R.color.color_333));
    }


    // 批量转换
    class convertRunnable implements Runnable {

        @Override
        public void run() {
            // Taken once, so every file in one batch run shares this prefix, e.g.
            // "<millis>_2_提取音频.mp3" for the second file.
            long currentTimeMillis = System.currentTimeMillis();
            String s = "";
            // FFmpeg bitrate syntax: "128" becomes "128k".
            String k = parameterBean.bitrate + "k";
            // Both flags are reset so a new run does not inherit a cancel or success from a
            // previous one.
            isSuccess = false;
            isBreak = false;
            // This count shadows the field len, which holds the total byte size and is reached
            // below through VedioTiQuVoiceActivity.this.len.
            int len = App.slist.size();
            for (int i = 0; i < len; i++) {

                if (isBreak) {
                    break;
                }
                int i2 = i + 1;
                if (isBatch) {
                    // Batch outputs are numbered from 1, and the typed name is ignored.
                    s = FileUtil.rootPath + currentTimeMillis + "_" + i2 + "_提取音频." + end;
                } else {
                    // name already ends with a dot, so this gives rootPath + "x." + "wav".
                    s = FileUtil.rootPath + name + end;
                }
                VoiceBean bean = App.slist.get(i);

                // These formats force their own sample rate. The value is kept local to this
                // file, so parameterBean keeps the user's choice for later runs.
                int samplerate = parameterBean.samplerate;
                // The amr and opus extensions replace the chosen sample rate with 8000 and 24000
                // Hz.
                if (end.equals("amr")) {
                    samplerate = 8000;
                } else if (end.equals("opus")) {
                    samplerate = 24000;
                }

                // -vn drops the video stream; -b:a, -ac and -ar set bitrate, channels and sample
                // rate; FFmpeg picks the output format from the file extension in s.
                String[] cmd = new String[]{"-i", bean.filePath, "-vn", "-b:a", k, "-ac",
                        String.valueOf(parameterBean.sound_type), "-ar",
                        String.valueOf(samplerate), s};
                //转换
                LogUtil.show("cmd=" + Arrays.toString(cmd));
                // Checked before running, so a file that was already at that path is not deleted
                // when the command fails.
                boolean existed = new File(s).exists();
                int result = FFmpeg.execute(cmd);
                // mobile-ffmpeg returns 0 when the command succeeds.
                if (result == 0) {
                    try {
                        File f = new File(s);
                        // Asks the media scanner to index the new file so other apps can see it.
                        App.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(f)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Copies i2 into a local the lambda can capture.
                    int finalI = i2;
                    runOnUiThread(() -> {
                        if(isBatch)
                        dialog.setProgressMSG((int) ((VedioTiQuVoiceActivity.this.len * finalI) / (len * 1024)), finalI + "/" +
                                len);
                    });
                    // Set once any file succeeds, so a batch with a single success still ends in
                    // LoadDone.
                    isSuccess = true;
                } else {
                    LogUtil.show("cmd === false");
                    // The new output of a failed command is removed so no partial file remains.
                    if (!existed)
                        FileUtil.deleteFile(s);
                }
            }
            runOnUiThread(() -> {
                if (isSuccess) {
                    dialog.LoadDone();
                } else {
                    ToastUtils.showHandlerToast("视频提取音频失败！");
                    dialog.cancel();
                }
            });
        }
    }

    /**
     * Written on the worker thread and read inside the runOnUiThread block it posts.
     */
    boolean isSuccess = false;
    /**
     * Volatile because the cancel listener writes it on the UI thread while the worker loop reads
     * it.
     */
    volatile boolean isBreak = false;

    private void setTypeTextView(int t) {
        // bottom5 is hidden for tab 1 and shown for tab 2.
        binding.bottom5.setVisibility(t == 1 ? View.GONE : View.VISIBLE);
        binding.typeLay1.setBackgroundResource(t == 1 ?
                R.drawable.a_sty3_2 : R.color.transparent);
        binding.typeLay1.setTextColor(t == 1 ?
                getResources().getColor(R.color.white) :
                getResources().getColor(R.color.color_333));

        binding.typeLay2.setBackgroundResource(t == 2 ?
                R.drawable.a_sty3_2 : R.color.transparent);
        binding.typeLay2.setTextColor(t == 2 ?
                getResources().getColor(R.color.white) :
                getResources().getColor(R.color.color_333));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean event) {
        // Only events of type 1235 are handled; they are cast to VBusBean, whose video is appended
        // to the shared list and shown by refreshing the batch adapter.
        if (event.Type == 1235) {
            VBusBean vBean = (VBusBean) event;
            App.slist.add(vBean.bean);
            binding.batchView.adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released before binding is cleared, since release needs the binding.
        binding.vedioView.release();
        binding = null;
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent to the confirmation dialog; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        // The activity closes only when the user confirms in the dialog.
        new deleteDialog(this, "是否退出视频提取音频?", () -> {
            finish();
        });
    }
}
