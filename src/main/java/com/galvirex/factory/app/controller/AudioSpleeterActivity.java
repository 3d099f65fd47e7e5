/*
 * Screen that previews two audio files passed in as VoiceBean extras ("data1" and "data2") and
 * lets the user save either or both into FileUtil.rootPath. init reads both beans first, because
 * every later step (dialog, waveforms, seek ranges, players) dereferences them. Two ExoPlayer
 * instances are prepared up front, and the flag isBPlay picks which one is active, so only one
 * track sounds at a time. A Runnable reposted every 100 ms on App.mHandler mirrors the active
 * player's position into its seek bar, time label and marker line. Waveform images are drawn with
 * FFmpeg on a worker thread, and saves copy files, request a media scan, post BusBean(131) and
 * finish.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityAudioSpleeterBinding;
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
import com.galvirex.factory.app.view.LoadingDialog;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;

/**
 * 音频降噪设置
 */
public class AudioSpleeterActivity extends BaseActivity {
    /**
     * Set to null in onDestroy; worker-thread callbacks that return to the UI check it before
     * touching views.
     */
    private ActivityAudioSpleeterBinding binding;

    /**
     * Plays bean1's file; exoPlayer2 plays bean2's. Both are released and nulled in onDestroy, and
     * every control method returns early if either is null.
     */
    private SimpleExoPlayer exoPlayer;
    private SimpleExoPlayer exoPlayer2;
    private VoiceBean bean1;
    private VoiceBean bean2;
    /**
     * File extension used for every output name built here, both saved copies and the
     * convertRunnable output.
     */
    private String end = "mp3";
    /**
     * Pixel width the marker line can travel. It uses the same 62 dp inset as the waveform image
     * width, so marker and waveform span the same width.
     */
    private int widthbar;
    /**
     * Created later in toClick than the first okBtn listener is installed, hence the null check
     * inside that listener.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityAudioSpleeterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        // Both beans must be present; a missing extra leaves them null and toClick fails on the
        // first field access.
        bean1 = (VoiceBean) getIntent().getSerializableExtra("data1");
        bean2 = (VoiceBean) getIntent().getSerializableExtra("data2");
        toClick();
    }

    /**
     * 点击事件处理
     */
    private void toClick() {
        binding.backBtn.setOnClickListener(v -> {
            back();
        });
        binding.okBtn.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.show("音频处理中....");
            }
            ThreadManager.getInstance().execute(new convertRunnable());
        });
        // The completion callback cancels the dialog, posts BusBean(131) and closes the screen;
        // the extra arguments are bean2.size and 60.
        dialog = new LoadingDialog(AudioSpleeterActivity.this, bean2.size, 60, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });
        initWave();
        // Both seek bars use bean1's playtime as their range. Progress values go straight to
        // seekTo and are compared with getCurrentPosition, so they are treated as milliseconds.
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

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Dragging pauses both players and clears the polling runnable, so playback stays
                // stopped until a play button is pressed.
                playPause();
                int progress = seekBar.getProgress();
                exoPlayer.seekTo(progress);
                // For example, with max 200000 and the thumb released at 50000, the marker moves
                // to a quarter of the track width.
                double newProgress = progress * 1.0 / max;
                setLineProgress(newProgress, binding.jL1);
            }
        });
        binding.right2Time.setText(FormatUtils.format(max));
        binding.seek2.setMax(max);
        binding.seek2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playPause();
                int progress = seekBar.getProgress();
                exoPlayer2.seekTo(progress);
                double newProgress = progress * 1.0 / max;
                setLineProgress(newProgress, binding.jL2);
            }
        });
        // Example: if the screen is 1080 px wide and dip2px(62) returns 186, the marker range is
        // 894 px.
        widthbar = UIUtils.getScreenWidth(this) - DensityUtil.dip2px(this, 62);
        initPlayer();
        binding.playBtn.setOnClickListener(v -> {
            // If the second track is active, pause both, switch to the first and call play. play
            // then flips isPlaying from false to true and starts it. Otherwise play simply toggles
            // the first track between playing and paused.
            if (isBPlay) {
                playPause();
                isBPlay = false;
                play();
            } else {
                play();
            }
        });
        binding.play2Btn.setOnClickListener(v -> {
            // Mirror of the first button: if the second track is already active, toggle it;
            // otherwise pause, switch to it and start it.
            if (isBPlay) {
                play();
            } else {
                playPause();
                isBPlay = true;
                play();
            }
        });
        binding.name1.setText(bean1.name);
        binding.name2.setText(bean2.name);
        binding.save1Btn.setOnClickListener(v -> {
            showLoadingDialog("保存中......");
            ThreadManager.getInstance().execute(() -> {
                // Name is the formatted current time plus a fixed suffix and the extension,
                // written into FileUtil.rootPath.
                String path1 = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_人声." + end;
                FileUtil.copy(bean1.filePath, path1);
                try {
                    // The scan broadcast asks the media scanner to index the new file; any failure
                    // is only logged, so the screen still closes.
                    App.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path1))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dialog dismissal and finish must run on the UI thread because this code runs on
                // a ThreadManager worker.
                runOnUiThread(() -> {
                    dismissDialog();
                    EventBusUtil.sendEvent(new BusBean(131));
                    finish();
                });
            });
        });
        binding.save2Btn.setOnClickListener(v -> {
            showLoadingDialog("保存中......");
            ThreadManager.getInstance().execute(() -> {
                String path2 = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_伴奏." + end;
                FileUtil.copy(bean2.filePath, path2);
                try {
                    App.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path2))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    dismissDialog();
                    EventBusUtil.sendEvent(new BusBean(131));
                    finish();
                });
            });
        });
        // Copies both files, each with its own suffix, so the two names differ even when the
        // timestamps format the same.
        binding.okBtn.setOnClickListener(v -> {
            showLoadingDialog("保存中......");
            ThreadManager.getInstance().execute(() -> {
                String path1 = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_人声." + end;
                FileUtil.copy(bean1.filePath, path1);
                String path2 = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_伴奏." + end;
                FileUtil.copy(bean2.filePath, path2);
                try {
                    App.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path1))));
                    App.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path2))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    dismissDialog();
                    EventBusUtil.sendEvent(new BusBean(131));
                    finish();
                });
            });
        });
    }

    /**
     * 初始化波浪
     */
    private void initWave() {
        ThreadManager.getInstance().execute(() -> {
            // currentTimeMillis gives each run's image a distinct path in the cache directory.
            String wavePath1 = FileUtil.cachePath + "波浪1_" + System.currentTimeMillis() + ".png";
            int widthIMG = UIUtils.getScreenWidth(AudioSpleeterActivity.this) - DensityUtil.dip2px(AudioSpleeterActivity.this, 62);
            // Downmixes to mono and renders one 180 px-high frame of waveform at the marker width.
            // A return code of 0 means FFmpeg succeeded and the PNG exists.
            int result1 = FFmpeg.execute("-i " + "\"" + bean1.filePath + "\"" + " -filter_complex \"aformat=channel_layouts=mono,showwavespic=s=" + widthIMG + "x180:colors=0x3E70FF|0x3E70FF|0x3E70FF\" -frames:v 1 " + wavePath1);
            String wavePath2 = FileUtil.cachePath + "波浪2_" + System.currentTimeMillis() + ".png";
            int result2 = FFmpeg.execute("-i " + "\"" + bean2.filePath + "\"" + " -filter_complex \"aformat=channel_layouts=mono,showwavespic=s=" + widthIMG + "x180:colors=0x3E70FF|0x3E70FF|0x3E70FF\" -frames:v 1 " + wavePath2);
            runOnUiThread(() -> {
                // FFmpeg may finish after onDestroy has cleared binding; returning here avoids
                // touching released views.
                if (binding == null) {
                    return;
                }
                // A failed render falls back to the bundled wave_bg image, so the view never stays
                // empty.
                if (result1 == 0) {
                    GlideUtil.loadImage(AudioSpleeterActivity.this, wavePath1, binding.jIv1);
                } else {
                    binding.jIv1.setImageResource(R.mipmap.wave_bg);
                }
                if (result2 == 0) {
                    GlideUtil.loadImage(AudioSpleeterActivity.this, wavePath2, binding.jIv2);
                } else {
                    binding.jIv2.setImageResource(R.mipmap.wave_bg);
                }
            });
        });
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // Each player gets its own data source factory and extractor source; prepare only buffers,
        // and playback starts later through setPlayWhenReady.
        Uri videoUri = Uri.parse(bean1.filePath);
        exoPlayer = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this),
                new DefaultTrackSelector(), new DefaultLoadControl());

        final DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "qxvedio"));
        ExtractorMediaSource mMediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(videoUri);
        exoPlayer.prepare(mMediaSource);

        Uri videoUri2 = Uri.parse(bean2.filePath);
        exoPlayer2 = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this),
                new DefaultTrackSelector(), new DefaultLoadControl());
        final DataSource.Factory dataSourceFactory2 = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "qxvedio"));
        ExtractorMediaSource mMediaSource2 = new ExtractorMediaSource.Factory(dataSourceFactory2)
                .createMediaSource(videoUri2);
        exoPlayer2.prepare(mMediaSource2);
    }

    /**
     * True while the active player is meant to be playing; the polling runnable stops itself once
     * it sees false.
     */
    boolean isPlaying = false;

    public void play() {
        if (exoPlayer == null || exoPlayer2 == null) {
            return;
        }
        // Toggle: the first call starts the active track, the next pauses it.
        isPlaying = !isPlaying;
        if (isPlaying) {
            playStart();
        } else {
            playPause();
        }
    }

    /**
     * @param process 进度值
     */
    private void setLineProgress(double process, View v) {
        // leftMargin = widthbar × progress + 15 dp. For example, widthbar 894, progress 0.5 and
        // dip2px(15) returning 45 give a margin of 492 px. The view must sit in a RelativeLayout,
        // or the cast fails.
        double width = widthbar * process;
        double endposition = width + DensityUtil.dip2px(AudioSpleeterActivity.this, 15);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
        layoutParams.leftMargin = (int) endposition;
        v.setLayoutParams(layoutParams);
    }

    private int max;
    /**
     * True selects exoPlayer2 (bean2) as the active track, false selects exoPlayer (bean1). It
     * starts true, so the second track is active by default.
     */
    boolean isBPlay = true;

    public void playStart() {
        if (exoPlayer == null || exoPlayer2 == null) {
            return;
        }
        // Only the selected player is set to play and the other is held paused, so the two tracks
        // never sound together; the icons follow the same choice.
        if (isBPlay) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer2.setPlayWhenReady(true);
            binding.play2Btn.setImageResource(R.mipmap.voice_pause);
            binding.playBtn.setImageResource(R.mipmap.voice_play);
        } else {
            exoPlayer.setPlayWhenReady(true);
            exoPlayer2.setPlayWhenReady(false);
            binding.playBtn.setImageResource(R.mipmap.voice_pause);
            binding.play2Btn.setImageResource(R.mipmap.voice_play);
        }
        isPlaying = true;
        // Removing before posting keeps at most one polling chain running, even if playStart is
        // called twice.
        App.mHandler.removeCallbacks(runnable);
        App.mHandler.postDelayed(runnable, 100);
    }

    public void playPause() {
        if (exoPlayer == null || exoPlayer2 == null) {
            return;
        }
        // Pauses both players without seeking, so the next start resumes where each stopped.
        exoPlayer.setPlayWhenReady(false);
        exoPlayer2.setPlayWhenReady(false);
        isPlaying = false;
        binding.playBtn.setImageResource(R.mipmap.voice_play);
        binding.play2Btn.setImageResource(R.mipmap.voice_play);
        App.mHandler.removeCallbacks(runnable);
    }

    /**
     * Polls every 100 ms while playing. The chain ends when it does not repost: on reaching max,
     * on pause, or when an exception is thrown.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                long position;
                if (isBPlay) {
                    position = exoPlayer2.getCurrentPosition();
                } else {
                    position = exoPlayer.getCurrentPosition();
                }
                // Once playback reaches max or has been paused, the active track is rewound to 0
                // and its controls reset. Because of this, pausing through the play buttons also
                // sends that track back to the start.
                if (position >= max || !isPlaying) {
                    if (!isBPlay) {
                        binding.seek1.setProgress(0);
                        exoPlayer.seekTo(0);
                        setLineProgress(0, binding.jL1);
                        binding.leftTime.setText("00:00");
                    } else {
                        binding.seek2.setProgress(0);
                        exoPlayer2.seekTo(0);
                        setLineProgress(0, binding.jL2);
                        binding.left2Time.setText("00:00");
                    }
                    playPause();
                    return;
                }
                // position / max gives a fraction from 0 to below 1; for example, 30000 of 120000
                // is 0.25, a quarter of widthbar.
                double newProgress = position * 1.0 / max;
                if (!isBPlay) {
                    setLineProgress(newProgress, binding.jL1);
                    binding.leftTime.setText(FormatUtils.format(position));
                    binding.seek1.setProgress((int) position);
                } else {
                    setLineProgress(newProgress, binding.jL2);
                    binding.left2Time.setText(FormatUtils.format(position));
                    binding.seek2.setProgress((int) position);
                }
                App.mHandler.postDelayed(this, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Stops audio and the polling runnable whenever the screen leaves the foreground.
        playPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled before release so a pending tick cannot query a player that no longer exists.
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
        // Nulling binding is what the waveform callback checks for after destruction.
        binding = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                back();
                return true;
        }
        // Back is consumed to show the exit confirmation; every other key returns false.
        return false;
    }

    private void back() {
        // On confirmation it posts BusBean(1236) and closes, without saving anything.
        new deleteDialog(this, "是否退出音频降噪?", () -> {
            EventBusUtil.sendEvent(new BusBean(1236));
            finish();
        });
    }

    /**
     * 音频处理线程
     */
    class convertRunnable implements Runnable {
        @Override
        public void run() {
            // Re-encodes bean2's file into rootPath with a "_jiang" suffix. FFmpeg infers the
            // output format from the extension in end.
            String path1 = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_jiang." + end;
            String cmd = "-i \"" + bean2.filePath + "\" " + path1;
            LogUtil.show("cmd=" + cmd);
            // Blocking call run on a ThreadManager worker; a return of 0 means success.
            int rc = FFmpeg.execute(cmd);
            // On success it posts BusBean(1236), requests a media scan and tells the loading
            // dialog the work is done on the UI thread.
            if (rc == 0) {
                try {
                    EventBusUtil.sendEvent(new BusBean(1236));
                    App.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path1))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    dialog.LoadDone();
                });
            } else {
                ToastUtils.showHandlerToast("音频格式转换失败！");
                // On failure it shows a toast, removes any partial output at the target path and
                // cancels the dialog.
                FileUtil.deleteFile(path1);
                runOnUiThread(() -> {
                    dialog.cancel();
                });
            }
        }
    }
}
