/*
 * A RecyclerView configured entirely in its constructor with a ScLandapter and a
 * MyLinearLayoutManager. Its methods forward the LanBean list, the current language type and
 * clearing to that adapter. The adapter is a public field, so callers can attach listeners to it
 * directly.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.ScLandapter;
import com.galvirex.factory.app.model.LanBean;

import java.util.List;

public class LanRecView extends RecyclerView {
    private Context mContext;
    public ScLandapter adapter ;

    public LanRecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        adapter = new ScLandapter(mContext);

        setLayoutManager(new MyLinearLayoutManager(context));
        setItemAnimator(new DefaultItemAnimator());

        setHasFixedSize(true);
        setAdapter(adapter);
    }

    public void setRecycleList(List<LanBean> list) {


        adapter.setList(list);
    }

    /**
     * Only forwards the value; how an item is marked is decided by ScLandapter.
     */
    public void setLanType(String lanType){
        adapter.setLanType(lanType);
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
