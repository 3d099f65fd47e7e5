/*
 * A RecyclerView that shows items as a three-column grid through a ScanPicAdapter. Unlike the
 * batch variant, the constructor sets nothing up: initAdapter must be called first, and only after
 * that can the list methods, which forward straight to the adapter, be used.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.ScanPicAdapter;
import com.galvirex.factory.app.model.VoiceBean;
import com.qxqsdk.SpacesItemDecoration;

import java.util.List;

public class PicRecyclerView extends RecyclerView {

    private Context mContext;
    public ScanPicAdapter adapter;

    /**
     * The adapter field stays null until initAdapter runs.
     */
    public PicRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;


    }

    /**
     * This has to be called before setRecycleList, addItem or clearData, since those methods
     * dereference the adapter without a null check.
     */
    public void initAdapter() {
        adapter = new ScanPicAdapter(mContext);
        // Three columns with 5 units of item spacing, which is tighter than the two-column batch
        // grid.
        setLayoutManager(new GridLayoutManager(mContext, 3));
        addItemDecoration(new SpacesItemDecoration(5));
        setItemAnimator(new DefaultItemAnimator());
        setHasFixedSize(true);
        setAdapter(adapter);
    }

    public void setRecycleList(List<VoiceBean> infoList) {
        adapter.setList(infoList);
    }

    public void addItem(VoiceBean bean) {
        adapter.addItem(bean);
    }

    public void clearData() {
        adapter.clear();
    }

    /**
     * This method alone tolerates a missing adapter and returns 0 before initAdapter has been
     * called.
     */
    public int getCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

}
