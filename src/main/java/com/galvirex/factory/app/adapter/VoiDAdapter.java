/*
 * Lists voice recordings in a RecyclerView dialog row layout that shows only the name, a
 * play/pause icon and a delete button. One shared JKPlayer plays a single recording at a time.
 * currentBean, matched by filePath, and currentPlayBtn tell RefreshView and the player callbacks
 * which row's icon to switch. Pressing delete removes the row at once, pausing playback first if
 * needed, and then calls selectListener.onOK so the caller can react to the changed list, which
 * getList returns.
 */
package com.galvirex.factory.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.VoiceDialogItemBinding;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.view.JKPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class VoiDAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list passed to setList is kept as is, so removals and additions here change the caller's
     * list object.
     */
    private List<VoiceBean> imageBeans = new ArrayList<>();
    private Context mContext = null;
    private BaseActivity activity;
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss"
    );
    private int flag=0x0DB;
    private String fatherNode="";
    private boolean isHe=false;
    private int max=0;
    private selectListener selectListener;
    private LayoutInflater mInflater;
    /**
     * The icon of the row last bound for currentBean. The player callbacks, playVoice and
     * playPause switch it.
     */
    private ImageView currentPlayBtn;
    /**
     * Created in playVoice, and released and nulled in playVoice or playStop, so only one instance
     * is alive.
     */
    private JKPlayer jkPlayer;
    private VoiceBean currentBean;
    /**
     * Requires a BaseActivity context, because the cast throws ClassCastException for any other
     * Context.
     */
    public VoiDAdapter(Context mContext) {
        this.mContext = mContext;
        activity = (BaseActivity) mContext;
        mInflater = LayoutInflater.from(mContext);

    }

    /**
     * Stores both the list and the callback fired after each delete, then rebinds everything.
     */
    public void setList(List<VoiceBean> list,selectListener selectListener) {
        this.imageBeans = list;
        this.selectListener=selectListener;
        notifyDataSetChanged();
    }
    public void setSelectListener(selectListener selectListener,boolean isHe) {
        this.selectListener = selectListener;
        this.isHe=isHe;
    }

    public void setEventFlag(int flag) {
        this.flag=flag;
    }
    public void setFatherNode(String fatherNode) {
        this.fatherNode=fatherNode;
    }

    /**
     * 清空所有历史缓存数据
     */
    public void clear() {
        imageBeans.clear();

        //全部刷新
        notifyDataSetChanged();
    }

    /**
     * Announces only the appended position. For example, going from 2 to 3 items inserts position
     * 2.
     */
    public void addItem(VoiceBean imageBean) {
        imageBeans.add(imageBean);
        //只通知新加入的最后一条数据
        notifyItemInserted(imageBeans.size()-1);
    }


    /**
     * ViewHolder中所有有用到Recyclerview中item中对象的监听器，图片，按钮
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VoiceDialogItemBinding binding =VoiceDialogItemBinding.inflate(mInflater,parent,false);
        return new HolderScanView(binding);
    }

    /**
     * 第一次加载时候调用的方法，需要将数据完全加载完成
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //得到当前数据
        VoiceBean imageBean = imageBeans.get(position);
        // The cast holds because onCreateViewHolder only creates HolderScanView.
        initScanView((HolderScanView) holder, imageBean,position);
    }

    private void initScanView(HolderScanView holder, final VoiceBean voiceBean,int position) {
        if (voiceBean == null) {
            return;
        }
        holder.binding.tvTitle.setText(voiceBean.name);
        // Deletes without confirmation. Playback is paused before the row goes, isSelect is
        // cleared on the bean, and onOK runs only if a listener was set.
        holder.binding.deleteBtn.setOnClickListener(v->{
            if(isPlaying()){
                playPause();
            }
            voiceBean.isSelect=false;
            removeDataByPosition(position);
            if(selectListener!=null){
                selectListener.onOK();
            }
        });
        holder.binding.imageDian.setOnClickListener(v->{
            LogUtil.show("path-"+voiceBean.filePath);
            // The same filePath with a live player resumes. A different recording becomes
            // currentBean and gets a fresh player.
            if(currentBean!=null&& TextUtils.equals(currentBean.filePath,voiceBean.filePath)&&jkPlayer!=null){
                jkPlayer.Play();
            }else{
                currentBean=voiceBean;
                playVoice(voiceBean);
                // Payload rebind of every row so each icon is recomputed against the new
                // currentBean.
                notifyDataItemCount();
            }

        });

        RefreshView(holder,voiceBean);
    }

    //局部刷新
    //判断payloads是否为空，为空的话就全部刷新
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Both payload strings lead to the same icon-only refresh. An empty payload list falls
        // back to the full bind.
        if(payloads.isEmpty()){
            onBindViewHolder(holder,position);
        } else{
            //得到当前数据
            VoiceBean imageBean = imageBeans.get(position);
            //只刷新当期的位置,holder已经是变量，当前item的控件集合，不用再去指定了。
            initLineCountView((HolderScanView) holder, imageBean, position);
        }
    }
    private void initLineCountView(HolderScanView holder, VoiceBean vbean, int position) {
        RefreshView(holder,vbean);
    }
    public void notifyDataItemCount() {
        // Rebinds positions 0 to getItemCount()-1. With 4 items, that is positions 0 to 3.
        notifyItemRangeChanged(0,getItemCount(),"payload");
    }
    public void notifyDataItemCount2() {
        notifyItemRangeChanged(0,getItemCount(),"gou");
    }
    /**
     * 刷新播放按钮状态
     */
    private void RefreshView(HolderScanView holder, VoiceBean vbean) {
        // Shows pause only for the matching row while the player is playing, and records that
        // row's ImageView as currentPlayBtn.
        if(currentBean!=null&& TextUtils.equals(currentBean.filePath,vbean.filePath)){
            holder.binding.imageDian.setImageResource(isPlaying()?R.mipmap.voice_pause:R.mipmap.voice_play);
            currentPlayBtn=holder.binding.imageDian;
            currentBean=vbean;
        }else{
            holder.binding.imageDian.setImageResource(R.mipmap.voice_play);
        }
    }

    /**
     * 播放
     */
    private void playVoice(VoiceBean vbean) {
        // Stops and releases any previous player before building the new one.
        try {
            if(jkPlayer!=null){
                if(jkPlayer.isPlaying()){
                    jkPlayer.stop();
                }
                jkPlayer.release();
                jkPlayer=null;
            }
            max=(int)vbean.playtime;
            // The listener switches whichever view currentPlayBtn holds when each event arrives.
            jkPlayer=new JKPlayer(vbean.filePath, vbean.uri, new JKPlayer.JKListener() {
                @Override
                public void onStart() {
                    if(currentPlayBtn!=null){
                        currentPlayBtn.setImageResource(R.mipmap.voice_pause);
                    }
                }

                @Override
                public void onPause() {
                    if(currentPlayBtn!=null){
                        currentPlayBtn.setImageResource(R.mipmap.voice_play);
                    }
                }

                @Override
                public void onComple() {
                    if(jkPlayer!=null) {
                        // On completion, progress goes back to 0 and the icon returns to play, so
                        // the next tap on this row calls Play on the same player.
                        jkPlayer.setProgress(0);
                    }
                    if(currentPlayBtn!=null){
                        currentPlayBtn.setImageResource(R.mipmap.voice_play);
                    }
                }

                @Override
                public void onProgress(int Progress) {

                }
            },false);
            if(currentPlayBtn!=null){
                currentPlayBtn.setImageResource(R.mipmap.voice_pause);
            }
            jkPlayer.Play();
        } catch (Exception e) {
            e.printStackTrace();
            playStop();
            ToastUtils.showToast("播放异常!");
        }
    }

    /**
     * Exceptions during stop or release are ignored. The icon and currentBean are not touched.
     */
    public void playStop(){
        try {
            if(jkPlayer!=null){
                if(jkPlayer.isPlaying()){
                    jkPlayer.stop();
                }
                jkPlayer.release();
                jkPlayer=null;
            }
        } catch (Exception e) {

        }
    }
    /**
     * Pauses without releasing, which lets a repeat tap on the same row resume.
     */
    public void playPause(){
        if(jkPlayer!=null){
            jkPlayer.pause();

        }
        if(currentPlayBtn!=null){
            currentPlayBtn.setImageResource(R.mipmap.voice_play);
        }
    }

    private boolean isPlaying() {
        return jkPlayer != null && jkPlayer.isPlaying();
    }

    /**
     * 删除
     */
    public void removeDataByPosition(int position) {
        // Out-of-range positions do nothing. A valid removal rebinds the whole list.
        if (position >= 0 && position < imageBeans.size()) {
            imageBeans.remove(position);
            notifyDataSetChanged();
        }
    }

    public List<VoiceBean> getList() {
        return imageBeans;
    }

    @Override
    public int getItemCount() {
        //返回recyclerview中的item个数
        return imageBeans.size();
    }

    //自定义的每个item的viewholder，承载控件
    class HolderScanView extends RecyclerView.ViewHolder {
        /**
         * Holds tvTitle, deleteBtn and imageDian for binding.
         */
        VoiceDialogItemBinding binding;

        public HolderScanView(VoiceDialogItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    /**
     * Called after each delete, if a listener was supplied through setList or setSelectListener.
     */
    public interface selectListener {
        void onOK();
    }


}
