/*
 * Shows image thumbnails whose height is a third of the screen width. What a tap does depends on
 * the static App.picFlag. Flags 1, 4 and 6 toggle the bean in the shared App.slist, with flag 6
 * capped at two. Flags 2 and 3 open an editing activity. Flag 1111 posts an event and closes the
 * screen. The ishe flag controls whether the tick icon is shown, and selectListener.onOK is called
 * after each selection tap.
 */
package com.galvirex.factory.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.controller.PicCutActivity;
import com.galvirex.factory.app.controller.PicQingActivity;
import com.galvirex.factory.app.databinding.ScanItemPicBinding;
import com.galvirex.factory.app.model.VBusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.GlideUtil;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.UIUtils;
import com.galvirex.factory.app.view.ShowPicDialog;

import java.util.ArrayList;
import java.util.List;

public class ScanPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private List<VoiceBean> imageBeans = new ArrayList<>();
    private Context mContext = null;
    private BaseActivity activity;
    private String fatherNode = "";
    private selectListener selectListener;
    /**
     * Thumbnail height in pixels, from integer division of the screen width by 3, so a width of
     * 1081 gives 360.
     */
    private int with;
    private boolean ishe = false;

    public ScanPicAdapter(Context context) {
        mContext = context;
        activity = (BaseActivity) context;
        mInflater = LayoutInflater.from(context);
        with = UIUtils.getScreenWidth(mContext) / 3;
    }

    public void setList(List<VoiceBean> imageBeans) {
        this.imageBeans = imageBeans;
        notifyDataSetChanged();
    }

    public void setFatherNode(String fatherNode) {
        this.fatherNode = fatherNode;
    }

    /**
     * This does not rebind, so rows already on screen keep their old tick visibility until they
     * are bound again.
     */
    public void setSelectListener(selectListener selectListener, boolean ishe) {
        this.selectListener = selectListener;
        this.ishe = ishe;
    }

    public void clear() {
        imageBeans.clear();
        notifyDataSetChanged();
    }

    public void addItem(VoiceBean imageBean) {
        this.imageBeans.add(imageBean);
        notifyItemInserted(imageBeans.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolderScanView(ScanItemPicBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final VoiceBean data = imageBeans.get(position);
        initScanView((HolderScanView) holder, data, position);
    }

    /**
     * 初始化ScanView
     *
     * @param holder
     */
    private void initScanView(HolderScanView holder, VoiceBean data, int pos) {
        if (data == null) {
            return;
        }
        // Only the height is forced; the width comes from the item layout.
        ViewGroup.LayoutParams params = holder.binding.image.getLayoutParams();
        params.height = with;
        holder.binding.image.setLayoutParams(params);
        GlideUtil.loadImageSize(mContext, data.filePath, 300, holder.binding.image);
        if (ishe) {
            holder.binding.selectIv.setVisibility(View.VISIBLE);
            // The tick reflects isSelect on the bean itself, so it stays correct when rows are
            // recycled.
            holder.binding.selectIv.setImageResource(data.isSelect ? R.mipmap.gou_pre : R.mipmap.gou_null);
        } else {
            holder.binding.selectIv.setVisibility(View.GONE);
        }

        holder.binding.showIv.setOnClickListener(v -> {
            ShowPicDialog dialog = new ShowPicDialog(mContext, data.filePath);
        });
        holder.binding.layout.setOnClickListener(v -> {
            // Flags 1 and 4 behave the same: App.slist and isSelect are changed together, so the
            // shared list holds exactly the beans marked as selected.
            if (App.picFlag == 1) {
                if (data.isSelect) {
                    App.slist.remove(data);
                    data.isSelect = false;
                } else {
                    App.slist.add(data);
                    data.isSelect = true;
                }
                holder.binding.selectIv.setImageResource(data.isSelect ? R.mipmap.gou_pre : R.mipmap.gou_null);
                if (selectListener != null) {
                    selectListener.onOK();
                }
            } else if (App.picFlag == 2) {
                // Flags 2 and 3 pass the bean to an editing activity and close this screen.
                toActivity(data, PicQingActivity.class, "Pic_clear_show");
            } else if (App.picFlag == 3) {
                toActivity(data, PicCutActivity.class, "Pic_cut_show");
            } else if (App.picFlag == 4) {
                if (data.isSelect) {
                    App.slist.remove(data);
                    data.isSelect = false;
                } else {
                    App.slist.add(data);
                    data.isSelect = true;
                }
                holder.binding.selectIv.setImageResource(data.isSelect ? R.mipmap.gou_pre : R.mipmap.gou_null);
                if (selectListener != null) {
                    selectListener.onOK();
                }

            } else if (App.picFlag == 6) {
                if (data.isSelect) {
                    App.slist.remove(data);
                    data.isSelect = false;
                } else {
                    // With two beans already selected, tapping an unselected one shows a toast and
                    // leaves it unselected. Tapping a selected one always deselects it, and the
                    // icon refresh and onOK still run in both cases.
                    if (App.slist.size() >= 2) {
                        ToastUtils.showToast("选择图片不能超过2个！");
                    } else {
                        App.slist.add(data);
                        data.isSelect = true;
                    }

                }
                holder.binding.selectIv.setImageResource(data.isSelect ? R.mipmap.gou_pre : R.mipmap.gou_null);
                if (selectListener != null) {
                    selectListener.onOK();
                }
            } else if (App.picFlag == 1111) {
                // Sends a VBusBean carrying the bean and closes the screen. Any other flag value
                // makes the tap do nothing.
                EventBusUtil.sendEvent(new VBusBean(1235,data));
                activity.finish();
            }
        });
    }

    /**
     * The intent carries the bean under "data" and "pic" under "fatherNode". The host activity is
     * finished right after the new one is started.
     */
    private void toActivity(VoiceBean data, Class<?> cls, String name) {
        Intent intent = new Intent(mContext,cls);
        intent.putExtra("data",data);
        intent.putExtra("fatherNode","pic");
        mContext.startActivity(intent);
        activity.finish();
    }


    public List<VoiceBean> getList() {
        return imageBeans;
    }

    @Override
    public int getItemCount() {
        return imageBeans.size();
    }

    class HolderScanView extends RecyclerView.ViewHolder {
        ScanItemPicBinding binding;

        public HolderScanView(ScanItemPicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Called after each selection tap so the host can read App.slist again.
     */
    public interface selectListener {
        void onOK();
    }

}
