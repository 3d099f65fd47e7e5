// Stand-in for ExoPlayer 2.7's TrackSelector (com.google.android.exoplayer2.trackselection): the
// stand-in player selects no tracks, so this only carries the type.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
