/*
 * Shows VoiceBean items in a two-column grid through a BatchVedioAdapter that the constructor
 * creates and attaches, with a SpacesItemDecoration adding spacing between cells. The list, add
 * and clear methods only forward to that adapter. getCount reports its item count.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.BatchVedioAdapter;
import com.galvirex.factory.app.model.VoiceBean;
import com.qxqsdk.SpacesItemDecoration;

import java.util.List;

//批量视频列表
public class VedioBatchRecyclerView extends RecyclerView {
    public BatchVedioAdapter adapter;
    private Context mContext;

    public VedioBatchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        adapter = new BatchVedioAdapter(mContext);
        // Span count 2 fills the grid row by row, so items 0 and 1 share the first row and item 2
        // starts the second.
        setLayoutManager(new GridLayoutManager(mContext, 2));
        // The decoration is added only once, in the constructor; a second addItemDecoration call
        // would stack the spacing.
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(20);
        addItemDecoration(itemDecoration);
        setItemAnimator(new DefaultItemAnimator());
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

    /**
     * adapter is public and could be set to null from outside, so a null adapter counts as zero
     * items.
     */
    public int getCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }


}
