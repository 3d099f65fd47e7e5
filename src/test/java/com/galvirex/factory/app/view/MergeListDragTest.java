/*
 * Builds a three-row audio merge list inside a Robolectric activity and drags the first row down
 * with synthetic touch events. It then checks the order of the same list object that was handed to
 * the view. The check passes only if the drag callback reorders that list in place rather than a
 * copy.
 */
package com.galvirex.factory.app.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.galvirex.factory.app.base.HostActivity;
import com.galvirex.factory.app.model.VoiceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The audio merge list (HRecyclerView, a vertical list) reorders its files by dragging a row,
 * through the same touch callback as the video merge list.
 */
@RunWith(RobolectricTestRunner.class)
public class MergeListDragTest {

    @Test
    public void draggingARowDownPastTheNextOneSwapsTheirFiles() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        HRecyclerView list = new HRecyclerView(activity, null);
        activity.setContentView(list);
        List<VoiceBean> files = new ArrayList<>(Arrays.asList(file("a"), file("b"), file("c")));
        list.setRecycleList(files);
        // Runs the main looper's pending work so the list lays out its rows before getChildAt
        // reads them. Without it, the first child may not exist yet.
        shadowOf(Looper.getMainLooper()).idle();

        View first = list.getChildAt(0);
        float x = first.getWidth() / 2f;
        float y = first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The down event gives ItemTouchHelper its starting touch point, and startDrag on the next
        // line depends on it. The cast assumes the helper is the list's first item decoration.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        ((ItemTouchHelper) list.getItemDecorationAt(0)).startDrag(list.getChildViewHolder(first));
        for (int step = 1; step <= 4; step++) {
            // With a row height h, the finger moves to y+0.4h, 0.8h, 1.2h and 1.6h. This carries
            // row "a" past the middle of "b" but not near "c".
            float moveY = y + first.getHeight() * 0.4f * step;
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * step, MotionEvent.ACTION_MOVE, x, moveY, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.6f, 0));

        // Exactly one swap is expected, because the drag never reaches the third row.
        assertEquals(Arrays.asList("b", "a", "c"), names(files));
    }

    private static VoiceBean file(String name) {
        return new VoiceBean("/sdcard/" + name + ".mp3", 1000, name, 0);
    }

    private static List<String> names(List<VoiceBean> files) {
        List<String> names = new ArrayList<>();
        for (VoiceBean file : files) {
            names.add(file.name);
        }
        return names;
    }
}
