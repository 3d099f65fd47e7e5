// Stand-in for ExoPlayer 2.7's DefaultTrackSelector (com.google.android.exoplayer2.trackselection): the
// stand-in player selects no tracks.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector() {
    }
}
