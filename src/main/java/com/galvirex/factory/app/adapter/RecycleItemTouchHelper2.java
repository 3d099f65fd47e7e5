/*
 * Sets up ItemTouchHelper so rows can be dragged but not swiped, and reports each drag step to the
 * owner as a pair of adapter positions. The drag axis is read from the layout manager each time
 * flags are requested.
 */
package com.galvirex.factory.app.adapter;

import android.util.Log;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Allows drag-to-reorder along the list's own axis, with no swipe. Each move is forwarded to
 * ItemTouchHelperCallback, which has to reorder the data itself.
 */
public class RecycleItemTouchHelper2 extends ItemTouchHelper.Callback {
    private final static String TAG = "RecycleItemTouchHelper";
    private final  ItemTouchHelperCallback helperCallback;

    public RecycleItemTouchHelper2(ItemTouchHelperCallback helperCallback) {
        this.helperCallback = helperCallback;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Log.e(TAG, "getMovementFlags: " );
        //参数1为拖动的flags，参数2为滑动的flags，0 表示不能滑动
        return makeMovementFlags(recyclerView.getLayoutManager().canScrollVertically() ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // The inherited default is true, so a long press on a row starts a drag.
        return super.isLongPressDragEnabled();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe stays enabled by default, but with swipe flags of 0 no swipe can begin.
        return super.isItemViewSwipeEnabled();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        Log.e(TAG, "onMove: " );
        //将原来的位置替换到新的目标位置
        helperCallback.onMove(source.getAdapterPosition(),target.getAdapterPosition());
        return true;//返回true 说明move方法执行了
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swipe flags are 0, so this is not reached during normal use.
        Log.e(TAG, "onSwiped: " );

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Receives the from and to adapter positions for each drag step.
     */
    public interface ItemTouchHelperCallback {
        void onMove(int source, int target);
    }

}
