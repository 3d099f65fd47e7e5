/*
 * Lists LanBean options by name and records the type of the one tapped last. A tap stores that
 * bean's type through setLanType, which redraws the whole list, and then passes the bean and its
 * bind-time position to the LanListener if one is set. setList keeps the caller's list by
 * reference, and clear, addItem and removeDataByPosition change it in place.
 */
package com.galvirex.factory.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.databinding.VoiceLanItBinding;
import com.galvirex.factory.app.model.LanBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class ScLandapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LanBean> imageBeans = new ArrayList<>();
    private Context mContext = null;
    private LayoutInflater mInflater;

    private SimpleDateFormat playFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * Type of the most recently tapped bean; empty until the first tap or a setLanType call.
     */
    private String type = "";

    private LanListener listener;

    public ScLandapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        playFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
    }

    public void setList(List<LanBean> imageBeans) {
        this.imageBeans = imageBeans;
        notifyDataSetChanged();
    }

    public void setLanType(String type) {
        this.type = type;
        // The whole list is redrawn because changing the chosen type can affect any row.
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
        imageBeans.add(imageBean);
        notifyItemInserted(imageBeans.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VoiceLanItBinding binding = VoiceLanItBinding.inflate(mInflater, parent, false);
        return new HolderScanView(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        LanBean item = imageBeans.get(position);
        HolderScanView holder = (HolderScanView) holder1;
        initScanView(holder, item, position);
    }


    private void initScanView(HolderScanView holder, LanBean bean, int position) {
        // Only the name is bound; the stored type is not read while binding.
        holder.binding.tvTitle.setText(bean.name);


        holder.binding.layout.setOnClickListener(view -> {
            // The type is stored and the list redrawn before the listener is told, so the listener
            // already sees the new state.
            setLanType(bean.type);
            if (listener != null) {
                // position is the one captured at bind time. After a removal, notifyDataSetChanged
                // rebinds rows, so the captured positions are refreshed.
                listener.onLanBean(bean, position);
            }
        });
    }

    public void notifyDataItemCount() {
        // Rebinds every row with a payload. This adapter has no payload overload of
        // onBindViewHolder, so the default falls through to a full bind.
        notifyItemRangeChanged(0, getItemCount(), "payload");
    }

    public void removeDataByPosition(int position) {
        // Out-of-range positions, including RecyclerView.NO_POSITION (-1), are ignored.
        if (position >= 0 && position < imageBeans.size()) {
            imageBeans.remove(position);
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

        VoiceLanItBinding binding;

        public HolderScanView(VoiceLanItBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface LanListener {
        void onLanBean(LanBean bean, int position);

    }

}
