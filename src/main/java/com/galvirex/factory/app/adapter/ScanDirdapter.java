/*
 * Shows one row per VoiceBean, with an image loaded from its filePath, its name and its size shown
 * as a count. A check mark appears on the row whose name equals index_name, which setList takes
 * together with the list. A tap only reports the row's name to the Listener; moving the mark needs
 * a new setList call with the chosen name.
 */
package com.galvirex.factory.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.databinding.ScanDirItemBinding;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ScanDirdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VoiceBean> imageBeans = new ArrayList<>();
    private Context mContext = null;
    private LayoutInflater mInflater;
    private Listener listener;

    /**
     * Name of the row to mark; an empty string marks nothing unless a bean's name is also empty.
     */
    private String index_name = "";


    public ScanDirdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }


    public void setList(String index_name,List<VoiceBean> imageBeans) {
        this.imageBeans = imageBeans;
        this.index_name = index_name;
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void clear() {
        imageBeans.clear();
        notifyDataSetChanged();
    }

    public void addItem(VoiceBean imageBean) {
        imageBeans.add(imageBean);
        notifyItemInserted(imageBeans.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ScanDirItemBinding binding = ScanDirItemBinding.inflate(mInflater, parent, false);
        return new HolderScanView(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        VoiceBean item = imageBeans.get(position);
        HolderScanView holder = (HolderScanView) holder1;
        initScanView(holder, item, position);
    }


    private void initScanView(HolderScanView holder, VoiceBean bean, int position) {
        if (bean == null) return;

        GlideUtil.loadRoundImageSize(mContext, bean.filePath, 200, holder.binding.image);
        holder.binding.name.setText(bean.name);
        // size is shown as a plain count with 张 appended, e.g. 12 shows "12张", and is not
        // formatted as bytes.
        holder.binding.num.setText(bean.size + "张");
        // TextUtils.equals also accepts nulls, so a null index_name marks rows whose name is null.
        // Several rows with the same name would all show the mark.
        holder.binding.gou.setVisibility(TextUtils.equals(index_name,bean.name)?View.VISIBLE:View.GONE);

        holder.binding.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The adapter does not move the mark itself; only the name is passed on.
                    listener.onClick(bean.name);
                }
            }
        });
    }


    public List<VoiceBean> getList() {
        return imageBeans;
    }


    @Override
    public int getItemCount() {
        return imageBeans.size();
    }

    class HolderScanView extends RecyclerView.ViewHolder {

        ScanDirItemBinding binding;

        public HolderScanView(ScanDirItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public interface Listener {
        void onClick(String name);
    }


}
