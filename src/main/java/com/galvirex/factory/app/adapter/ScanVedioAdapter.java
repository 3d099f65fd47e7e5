/*
 * Shows video VoiceBeans as a grid of thumbnails, each with its duration and an optional check
 * mark. setSelectListener sets ishe: when it is true, taps toggle items in the shared App.slist
 * with no cap and call the listener. Otherwise the global App.vedioFlag decides what a tap does:
 * open one of several editing activities with the item, or post an event and close the host
 * activity. As in the audio adapter, setList keeps the caller's list, not a copy.
 */
package com.galvirex.factory.app.adapter;

import android.annotation.SuppressLint;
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
import com.galvirex.factory.app.controller.VedioCutActivity;
import com.galvirex.factory.app.controller.VedioGifActivity;
import com.galvirex.factory.app.controller.VedioTimeActivity;
import com.galvirex.factory.app.controller.VedioVolumeActivity;
import com.galvirex.factory.app.controller.VedioXuanActivity;
import com.galvirex.factory.app.databinding.ScanItemVedioBinding;
import com.galvirex.factory.app.model.VBusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.GlideUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanVedioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<VoiceBean> imageBeans = new ArrayList<>();
    private Context mContext = null;
    private LayoutInflater mInflater;

    private String fatherNode = "";

    private boolean ishe = false;

    private int itemWidth;
    private BaseActivity activity;
    public ScanVedioAdapter(Context mContext) {
        this.mContext = mContext;
        // The cast requires the context to be a BaseActivity, which toActivity and the 1111 branch
        // later finish.
        activity = (BaseActivity) mContext;
        mInflater = LayoutInflater.from(mContext);
        // A third of the screen width in pixels, used as the thumbnail height; a 1080-pixel-wide
        // screen gives 360.
        itemWidth = UIUtils.getScreenWidth(mContext)/3;
    }

    public void setList(List<VoiceBean> imageBeans){
        // Keeps the caller's list itself, so clear and addItem change that list.
        this.imageBeans = imageBeans;
        notifyDataSetChanged();
    }


    public void setFatherNode(String fatherNode){
        this.fatherNode = fatherNode;
    }

    private selectListener selectListener;

    public void setSelectListener(selectListener selectListener,boolean ishe){
        this.selectListener = selectListener;
        this.ishe = ishe;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear(){
        imageBeans.clear();
        notifyDataSetChanged();
    }

    public void addItem(VoiceBean voiceBean){
        imageBeans.add(voiceBean);
        // The new item is last, so it is notified at size minus one.
        notifyItemInserted(imageBeans.size()-1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ScanItemVedioBinding vedioBinding = ScanItemVedioBinding.inflate(mInflater,parent,false);
        return new HolderScanView(vedioBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VoiceBean voiceBean = imageBeans.get(position);
        initScanView((HolderScanView) holder, voiceBean, position);
    }

    private void initScanView(HolderScanView holderScanView, VoiceBean voiceBean, int positon) {

        if(voiceBean == null) return;
        ViewGroup.LayoutParams params = holderScanView.binding.image.getLayoutParams();
        // The height is reset on every bind because recycled views keep their earlier layout
        // params.
        params.height = itemWidth;
        holderScanView.binding.image.setLayoutParams(params);
        GlideUtil.loadImageSize(mContext,voiceBean.filePath,300,holderScanView.binding.image);
        if(ishe){
            // The check mark is shown only in multi-select mode and is hidden otherwise, so
            // recycled views do not carry it over.
            holderScanView.binding.selectIv.setVisibility(View.VISIBLE);
            holderScanView.binding.selectIv.setImageResource(voiceBean.isSelect ? R.mipmap.gou_pre : R.mipmap.gou_null);
        }else{
            holderScanView.binding.selectIv.setVisibility(View.GONE);
        }
        holderScanView.binding.timeTv.setText(FormatUtils.format(voiceBean.playtime));
        holderScanView.binding.layout.setOnClickListener(view -> {
            LogUtil.show("path=="+voiceBean.filePath);
            if(ishe){
                // Toggles membership in the shared App.slist and redraws only this cell's mark.
                // Unlike the audio list, there is no limit on the count here.
                if(voiceBean.isSelect){
                    //移除
                    App.slist.remove(voiceBean);
                    voiceBean.isSelect = false;
                }else {
                    App.slist.add(voiceBean);
                    voiceBean.isSelect = true;
                }
                holderScanView.binding.selectIv.setImageResource(voiceBean.isSelect ? R.mipmap.gou_pre : R.mipmap.gou_null);
                if(selectListener != null){
                    selectListener.onOK();
                }
            }else {
                // Values 3, 4, 7, 8 and 10 each open a different activity through toActivity. Any
                // value that matches none of the branches makes the tap do nothing.
                if(App.vedioFlag == 3){
                    //修改参数
                    toActivity(voiceBean,VedioTimeActivity.class,"video_edit_show");
                }else if(App.vedioFlag == 4){
                    //裁剪
                    toActivity(voiceBean,VedioCutActivity.class,"video_cut_show");
                }else if(App.vedioFlag == 7){
                    //旋转
                    toActivity(voiceBean,VedioXuanActivity.class,"video_rotate_show");
                }else if(App.vedioFlag == 8){
                    //Voice
                    toActivity(voiceBean,VedioVolumeActivity.class,"video_volume_show");
                }else if(App.vedioFlag == 10){
                    //GIF
                    toActivity(voiceBean,VedioGifActivity.class,"video_GIF_show");
                }else if(App.vedioFlag == 1111){
                    //编辑视频
                    EventBusUtil.sendEvent(new VBusBean(1235,voiceBean));
                    // Posts a VBusBean with code 1235 that carries the item, then closes the host
                    // activity without starting a new screen.
                    activity.finish();
                }
            }
        });
    }
    /**
     * Passes the item as the "data" extra, so VoiceBean must be Serializable or Parcelable for
     * putExtra to accept it. The "fatherNode" extra is always "video", and the host activity is
     * finished right after the new one starts.
     */
    private void toActivity(VoiceBean voiceBean, Class<?> cls,String type){
        Intent intent = new Intent(mContext,cls);
        intent.putExtra("data",voiceBean);
        intent.putExtra("fatherNode","video");
        mContext.startActivity(intent);
        activity.finish();

    }

    class HolderScanView extends RecyclerView.ViewHolder {
        ScanItemVedioBinding binding;

        public HolderScanView(ScanItemVedioBinding vedioBinding) {
            super(vedioBinding.getRoot());
            binding = vedioBinding;
        }
    }


    /**
     * Called after each toggle in multi-select mode; the navigation branches never call it.
     */
    public interface selectListener{
        void onOK();
    }

    public List<VoiceBean> getList() {
        // Returns the live list, not a copy.
        return imageBeans;
    }

    @Override
    public int getItemCount() {
        return imageBeans.size();
    }
}
