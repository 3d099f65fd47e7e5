// Stand-in for ExoPlayer 2.7's Timeline (com.google.android.exoplayer2): only a type in
// Player.EventListener; the stand-in player sends no timeline.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
