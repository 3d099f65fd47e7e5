/*
 * A SimpleExoPlayer that plays one URL or file path through an ExtractorMediaSource, optionally
 * shown in a PlayerView, and reduces player events to integer codes on XPlayerListener. Both init
 * methods report ready as 3, ended as 4 and errors as 110. They differ only in that initExoPlayer
 * also shows a toast on error. Each init call prepares a new source and adds another listener
 * without removing earlier ones, so repeated calls on one instance leave every earlier listener
 * receiving events. playStart and playPause only set playWhenReady, and isPlaying returns that
 * requested flag rather than whether sound is actually coming out.
 */
package com.galvirex.factory.app.service;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.galvirex.factory.app.util.ToastUtils;

public class XExoPlayer extends SimpleExoPlayer {
    public XExoPlayer(RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl) {
        super(renderersFactory, trackSelector, loadControl);
    }

    public void initExoPlayer(Context context, PlayerView simpleExoPlayerView, String url, XPlayerListener listener) {
        // A plain file path parses to a URI with no scheme, which DefaultDataSource opens as a
        // local file.
        Uri uri = Uri.parse(url);
        // The user-agent string is only used when the source is fetched over HTTP.
        MediaSource mediaSource = new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(context, Util.getUserAgent(context, "qxvedio"))).createMediaSource(uri);
        // A null view is allowed, which gives audio-only playback.
        if (simpleExoPlayerView != null) {
            simpleExoPlayerView.setPlayer(this);
        }
        // Preparing loads the source but does not start playback; playStart must be called for
        // that.
        this.prepare(mediaSource);
        this.addListener(new EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Idle and buffering states are ignored. Ready fires again after each rebuffer or
                // seek, so the listener can get 3 more than once.
                switch (playbackState) {
                    case Player.STATE_ENDED:
                        // Player.STATE_ENDED is 4 and STATE_READY is 3, the same codes
                        // initExoPlayer2 sends as literals.
                        listener.onOK(Player.STATE_ENDED);
                        break;
                    case Player.STATE_READY:
                        listener.onOK(Player.STATE_READY);
                        break;
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                ToastUtils.showToast("播放器解码失败!");
                // 110 lies outside the player state constants, so callers can tell an error from
                // ready or ended.
                listener.onOK(110);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
    }

    public void initExoPlayer2(Context context, PlayerView simpleExoPlayerView, String url, XPlayerListener listener) {
        Uri uri = Uri.parse(url);
        MediaSource mediaSource = new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(context, Util.getUserAgent(context, "qxvedio"))).createMediaSource(uri);
        if (simpleExoPlayerView != null) {
            simpleExoPlayerView.setPlayer(this);
        }
        this.prepare(mediaSource);
        this.addListener(new EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case Player.STATE_ENDED:
                        // 4 equals Player.STATE_ENDED and 3 equals STATE_READY, matching
                        // initExoPlayer.
                        listener.onOK(4);
                        break;
                    case Player.STATE_READY:
                        listener.onOK(3);
                        break;
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Same error code as initExoPlayer, but no toast.
                listener.onOK(110);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
    }

    public void playStart() {
        this.setPlayWhenReady(true);
    }

    public void playPause() {
        this.setPlayWhenReady(false);
    }

    /**
     * Stays true while buffering and after playback ends, until playPause is called.
     */
    public boolean isPlaying() {
        return this.getPlayWhenReady();
    }

    /**
     * flag is 3 when ready, 4 when ended and 110 on a playback error.
     */
    public interface XPlayerListener {
        void onOK(int flag);
    }
}
