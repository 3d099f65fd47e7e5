// Stand-in for ExoPlayer 2.7's ExoPlaybackException (com.google.android.exoplayer2): the error the
// stand-in player reports when it cannot read its media.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
