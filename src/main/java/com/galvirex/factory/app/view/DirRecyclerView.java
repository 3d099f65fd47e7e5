/*
 * Wraps a RecyclerView that lists VoiceBean items through a ScanDirdapter in a vertical linear
 * layout. The adapter is created only by initAdapter, so that call must come before setRecycleList
 * or addItem. Until then getCount reports 0 instead of touching the adapter.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.ScanDirdapter;
import com.galvirex.factory.app.model.VoiceBean;

import java.util.List;

public class DirRecyclerView extends RecyclerView {

    public ScanDirdapter adapter;
    private Context mContext;
    public int price;
    private boolean isPay = true;

    public DirRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Builds a new adapter on each call, replacing any items the previous adapter held.
     */
    public void initAdapter() {

        adapter = new ScanDirdapter(mContext);
        setLayoutManager(new LinearLayoutManager(mContext));
        setItemAnimator(new DefaultItemAnimator());
        setHasFixedSize(true);
        setAdapter(adapter);
    }



    public void setRecycleList(String fileName,List<VoiceBean> list) {

        adapter.setList(fileName,list);
    }

    public void addItem(VoiceBean bean){
        adapter.addItem(bean);
    }

    public int getCount(){
       return adapter!=null?adapter.getItemCount():0;
    }

}
