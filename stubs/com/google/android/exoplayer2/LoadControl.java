// Stand-in for ExoPlayer 2.7's LoadControl (com.google.android.exoplayer2): the stand-in player buffers
// nothing, so this only carries the type.
package com.google.android.exoplayer2;

public interface LoadControl {
}
