/*
 * Shows a single-choice list of LanBean items and puts a tick on every item whose type equals the
 * selected type. A tap makes that item's type the selection, rebinds all rows so only matching
 * rows keep the tick, and then passes the item to LanListener.
 */
package com.galvirex.factory.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.databinding.VoiceLanItemBinding;
import com.galvirex.factory.app.model.LanBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class ScanLandapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private List<LanBean> imageBeans = new ArrayList<>();
    private Context mContext = null;
    /**
     * Set to GMT+0 in the constructor, so an elapsed time formats as HH:mm:ss with no local
     * offset.
     */
    private SimpleDateFormat playFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * The selected type. It is compared with TextUtils.equals, which treats two nulls as equal.
     */
    private String type = "";
    private LanListener listener;


    public ScanLandapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        playFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
    }

    public void setList(List<LanBean> imageBeans) {
        this.imageBeans = imageBeans;
        notifyDataSetChanged();
    }

    /**
     * A full rebind is needed so the tick leaves the previously selected rows.
     */
    public void setLanType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setListener(LanListener listener) {
        this.listener = listener;
    }

    public void clear() {
        imageBeans.clear();
        notifyDataSetChanged();
    }

    public void addItem(LanBean imageBean) {
        this.imageBeans.add(imageBean);
        notifyItemInserted(imageBeans.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolderScanView(VoiceLanItemBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LanBean data = imageBeans.get(position);
        initScanView((HolderScanView) holder, data, position);
    }

    /**
     * 初始化ScanView
     *
     * @param holder
     */
    private void initScanView(HolderScanView holder, LanBean data, int pos) {
        holder.binding.tvTitle.setText(data.name);

        holder.binding.gouIv.setVisibility(TextUtils.equals(this.type,data.type)
                ?View.VISIBLE:View.GONE);

        // The selection is updated and all rows rebound before the listener runs. Tapping the
        // already selected item still calls the listener.
        holder.binding.layout.setOnClickListener(v -> {
            setLanType(data.type);
            if (listener != null) {
                listener.onLanBean(data);
            }
        });

    }


    public void notifyDataItemCount() {
        // No payload overload is defined here, so RecyclerView's default passes these payload
        // updates to the full onBindViewHolder.
        notifyItemRangeChanged(0, getItemCount(), "payload");
    }


    /**
     * 根据位置删除数据
     *
     * @param position 要删除的位置
     */
    public void removeDataByPosition(int position) {
        // Positions outside 0 to size - 1 are ignored.
        if (position >= 0 && position < imageBeans.size()) {
            this.imageBeans.remove(position);
            notifyDataSetChanged();
        }
    }

    public List<LanBean> getList() {
        return imageBeans;
    }

    @Override
    public int getItemCount() {
        return imageBeans.size();
    }

    class HolderScanView extends RecyclerView.ViewHolder {
        VoiceLanItemBinding binding;

        public HolderScanView(VoiceLanItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface LanListener {
        void onLanBean(LanBean item);
    }
}
