// Stand-in for ExoPlayer 2.7's Format (com.google.android.exoplayer2): the video size the stand-in player
// reads from the media with ffprobe, and the quarter turn that its display matrix asks for.
package com.google.android.exoplayer2;

public final class Format {
    public final int width;
    public final int height;
    public final int rotationDegrees;

    Format(int width, int height, int rotationDegrees) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }
}
