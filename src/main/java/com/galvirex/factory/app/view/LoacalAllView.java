/*
 * A vertical RecyclerView of VoiceBean items backed by LocalAdapter, with no touch helper. Nothing
 * is attached until initAdapter runs, and the list methods forward to that adapter.
 * setRecycleList, addItem and clearData therefore need initAdapter to have run first.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.LocalAdapter;
import com.galvirex.factory.app.model.VoiceBean;

import java.util.List;

public class LoacalAllView extends RecyclerView {
    private Context mContext;
    public LocalAdapter adapter;

    public LoacalAllView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void initAdapter() {
        adapter = new LocalAdapter(mContext);

        // A plain LinearLayoutManager lays items out vertically, unlike the MyLinearLayoutManager
        // used by the other lists in this package.
        setLayoutManager(new LinearLayoutManager(mContext));
        setItemAnimator(new DefaultItemAnimator());

        setHasFixedSize(true);
        setAdapter(adapter);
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

    public int getCount() {
        if (adapter != null) {
            return adapter.getItemCount();
        }
        return 0;
    }

}
