/*
 * Plays a local video file with a play button, a seek bar and elapsed and total time labels. init
 * wires up the VideoView, the seek bar and the button; once the video is prepared, its duration
 * becomes the bar's maximum. playStart starts a polling runnable that copies the current position
 * to the bar, the left label and currentPosition every 100 ms. The runnable stops itself through
 * playPause when playback stops or the view is hidden, and play toggles between starting and
 * pausing.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.databinding.LayoutVedioWviewBinding;
import com.galvirex.factory.app.util.LogUtil;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;

public class WVideoView extends FrameLayout {

    protected Context mContext;
    protected View contentView;
    private LayoutVedioWviewBinding binding;

    /**
     * Stays 0 until the first prepare, so any later prepare keeps the first duration.
     */
    private int max = 0;
    /**
     * Minutes wrap after 59, so a position past one hour shows only the minutes and seconds within
     * the hour.
     */
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");
    /**
     * Last position seen by the runnable. On a re-prepare, the video seeks back to it if it is
     * past 500 ms.
     */
    private int currentPosition = 0;

    public WVideoView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public WVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }


    protected void initViews() {
        binding = LayoutVedioWviewBinding.inflate(LayoutInflater.from(mContext), this, true);
    }

    public void init(String fileName) {
        // A null or empty name returns before any listener is set, so the button and the bar do
        // nothing.
        if (TextUtils.isEmpty(fileName)) return;
        binding.videoView.setVideoURI(Uri.fromFile(new File(fileName)));
        // On a player error it pauses, rewinds to 0 and resumes. Returning true marks the error as
        // handled, so VideoView shows no error dialog and skips its completion callback.
        binding.videoView.setOnErrorListener((mp, what, extra) -> {
            playPause();
            binding.videoView.seekTo(0);
            binding.videoView.resume();
            LogUtil.show("runnable==stopPlayback");
            return true;
        });

        binding.seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b2) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the drag ends. The progress is in milliseconds because the bar's max
            // is the duration.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                binding.videoView.seekTo(progress);
            }
        });


        binding.videoView.setOnPreparedListener(mp -> {
            // A saved position of 500 ms or less counts as the start and is not restored.
            if (currentPosition > 500) {
                binding.videoView.seekTo(currentPosition);
            }
            if (max == 0) {
                max = mp.getDuration();
                binding.seek1.setMax(max);
                binding.rightTime.setText(format.format(new Date(max)));
            }


        });

        binding.playBtn.setOnClickListener(v -> {
            play();
        });


    }

    public void play() {
        if (binding.videoView.isPlaying()) {
            playPause();
        } else {
            playStart();
        }
    }


    public void playStart() {
        binding.videoView.start();
        // Clearing the image hides the play icon during playback; playPause puts it back.
        binding.playBtn.setImageDrawable(null);
        // Removing any pending runnable first keeps only one polling chain alive when playStart is
        // called repeatedly.
        removeCallbacks(runnable);
        postDelayed(runnable, 500);
    }


    public void playPause() {
        binding.videoView.pause();
        binding.playBtn.setImageResource(R.mipmap.play_iv_de);

        removeCallbacks(runnable);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Once the view is off screen, it pauses and stops polling.
            if (!isShown()) {
                playPause();
                return;
            }
            int position = binding.videoView.getCurrentPosition();

            binding.leftTime.setText(format.format(new Date(position)));
            binding.seek1.setProgress(position);
            currentPosition = position;
            // Reposts while playing. When playback ends, the bar keeps its last position and the
            // button shows the play icon again.
            if (binding.videoView.isPlaying()) {
                postDelayed(this, 100);
            } else {
                playPause();
            }


        }
    };


}
