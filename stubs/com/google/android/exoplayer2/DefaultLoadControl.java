// Stand-in for ExoPlayer 2.7's DefaultLoadControl (com.google.android.exoplayer2): the stand-in player
// buffers nothing.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
    public DefaultLoadControl() {
    }
}
