/*
 * Lists audio items (VoiceBean) in a RecyclerView and plays one at a time through a single
 * JKPlayer held by the adapter. Each row shows the name, the formatted play time, the file size,
 * the date and the file suffix. setSelectListener picks the selection mode: with isHe true, rows
 * toggle in and out of the shared App.slist, capped at 10; otherwise a tap makes the row the
 * single App.curBean. Play state lives in jkPlayer, currentBean and currentPlayBtn, and partial
 * rebinds keep them in step: the "payload" payload redraws play icons and any other payload
 * redraws check marks. playStop releases the player and playPause pauses it.
 */
package com.galvirex.factory.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.VoiceSnItemBinding;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.JKPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScanSnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<VoiceBean> imageBeans = new ArrayList<>();
    private Context mContext = null;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private LayoutInflater mInflater;

    private int flag = 219;

    private String fatherNode = "";

    private boolean isHe = false;

    private BaseActivity activity;
    public ScanSnAdapter(Context mContext) {
        this.mContext = mContext;
        // The cast means the context must be a BaseActivity, or construction throws
        // ClassCastException.
        activity = (BaseActivity) mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setList(List<VoiceBean> imageBeans){
        // Keeps the caller's list itself, not a copy, so clear, addItem and removeDataByPosition
        // change that same list.
        this.imageBeans = imageBeans;
        notifyDataSetChanged();
    }

    private selectListener selectListener;
    /**
     * Sets both the listener and the selection mode that refreshGou and the row click read on
     * every bind and tap.
     */
    public void setSelectListener(selectListener selectListener,boolean ishe){
        this.selectListener = selectListener;
        this.isHe = ishe;
    }

    public void setEventFlag(int flag){
        this.flag = flag;
    }

    public void setFatherNode(String fatherNode){
        this.fatherNode = fatherNode;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear(){
        imageBeans.clear();
        notifyDataSetChanged();
    }

    public void addItem(VoiceBean voiceBean){
        imageBeans.add(voiceBean);
        // The new item is the last one, so its position is size minus one; after the fourth add
        // that is position 3.
        notifyItemInserted(imageBeans.size()-1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VoiceSnItemBinding snItemBinding = VoiceSnItemBinding.inflate(mInflater,parent,false);
        return new HolderScanView(snItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VoiceBean voiceBean = imageBeans.get(position);
        initScanView((HolderScanView) holder, voiceBean, position);
    }

    /**
     * In multi-select mode the mark follows the item's own isSelect flag. In single mode it
     * matches App.curBean by filePath, so a different object with the same path also shows as
     * chosen.
     */
    private void refreshGou(HolderScanView holderScanView, VoiceBean voiceBean){
        if(isHe){
            holderScanView.binding.rightGou.setImageResource(voiceBean.isSelect ? R.mipmap.gou_pre : R.mipmap.gou_null);
        }else{
            if(App.curBean != null && TextUtils.equals(App.curBean.filePath, voiceBean.filePath)){
                holderScanView.binding.rightGou.setImageResource(R.mipmap.gou_pre);
            }else{
                holderScanView.binding.rightGou.setImageResource(R.mipmap.gou_null);
            }
        }
    }
    private void initScanView(HolderScanView holderScanView, VoiceBean voiceBean, int positon) {

        if(voiceBean == null) return;
        holderScanView.binding.tvTitle.setText(voiceBean.name);
        String format = FormatUtils.format(voiceBean.playtime);
        // The three parts are joined by three spaces, and time is read as epoch milliseconds by
        // Date(long).
        holderScanView.binding.tvSize.setText(format+"   "+ Utils.formatFileSize(voiceBean.size)+"   "+dateFormat.format(new Date(voiceBean.time)));
        holderScanView.binding.audioEnd.setText(Utils.getFileSuffix(voiceBean.name));

        refreshGou(holderScanView,voiceBean);


        holderScanView.binding.layout.setOnClickListener(view -> {
            // Multi-select redraws only this row's mark directly. Single-select must rebind every
            // row so the previously chosen row loses its mark.
            if(isHe){
                if(voiceBean.isSelect){
                    //移除
                    App.slist.remove(voiceBean);
                    voiceBean.isSelect = false;
                }else {
                    // The cap counts the whole shared App.slist, so items added from elsewhere
                    // count toward the 10. A refused add leaves isSelect false.
                    if(App.slist.size()>=10){
                        ToastUtils.showToast("选择音频不能超过10个！");
                    }else{
                        App.slist.add(voiceBean);
                        voiceBean.isSelect = true;
                    }
                }
                holderScanView.binding.rightGou.setImageResource(voiceBean.isSelect ? R.mipmap.gou_pre : R.mipmap.gou_null);
            }else{
                App.curBean = voiceBean;
                // Sends the "gou" payload to all rows, which runs only refreshGou instead of a
                // full bind.
                notifyDataItemCount2();
            }
            // Fires after every row tap in both modes, including a refused add at the cap.
            if(selectListener != null){
                selectListener.onOK();
            }
        });

        //播放
        holderScanView.binding.imageDian.setOnClickListener(view -> {
            LogUtil.show("path-"+voiceBean.filePath);
            // Tapping the current item again only calls Play on the existing player, while there
            // is one.
            if(currentBean != null && TextUtils.equals(currentBean.filePath, voiceBean.filePath) && jkPlayer != null){
                jkPlayer.Play();
            }else{
                // A different item: remember it, start a new player for it, then rebind every row
                // with "payload" so RefreshView moves currentPlayBtn to this row's button and
                // resets the others to the play icon.
                currentBean = voiceBean;
                playVoice(voiceBean);
                notifyDataItemCount();
            }
        });
        // Needed on a full bind too, because a recycled view bound to the current item has to
        // become currentPlayBtn again.
        RefreshView(holderScanView,voiceBean);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise only the first payload decides which
        // partial refresh runs.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            String tag = payloads.get(0).toString();
            VoiceBean voiceBean = imageBeans.get(position);
            if(TextUtils.equals(tag,"payload"))
            initLineCountView((HolderScanView) holder,voiceBean,position);
            else {
                initLineCountView2((HolderScanView) holder,voiceBean,position);
            }
        }
    }

    private void initLineCountView(HolderScanView holderScanView, VoiceBean voiceBean, int position) {
        RefreshView(holderScanView,voiceBean);
    }
    private void initLineCountView2(HolderScanView holderScanView, VoiceBean voiceBean, int position) {
        refreshGou(holderScanView,voiceBean);
    }
    public void notifyDataItemCount() {
        //局部刷新
        notifyItemRangeChanged(0, getItemCount(), "payload");
    }
    public void notifyDataItemCount2() {
        //局部刷新
        notifyItemRangeChanged(0, getItemCount(), "gou");
    }

    private void RefreshView(HolderScanView holderScanView,VoiceBean voiceBean){
        // Items are matched by filePath, not by identity. The matching row shows pause only while
        // the player reports it is playing.
        if(currentBean != null && TextUtils.equals(currentBean.filePath, voiceBean.filePath)){
            holderScanView.binding.imageDian.setImageResource(isPlaying()?R.mipmap.voice_pause:R.mipmap.voice_play);
            currentPlayBtn = holderScanView.binding.imageDian;
            currentBean = voiceBean;
        }else{
            holderScanView.binding.imageDian.setImageResource(R.mipmap.voice_play);
        }
    }

    /**
     * Stops and releases any existing player first, so at most one JKPlayer is alive at a time.
     */
    private void playVoice(VoiceBean voiceBean) {
        try {
            if(jkPlayer != null){
                if(jkPlayer.isPlaying())
                    jkPlayer.stop();
                jkPlayer.release();
                jkPlayer = null;
            }
            max = (int) voiceBean.playtime;
            jkPlayer = new JKPlayer(voiceBean.filePath,voiceBean.uri, new JKPlayer.JKListener() {
                @Override
                public void onStart() {
                    // The callbacks update whatever button currentPlayBtn points to when they
                    // fire, not the button that was current when playback started.
                    if(currentPlayBtn != null)
                        currentPlayBtn.setImageResource(R.mipmap.voice_pause);
                }
                @Override
                public void onPause() {
                    if(currentPlayBtn != null)
                        currentPlayBtn.setImageResource(R.mipmap.voice_play);
                }

                @Override
                public void onComple() {
                    // On completion the position is reset to 0 and the icon goes back to play. The
                    // player is kept, so tapping the same row calls Play on it again.
                    if(jkPlayer != null)
                        jkPlayer.setProgress(0);
                    if(currentPlayBtn != null)
                        currentPlayBtn.setImageResource(R.mipmap.voice_play);
                }

                @Override
                public void onProgress(int progress) {

                }

            },false);
            if(currentPlayBtn != null)
                currentPlayBtn.setImageResource(R.mipmap.voice_pause);
            jkPlayer.Play();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building or starting the player releases it through playStop and
            // shows a toast. currentBean keeps the item that failed.
            playStop();
            ToastUtils.showToast("播放异常!");
        }
    }

    private JKPlayer jkPlayer = null;
    /**
     * The play button of the row last bound for currentBean; it can belong to a view that has
     * since been recycled.
     */
    private ImageView currentPlayBtn;
    private VoiceBean currentBean;
    private int max = 0;


    class HolderScanView extends RecyclerView.ViewHolder {
        VoiceSnItemBinding binding;

        public HolderScanView(VoiceSnItemBinding snItemBinding) {
            super(snItemBinding.getRoot());
            binding = snItemBinding;
        }
    }

    /**
     * Releases the player and swallows any exception. It does not change currentBean or any icon.
     */
    public void playStop(){
        try {
            if(jkPlayer != null){
                if(jkPlayer.isPlaying())
                    jkPlayer.stop();
                jkPlayer.release();
                jkPlayer = null;
            }
        }catch (Exception e){

        }

    }

    /**
     * Keeps the player, so the next tap on the same row resumes it through the Play branch of the
     * click handler.
     */
    public void playPause(){

        if(jkPlayer != null)
            jkPlayer.pause();

        if(currentPlayBtn != null)
            currentPlayBtn.setImageResource(R.mipmap.voice_play);
    }

    private boolean isPlaying(){
        return jkPlayer != null && jkPlayer.isPlaying();
    }

    public  void removeDataByPosition(int position) {
        // Out-of-range positions are ignored; a valid removal redraws the whole list.
        if (position >= 0 && position < imageBeans.size()) {
            imageBeans.remove(position);
            notifyDataSetChanged();
        }
    }
    public List<VoiceBean> getList(){
        // Returns the live list, not a copy.
        return imageBeans;
    }

    public interface selectListener{
        void onOK();
    }

    @Override
    public int getItemCount() {
        return imageBeans.size();
    }
}
