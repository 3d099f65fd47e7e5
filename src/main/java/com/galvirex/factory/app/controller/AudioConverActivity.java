/*
 * Converts one or more audio files from the shared list App.slist into a chosen format with
 * FFmpeg. init checks the list, sums the file sizes and picks single or batch mode, then toClick
 * wires the format, parameter and name controls and builds the loading dialog. The OK button runs
 * convertRunnable on ThreadManager; it builds one FFmpeg command per file and posts progress and
 * the final result back to the UI thread. The dialog's batch listener stops the work through
 * isBreak and FFmpeg.cancel, and bus events of type 1235 add files to the list.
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
import com.galvirex.factory.app.databinding.ActivityAudioConvertBinding;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioConverActivity extends BaseActivity {

    private ActivityAudioConvertBinding binding;
    private VoiceBean bean;
    private String end = "mp3";
    private ParameterBean parameterBean = new ParameterBean();
    private boolean isBatch = false;
    private LoadingDialog dialog;
    private long len = 0;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityAudioConvertBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Registration here is what lets onEvent receive bus events; onDestroy unregisters.
        EventBusUtil.register(this);
        init();
    }

    private void init() {
        if (App.slist.isEmpty()) {
            ToastUtils.showToast("未发现音频,请重新选过!");
            finish();
            return;
        }
        // Mode is fixed from the starting count, and only batch mode shows the add button.
        isBatch = App.slist.size() > 1;

        StatisticsManager.INSTANCE.statistics(fatherNode,"music_format_show");

        int n = 0;
        // The first entry drives the single-file preview; the loop below uses its own variable of
        // the same name, so this field stays the first entry.
        bean = App.slist.get(n);

        for (VoiceBean bean : App.slist) {
            // len holds the total byte size, used for the dialog and the batch progress value.
            len = len + bean.size;
        }

        if (isBatch) {
            binding.title.setText("批量处理");
            binding.batchView.setRecycleList(App.slist);
            binding.batchView.setVisibility(View.VISIBLE);
            binding.addBtn.setVisibility(View.VISIBLE);
            binding.nameLay.setVisibility(View.GONE);
        } else {
            binding.batchView.setVisibility(View.GONE);
            binding.audioView.init(bean.filePath);
            binding.audioView.play();
        }

        toClick();
    }


    private void toClick() {
        binding.addBtn.setOnClickListener(v -> {
            // Sets the shared flag to 1111 before opening SelectVoiceActivity; added files come
            // back through onEvent.
            App.audioFlag = 1111;
            ActivityUtil.intentActivity(this, SelectVoiceActivity.class);
        });
        // The default name is a formatted timestamp plus a suffix ending in a dot, so name + end
        // forms a full file name such as "<date>_….mp3".
        name = FormatUtils.formatDate(System.currentTimeMillis()) + "_格式转换.";
        binding.tvName.setText(name + end);

        // Resets the parameters to their defaults: 44100 Hz, 128 kbps and sound_type 1, shown as
        // mono and passed to FFmpeg as -ac 1.
        getVedioInfo();
        binding.backBtn.setOnClickListener(v -> {
            back();
        });
        binding.mp3Tv.setOnClickListener(v -> setEndView(1, "mp3"));
        binding.wavTv.setOnClickListener(v -> setEndView(2, "wav"));
        binding.flacTv.setOnClickListener(v -> setEndView(3, "flac"));
        binding.m4aTv.setOnClickListener(v -> setEndView(4, "m4a"));
        binding.aacTv.setOnClickListener(v -> setEndView(5, "aac"));
        binding.opusTv.setOnClickListener(v -> setEndView(6, "opus"));
        binding.ac3Tv.setOnClickListener(v -> setEndView(7, "ac3"));
        binding.wmaTv.setOnClickListener(v -> setEndView(8, "wma"));
        binding.amrTv.setOnClickListener(v -> setEndView(9, "amr"));
        binding.oggTv.setOnClickListener(v -> setEndView(10, "ogg"));
        binding.aiffTv.setOnClickListener(v -> setEndView(11, "aiff"));
        binding.mp2Tv.setOnClickListener(v -> setEndView(12, "mp2"));

        binding.okBtn.setOnClickListener(v -> {
            // Nothing is converted when the VIP/login check returns false.
            if (!Utils.isLoginVipDialog(AudioConverActivity.this, "music_format_show")) return;
            if (dialog != null) {
                dialog.showMsg("音频格式转换中....", App.slist.size());
            }
            // Conversion runs off the main thread; every view update inside it goes through
            // runOnUiThread.
            ThreadManager.getInstance().execute(new convertRunnable());
        });

        binding.typeLay1.setOnClickListener(v -> setTypeTextView(1));
        binding.typeLay2.setOnClickListener(v -> setTypeTextView(2));

        binding.nameLay.setOnClickListener(v -> {
            new RenameEditDialog(this, name + end, bean -> {
                // Only the base name is stored: a trailing extension is cut off, and end is
                // appended again on display.
                name = bean.endsWith(end) ? bean.substring(0, bean.length() - end.length()) : bean;
                binding.tvName.setText(bean);
            });
        });
        binding.fenLay.setOnClickListener(v -> new ParameterV1Dialog(this, parameterBean, bean -> binding.tvP1.setText(parameterBean.samplerate + "Hz")));
        binding.bitrateLay.setOnClickListener(v -> new ParameterV2Dialog(this, parameterBean, bean -> binding.tvP2.setText(bean.bitrate + "kbps")));
        binding.frameLay.setOnClickListener(v -> new ParameterV3Dialog(this, parameterBean, bean -> binding.tvP3.setText(parameterBean.sound_type == 1 ? "单声道" : "双声道")));

        // This is built here, after init has summed len, because the constructor takes the total
        // size. Its finish callback closes the dialog, posts BusBean 131 and closes the activity.
        dialog = new LoadingDialog(this, len, 200, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });
        dialog.setBatchListener(() -> {
            FFmpeg.cancel();
            // isBreak is volatile so the worker thread sees this UI-thread write. The loop stops
            // before the next file, while FFmpeg.cancel stops the running command.
            isBreak = true;
        });
    }

    private void getVedioInfo() {
        parameterBean.samplerate = 44100;
        parameterBean.bitrate = "128";
        parameterBean.sound_type = 1;
        binding.tvP1.setText("44100Hz(默认)");
        binding.tvP2.setText("128kbps(默认)");
        binding.tvP3.setText("单声道(默认)");
    }

    /**
     * n from 1 to 12 selects the matching button, so exactly one is highlighted; any other n
     * clears them all while still setting end.
     */
    private void setEndView(int n, String str) {
        end = str;
        binding.tvName.setText(name + end);
        setEndTextView(binding.mp3Tv, n == 1);
        setEndTextView(binding.wavTv, n == 2);
        setEndTextView(binding.flacTv, n == 3);
        setEndTextView(binding.m4aTv, n == 4);
        setEndTextView(binding.aacTv, n == 5);
        setEndTextView(binding.opusTv, n == 6);
        setEndTextView(binding.ac3Tv, n == 7);
        setEndTextView(binding.wmaTv, n == 8);
        setEndTextView(binding.amrTv, n == 9);
        setEndTextView(binding.oggTv, n == 10);
        setEndTextView(binding.aiffTv, n == 11);
        setEndTextView(binding.mp2Tv, n == 12);
    }

    private void setEndTextView(TextView tv, boolean flag) {
        tv.setBackgroundResource(flag ? R.drawable.voice_extract_sty2 : R.drawable.voice_extract_sty3);
        tv.setTextColor(flag ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_333));
    }

    private void setTypeTextView(int n) {
        // bottom5 is hidden for type 1 and shown for type 2.
        binding.bottom5.setVisibility(n == 1 ? View.GONE : View.VISIBLE);
        binding.typeLay1.setBackgroundResource(n == 1 ? R.drawable.a_sty3_2 : R.color.transparent);
        binding.typeLay1.setTextColor(n == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_333));
        binding.typeLay2.setBackgroundResource(n == 2 ? R.drawable.a_sty3_2 : R.color.transparent);
        binding.typeLay2.setTextColor(n == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_333));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean baseBusBean) {
        // Only type 1235 is handled, and such events are cast to VBusBean. The adapter is told to
        // redraw because it shows App.slist.
        if (baseBusBean.Type == 1235) {
            VBusBean voiceBean = (VBusBean) baseBusBean;
            App.slist.add(voiceBean.bean);
            binding.batchView.adapter.notifyDataSetChanged();
        }
    }

    boolean isSuccess = false;
    volatile boolean isBreak = false;

    class convertRunnable implements Runnable {
        @Override
        public void run() {
            // A bitrate of "128" becomes "128k" for the -ab option.
            String bitrate = parameterBean.bitrate + "k";
            isSuccess = false;
            isBreak = false;
            int n = 0;
            String outPath;
            VoiceBean voiceBean;
            String date = FormatUtils.formatDate(System.currentTimeMillis());
            // The count is read once, so files added while the loop runs are not converted in this
            // pass.
            final int size = App.slist.size();
            while (n < size && !isBreak) {
                // n is 1-based after this increment: it numbers the batch output files, and n - 1
                // indexes the list.
                n++;
                final int index = n;

                if (isBatch) {
                    // For example, the second file with end "wav" gives rootPath + date +
                    // "_2_….wav", so each file in a batch gets its own name.
                    outPath = FileUtil.rootPath + date + "_" + n + "_格式转换." + end;
                } else {
                    outPath = FileUtil.rootPath + name + end;
                }

                voiceBean = App.slist.get(n - 1);

                // amr and opus override the chosen sample rate for this command only;
                // parameterBean keeps the chosen value.
                int samplerate = parameterBean.samplerate;
                if (end.equals("amr")) {
                    samplerate = 8000;
                } else if (end.equals("opus")) {
                    samplerate = 24000;
                }

                // With the defaults, a file in.wav and end "mp3", this gives -i "in.wav" -ab 128k
                // -ac 1 -ar 44100 -threads 5 "<out>.mp3". The quotes keep paths with spaces
                // intact.
                String cmd = "-i \"" + voiceBean.filePath + "\" -ab " + bitrate + " -ac " + parameterBean.sound_type + " -ar " + samplerate + " -threads 5 \"" + outPath + "\"";
                LogUtil.show("cmd=" + cmd);
                // This is checked before FFmpeg runs, so a file that was already there is not
                // deleted when the command fails.
                boolean existed = new File(outPath).exists();
                int result = FFmpeg.execute(cmd);
                // Zero is FFmpeg's success code. The media scan broadcast makes the new file
                // visible to other apps, and a failed broadcast is only logged.
                if (result == 0) {
                    try {
                        App.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(outPath))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    runOnUiThread(() -> {
                        if (isBatch) {
                            // len is a long, so the product does not overflow int before the cast.
                            // For example, len 2,048,000, index 2 and size 4 give 4,096,000 / 4096
                            // = 1000.
                            int p = (int) (len * index / (size * 1024));
                            dialog.setProgressMSG(p, index + "/" + size);
                        }
                    });
                    // A single successful file is enough for the end step to report success, even
                    // if others failed or the loop was stopped.
                    isSuccess = true;
                } else {
                    LogUtil.show("cmd === false");
                    // On failure a new output is deleted so no partial file is left behind.
                    if (!existed)
                        FileUtil.deleteFile(outPath);
                }
            }
            // After the loop, the dialog shows completion if any file succeeded; otherwise a
            // failure toast appears and the dialog closes.
            runOnUiThread(() -> {
                if (isSuccess) {
                    dialog.LoadDone();
                } else {
                    ToastUtils.showHandlerToast("音频格式转换失败！");
                    dialog.cancel();
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from stopping batch playback is swallowed so the rest of teardown
            // still runs.
            binding.batchView.adapter.playStop();
        } catch (Exception e) {
        }
        binding = null;
        // This unregister pairs with the register in onCreate, so no events reach the destroyed
        // activity.
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the same exit confirmation as the back button and is consumed; other
        // keys return false.
        if (keyCode == event.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        // The activity closes only when the user confirms in the dialog.
        new deleteDialog(this, "是否退出音频格式转换?", () -> finish());
    }

}
