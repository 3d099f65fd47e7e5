// Stand-in for ExoPlayer 2.7's DataSource (com.google.android.exoplayer2.upstream): the stand-in player
// reads the media itself, so this only carries the types.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
