// Stand-in for ExoPlayer 2.7's PlayerView (com.google.android.exoplayer2.ui): a FrameLayout holding the
// video SurfaceView, sized to the player's video aspect ratio, turned by its rotation. The stand-in player draws no picture on it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private final SurfaceView surfaceView;
    private Player player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setPlayer(Player player) {
        this.player = player;
        requestLayout();
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    /** Fits the surface inside the view with the video's aspect ratio, centred. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Format format = player instanceof SimpleExoPlayer ? ((SimpleExoPlayer) player).getVideoFormat() : null;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (format == null || format.width <= 0 || format.height <= 0 || width <= 0 || height <= 0) {
            return;
        }
        float videoAspectRatio = format.rotationDegrees % 180 != 0 ? (float) format.height / format.width : (float) format.width / format.height;
        if ((float) width / height > videoAspectRatio) {
            width = Math.round(height * videoAspectRatio);
        } else {
            height = Math.round(width / videoAspectRatio);
        }
        surfaceView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
