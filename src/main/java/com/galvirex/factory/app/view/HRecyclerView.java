/*
 * A RecyclerView that wires itself up entirely in its XML-inflation constructor. It creates a
 * ScanHAdapter, a MyLinearLayoutManager and an ItemTouchHelper driven by RecycleItemTouchHelper
 * over that same adapter, so drag or swipe gestures reach the adapter directly. The remaining
 * methods forward list changes and the item count to that adapter.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.RecycleItemTouchHelper;
import com.galvirex.factory.app.adapter.ScanHAdapter;
import com.galvirex.factory.app.model.VoiceBean;

import java.util.List;

public class HRecyclerView extends RecyclerView {
    private Context mContext;
    public ScanHAdapter adapter ;

    public HRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        adapter = new ScanHAdapter(mContext);
        setLayoutManager(new MyLinearLayoutManager(context));
        setItemAnimator(new DefaultItemAnimator());

        setHasFixedSize(true);
        setAdapter(adapter);
        RecycleItemTouchHelper callback = new RecycleItemTouchHelper(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(this);
    }


    public void setRecycleList(List<VoiceBean> list) {
        adapter.setList(list);
    }

    public void addItem(VoiceBean bean){
        adapter.addItem(bean);
    }

    public void clearData() {
        adapter.clear();
    }

    /**
     * Returns 0 only when adapter is null; the constructor assigns it, so this normally reports
     * the adapter's item count.
     */
    public int getCount() {
        if (adapter != null) {
            return adapter.getItemCount();
        }
        return 0;
    }
}
