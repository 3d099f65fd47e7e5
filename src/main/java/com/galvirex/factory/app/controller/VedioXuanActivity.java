/*
 * Previews a video in an ExoPlayer view that the user can turn in 90-degree steps and mirror on
 * either axis, then writes a re-encoded copy with matching FFmpeg filters. The view's own rotation
 * properties show the choice, while rota, rotaX and rotaY record it; convertRunnable reads those
 * fields later on a worker thread to build the -vf chain. While playing, progress is polled by a
 * Runnable posted on App.mHandler every 100 ms, and only playStart posts it. The ok button starts
 * the conversion, and the LoadingDialog reports the result.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.SeekBar;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityVedioXuanBinding;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.service.XExoPlayer;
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

public class VedioXuanActivity extends BaseActivity {
    private ActivityVedioXuanBinding binding;
    private VoiceBean bean;
    private String end = "mp4";
    private XExoPlayer exoPlayer;
    /**
     * Duration in milliseconds, captured at the first STATE_READY; 0 means not yet known, which
     * limits that capture to once.
     */
    private int max = 0;
    private LoadingDialog dialog;
    /**
     * Clockwise turn in degrees kept by rotation() within 0..360; 360 can occur and setRota treats
     * it like 0.
     */
    private float rota = 0f;
    /**
     * Each flip field is either 0 or 180, and any value above 0 means that flip is on.
     */
    private float rotaX = 0f;//上下
    private float rotaY = 0f;//左右

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityVedioXuanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        StatisticsManager.INSTANCE.statistics(fatherNode, "video_rotate_show");
        // The caller must pass a VoiceBean under "data", since initPlayer reads bean.filePath
        // right away.
        bean = (VoiceBean) getIntent().getSerializableExtra("data");
        initPlayer(bean.filePath);
        toClick();
        // The player is not playing yet, so play() takes the playStart branch and playback begins
        // at once.
        play();
    }

    private void toClick() {
        binding.backBtn.setOnClickListener(v -> back());
        binding.xuanLeft.setOnClickListener(v -> rotation(-90f));
        binding.xuanRight.setOnClickListener(v -> rotation(90f));
        binding.xuanShui.setOnClickListener(v -> rotationY());
        binding.xuanCui.setOnClickListener(v -> rotationX());
        binding.okBtn.setOnClickListener(v -> {
            // Stops here when Utils.isLoginVipDialog returns false, before the dialog shows or any
            // conversion starts.
            if (!Utils.isLoginVipDialog(this, "video_rotate_show"))
                return;
            if (dialog != null)
                dialog.show("视频旋转处理中....");
            // The worker reads rota, rotaX and rotaY as they are at that moment.
            ThreadManager.getInstance().execute(new convertRunnable());
        });
        // Built after the listener but before any click can arrive, so the null check above finds
        // it; on completion it closes, posts a BusBean of type 131 and leaves the screen.
        dialog = new LoadingDialog(this, bean.size, 60, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });
    }

    /**
     * Accumulates the turn and wraps it: from 0 a left turn gives -90, which becomes 270; from 270
     * a right turn gives 360, which stays because only values above 360 wrap.
     */
    private void rotation(float r) {
        rota = rota + r;
        if (rota < 0)
            rota = rota + 360f;
        if (rota > 360)
            rota = rota - 360f;
        binding.exoView.setRotation(rota);
    }

    /**
     * Toggles between 0 and 180 degrees around the X axis; convertRunnable turns a nonzero value
     * into vflip.
     */
    private void rotationX() {
        if (rotaX == 0f)
            rotaX = 180f;
        else
            rotaX = 0f;
        binding.exoView.setRotationX(rotaX);
    }

    /**
     * Same toggle around the Y axis, mapped to hflip.
     */
    private void rotationY() {
        if (rotaY == 0f)
            rotaY = 180f;
        else
            rotaY = 0f;
        binding.exoView.setRotationY(rotaY);
    }

    public void initPlayer(String url) {
        exoPlayer = new XExoPlayer(new DefaultRenderersFactory(this), new DefaultTrackSelector(), new DefaultLoadControl());
        exoPlayer.initExoPlayer2(this, binding.exoView, url, playbackState -> {
            // 110 is the player's error code
            if (playbackState == 110) {
                ToastUtils.showLongToast("播放器不支持旋转，请转换其他格式!");
                playPause();
            } else if (playbackState == Player.STATE_READY && max == 0) {
                max = (int) exoPlayer.getDuration();
                binding.seek1.setMax(max);
                binding.rightTime.setText(FormatUtils.format(max));
            }
        });
        binding.seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking waits until the finger lifts, so dragging does not issue a seek for
                // every progress step.
                int progress = seekBar.getProgress();
                exoPlayer.seekTo(progress);
                binding.leftTime.setText(FormatUtils.format(progress));
            }
        });
        binding.playBtn.setOnClickListener(v -> {
            play();
        });
    }

    public void play() {
        if (exoPlayer != null) {
            if (exoPlayer.isPlaying())
                playPause();
            else
                playStart();
        }
    }


    public void playStart() {
        if (exoPlayer != null)
            exoPlayer.playStart();
        binding.playBtn.setImageResource(R.mipmap.voice_pause);
        // Removing before posting keeps one polling chain even if playStart runs twice.
        App.mHandler.removeCallbacks(runnable);
        App.mHandler.postDelayed(runnable, 100);
    }

    public void playPause() {
        if (exoPlayer != null)
            exoPlayer.playPause();
        binding.playBtn.setImageResource(R.mipmap.voice_play);
        App.mHandler.removeCallbacks(runnable);
    }

    /**
     * When playback has ended it rewinds to 0 and pauses; while playing it updates the time and
     * seek bar and reposts itself after 100 ms; in any other state it pauses, which ends the
     * chain.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            if (exoPlayer == null)
                return;
            long pos = exoPlayer.getCurrentPosition();
            if (exoPlayer.getPlaybackState() == Player.STATE_ENDED) {
                binding.seek1.setProgress(0);
                exoPlayer.seekTo(0);
                binding.leftTime.setText("00:00");
                playPause();
            } else if (exoPlayer.isPlaying()) {
                binding.leftTime.setText(FormatUtils.format(pos));
                binding.seek1.setProgress((int) pos);
                App.mHandler.postDelayed(this, 100);
            } else {
                playPause();
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also removes the poller, so it does not run while the screen is hidden.
        playPause();
    }

    class convertRunnable implements Runnable {

        public void run() {
            long s = System.currentTimeMillis();
            // The output keeps the source name's suffix and is named from the current formatted
            // date plus the _旋转 tag.
            String newURL = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_旋转." + Utils.getFileSuffix(bean.name);
            // vf starts as a lone quote, so with no filter added it is 2 characters after the
            // closing quote and the length check below drops -vf.
            String vf = "\"";
            if (rotaX > 0)// -vf "vflip,hflip"
                vf = vf + "vflip";
            if (rotaY > 0) {
                if (rotaX > 0)
                    vf = vf + ",hflip";
                else
                    vf = vf + "hflip";
            }
            // Example: rotaX 180, rotaY 0, rota 90 gives "vflip,transpose=1".
            if (rota > 0)
                vf = setRota(vf);
            vf = vf + "\"";
            String cmd = "-i \"" + bean.filePath + "\"" + (vf.length() > 2 ? " -vf " + vf : "") + " \"" + newURL + "\"";
            LogUtil.show("cmd=" + cmd);
            // FFmpeg.execute blocks until the run ends and returns 0 on success.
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
                ToastUtils.showHandlerToast("视频旋转失败！");
                // A failed run may leave a partial file, so it is removed.
                FileUtil.deleteFile(newURL);
                runOnUiThread(() -> dialog.cancel());
            }
        }
    }

    /**
     * A comma goes before the transpose filter only when a flip is already in the string;
     * transpose=1 turns 90 degrees clockwise and transpose=2 turns 90 counterclockwise, so 180
     * uses two of them and 270 uses one counterclockwise. Other values, including 0 and 360, add
     * nothing.
     */
    private String setRota(String str) {
        if (rota == 90)
            if (str.contains("flip"))
                str = str + ",transpose=1";
            else
                str = str + "transpose=1";
        else if (rota == 180)
            if (str.contains("flip"))
                str = str + ",transpose=2,transpose=2";
            else
                str = str + "transpose=2,transpose=2";
        else if (rota == 270)
            if (str.contains("flip"))
                str = str + ",transpose=2";
            else
                str = str + "transpose=2";
        return str;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            // With exoPlayer null, a poller run that is still queued returns early.
            exoPlayer = null;
        }
        binding = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed and gets the same confirm step as the back button.
            back();
            return true;
        } else {
            return false;
        }
    }

    private void back() {
        // The screen finishes only through the dialog's confirm callback.
        new deleteDialog(this, "是否退出视频旋转?", () -> {
            finish();
        });
    }
}
