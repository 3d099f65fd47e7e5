package com.galvirex.factory.app.adapter;

/**
 * RecycleItemTouchHelper2 under the name HRecyclerView and ScanHAdapter use, so both lists drag
 * through the same callback.
 */
public class RecycleItemTouchHelper extends RecycleItemTouchHelper2 {

    public RecycleItemTouchHelper(ItemTouchHelperCallback helperCallback) {
        super(helperCallback);
    }

    public interface ItemTouchHelperCallback extends RecycleItemTouchHelper2.ItemTouchHelperCallback {
    }
}
