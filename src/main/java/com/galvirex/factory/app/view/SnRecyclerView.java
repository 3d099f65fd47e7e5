/*
 * Lists VoiceBean rows through a ScanSnAdapter that the constructor creates and attaches, laid out
 * by MyLinearLayoutManager. The list, add and clear methods only forward to that adapter, and the
 * adapter field is public for direct access.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.ScanSnAdapter;
import com.galvirex.factory.app.model.VoiceBean;

import java.util.List;

//SN列表
public class SnRecyclerView extends RecyclerView {
    public ScanSnAdapter adapter;
    private Context mContext;

    public SnRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        adapter = new ScanSnAdapter(mContext);

        setLayoutManager(new MyLinearLayoutManager(context));
        setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter content changes do not change the view's own size, so it
        // can skip a full layout pass.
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
