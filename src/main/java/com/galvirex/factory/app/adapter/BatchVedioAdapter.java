/*
 * Shows chosen video files as tiles, each with a rounded thumbnail from the file path and the play
 * time formatted by FormatUtils. Tile height is a third of the screen width, worked out once when
 * the adapter is built. A tap opens ShowVideoActivity with the file path under the extra key
 * "path". The delete button asks through deleteDialog, then clears the bean's isSelect flag and
 * removes the tile.
 */
package com.galvirex.factory.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.controller.ShowVideoActivity;
import com.galvirex.factory.app.databinding.BatchItemVedioBinding;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.ActivityUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.GlideUtil;
import com.galvirex.factory.app.util.UIUtils;
import com.galvirex.factory.app.view.deleteDialog;

import java.util.ArrayList;
import java.util.List;

public class BatchVedioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VoiceBean> imageBeans = new ArrayList<>();
    private Context mContext = null;
    private LayoutInflater mInflater;
    private BaseActivity activity;
    private int with;
    private String fatherNode = "";
    private selectListener selectListener;
    private boolean ishe = false;

    public BatchVedioAdapter(Context context) {
        mContext = context;
        // The context must be a BaseActivity, which deleteDialog is given as its owner.
        activity = (BaseActivity) context;
        mInflater = LayoutInflater.from(context);
        // Integer division: a 1080-pixel-wide screen gives tiles 360 pixels high.
        with = UIUtils.getScreenWidth(context) / 3;
    }

    public void setList(List<VoiceBean> files) {
        // Keeps the caller's list itself, so removals here change that list too.
        imageBeans = files;
        notifyDataSetChanged();
    }

    public void setFatherNode(String str) {
        fatherNode = str;
    }

    public void setSelectListener(selectListener listener, boolean ishe) {
        selectListener = listener;
        this.ishe = ishe;
    }

    public void clear() {
        imageBeans.clear();
        notifyDataSetChanged();
    }

    public void addItem(VoiceBean file) {
        imageBeans.add(file);
        notifyItemInserted(imageBeans.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BatchItemVedioBinding binding = BatchItemVedioBinding.inflate(mInflater, parent, false);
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
        //图片高度为屏幕宽度的三分之一
        ViewGroup.LayoutParams params = holderScanView.binding.image.getLayoutParams();
        // Only the height is set; the width comes from the item layout.
        params.height = with;
        holderScanView.binding.image.setLayoutParams(params);

        GlideUtil.loadRoundImage30(mContext, bean.filePath, holderScanView.binding.image);
        // playtime goes through FormatUtils.format, unlike the image tiles, which show a file
        // size.
        holderScanView.binding.timeTv.setText(FormatUtils.format(bean.playtime));
        holderScanView.binding.layout.setOnClickListener(view -> {
            ActivityUtil.intentExtraActivity(mContext, ShowVideoActivity.class, "path", bean.filePath);
        });
        holderScanView.binding.deleteBtn.setOnClickListener(view -> {
            new deleteDialog(activity, "是否确定取消处理此文件？", () -> {
                // The flag is cleared on the bean object itself, so any other holder of that
                // object sees it as no longer selected.
                bean.isSelect = false;
                // position is the index captured when this tile was bound.
                removeDataByPosition(position);
            });
        });
    }

    public void removeDataByPosition(int position) {
        // Positions outside the list are ignored.
        if (position >= 0 && position < imageBeans.size()) {
            imageBeans.remove(position);
            // A full refresh rebinds every tile, so the positions captured by the delete listeners
            // match the shortened list: after removing tile 0 of two, the remaining tile is
            // rebound as 0.
            notifyDataSetChanged();
        }
    }

    public List<VoiceBean> getList() {
        return imageBeans;
    }

    @Override
    public int getItemCount() {
        return imageBeans.size();
    }

    public interface selectListener {
        void onOK();
    }

    class HolderScanView extends RecyclerView.ViewHolder {
        BatchItemVedioBinding binding;

        public HolderScanView(@NonNull BatchItemVedioBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
