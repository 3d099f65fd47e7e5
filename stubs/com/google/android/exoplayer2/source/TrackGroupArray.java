// Stand-in for ExoPlayer 2.7's TrackGroupArray (com.google.android.exoplayer2.source): only a type in
// Player.EventListener; the stand-in player sends no tracks.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
