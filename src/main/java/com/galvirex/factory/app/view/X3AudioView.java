/*
 * Audio player view with no video surface that plays one clip between a start mark and an end
 * mark. It shows elapsed time, total length, a seek bar and a play/pause button. init creates an
 * XExoPlayer for a URL, and its first READY state records the duration as both the seek bar
 * maximum and the end mark, then notifies the PlayedListener. playStart and playPause keep the
 * player, the icon and a 100 ms polling runnable in step. The runnable rewinds to startTime and
 * pauses once the position passes endTime.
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
import com.galvirex.factory.app.databinding.LayoutAudio3Binding;
import com.galvirex.factory.app.service.XExoPlayer;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.LogUtil;

public class X3AudioView extends FrameLayout {
    protected Context mContext;
    private LayoutAudio3Binding binding;
    public XExoPlayer exoPlayer;
    private X3AudioView.PlayedListener listener;
    private X3AudioView.ProgressListener progressListener;
    /**
     * Seek bar maximum and clip length. Only a value of 0 lets the READY handler fill it in.
     */
    public int max = 0;
    /**
     * End of the play window. It is set to the full length at the first READY and cleared by
     * release.
     */
    private int endTime;
    /**
     * Start of the play window. Playback before it is moved up to it, and passing endTime returns
     * to it.
     */
    private int startTime = 0;

    public X3AudioView(Context context) {
        this(context, null);
    }

    public X3AudioView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        initViews();
    }

    protected void initViews() {
        binding = LayoutAudio3Binding.inflate(LayoutInflater.from(mContext),this, true);
    }

    public void init(String url) {
        if(exoPlayer!=null) {
            exoPlayer.stop();
            exoPlayer.release();
            // The new clip gets its own length from its first READY.
            max = 0;
        }
        exoPlayer=new XExoPlayer(new DefaultRenderersFactory(mContext), new DefaultTrackSelector(), new DefaultLoadControl());
        // A null view is passed because only sound is played. State 110 pauses, and the first
        // READY with max at 0 runs the setup once per clip.
        exoPlayer.initExoPlayer(mContext, null, url, state -> {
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
        // The elapsed label follows the dragged position even when no player exists, but only a
        // live player seeks. Every progress change, including those the ticker sets, reaches
        // progressListener.
        binding.seek1. setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
                if(X3AudioView.this.progressListener != null) {
                    X3AudioView.this.progressListener.onProgress(i);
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
            // Example: with startTime 1500, resuming at 0 jumps to 1500 first, while resuming at
            // 4000 leaves the position alone.
            if(currentPosition < startTime) {
                exoPlayer.seekTo(startTime);
            }
            LogUtil.show("playStart==" + currentPosition + "==" + startTime);
            exoPlayer.playStart();
        }
        binding.playBtn.setImageResource(R.mipmap.voice_pause);
        // The pending tick is cleared before posting, so repeated calls never start a second
        // poller.
        removeCallbacks(runnable);
        postDelayed(runnable, 100L);
    }

    public void playPause() {
        if(exoPlayer != null) {
            exoPlayer.playPause();
        }
        binding.playBtn.setImageResource(R.mipmap.voice_play);
        // Stopping the poller here means the seek bar stops moving whenever playback is paused.
        removeCallbacks(runnable);
    }

    /**
     * Runs every 100 ms while playing, on the view's own message queue.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A view that is hidden or detached pauses itself instead of playing unseen.
            if(!isShown()) {
                playPause();
                return;
            }
            if(exoPlayer == null) {
                return;
            }
            long currentPosition = exoPlayer.getCurrentPosition();
            // Example with startTime 1000 and endTime 8000: a tick at 7900 updates the label and
            // bar and repeats, while a tick at 8050 sets bar, player and label back to 1000 and
            // pauses. If the player is not playing, the view just pauses so its icon matches.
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
            exoPlayer=null;
        }
        // Both are cleared so that the next init's first READY sets the length and the end mark
        // afresh.
        max = 0;
        endTime = 0;
    }

    /**
     * Call after onOK. The first READY overwrites endTime with the full length.
     */
    public void setStartEndTime(int startTime, int endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * A nonzero max set before READY makes the READY handler skip reading the duration, setting
     * endTime and calling onOK.
     */
    public void setMax(int max) {
        this.max = max;
        binding.seek1.setMax(max);
        binding.rightTime.setText(FormatUtils.format(max));
    }

    public void setSpeed(float speed) {
        if(exoPlayer!=null) {
            // Speed and pitch get the same factor. Without a player, nothing changes.
            exoPlayer.setPlaybackParameters(new PlaybackParameters(speed, speed));
        }
    }

    public void setPlayedListener(X3AudioView.PlayedListener listener) {
        this.listener = listener;
    }

    public void setProgressListener(X3AudioView.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Receives the player once its length is known, which is at most once per clip.
     */
    public interface PlayedListener {
        void onOK(XExoPlayer player);
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
