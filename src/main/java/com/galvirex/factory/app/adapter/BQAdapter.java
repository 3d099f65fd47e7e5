/*
 * Lists sound items as rows of name and icon, and plays the tapped item's url through one
 * ExoPlayer at a time. A tap reports the item to BQListener. If that item is already loaded it
 * toggles playback; otherwise it builds a new player for the item and rebinds every row with a
 * payload. RefreshView styles the selected row and keeps its icon view in currentPlayBtn. The play
 * and pause methods and the polling runnable then switch that icon between the pause image and the
 * item's own flag. The runnable runs on App.mHandler and rewinds the player when the sound ends.
 */
package com.galvirex.factory.app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.TextBqItemBinding;
import com.galvirex.factory.app.model.BQBean;
import com.galvirex.factory.app.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BQAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private SimpleExoPlayer exoPlayer;
    /**
     * Holds the list given to setList itself, not a copy, so clear, addItem and
     * removeDataByPosition change the caller's list too.
     */
    private List<BQBean> imageBeans = new ArrayList<>();
    private Context mContext = null;
    private LayoutInflater mInflater;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private BaseActivity activity;
    private BQListener listener;

    public BQAdapter(Context context) {
        mContext = context;
        // The context must be a BaseActivity or the cast throws ClassCastException; the activity
        // is used only to read colors in RefreshView.
        activity = (BaseActivity) context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<BQBean> files) {
        // Drops the selection and its row icon so no row of the new list is highlighted, and the
        // end of a sound still playing restyles no row. The player is not stopped here.
        currentBean = null;
        currentPlayBtn = null;
        imageBeans = files;
        notifyDataSetChanged();
    }

    public void setListener(BQListener listener) {
        this.listener = listener;
    }

    public void clear() {
        imageBeans.clear();
        notifyDataSetChanged();
    }

    public void addItem(BQBean file) {
        imageBeans.add(file);
        // The new item is last, so its index is size minus one: adding to three items inserts at
        // index 3.
        notifyItemInserted(imageBeans.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextBqItemBinding binding = TextBqItemBinding.inflate(mInflater, parent, false);
        return new HolderScanView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BQBean image = imageBeans.get(position);
        initScanView((HolderScanView) holder, image, position);
    }

    private void initScanView(HolderScanView holderScanView, BQBean bean, int position) {
        // A null entry returns early, leaving the holder with whatever it last showed.
        if (bean == null) {
            return;
        }

        holderScanView.binding.bqTv.setText(bean.name);
        // flag is a drawable resource id, the icon shown whenever the row is not playing.
        holderScanView.binding.bqIv.setImageResource(bean.flag);

        holderScanView.binding.layout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onSelect(bean);
            }
            // Tapping the item already selected, with a player present, toggles pause and play on
            // the loaded sound. Any other tap selects the item, loads its url and restyles all
            // rows.
            if (currentBean != null && currentBean.name == bean.name && exoPlayer != null) {
                play();
            } else {
                currentBean = bean;
                playVoice(bean.url);
                // Rebinding every row with a payload runs only RefreshView, so the old row loses
                // its highlight and the new one gets it without resetting click listeners.
                notifyDataItemCount();
            }
        });

        RefreshView(holderScanView, bean);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A full bind sets text, icon and click listener; a payload bind, as sent by
        // notifyDataItemCount, only restyles the row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof HolderScanView) {
                BQBean bean = imageBeans.get(position);
                initLineCountView((HolderScanView) holder, bean, position);
            }
        }
    }

    private void initLineCountView(HolderScanView holderScanView, BQBean bean, int position) {
        RefreshView(holderScanView, bean);
    }

    public void notifyDataItemCount() {
        // The binding code only checks whether a payload is present, not its value; for five items
        // this marks positions 0 to 4 as changed.
        notifyItemRangeChanged(0, getItemCount(), "payload");
    }

    private void RefreshView(HolderScanView holderScanView, BQBean bean) {
        // The selected row shows the pause icon while the player is set to play and its own flag
        // otherwise, with white text on the a1_sty10 background; every other row uses its flag,
        // color_333 text and a1_sty10_2.
        if (currentBean != null && currentBean.name == bean.name) {
            if (isPlaying()) {
                holderScanView.binding.bqIv.setImageResource(R.mipmap.bq_pause);
            } else {
                holderScanView.binding.bqIv.setImageResource(bean.flag);
            }
            // Keeps the selected row's icon view so the playback methods can change its image
            // directly, without a rebind.
            currentPlayBtn = holderScanView.binding.bqIv;
            currentBean = bean;

            holderScanView.binding.bqTv.setTextColor(activity.getResources().getColor(R.color.white));
            holderScanView.binding.layout.setBackgroundResource(R.drawable.a1_sty10);
        } else {
            holderScanView.binding.bqIv.setImageResource(bean.flag);
            holderScanView.binding.bqTv.setTextColor(activity.getResources().getColor(R.color.color_333));
            holderScanView.binding.layout.setBackgroundResource(R.drawable.a1_sty10_2);
        }
    }

    /**
     * Icon view of the selected row, set by RefreshView and cleared by setList.
     */
    private ImageView currentPlayBtn;
    private RelativeLayout currentPlayLayout;
    /**
     * Item whose row is highlighted; null before the first tap and after setList.
     */
    private BQBean currentBean;

    /**
     * 播放音频
     */
    private void playVoice(String url) {
        try {
            // Cancels a pending poll so it does not run while the old player is being replaced.
            App.mHandler.removeCallbacks(runnable);
            // The previous player is stopped and released before a new one is made, so only one
            // exists at a time.
            if (exoPlayer != null) {
                exoPlayer.stop();
                exoPlayer.release();
                exoPlayer = null;
            }
            Uri uri = Uri.parse(url);
            exoPlayer = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(mContext), new DefaultTrackSelector(), new DefaultLoadControl());
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "qxvedio"));
            ExtractorMediaSource.Factory factory = new ExtractorMediaSource.Factory(dataSourceFactory);
            ExtractorMediaSource extractorMediaSource = factory.createMediaSource(uri);
            exoPlayer.prepare(extractorMediaSource);
            if (currentPlayBtn != null) {
                currentPlayBtn.setImageResource(R.mipmap.bq_pause);
            }
            // A fresh player is not yet set to play, so play() goes to playStart, which shows the
            // pause icon, schedules the poll and starts playback once prepared.
            play();
            App.mHandler.postDelayed(runnable, 100);
        } catch (Exception e) {
            // Any failure in parsing, building or preparing releases the player through playStop
            // and shows a toast instead of crashing.
            e.printStackTrace();
            playStop();
            ToastUtils.showToast("播放异常!");
        }
    }

    //轮询播放状态，播放结束后回到开头并恢复图标
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Polling ends once playStop has cleared the player.
            if (exoPlayer == null) {
                return;
            }
            // Until the sound ends it checks again every 400 ms; at STATE_ENDED it does not
            // repost, so polling stops.
            if (exoPlayer.getPlaybackState() != Player.STATE_ENDED) {
                App.mHandler.postDelayed(this, 400);
            } else {
                //播放结束
                if (isPlaying()) {
                    // Clearing play-when-ready makes isPlaying false and seeking to 0 rewinds, so
                    // the next tap on the same row plays it again from the start.
                    exoPlayer.setPlayWhenReady(false);
                }
                exoPlayer.seekTo(0);
                if (currentPlayBtn != null) {
                    currentPlayBtn.setImageResource(currentBean.flag);
                }
            }
        }
    };

    /**
     * 跳转到指定进度
     */
    private void changeProgeree(int progress) {
        // The position is in milliseconds, as ExoPlayer's seekTo takes it; the player must exist.
        exoPlayer.seekTo(progress);
    }

    //是否正在播放
    private boolean isPlaying() {
        // Reflects the play-when-ready flag, so it is also true while buffering and stays true at
        // the end of the sound until the poll clears it.
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    /**
     * 播放控制
     */
    public void play() {
        // Toggle used when the selected row is tapped again.
        if (isPlaying()) {
            playPause();
        } else {
            playStart();
        }
    }

    /**
     * 开始播放
     */
    public void playStart() {
        if (exoPlayer == null) {
            return;
        }
        if (currentPlayBtn != null) {
            currentPlayBtn.setImageResource(R.mipmap.bq_pause);
        }
        // Removing before posting keeps this call from adding a second pending poll.
        App.mHandler.removeCallbacks(runnable);
        App.mHandler.postDelayed(runnable, 100);
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * 暂停
     */
    public void playPause() {
        if (exoPlayer == null) {
            return;
        }
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        if (currentPlayBtn != null) {
            currentPlayBtn.setImageResource(currentBean.flag);
        }
        App.mHandler.removeCallbacks(runnable);
    }

    /**
     * 判断是否是播放状态，如果播放则暂停
     */
    public void playPause2() {
        if (exoPlayer == null) {
            return;
        }
        // Unlike playPause, does nothing when playback is already off, leaving the icon and poll
        // as they are.
        if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
            exoPlayer.setPlayWhenReady(false);
            if (currentPlayBtn != null) {
                currentPlayBtn.setImageResource(currentBean.flag);
            }
            App.mHandler.removeCallbacks(runnable);
        }
    }

    /**
     * 停止播放
     */
    public void playStop() {
        try {
            // Releases the player without touching the icon or the selection; errors during
            // release are ignored.
            App.mHandler.removeCallbacks(runnable);
            if (exoPlayer != null) {
                exoPlayer.stop();
                exoPlayer.release();
                exoPlayer = null;
            }
        } catch (Exception e) {
        }
    }

    public void removeDataByPosition(int position) {
        // Positions outside the list are ignored.
        if (position >= 0 && position < imageBeans.size()) {
            imageBeans.remove(position);
            notifyDataSetChanged();
        }
    }

    public List<BQBean> getList() {
        return imageBeans;
    }

    @Override
    public int getItemCount() {
        return imageBeans.size();
    }

    /**
     * Called on every row tap, before playback starts or toggles.
     */
    public interface BQListener {
        void onSelect(BQBean bean);
    }

    class HolderScanView extends RecyclerView.ViewHolder {
        TextBqItemBinding binding;

        public HolderScanView(@NonNull TextBqItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
