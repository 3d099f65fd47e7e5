/*
 * Audio player view that plays a whole clip and spins an image while sound plays. init swaps in a
 * new XExoPlayer for a URL, and its first READY state sets the seek bar length and right-hand
 * label and calls the PlayedListener. playStart and playPause drive the player, the play button
 * icon, the rotation and a 100 ms polling runnable together. When the player reports STATE_ENDED,
 * the poller rewinds to 0 and pauses.
 */
package com.galvirex.factory.app.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.databinding.LayoutAudioBinding;
import com.galvirex.factory.app.service.XExoPlayer;
import com.galvirex.factory.app.util.FormatUtils;

/**
 * 音频组件
 */
public class XAudioView extends FrameLayout {
    protected Context mContext;
    private LayoutAudioBinding binding;
    public int max = 0;
    public XExoPlayer exoPlayer;
    private PlayedListener listener;
    private ProgressListener progressListener;
    /**
     * Rotation animator for the image, created on first play and reused afterwards.
     */
    ObjectAnimator rotate;

    public XAudioView(Context context) {
        this(context, null);
    }

    public XAudioView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        initViews();
    }

    protected void initViews() {
        binding = LayoutAudioBinding.inflate(LayoutInflater.from(mContext),this, true);
    }

    public void init(String url) {
        // A clip that replaces another gets its own length from its first READY.
        if(exoPlayer != null) {
            max = 0;
        }
        // release also runs playPause, so the animation, icon and poller are reset before the old
        // player is dropped.
        release();
        exoPlayer =new XExoPlayer(new DefaultRenderersFactory(mContext), new DefaultTrackSelector(), new DefaultLoadControl());
        // State 110 pauses. The first READY while max is 0 records the duration, sizes the seek
        // bar and fires onOK, and later READY states leave things alone.
        exoPlayer.initExoPlayer(mContext, null, url, state -> {
            if(state==110) {
                playPause();
            } else if(state==ExoPlayer.STATE_READY) {
                if(max==0) {
                    max = (int) exoPlayer.getDuration();
                    binding.seek1.setMax(max);
                    binding.rightTime.setText(FormatUtils.format(max));
                    if(listener!=null) {
                        listener.onOK(exoPlayer);
                    }
                }
            }
        });
        // The player seeks only when the user lets go of the thumb, and the label follows even
        // with no player. Progress changes from the ticker also reach progressListener.
        binding.seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if(exoPlayer != null) {
                    exoPlayer.seekTo(progress);
                }
                binding.leftTime.setText(FormatUtils.format(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if(XAudioView.this.progressListener != null) {
                    XAudioView.this.progressListener.onProgress(i);
                }
            }
        });
        binding.playBtn.setOnClickListener(v -> play());
    }

    public void play() {
        if(exoPlayer != null) {
            if(exoPlayer.isPlaying()) {
                playPause();
            } else {
                playStart();
            }
        }
    }

    public void playStart() {
        if(exoPlayer!=null) {
            // Playback resumes from wherever the player is, since this view keeps no start mark.
            exoPlayer.playStart();
        }
        // The animator's start runs from 0 degrees, so each resume begins a fresh turn rather than
        // going on from where the pause left it.
        startAnimation();
        binding.playBtn.setImageResource(R.mipmap.voice_pause);
        removeCallbacks(runnable);
        // The earlier removeCallbacks keeps a single poller alive even after repeated calls.
        postDelayed(runnable, 100L);
    }

    public void playPause() {
        if(exoPlayer!=null) {
            exoPlayer.playPause();
        }
        stopAnimation();
        binding.playBtn.setImageResource(R.mipmap.voice_play);
        // Ending the poller here halts the seek bar along with the sound and the spin.
        removeCallbacks(runnable);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Hiding the view pauses it, which also stops the spin and the poller.
            if(!isShown()) {
                playPause();
                return;
            }
            if(exoPlayer == null) {
                return;
            }
            long currentPosition = exoPlayer.getCurrentPosition();
            // The clip's end is taken from the player state, not from a position compare. While
            // not ended, a playing player updates label and bar every 100 ms, and a stopped one
            // triggers playPause to match the icon.
            if (exoPlayer.getPlaybackState() != ExoPlayer.STATE_ENDED) {
                if (exoPlayer.isPlaying()) {
                    binding.leftTime.setText(FormatUtils.format(currentPosition));
                    binding.seek1.setProgress((int) currentPosition);
                    postDelayed(this, 100L);
                } else {
                    playPause();
                }
            } else {
                // At the end, the bar, player and label all return to the start and the view
                // pauses, so the next press plays from the beginning.
                binding.seek1.setProgress(0);
                exoPlayer.seekTo(0);
                binding.leftTime.setText("00:00");
                playPause();
            }
        }
    };

    private void startAnimation() {
        if(rotate==null)
            rotate = ObjectAnimator.ofFloat(binding.yuanV, "rotation", 0f, 360f).setDuration(3000);
        // With infinite repeats and a linear interpolator, the image spins at a steady rate until
        // cancel.
        rotate.setRepeatCount(ValueAnimator.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.start();
    }

    private void stopAnimation() {
        // Before the first play there is no animator, so nothing needs stopping.
        if(rotate!=null)
            rotate.cancel();
    }

    public void release() {
        // This runs even without a player, so it always sets the play icon and cancels the poller.
        // max is left as it is.
        playPause();
        if(exoPlayer!=null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * A nonzero value stops the next READY from reading the duration and from calling onOK.
     */
    public void setMax(int max) {
        this.max = max;
        binding.seek1.setMax(max);
        binding.rightTime.setText(FormatUtils.format(max));
    }

    public void setSpeed(float speed) {
        if(exoPlayer!=null) {
            // Speed and pitch are set to the same factor. The call does nothing until init has
            // made a player.
            exoPlayer.setPlaybackParameters(new PlaybackParameters(speed, speed));
        }
    }

    public void setPlayedListener(PlayedListener listener) {
        this.listener = listener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface PlayedListener {
        void onOK(XExoPlayer player);
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
