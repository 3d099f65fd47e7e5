/*
 * Shows a vertical list of VoiceBean items backed by a VoiBatchAdapter that the constructor
 * builds, so every forwarding method works as soon as the view exists. setRecycleList, addItem and
 * clearData pass straight to the adapter, and getCount reports its item count.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.VoiBatchAdapter;
import com.galvirex.factory.app.model.VoiceBean;

import java.util.List;

public class VoiceBatchRecyclerView extends RecyclerView {
    private Context mContext;
    public VoiBatchAdapter adapter;


    /**
     * Only this two-argument constructor is declared, so code that creates the view must supply an
     * AttributeSet.
     */
    public VoiceBatchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        adapter = new VoiBatchAdapter(mContext);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(context);
        setLayoutManager(layoutManager);
        setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter changes do not change this view's own size, which lets
        // it skip a full relayout.
        setHasFixedSize(true);
        setAdapter(adapter);
    }


    public void setRecycleList(List<VoiceBean> list) {
        adapter.setList(list);
    }

    public void addItem(VoiceBean bean) {
        adapter.addItem(bean);
    }

    public void clearData() {
        adapter.clear();
    }

    public int getCount() {
        if (adapter != null) {
            return adapter.getItemCount();
        }
        return 0;
    }

}
