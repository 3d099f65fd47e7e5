/*
 * Video player view that plays a whole clip into the layout's player view, with a seek bar,
 * elapsed and total time labels and a play/pause button. init makes an XExoPlayer for a URL, and
 * the first READY state fills in the length and notifies the PlayedListener. playStart and
 * playPause drive the player, the button icon and a 100 ms poller. The poller moves the seek bar
 * until the player reports STATE_ENDED, then rewinds to 0 and pauses.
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
import com.google.android.exoplayer2.ui.PlayerView;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.databinding.LayoutVedioBinding;
import com.galvirex.factory.app.service.XExoPlayer;
import com.galvirex.factory.app.util.FormatUtils;

/**视频组件*/
public class XVideoView extends FrameLayout {
    /**
     * Clip length and seek bar maximum. The READY handler reads the duration only while this is 0,
     * and release keeps it, so a reused view needs setMax(0) before a new clip's length is read.
     */
    public int max=0;
    private LayoutVedioBinding binding;
    public XExoPlayer exoPlayer;
    private PlayedListener listener;
    private ProgressListener progressListener;
    protected Context mContext;

    public XVideoView(Context context) {
        this(context, null);
    }

    public XVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        initViews();
    }

    protected void initViews() {
        binding = LayoutVedioBinding.inflate(LayoutInflater.from(mContext),this, true);
    }

    public void init(String url) {
        // The new player replaces the field. The seek bar and button listeners set below always
        // act on whichever player the field holds.
        exoPlayer =new XExoPlayer(new DefaultRenderersFactory(mContext), new DefaultTrackSelector(), new DefaultLoadControl());
        // Frames go to the layout's player view. State 110 pauses, and the first READY with max at
        // 0 does the one-time setup and calls onOK.
        exoPlayer.initExoPlayer(mContext,binding.exoView, url, state -> {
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
        // Seeks happen when a drag ends, with the label updated even without a player. The
        // listener hears every progress change, including the ticker's setProgress calls.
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
                if(XVideoView.this.progressListener != null) {
                    XVideoView.this.progressListener.onProgress(i);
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
            exoPlayer.playStart();
        }
        binding.playBtn.setImageResource(R.mipmap.voice_pause);
        removeCallbacks(runnable);
        // The earlier removeCallbacks ensures at most one poll is pending after any number of
        // playStart calls.
        postDelayed(runnable, 100L);
    }

    public void playPause() {
        if(exoPlayer!=null) {
            exoPlayer.playPause();
        }
        binding.playBtn.setImageResource(R.mipmap.voice_play);
        removeCallbacks(runnable);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // When the view is no longer shown, playback pauses and polling stops.
            if(!isShown()) {
                playPause();
                return;
            }
            if(exoPlayer == null) {
                return;
            }
            long currentPosition = exoPlayer.getCurrentPosition();
            // The player state, not the position, decides the end. While not ended, playing
            // updates the UI and posts again, and not playing syncs the icon through playPause.
            if (exoPlayer.getPlaybackState() != ExoPlayer.STATE_ENDED) {
                if (exoPlayer.isPlaying()) {
                    binding.leftTime.setText(FormatUtils.format(currentPosition));
                    binding.seek1.setProgress((int) currentPosition);
                    postDelayed(this, 100L);
                } else {
                    playPause();
                }
            } else {
                // Example: a clip that ended puts the bar at 0, seeks to 0 and shows "00:00", so
                // the next play starts over.
                binding.seek1.setProgress(0);
                exoPlayer.seekTo(0);
                binding.leftTime.setText("00:00");
                playPause();
            }
        }
    };

    /**
     * After this, play, setSpeed and the poller do nothing until init runs again.
     */
    public void release() {
        if(exoPlayer!=null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * A nonzero value set before READY means the READY handler never reads the duration or calls
     * onOK.
     */
    public void setMax(int max) {
        this.max = max;
        binding.seek1.setMax(max);
        binding.rightTime.setText(FormatUtils.format(max));
    }

    public void setSpeed(float speed) {
        // PlaybackParameters gets the same factor for speed and pitch.
        if(exoPlayer!=null) {
            exoPlayer.setPlaybackParameters(new PlaybackParameters(speed, speed));
        }
    }

    public void setPlayedListener(PlayedListener listener) {
        this.listener = listener;
    }

    /**
     * Gives callers the player view that init hands to the player.
     */
    public PlayerView getExoView() {
        return this.binding.exoView;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Fired when the first READY fills in the length.
     */
    public interface PlayedListener {
        void onOK(XExoPlayer player);
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
