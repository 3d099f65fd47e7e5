// Stand-in for ExoPlayer 2.7's ExoPlayer interface (com.google.android.exoplayer2): the app reads the
// Player states through it.
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {
}
