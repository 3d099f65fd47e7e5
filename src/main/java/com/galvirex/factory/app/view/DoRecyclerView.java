/*
 * Lists VoiceBean items through a ScanDAdapter that the constructor creates and attaches at once,
 * so every method can use it right after inflation. Setting, adding and clearing items all pass
 * straight to that adapter.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.ScanDAdapter;
import com.galvirex.factory.app.model.VoiceBean;

import java.util.List;

public class DoRecyclerView extends RecyclerView {

    private Context mContext;
    public ScanDAdapter adapter;

    public DoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        adapter = new ScanDAdapter(mContext);
        setLayoutManager(new MyLinearLayoutManager(context));
        setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter changes do not alter the view's own size, so it can skip
        // a full relayout on each update.
        setHasFixedSize(true);
        setAdapter(adapter);
    }

    public void setRecycleList(List<VoiceBean> list) {

        adapter.setList(list);
    }

    public void addItem(VoiceBean bean){
        adapter.addItem(bean);
    }

    public void clearData(){
        adapter.clear();
    }

    public int getCount(){
       return adapter!=null?adapter.getItemCount():0;
    }



}
