// Stand-in for ExoPlayer 2.7's DefaultDataSourceFactory (com.google.android.exoplayer2.upstream): the
// stand-in player reads the media itself, so nothing is kept.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
