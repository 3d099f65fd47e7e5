/*
 * Feeds an endlessly repeating strip of drawable images. It reports Integer.MAX_VALUE items and
 * maps each position back to the data with a modulo, so the images cycle in order.
 */
package com.galvirex.factory.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.factory.app.R;

import java.util.List;

public class LoopRvAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context mContext;
    private final List<Integer> mData;

    public LoopRvAdapter(Context context, List<Integer> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_loop_rv,parent,false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImageView iv = holder.getView(R.id.iv_img);
        //对数据个数取模,使无限循环的位置对应到数据的位置
        int pos = position % mData.size();
        iv.setImageResource(mData.get(pos));
    }

    @Override
    public int getItemCount() {
        // This count is not the data size; it is large enough that scrolling in practice never
        // reaches an end.
        return Integer.MAX_VALUE;
    }
}
