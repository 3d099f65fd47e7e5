// Stand-in for the maker's pay/sign-in SDK (com.jk.fufeicommon, not served by any registry): a RecyclerView that,
// once start() is called, keeps scrolling itself slowly (the pay screen's strip of VIP features). It stops
// when it leaves the window.
package com.jk.fufeicommon.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AutoPollRecyclerView extends RecyclerView {
    private static final long FRAME_DELAY_MS = 16;
    private static final int STEP_PX = 2;

    private boolean running;
    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(STEP_PX, STEP_PX);
                postDelayed(this, FRAME_DELAY_MS);
            }
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        removeCallbacks(autoPollTask);
        running = true;
        postDelayed(autoPollTask, FRAME_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(autoPollTask);
        super.onDetachedFromWindow();
    }
}
