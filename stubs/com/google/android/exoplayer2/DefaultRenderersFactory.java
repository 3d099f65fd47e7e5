// Stand-in for ExoPlayer 2.7's DefaultRenderersFactory (com.google.android.exoplayer2): the stand-in
// player renders no sound or picture.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
