// Stand-in for ExoPlayer 2.7's PlaybackParameters (com.google.android.exoplayer2): the playback speed
// (and pitch) handed to SimpleExoPlayer.setPlaybackParameters.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
