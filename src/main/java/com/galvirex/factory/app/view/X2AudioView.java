/*
 * Plays an audio file through XExoPlayer with a spinning disc image, a play/pause button, a seek
 * bar and time labels, limited to a start/end window in milliseconds. init builds the player and
 * reacts to its status callback: status 3 reads the duration once, sets the bar, the right label
 * and endTime, and passes the player to the PlayedListener, while status 110 pauses. playStart
 * seeks forward to startTime if needed and starts playback, the animation and a 100 ms polling
 * runnable. The runnable advances the bar, and once the position passes endTime it resets to
 * startTime and pauses. release stops and drops the player.
 */
package com.galvirex.factory.app.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.databinding.LayoutAudioBinding;
import com.galvirex.factory.app.service.XExoPlayer;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.LogUtil;

public class X2AudioView extends FrameLayout {

    protected Context mContext;
    private LayoutAudioBinding binding;
    private PlayedListener listener;
    private ProgressListener progressListener;

    public XExoPlayer exoPlayer;

    /**
     * Stays 0 until the first status 3 or a setMax call. Status 3 only acts while max is still 0,
     * so a non-zero setMax made beforehand keeps the caller's value and also skips endTime and the
     * listener.
     */
    public int max = 0;
    ObjectAnimator rotate;

    public X2AudioView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public X2AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }


    protected void initViews() {
        binding = LayoutAudioBinding.inflate(LayoutInflater.from(mContext), this, true);

    }


    public void init(String fileName) {
        // Each call builds a fresh XExoPlayer and replaces exoPlayer.
        exoPlayer = new XExoPlayer(new DefaultRenderersFactory(mContext), new DefaultTrackSelector(), new DefaultLoadControl());

        exoPlayer.initExoPlayer(mContext, null, fileName, status -> {

            if (status == 110) {
                playPause();
            } else if (status == 3) {
                if (max == 0) {
                    max = (int) exoPlayer.getDuration();
                    // endTime starts as the full length, so the whole file plays until
                    // setStartEndTime narrows the window.
                    endTime = max;
                    binding.seek1.setMax(max);
                    binding.rightTime.setText(FormatUtils.format(max));
                    if (listener != null) {
                        listener.onOK(exoPlayer);
                    }
                }

            }
        });

        binding.seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b2) {
                // Forwards every change to progressListener, whether the user made it or the
                // runnable's setProgress did.
                if (progressListener != null) {
                    progressListener.onProgress(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek and the label update happen only when the drag ends.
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
            if (exoPlayer.isPlaying()) {
                playPause();
            } else {
                playStart();
            }
        }

    }


    public void playStart() {
        if (exoPlayer != null) {
            long postition = exoPlayer.getCurrentPosition();
            // A position before the window start jumps to startTime first; for example, with a
            // 2000–5000 window and position 0, it seeks to 2000.
            if (postition < startTime) {
                exoPlayer.seekTo(startTime);
            }
            LogUtil.show("playStart==" + postition + "==" + startTime);
            exoPlayer.playStart();
        }
        // The disc animation and the button icon change even when there is no player.
        startAnimation();

        binding.playBtn.setImageResource(R.mipmap.voice_pause);
        removeCallbacks(runnable);
        postDelayed(runnable, 100);
    }


    public void playPause() {
        if (exoPlayer != null) {
            exoPlayer.playPause();
        }
        stopAnimation();
        binding.playBtn.setImageResource(R.mipmap.voice_play);
        removeCallbacks(runnable);

    }
    /**
     * Window bounds in the same milliseconds as the bar. Both start at 0, and the first status 3
     * also sets endTime to the duration.
     */
    private int startTime = 0;
    private int endTime = 0;
    /**
     * With a 2000–5000 window: at 4950 it updates and reposts; at 5050 it resets the bar and the
     * player to 2000 and pauses, so the next play starts at the window start.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Once the view is hidden, it pauses and stops polling.
            if (!isShown()) {
                playPause();
                return;
            }
            if (exoPlayer == null) return;
            long position = exoPlayer.getCurrentPosition();
            if (position <= endTime) {
                if (exoPlayer.isPlaying()) {
                    binding.leftTime.setText(FormatUtils.format(position));
                    binding.seek1.setProgress((int) position);
                    postDelayed(this, 100);
                } else {
                    playPause();
                }
            } else {
                binding.seek1.setProgress(startTime);
                exoPlayer.seekTo(startTime);
                binding.leftTime.setText(FormatUtils.format(startTime));
                playPause();
            }


        }
    };


    private void startAnimation() {
        if (rotate == null) {
            // The animator is created once and reused; one full 360° turn takes 3 seconds.
            rotate = ObjectAnimator.ofFloat(binding.yuanV, "rotation", 0f, 360f).setDuration(3000);
        }
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.start();

    }

    private void stopAnimation() {
        if (rotate != null) {
            // cancel leaves the disc at its current angle instead of resetting it.
            rotate.cancel();
        }
    }

    /**
     * Afterwards exoPlayer is null, so play, playStart, playPause and setSpeed skip the player.
     */
    public void release() {
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
    }


    /**
     * There is no check that start is before end or that either lies within max.
     */
    public void setStartEndTime(int start,int end){
        this.startTime=start;
        this.endTime=end;
    }

    public void setMax(int max) {
        this.max = max;
        binding.seek1.setMax(max);
        binding.rightTime.setText(FormatUtils.format(max));
    }

    public void setSpeed(float speed) {
        if (exoPlayer != null) {
            // Speed and pitch get the same factor, so 2.0 plays twice as fast and an octave
            // higher.
            exoPlayer.setPlaybackParameters(new PlaybackParameters(speed, speed));
        }
    }


    public void setPlayedListener(PlayedListener listener) {
        this.listener = listener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Called with the player when init first reads the duration.
     */
    public interface PlayedListener {
        void onOK(XExoPlayer exoPlayer);

    }

    /**
     * Receives every seek bar progress value, in milliseconds.
     */
    public interface ProgressListener {
        void onProgress(int progress);

    }


}
