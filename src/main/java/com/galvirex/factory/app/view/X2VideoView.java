/*
 * Video player view that plays one clip between a start mark and an end mark. It draws frames into
 * the layout's player view and shows elapsed time, total length and a seek bar. init builds an
 * XExoPlayer for a URL, and the player's first READY state sets the length and the end mark and
 * tells the PlayedListener. playStart and playPause drive the player, the button icon and a 100 ms
 * ticker. The ticker moves the seek bar and stops playback once the position passes endTime.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.databinding.LayoutVedioBinding;
import com.galvirex.factory.app.service.XExoPlayer;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.LogUtil;

public class X2VideoView extends FrameLayout {
    protected Context mContext;
    private LayoutVedioBinding binding;
    public XExoPlayer exoPlayer;
    /**
     * Clip length as read from getDuration, and also the seek bar maximum. While it is 0, the
     * READY handler still has to read it.
     */
    public int max = 0;
    private PlayedListener listener;
    private ProgressListener progressListener;
    /**
     * Upper play mark. The first READY sets it to the full length, so a setStartEndTime call made
     * before then loses its end value.
     */
    private int endTime;
    /**
     * Lower play mark. playStart moves an earlier position up to it, and the ticker rewinds to it
     * after passing endTime.
     */
    private int startTime = 0;

    public X2VideoView(Context context) {
        this(context, null);
    }

    public X2VideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        initViews();
    }

    protected void initViews() {
        binding = LayoutVedioBinding.inflate(LayoutInflater.from(mContext),this, true);
    }

    public void init(String url) {
        if(exoPlayer!=null) {
            exoPlayer.stop();
            exoPlayer.release();
            // The new clip gets its own length from its first READY.
            max = 0;
        }
        exoPlayer =new XExoPlayer(new DefaultRenderersFactory(mContext), new DefaultTrackSelector(), new DefaultLoadControl());
        // State 110 pauses the view. A READY state while max is still 0 does the one-time setup,
        // so later READY states skip it and onOK fires once per clip.
        exoPlayer.initExoPlayer(mContext, binding.exoView, url, state -> {
            if(state==110) {
                playPause();
            } else if(state==ExoPlayer.STATE_READY) {
                if(max==0) {
                    max = (int) exoPlayer.getDuration();
                    endTime = max;
                    binding.seek1.setMax(max);
                    binding.rightTime.setText(FormatUtils.format(max));
                    if(listener!=null) {
                        listener.onOK(exoPlayer);
                    }
                }
            }
        });
        // The player seeks only when a drag ends. onProgressChanged ignores the from-user flag, so
        // the listener also receives every setProgress made by the ticker.
        binding.seek1. setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(exoPlayer == null) {
                    return;
                }
                int progress = seekBar.getProgress();
                exoPlayer.seekTo(progress);
                binding.leftTime.setText(FormatUtils.format(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if(X2VideoView.this.progressListener != null) {
                    X2VideoView.this.progressListener.onProgress(i);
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
        if(exoPlayer != null) {
            long currentPosition = exoPlayer.getCurrentPosition();
            // Example: with startTime 2000, a position of 500 seeks to 2000 before playing, while
            // a position of 3000 plays on from there.
            if(currentPosition < startTime) {
                exoPlayer.seekTo(startTime);
            }
            LogUtil.show("playStart==" + currentPosition + "==" + startTime);
            exoPlayer.playStart();
        }
        binding.playBtn.setImageResource(R.mipmap.voice_pause);
        // Removing any pending tick first keeps a single ticker running, however often playStart
        // is called.
        removeCallbacks(runnable);
        postDelayed(runnable, 100L);
    }

    public void playPause() {
        if(exoPlayer != null) {
            exoPlayer.playPause();
        }
        binding.playBtn.setImageResource(R.mipmap.voice_play);
        // Pausing also ends the ticker, so the seek bar stays still until playStart posts it
        // again.
        removeCallbacks(runnable);
    }

    /**
     * Polls the player every 100 ms while playing and keeps the labels, seek bar and icon in step
     * with it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // If the view is no longer shown, playback pauses and the polling ends.
            if(!isShown()) {
                playPause();
                return;
            }
            if(exoPlayer == null) {
                return;
            }
            long currentPosition = exoPlayer.getCurrentPosition();
            // Example with endTime 5000: a tick at 4950 updates the bar and posts again, while a
            // tick at 5050 rewinds bar, player and label to startTime and pauses. If the player
            // has stopped by itself, the inner else calls playPause so the icon and ticker match.
            if (currentPosition <= endTime) {
                if (exoPlayer.isPlaying()) {
                    binding.leftTime.setText(FormatUtils.format(currentPosition));
                    binding.seek1.setProgress((int) currentPosition);
                    postDelayed(this, 100L);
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

    public void release() {
        if(exoPlayer!=null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        // Reset so that the next init reads its clip's length at READY.
        max = 0;
    }

    /**
     * Sets the length by hand. A nonzero value makes the READY handler skip its setup, so endTime
     * and onOK then do not come from the clip.
     */
    public void setMax(int max) {
        this.max = max;
        binding.seek1.setMax(max);
        binding.rightTime.setText(FormatUtils.format(max));
    }

    /**
     * Both marks are compared with getCurrentPosition, so they use its units. Nothing here checks
     * that startTime lies below endTime.
     */
    public void setStartEndTime(int startTime, int endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setSpeed(float speed) {
        if(exoPlayer!=null) {
            // PlaybackParameters takes speed then pitch, so the pitch moves with the speed. Before
            // init or after release there is no player, and the call does nothing.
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
     * Called once per clip, from the first READY that fills in the length.
     */
    public interface PlayedListener {
        void onOK(XExoPlayer player);
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
