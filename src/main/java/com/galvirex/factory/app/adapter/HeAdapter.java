/*
 * Shows an ordered strip of video clips that the user can select, insert into, delete from and
 * reorder by dragging. Each clip shows a thumbnail loaded at size 300, and the clip at
 * currentPosition gets the kuang frame. Each row's buttons appear according to its position. Taps
 * go to okListener: onOK with the tapped index, onAdd with the index to insert at, and onRefresh
 * after a delete or a move. As RecycleItemTouchHelper2.ItemTouchHelperCallback it receives drag
 * moves in onMove and swaps the list entries.
 */
package com.galvirex.factory.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.LayoutHeItemBinding;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.GlideUtil;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.deleteDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecycleItemTouchHelper2.ItemTouchHelperCallback {
    private List<VoiceBean> imageBeans = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Index of the framed clip; 0 frames the first clip until setPosition or a tap changes it.
     */
    private int currentPosition = 0;
    private BaseActivity activity;
    private okListener listener;
    private String fatherNode = "";

    public HeAdapter(Context context) {
        // The context must be a BaseActivity, used for image loading and the delete dialog.
        activity = (BaseActivity) context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<VoiceBean> files) {
        imageBeans = files;
        notifyDataSetChanged();
    }

    public void setPosition(int position) {
        this.currentPosition = position;
        // Rebinds every row so the frame leaves the old clip and shows on the new one.
        notifyDataSetChanged();
    }

    public void setKuangListener(okListener listener) {
        this.listener = listener;
    }

    public void clear() {
        imageBeans.clear();
        notifyDataSetChanged();
    }

    public void addItem(VoiceBean bean) {
        imageBeans.add(bean);
        notifyItemInserted(imageBeans.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutHeItemBinding binding = LayoutHeItemBinding.inflate(mInflater, parent, false);
        return new HolderScanView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VoiceBean image = imageBeans.get(position);
        initScanView((HolderScanView) holder, image, position);
    }

    private void initScanView(HolderScanView holderScanView, VoiceBean bean, int position) {
        if (bean == null) {
            return;
        }
        GlideUtil.loadImageSize(activity,bean.filePath, 300, holderScanView.binding.iv1);
        // With three clips, add1 shows on clips 1 and 2 but not 0, and addRight shows only on clip
        // 2. Delete shows on all three; with one clip it is hidden, so this button never empties
        // the strip.
        holderScanView.binding.add1.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
        holderScanView.binding.kuang.setVisibility(position == currentPosition ? View.VISIBLE : View.GONE);
        holderScanView.binding.kuang.setVisibility(position == currentPosition ? View.VISIBLE : View.GONE);
        holderScanView.binding.delete1.setVisibility(getItemCount() == 1 ? View.GONE : View.VISIBLE);
        holderScanView.binding.addRight.setVisibility(position != getItemCount() - 1 ? View.GONE : View.VISIBLE);

        holderScanView.binding.iv1.setOnClickListener(view -> {
            if (Utils.isFastClick())
                return;
            // The frame index changes here without a rebind, so the frame moves only on the next
            // rebind, such as one from setPosition.
            currentPosition = position;
            if (listener != null)
                listener.onOK(position);
        });
        holderScanView.binding.delete1.setOnClickListener(view -> {
            new deleteDialog(activity, "确认删除该视频？", () -> {
                // The bean is removed from the shared App.slist; the full rebind and onRefresh
                // then let the screen pick up the change.
                App.slist.remove(bean);
                notifyDataSetChanged();
                if (listener != null)
                    listener.onRefresh();
            });
        });
        holderScanView.binding.add1.setOnClickListener(view -> {
            if (Utils.isFastClick())
                return;
            // add1 asks to insert before this clip, at its own index.
            if (listener != null)
                listener.onAdd(position);
        });
        holderScanView.binding.addRight.setOnClickListener(view -> {
            if (Utils.isFastClick())
                return;
            if (listener != null)
                listener.onAdd(getItemCount());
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
        LayoutHeItemBinding binding;

        public HolderScanView(@NonNull LayoutHeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        //交换位置
        Collections.swap(imageBeans, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // onRefresh lets the listener react to the new order.
        if (listener != null)
            listener.onRefresh();
    }

    public interface okListener {
        void onOK(int position);

        void onAdd(int position);

        void onRefresh();
    }
}
