/*
 * A horizontally scrolling RecyclerView backed by HeAdapter, with an ItemTouchHelper built from
 * RecycleItemTouchHelper2 around that adapter. Nothing is set up in the constructor; everything
 * waits for initAdapter. setRecycleList and addItem therefore require initAdapter to have run
 * first, since until then adapter is still null.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.HeAdapter;
import com.galvirex.factory.app.adapter.RecycleItemTouchHelper2;
import com.galvirex.factory.app.model.VoiceBean;

import java.util.List;

public class HeRecyclerView extends RecyclerView {
    private Context mContext;
    public HeAdapter adapter;

    public HeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Builds a new HeAdapter on each call, so any list given to an earlier adapter is not carried
     * over.
     */
    public void initAdapter() {
        adapter = new HeAdapter(mContext);

        MyLinearLayoutManager manager = new MyLinearLayoutManager(mContext);
        manager.setOrientation(MyLinearLayoutManager.HORIZONTAL);
        setLayoutManager(manager);
        setItemAnimator(new DefaultItemAnimator());

        setHasFixedSize(true);
        setAdapter(adapter);
        RecycleItemTouchHelper2 callback = new RecycleItemTouchHelper2(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(this);
    }

    public void setRecycleList(List<VoiceBean> list) {
        adapter.setList(list);
    }

    public void addItem(VoiceBean bean){
        adapter.addItem(bean);
    }

    /**
     * Returns 0 before initAdapter has run, because adapter is still null then.
     */
    public int getCount() {
        if (adapter != null) {
            return adapter.getItemCount();
        }
        return 0;
    }

}
