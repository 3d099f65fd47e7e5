// Stand-in for ExoPlayer 2.7's RenderersFactory (com.google.android.exoplayer2): the stand-in player
// renders nothing, so this only carries the type.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
