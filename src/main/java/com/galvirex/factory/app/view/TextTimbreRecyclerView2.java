/*
 * Lists AiTemplatesBean.VoiceListdata entries through a TextTimre2Adapter that the constructor
 * creates and attaches, laid out by MyLinearLayoutManager. The list, add and clear methods only
 * forward to that adapter, which keeps the rows.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.TextTimre2Adapter;
import com.galvirex.factory.app.model.AiTemplatesBean;

import java.util.List;

//音色列表
public class TextTimbreRecyclerView2 extends RecyclerView {
    public TextTimre2Adapter adapter;
    private Context mContext;
    public int price;

    public TextTimbreRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        adapter = new TextTimre2Adapter(mContext);

        setLayoutManager(new MyLinearLayoutManager(context));
        setItemAnimator(new DefaultItemAnimator());
        // The view's size does not depend on how many items the adapter holds.
        setHasFixedSize(true);
        setAdapter(adapter);

    }

    public void setRecycleList(List<AiTemplatesBean.VoiceListdata> list) {
        adapter.setList(list);
    }


    public void addItem(AiTemplatesBean.VoiceListdata bean) {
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
