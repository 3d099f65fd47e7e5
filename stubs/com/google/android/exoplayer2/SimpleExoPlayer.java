// Stand-in for ExoPlayer 2.7's SimpleExoPlayer (com.google.android.exoplayer2; the served 2.14/2.19 releases
// do not fit this code). A plain player that renders no sound or picture: prepare reads the media's duration
// and video size with ffprobe, the position advances with the clock while playing, and the listeners hear
// STATE_READY and, when the position reaches the duration, STATE_ENDED on the main Looper.
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {
    private static final String TAG = "SimpleExoPlayer";
    /** What getDuration returns while the duration is unknown. */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /**
     * Listeners hear events on the main Looper in this stub, whereas ExoPlayer calls them on the
     * Looper of the thread that built the player.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Runnable endCheck = this::checkEnded;

    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs = TIME_UNSET;
    /** The position at positionRealtimeMs; it advances from there at speed while playing. */
    private long positionMs;
    private long positionRealtimeMs;
    private float speed = 1f;
    private Format videoFormat;

    /**
     * All three arguments are ignored in this stub; ExoPlayer builds its renderers, track
     * selection and buffering from them.
     */
    protected SimpleExoPlayer(RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl) {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /** Reads the source's duration and video size and starts from position 0. */
    public void prepare(MediaSource mediaSource) {
        handler.removeCallbacks(endCheck);
        durationMs = TIME_UNSET;
        videoFormat = null;
        positionMs = 0;
        positionRealtimeMs = SystemClock.elapsedRealtime();
        try {
            // This stub runs ffprobe and waits for it on the calling thread, so prepare blocks
            // until the media has been read, unlike ExoPlayer, whose prepare returns at once and
            // loads on its own thread.
            probe(((ExtractorMediaSource) mediaSource).getUri());
        } catch (IOException e) {
            Log.e(TAG, "media could not be read", e);
            playbackState = STATE_IDLE;
            ExoPlaybackException error = new ExoPlaybackException(e);
            handler.post(() -> {
                for (EventListener listener : listeners) {
                    listener.onPlayerError(error);
                }
            });
            return;
        }
        // This stub goes straight from STATE_IDLE to STATE_READY; ExoPlayer passes through
        // STATE_BUFFERING first.
        setPlaybackState(STATE_READY);
        scheduleEndCheck();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        holdPosition();
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyPlayerStateChanged();
        }
        scheduleEndCheck();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void seekTo(long positionMs) {
        this.positionMs = durationMs == TIME_UNSET ? Math.max(0, positionMs) : Math.max(0, Math.min(positionMs, durationMs));
        positionRealtimeMs = SystemClock.elapsedRealtime();
        if (playbackState == STATE_READY || playbackState == STATE_ENDED) {
            int state = durationMs != TIME_UNSET && this.positionMs >= durationMs ? STATE_ENDED : STATE_READY;
            if (state != playbackState) {
                setPlaybackState(state);
            }
        }
        // This stub sends no onPositionDiscontinuity or onSeekProcessed for a seek, unlike
        // ExoPlayer, which reports both.
        scheduleEndCheck();
    }

    public long getCurrentPosition() {
        if (!isAdvancing()) {
            return positionMs;
        }
        long position = positionMs + (long) ((SystemClock.elapsedRealtime() - positionRealtimeMs) * speed);
        return durationMs == TIME_UNSET ? position : Math.min(position, durationMs);
    }

    public long getDuration() {
        return durationMs;
    }

    /** The size of the first video stream, or null when the media has none. */
    public Format getVideoFormat() {
        return videoFormat;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        holdPosition();
        speed = playbackParameters.speed;
        scheduleEndCheck();
    }

    /** Back to STATE_IDLE; the position is kept. */
    public void stop() {
        holdPosition();
        handler.removeCallbacks(endCheck);
        if (playbackState != STATE_IDLE) {
            setPlaybackState(STATE_IDLE);
        }
    }

    public void release() {
        holdPosition();
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    private boolean isAdvancing() {
        return playWhenReady && playbackState == STATE_READY;
    }

    /** Fixes the current position as the new starting point, before anything changes how it advances. */
    private void holdPosition() {
        positionMs = getCurrentPosition();
        positionRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void scheduleEndCheck() {
        handler.removeCallbacks(endCheck);
        if (isAdvancing() && durationMs != TIME_UNSET && speed > 0) {
            long delayMs = (long) Math.ceil((durationMs - getCurrentPosition()) / speed);
            handler.postDelayed(endCheck, Math.max(0, delayMs));
        }
    }

    private void checkEnded() {
        if (isAdvancing() && getCurrentPosition() >= durationMs) {
            holdPosition();
            setPlaybackState(STATE_ENDED);
        } else {
            scheduleEndCheck();
        }
    }

    private void setPlaybackState(int playbackState) {
        this.playbackState = playbackState;
        notifyPlayerStateChanged();
    }

    private void notifyPlayerStateChanged() {
        boolean playWhenReady = this.playWhenReady;
        int playbackState = this.playbackState;
        handler.post(() -> {
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        });
    }

    /** Reads the duration and the first video stream's size and rotation (cover pictures left out) with ffprobe. */
    private void probe(Uri uri) throws IOException {
        String input = uri.getScheme() == null || "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "V:0",
                "-show_entries", "stream=width,height:stream_side_data=rotation:format=duration", "-of", "default=noprint_wrappers=1", input)
                .redirectErrorStream(true).start();
        int width = 0;
        int height = 0;
        int rotation = 0;
        StringBuilder output = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
                String value = line.substring(line.indexOf('=') + 1);
                if (line.startsWith("width=")) {
                    width = Integer.parseInt(value);
                } else if (line.startsWith("height=")) {
                    height = Integer.parseInt(value);
                } else if (line.startsWith("rotation=")) {
                    rotation = Math.floorMod(Integer.parseInt(value), 360);
                } else if (line.startsWith("duration=") && !value.equals("N/A")) {
                    durationMs = Math.round(Double.parseDouble(value) * 1000);
                }
            }
        }
        try {
            if (process.waitFor() != 0) {
                throw new IOException("ffprobe " + input + ": " + output.toString().trim());
            }
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while reading " + input, e);
        }
        if (width > 0 && height > 0) {
            videoFormat = new Format(width, height, rotation);
        }
    }
}
