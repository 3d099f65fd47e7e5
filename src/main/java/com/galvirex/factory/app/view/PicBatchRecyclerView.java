/*
 * A RecyclerView that sets itself up as a two-column grid backed by a BatchPicAdapter and exposes
 * a few list operations that forward to that adapter. Everything is configured in the
 * XML-inflation constructor, so the adapter is ready as soon as the view exists.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.BatchPicAdapter;
import com.galvirex.factory.app.model.VoiceBean;
import com.qxqsdk.SpacesItemDecoration;

import java.util.List;

public class PicBatchRecyclerView extends RecyclerView {

    private Context mContext;
    public BatchPicAdapter adapter;

    public PicBatchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        adapter = new BatchPicAdapter(mContext);
        // Two columns, with 20 units of item spacing added by SpacesItemDecoration.
        setLayoutManager(new GridLayoutManager(mContext, 2));
        addItemDecoration(new SpacesItemDecoration(20));
        setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells RecyclerView that item changes do not resize this view, so it can skip
        // relayout of the view itself.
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
     * Returns 0 when there is no adapter. Otherwise it returns the adapter's current item count.
     */
    public int getCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

}
