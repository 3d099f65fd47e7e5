/*
 * Shows a vertical list of VoiceBean items backed by a VoiDAdapter that the constructor builds, so
 * the forwarding methods work right away. setRecycleList hands the caller's selection listener to
 * the adapter together with the list, and getCount reports the adapter's item count.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.VoiDAdapter;
import com.galvirex.factory.app.model.VoiceBean;

import java.util.List;

public class VoiceDialogRecyclerView extends RecyclerView {
    private Context mContext;
    public VoiDAdapter adapter;


    public VoiceDialogRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        adapter = new VoiDAdapter(mContext);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(context);
        setLayoutManager(layoutManager);
        setItemAnimator(new DefaultItemAnimator());
        setHasFixedSize(true);
        setAdapter(adapter);
    }


    /**
     * The listener goes with the list into VoiDAdapter.setList, so each new list can carry its own
     * selection callback.
     */
    public void setRecycleList(List<VoiceBean> list, VoiDAdapter.selectListener selectListener) {
        adapter.setList(list,selectListener);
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
