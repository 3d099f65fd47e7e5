/*
 * Shows a list of music tracks as rows and lets the user pick one as background audio or preview
 * it. Binding paints each row's title, duration, cover and a select button whose style depends on
 * whether the row's url equals the string given to setMsg. All rows share one ExoPlayer for
 * previews. currentBean names the previewed track and currentPlayBtn holds the icon view of its
 * row, and payload rebinds from notifyDataItemCount keep both in step. A runnable on App.mHandler
 * watches the player: it pauses when that icon is no longer shown and resets the icon when the
 * track ends.
 */
package com.galvirex.factory.app.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.controller.VoiceDubActivity;
import com.galvirex.factory.app.databinding.TextMusicItemBinding;
import com.galvirex.factory.app.model.ModelBusBean;
import com.galvirex.factory.app.model.NewMusicBean;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.GlideUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TextMusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callback run after a row tap has stored and broadcast the chosen track.
     */
    public interface OkListener {
        void onClick();
    }

    private OkListener okListener;

    /**
     * Backing list; setList keeps the caller's list object itself, so clear, addItem and
     * removeDataByPosition change that same list.
     */
    private List<NewMusicBean.ListBean> imageBeans = new ArrayList<>();
    private Context mContext = null;
    private BaseActivity activity;
    private LayoutInflater mInflater;

    public TextMusicAdapter(Context context) {
        mContext = context;
        // The cast means the context must be a BaseActivity or construction fails with
        // ClassCastException; the activity supplies resources when styling the select button.
        activity = (BaseActivity) context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<NewMusicBean.ListBean> list) {
        imageBeans = list;
        notifyDataSetChanged();
    }

    /**
     * Url of the track in use; a row whose url equals it (TextUtils.equals, so two nulls also
     * match) is drawn as selected.
     */
    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOkClick(OkListener okListener) {
        this.okListener = okListener;
    }

    public void clear() {
        imageBeans.clear();
        notifyDataSetChanged();
    }

    public void addItem(NewMusicBean.ListBean imageBean) {
        imageBeans.add(imageBean);
        // Index of the new last element: with 3 rows, the add makes size 4 and row 3 is announced
        // as inserted.
        notifyItemInserted(imageBeans.size() - 1);
    }

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderScanView(TextMusicItemBinding.inflate(mInflater, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewMusicBean.ListBean bean = imageBeans.get(position);
        initScanView((HolderScanView) holder, bean, position);
    }

    private void initScanView(HolderScanView viewHolder, NewMusicBean.ListBean bean, int position) {
        // A null entry returns before anything is set, so the holder keeps whatever content and
        // listeners it was last bound with.
        if (bean == null) return;
        viewHolder.binding.tvTitle.setText(bean.title);
        // Duration is shown as raw seconds with an s suffix, e.g. 95 becomes 95s, not minutes and
        // seconds.
        viewHolder.binding.tvSize.setText(bean.duration + "s");
        // Selected and unselected rows differ in button text, text color and background.
        if (TextUtils.equals(msg, bean.url)) {
            viewHolder.binding.zbBtn.setText("使用中");
            viewHolder.binding.zbBtn.setTextColor(activity.getResources().getColor(R.color.white));
            viewHolder.binding.zbBtn.setBackgroundResource(R.drawable.sty_main2);
        } else {
            viewHolder.binding.zbBtn.setText("使用");
            viewHolder.binding.zbBtn.setTextColor(activity.getResources().getColor(R.color.main_color));
            viewHolder.binding.zbBtn.setBackgroundResource(R.drawable.kuang_main3);
        }
        viewHolder.binding.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.show("path-" + bean.url);
                // Selection goes through the static field on VoiceDubActivity and an EventBus
                // event with code 225 carrying url, title and cover; the OkListener, if set, runs
                // only after both.
                VoiceDubActivity.bgUrl = bean.url;
                EventBusUtil.sendEvent(new ModelBusBean(225, VoiceDubActivity.bgUrl, bean.title, bean.cover));
                if (okListener == null)
                    return;
                okListener.onClick();

            }
        });
        GlideUtil.loadAvatarImage(mContext, bean.cover, viewHolder.binding.headIv);
        viewHolder.binding.imageDian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the track already being previewed toggles pause and play on the existing
                // player. Any other track, or no player yet, starts a new player and repaints
                // every row so the icons follow the new current track. Tracks are matched by
                // title, so two tracks with the same title count as one.
                if (currentBean != null && TextUtils.equals(currentBean.title, bean.title) && exoPlayer != null) {
                    play();
                } else {
                    currentBean = bean;
                    playVoice(bean.url);
                    notifyDataItemCount();
                }
            }
        });
        // Sets the play icon from the preview state; this is the only step the payload path
        // repeats.
        RefreshView(viewHolder, bean);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind; any payload, such as the one from
        // notifyDataItemCount, only updates the play icon.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof HolderScanView) {
                NewMusicBean.ListBean bean = imageBeans.get(position);
                initLineCountView((HolderScanView) holder, bean, position);
            }
        }
    }

    private void initLineCountView(HolderScanView viewHolder, NewMusicBean.ListBean bean, int position) {
        RefreshView(viewHolder, bean);
    }

    public void notifyDataItemCount() {
        // Rebinds every row with a payload so only RefreshView runs, leaving titles, covers and
        // listeners as they are.
        notifyItemRangeChanged(0, getItemCount(), "payload");
    }

    private NewMusicBean.ListBean currentBean;
    /**
     * Icon view of the row showing currentBean; it is reassigned whenever that row is bound, so
     * play, pause and the runnable update the visible row.
     */
    private ImageView currentPlayBtn;
    private RelativeLayout currentPlayLayout;

    private void RefreshView(HolderScanView viewHolder, NewMusicBean.ListBean bean) {
        // For the current track the icon shows pause while playWhenReady is set and play
        // otherwise, and currentPlayBtn is pointed at this holder's view; other rows always get
        // the play icon.
        if (currentBean != null && TextUtils.equals(currentBean.title, bean.title)) {
            if (isPlaying()) {
                viewHolder.binding.imageDian.setImageResource(R.mipmap.play_pause_icon);
            } else {
                viewHolder.binding.imageDian.setImageResource(R.mipmap.play_continue_icon);
            }
            currentPlayBtn = viewHolder.binding.imageDian;
            currentBean = bean;
        } else {
            viewHolder.binding.imageDian.setImageResource(R.mipmap.play_continue_icon);
        }
    }

    private SimpleExoPlayer exoPlayer;

    private void playVoice(String path) {
        try {
            // Stop polling and release the previous player before building a new one, so at most
            // one player exists.
            App.mHandler.removeCallbacks(runnable);
            if (exoPlayer != null) {
                exoPlayer.stop();
                exoPlayer.release();
                exoPlayer = null;
            }
            Uri uri = Uri.parse(path);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            DefaultLoadControl loadControl = new DefaultLoadControl();
            exoPlayer = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(mContext), trackSelector, loadControl);
            DataSource.Factory factory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "qxvedio"));
            MediaSource audioSource = new ExtractorMediaSource.Factory(factory).createMediaSource(uri);
            exoPlayer.prepare(audioSource);
            // currentPlayBtn may still be the previous row's icon here; the rebind the click
            // handler requests right after moves it to the new row.
            if (currentPlayBtn != null) {
                currentPlayBtn.setImageResource(R.mipmap.play_pause_icon);
            }
            // A new player starts with playWhenReady false, so play() goes to playStart and begins
            // playback.
            play();
            App.mHandler.postDelayed(runnable, 100);
        } catch (Exception e) {
            e.printStackTrace();
            playStop();
            ToastUtils.showToast("播放异常!");
        }
    }

    private void changeProgeree(int i) {
        exoPlayer.seekTo(i);
    }

    /**
     * Watcher first posted 100 ms after start, then every 400 ms while the track has not ended and
     * the icon is on screen. If the icon is hidden it pauses playback. Once the track ends it
     * clears playWhenReady, rewinds to 0 and shows the play icon.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer == null)
                return;
            if (exoPlayer.getPlaybackState() != Player.STATE_ENDED) {
                if (currentPlayBtn.isShown()) {
                    App.mHandler.postDelayed(this, 400);
                } else {
                    playPause();
                }
            } else {
                if (isPlaying()) {
                    exoPlayer.setPlayWhenReady(false);
                    exoPlayer.seekTo(0);
                }
                if (currentPlayBtn != null)
                    currentPlayBtn.setImageResource(R.mipmap.play_continue_icon);
            }
        }
    };

    private boolean isPlaying() {
        // Based on playWhenReady, not the actual state, so a buffering track, or an ended one with
        // playWhenReady still set, counts as playing.
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    public void play() {
        if (isPlaying()) {
            playPause();
        } else {
            playStart();
        }
    }

    public void playStart() {
        if (currentPlayBtn != null)
            currentPlayBtn.setImageResource(R.mipmap.play_pause_icon);
        // Remove before posting so repeated starts leave a single pending watcher.
        App.mHandler.removeCallbacks(runnable);
        App.mHandler.postDelayed(runnable, 100);
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public void playPause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        if (currentPlayBtn != null)
            currentPlayBtn.setImageResource(R.mipmap.play_continue_icon);
        // Pausing also stops the watcher; playStart restarts it.
        App.mHandler.removeCallbacks(runnable);
    }

    /**
     * Pauses only if playback was requested. It clears currentBean so the requested rebind, which
     * runs after this returns, paints every row with the play icon. The player is kept, but the
     * next row tap builds a new one because currentBean is null.
     */
    public void playPause2() {
        if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
            notifyDataItemCount();
            exoPlayer.setPlayWhenReady(false);
            currentBean = null;
            App.mHandler.removeCallbacks(runnable);
        }
    }

    public void playStop() {
        // Releases the player and drops the reference, ignoring exceptions from stop or release;
        // currentBean and icons are not reset.
        try {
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
        // Out-of-range positions, including negatives, are ignored.
        if (position >= 0 && position < imageBeans.size()) {
            imageBeans.remove(position);
            notifyDataSetChanged();
        }
    }

    public List<NewMusicBean.ListBean> getList() {
        return imageBeans;
    }

    @Override
    public int getItemCount() {
        return imageBeans.size();
    }

    /**
     * Holds the generated binding so bind code reaches row views without lookups.
     */
    class HolderScanView extends RecyclerView.ViewHolder {
        TextMusicItemBinding binding;

        public HolderScanView(TextMusicItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
