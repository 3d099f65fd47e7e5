/*
 * Plays two audio files in step on two ExoPlayer instances, lets the user switch which one is
 * heard, and converts the second file to a chosen format with FFmpeg. onCreate inflates the
 * binding, init reads both VoiceBean extras, and toClick wires the controls, builds the loading
 * dialog, renders both waveforms on a worker thread and creates the players. A 100 ms runnable on
 * App.mHandler polls the audible player and moves the seek bar, time label and two position lines.
 * isPlaying, isJzPlay and curProgeress are shared by the runnable, playStart, playPause and the
 * touch handler.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityAudioJiaoBinding;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.DensityUtil;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.GlideUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.UIUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.EndDialog;
import com.galvirex.factory.app.view.LoadingDialog;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;

/**
 * 音频降噪
 *
 */
public class AudioJiaoActivity extends BaseActivity {
    private ActivityAudioJiaoBinding binding;

    /**
     * bean1 sets the duration, first waveform and first player; bean2 feeds the second player, the
     * dialog size and the conversion input.
     */
    private VoiceBean bean1, bean2;

    /**
     * exoPlayer plays bean1 and exoPlayer2 plays bean2; both stay prepared so either can be made
     * audible at any moment.
     */
    private SimpleExoPlayer exoPlayer, exoPlayer2;
    /**
     * Pixel span the position lines travel, screen width minus 58 dp; it must be set before
     * changeProgress first runs.
     */
    private int widthbar;
    /**
     * Duration from bean1.playtime truncated to int; seek bar values go straight to seekTo, so it
     * shares the players' millisecond positions.
     */
    private int max;
    /**
     * Last position shown, used to line up the player that becomes audible when the long button is
     * pressed or released.
     */
    private int curProgeress = 0;
    private LoadingDialog dialog;
    /**
     * Output extension, replaced by the EndDialog callback and read only when convertRunnable
     * builds the output path.
     */
    private String end = "mp3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityAudioJiaoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        // toClick reads fields of both beans, so both extras must be present.
        bean1 = (VoiceBean) getIntent().getSerializableExtra("data1");
        bean2 = (VoiceBean) getIntent().getSerializableExtra("data2");
        toClick();

    }

    private void toClick() {
        binding.backBtn.setOnClickListener(v -> back());
        binding.okBtn.setOnClickListener(v -> {
            if (dialog != null)
                dialog.show("音频处理中....");

            // FFmpeg.execute blocks until conversion ends, so it runs on a ThreadManager thread
            // rather than the UI thread.
            ThreadManager.getInstance().execute(new convertRunnable());
        });

        // The completion callback closes the dialog, posts event 131 and finishes the activity.
        dialog = new LoadingDialog(this, bean2.size, 20, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });
        initWave();

        max = (int) bean1.playtime;
        binding.rightTime.setText(FormatUtils.format(max));
        binding.seek1.setMax(max);
        binding.seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // On release both players pause and jump to the same spot, keeping them aligned for
            // switching; playback does not resume until play is pressed.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                playPause();
                int progress = seekBar.getProgress();
                exoPlayer2.seekTo(progress);
                exoPlayer.seekTo(progress);

                changeProgress(progress);

            }
        });
        // While held, isJzPlay is false and bean1 is heard; on release bean2 is heard again. The
        // player about to be heard is first seeked to curProgeress, since the silent one did not
        // advance. Play states change only while playing; when paused only the seek and
        // backgrounds change. Returning true consumes every event.
        binding.longBtn.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isJzPlay = false;
                    if (exoPlayer != null) {
                        exoPlayer.seekTo(curProgeress);
                        if (isPlaying) {
                            exoPlayer.setPlayWhenReady(true);
                            exoPlayer2.setPlayWhenReady(false);
                        }
                    }
                    binding.longBtn.setBackgroundResource(R.drawable.voice_n_sty2_3);
                    binding.jC2.setBackgroundResource(R.drawable.a_sty8);
                    binding.jC1.setBackgroundResource(R.drawable.a_sty8_2);
                    break;
                case MotionEvent.ACTION_UP:
                    isJzPlay = true;
                    if (exoPlayer != null) {
                        exoPlayer2.seekTo(curProgeress);
                        if (isPlaying) {
                            exoPlayer.setPlayWhenReady(false);
                            exoPlayer2.setPlayWhenReady(true);
                        }
                    }
                    binding.longBtn.setBackgroundResource(R.drawable.voice_n_sty2);
                    binding.jC2.setBackgroundResource(R.drawable.a_sty8_2);
                    binding.jC1.setBackgroundResource(R.drawable.a_sty8);
                    break;
            }
            return true;
        });
        // setLineProgress adds 29 dp, half of this margin, so lines run from 29 dp to screen width
        // minus 29 dp.
        widthbar = UIUtils.getScreenWidth(this) - DensityUtil.dip2px(this, 58);
        // initPlayer ends with play(), which flips isPlaying from false to true, so playback
        // starts as soon as the screen opens.
        initPlayer();
        binding.playBtn.setOnClickListener(v -> {
            play();
        });
        binding.cancelBtn.setOnClickListener(v -> finish());
        binding.endBtn.setOnClickListener(v -> new EndDialog(AudioJiaoActivity.this, end -> {
            AudioJiaoActivity.this.end = end;
            binding.endTv.setText("当前指定:" + end.toUpperCase());
        }));
    }

    private void initWave() {

        // Both waveforms are drawn one after the other on one worker thread; the timestamp gives
        // each image a new file name.
        ThreadManager.getInstance().execute(() -> {
            String path1 = FileUtil.cachePath + "波浪1_" + System.currentTimeMillis() + ".png";
            int w = UIUtils.getScreenWidth(this) - DensityUtil.dip2px(this, 56);
            // The filter downmixes to mono and showwavespic draws one w by 180 image; -frames:v 1
            // writes a single frame.
            String cmd = "-i \"" + bean1.filePath + "\" -filter_complex \"aformat=channel_layouts=mono,showwavespic=s=" + w + "x180:colors=0x3E70FF|0x3E70FF|0x3E70FF\" -frames:v 1 " + path1;
            int rc1 = FFmpeg.execute(cmd);
            String path2 = FileUtil.cachePath + "波浪2_" + System.currentTimeMillis() + ".png";
            cmd = "-i \"" + bean2.filePath + "\" -filter_complex \"aformat=channel_layouts=mono,showwavespic=s=" + w + "x180:colors=0x3E70FF|0x3E70FF|0x3E70FF\" -frames:v 1 " + path2;
            int rc2 = FFmpeg.execute(cmd);
            runOnUiThread(() -> {
                // binding is set to null in onDestroy, so this skips the update if the activity
                // closed while FFmpeg ran; a nonzero return code shows wave_bg instead.
                if (binding == null) return;
                if (rc1 == 0) GlideUtil.loadImage(this, path1, binding.jIv1);
                else binding.jIv1.setImageResource(R.mipmap.wave_bg);
                if (rc2 == 0) GlideUtil.loadImage(this, path2, binding.jIv2);
                else binding.jIv2.setImageResource(R.mipmap.wave_bg);
            });
        });
    }

    private void initPlayer() {
        Uri uri = Uri.parse(bean1.filePath);
        exoPlayer = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this), new DefaultTrackSelector(), new DefaultLoadControl());
        exoPlayer.prepare(new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "qxvedio"))).createMediaSource(uri));
        Uri uri2 = Uri.parse(bean2.filePath);
        exoPlayer2 = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this), new DefaultTrackSelector(), new DefaultLoadControl());
        exoPlayer2.prepare(new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "qxvedio"))).createMediaSource(uri2));
        play();
    }

    /**
     * Toggles playback; the first call, from initPlayer, starts it.
     */
    public void play() {
        if (exoPlayer == null || exoPlayer2 == null) return;
        isPlaying = !isPlaying;
        if (isPlaying) {
            playStart();
        } else {
            playPause();
        }
    }

    boolean isPlaying = false;
    boolean isJzPlay = true;

    /**
     * Reads the position of the audible player. At or past max, or once isPlaying is false, it
     * pauses and rewinds both players to zero and resets the UI; otherwise it updates and reposts
     * itself after 100 ms. An exception skips the repost, ending the loop.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                long pos;
                if (isJzPlay)
                    pos = exoPlayer2.getCurrentPosition();
                else
                    pos = exoPlayer.getCurrentPosition();
                if (pos >= max || !isPlaying) {
                    if (isPlaying) {
                        exoPlayer.setPlayWhenReady(false);
                        exoPlayer2.setPlayWhenReady(false);
                    }
                    binding.seek1.setProgress(0);
                    exoPlayer.seekTo(0);
                    exoPlayer2.seekTo(0);

                    changeProgress(0);
                    playPause();
                    binding.leftTime.setText("00:00");
                    return;
                }
                binding.leftTime.setText(FormatUtils.format(pos));
                binding.seek1.setProgress((int) pos);

                changeProgress((int) pos);
                App.mHandler.postDelayed(this, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * 更改进度条
     *
     * @param progress
     */
    private void changeProgress(int progress) {
        curProgeress = progress;
        // Fraction of the duration, e.g. progress 30000 with max 60000 gives 0.5.
        double change = (double) progress / (double) max;
        setLineProgress(change, binding.jL1);
        setLineProgress(change, binding.jL2);
    }

    private void setLineProgress(double change, View jL1) {
        // E.g. widthbar 1000 px, change 0.5 and 29 dp = 87 px at 3x density give a left margin of
        // 587 px.
        int m = (int) (widthbar * change) + DensityUtil.dip2px(this, 29);
        RelativeLayout.LayoutParams jp1 = (RelativeLayout.LayoutParams) jL1.getLayoutParams();
        jp1.leftMargin = m;
        jL1.setLayoutParams(jp1);
    }


    public void playStart() {
        if (exoPlayer == null || exoPlayer2 == null) return;
        // Only one player runs at a time, so the other's position goes stale until it is seeked on
        // a switch.
        if (isJzPlay) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer2.setPlayWhenReady(true);
        } else {
            exoPlayer.setPlayWhenReady(true);
            exoPlayer2.setPlayWhenReady(false);
        }
        isPlaying = true;
        binding.playBtn.setImageResource(R.mipmap.voice_pause);
        // Removing before posting keeps repeated starts from stacking several polling loops.
        App.mHandler.removeCallbacks(runnable);
        App.mHandler.postDelayed(runnable, 100);
    }

    public void playPause() {
        if (exoPlayer == null || exoPlayer2 == null) return;
        exoPlayer.setPlayWhenReady(false);
        exoPlayer2.setPlayWhenReady(false);
        isPlaying = false;
        binding.playBtn.setImageResource(R.mipmap.voice_play);
        App.mHandler.removeCallbacks(runnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here also stops the polling runnable while the activity is not in the
        // foreground.
        playPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // App.mHandler is shared beyond this activity, so the runnable is removed before the
        // players are released.
        App.mHandler.removeCallbacks(runnable);
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if (exoPlayer2 != null) {
            exoPlayer2.stop();
            exoPlayer2.release();
            exoPlayer2 = null;
        }
        binding = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the confirmation dialog; other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        // Confirming posts event 1236 and finishes without converting.
        new deleteDialog(this, "是否退出音频降噪?", () -> {
            EventBusUtil.sendEvent(new BusBean(1236));
            finish();
        });
    }

    class convertRunnable implements Runnable {

        @Override
        public void run() {
            // File name is the formatted current time plus the chosen extension; the command names
            // only input and output, so FFmpeg picks the format from the extension.
            String path3 = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_音频降噪." + end;
            String cmd = "-i \"" + bean2.filePath + "\" " + path3;
            LogUtil.show("cmd=" + cmd);


            int code = FFmpeg.execute(cmd);
            // On success it posts event 1236, broadcasts a media scan for the new file and marks
            // the dialog done on the UI thread. On failure it shows a toast, deletes any partial
            // output and cancels the dialog, leaving the activity open.
            if (code == 0) {
                try {
                    EventBusUtil.sendEvent(new BusBean(1236));
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path3)));
                    App.mContext.sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> dialog.LoadDone());
            } else {
                ToastUtils.showHandlerToast("音频格式转换失败！");
                FileUtil.deleteFile(path3);
                runOnUiThread(() -> dialog.cancel());
            }
        }
    }

}
