// Stand-in for ExoPlayer 2.7's Format (com.google.android.exoplayer2): the video size the stand-in player
// reads from the media with ffprobe.
package com.google.android.exoplayer2;

public final class Format {
    public final int width;
    public final int height;

    Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
