// Stand-in for ExoPlayer 2.7's TrackSelectionArray (com.google.android.exoplayer2.trackselection): only
// a type in Player.EventListener; the stand-in player sends no tracks.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
