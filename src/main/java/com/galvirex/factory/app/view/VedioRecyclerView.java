/*
 * Sets up a three-column grid of ScanVedioAdapter items with 5-unit spacing and forwards list, add
 * and clear calls to that adapter. initAdapter has to run before setRecycleList, addItem or
 * clearData, because adapter is null until then. Only getCount checks for that case and returns 0.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.ScanVedioAdapter;
import com.galvirex.factory.app.model.VoiceBean;
import com.qxqsdk.SpacesItemDecoration;

import java.util.List;

public class VedioRecyclerView extends RecyclerView {
    public ScanVedioAdapter adapter;
    private Context mContext;

    public VedioRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    /**
     * Each call creates a fresh adapter and adds one more item decoration on top of any earlier
     * ones.
     */
    public void initAdapter() {
        adapter = new ScanVedioAdapter(mContext);
        setLayoutManager(new GridLayoutManager(mContext, 3));
        addItemDecoration(new SpacesItemDecoration(5));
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

    public int getCount() {
        if (adapter != null) {
            return adapter.getItemCount();
        }
        return 0;
    }

}
