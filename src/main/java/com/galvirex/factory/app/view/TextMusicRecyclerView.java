/*
 * Lists NewMusicBean.ListBean entries through a TextMusicAdapter that the constructor creates and
 * attaches, laid out by MyLinearLayoutManager. setRecycleList and clearData only forward to that
 * adapter. getCount reads the adapter's item count.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.TextMusicAdapter;
import com.galvirex.factory.app.model.NewMusicBean;

import java.util.List;

//音乐库列表
public class TextMusicRecyclerView extends RecyclerView {
    public TextMusicAdapter adapter;
    private Context mContext;
    public int price;

    public TextMusicRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        adapter = new TextMusicAdapter(mContext);

        setLayoutManager(new MyLinearLayoutManager(context));
        setItemAnimator(new DefaultItemAnimator());
        // The view's size does not depend on how many items the adapter holds.
        setHasFixedSize(true);
        setAdapter(adapter);

    }

    public void setRecycleList(List<NewMusicBean.ListBean> list) {
        adapter.setList(list);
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
