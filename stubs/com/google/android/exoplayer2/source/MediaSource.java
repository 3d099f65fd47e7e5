// Stand-in for ExoPlayer 2.7's MediaSource (com.google.android.exoplayer2.source): what
// SimpleExoPlayer.prepare takes.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
