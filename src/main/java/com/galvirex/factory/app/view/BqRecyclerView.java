/*
 * Horizontal RecyclerView that creates and owns a BQAdapter. It exposes list replacement, clearing
 * and item count as pass-throughs to that adapter.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.adapter.BQAdapter;
import com.galvirex.factory.app.model.BQBean;

import java.util.List;

public class BqRecyclerView extends RecyclerView {

    private Context mContext;

    public int price;
    public BQAdapter adapter;

    public BqRecyclerView(Context context , AttributeSet attrs ) {
        super( context, attrs );
        mContext = context;
        adapter = new BQAdapter(mContext);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager( context );
        // Horizontal orientation lays the items out in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager( layoutManager );
        setItemAnimator( new DefaultItemAnimator() );
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip a full relayout.
        setHasFixedSize( true );
        setAdapter(adapter);
    }

    public void setRecycleList(List<BQBean> recycleList) {
        adapter.setList(recycleList);
    }

    public void clearData() {
        adapter.clear();
    }

    public int getCount() {
        // adapter is set in the constructor but is a public field, so the null check covers later
        // reassignment.
        return adapter != null ? adapter.getItemCount() :0 ;
    }
}
