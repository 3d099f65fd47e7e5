/*
 * A RecyclerView configured entirely in its constructor with a ScanLandapter and a
 * MyLinearLayoutManager. Its methods forward the LanBean list, the current language type and
 * clearing to that adapter. The adapter is a public field, so callers can reach it directly.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.ScanLandapter;
import com.galvirex.factory.app.model.LanBean;

import java.util.List;

public class LanRecyclerView extends RecyclerView {
    private Context mContext;
    public ScanLandapter adapter ;

    public LanRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        adapter = new ScanLandapter(mContext);

        setLayoutManager(new MyLinearLayoutManager(context));
        setItemAnimator(new DefaultItemAnimator());

        setHasFixedSize(true);
        setAdapter(adapter);
    }

    public void setRecycleList(List<LanBean> list) {


        adapter.setList(list);
    }

    public void setLanType(String lanType){
        adapter.setLanType(lanType);
    }


    public void clearData() {
        adapter.clear();
    }

    /**
     * The constructor assigns adapter before anything else, so a 0 here normally means the adapter
     * holds no items.
     */
    public int getCount() {
        if (adapter != null) {
            return adapter.getItemCount();
        }
        return 0;
    }
}
