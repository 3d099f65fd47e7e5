/*
 * Shows a list of voice options as rows and lets the user choose one as the active voice or
 * preview a sample. Each row shows a name, a style, an avatar chosen by gender and a marker when
 * the voice has more than one text entry. Its select button is styled by whether App.py_code
 * equals the voice type. Choosing a voice writes App.py_code, posts an EventBus event and finishes
 * the hosting activity. All rows share one ExoPlayer that plays the first audio of the voice's
 * text list; currentBean and currentPlayBtn track the previewed row, and a player listener rewinds
 * playback when it ends or fails.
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
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.TextZbItemBinding;
import com.galvirex.factory.app.model.AiTemplatesBean;
import com.galvirex.factory.app.model.PYBusBean;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TextTimre2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface SeListener {
        void onOk(AiTemplatesBean.VoiceListdata bean);
    }

    private SeListener listener;

    /**
     * Backing list; setList keeps the caller's list object itself, so clear, addItem and
     * removeDataByPosition change that same list.
     */
    private List<AiTemplatesBean.VoiceListdata> imageBeans = new ArrayList<>();
    private Context mContext = null;
    private BaseActivity activity;
    private LayoutInflater mInflater;

    public TextTimre2Adapter(Context context) {
        mContext = context;
        // The cast requires a BaseActivity context; the activity is used for resources and is
        // finished when a voice is chosen.
        activity = (BaseActivity) context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<AiTemplatesBean.VoiceListdata> list) {
        imageBeans = list;
        notifyDataSetChanged();
    }

    private boolean isText = false;

    public void setText(boolean text) {
        isText = text;
    }

    public void setListener(SeListener listener) {
        this.listener = listener;
    }

    public void clear() {
        imageBeans.clear();
        notifyDataSetChanged();
    }

    public void addItem(AiTemplatesBean.VoiceListdata imageBean) {
        imageBeans.add(imageBean);
        // With 3 rows the add makes size 4, so row 3 is announced as inserted.
        notifyItemInserted(imageBeans.size() - 1);
    }

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderScanView(TextZbItemBinding.inflate(mInflater, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AiTemplatesBean.VoiceListdata bean = imageBeans.get(position);
        initScanView((HolderScanView) holder, bean, position);
    }

    private void initScanView(HolderScanView viewHolder, AiTemplatesBean.VoiceListdata bean, int position) {
        if (bean == null) return;
        // qxTv shows only with at least two text entries; this reads voiceTextList outside any
        // try, so the list must be non-null here.
        viewHolder.binding.qxTv.setVisibility(bean.voiceTextList.size() > 1 ? View.VISIBLE : View.GONE);
        viewHolder.binding.tvTitle.setText(bean.VoiceName);
        viewHolder.binding.tvSize.setText(bean.VoiceHumanStyle);
        // Any gender value other than male, including null, gets the female avatar.
        viewHolder.binding.headIv.setImageResource(TextUtils.equals(bean.VoiceGender, "male") ? R.mipmap.tou_male : R.mipmap.tou_female);
        // Selection is keyed on the voice type held in the app-wide App.py_code, not on row
        // position.
        if (TextUtils.equals(App.py_code, bean.VoiceType)) {
            viewHolder.binding.syBtn.setText("使用中");
            viewHolder.binding.syBtn.setTextColor(activity.getResources().getColor(R.color.white));
            viewHolder.binding.syBtn.setBackgroundResource(R.drawable.sty_main2);
            viewHolder.binding.layout.setBackgroundResource(R.drawable.all_sty9_2);
        } else {
            viewHolder.binding.syBtn.setText("使用");
            viewHolder.binding.syBtn.setTextColor(activity.getResources().getColor(R.color.main_color));
            viewHolder.binding.syBtn.setBackgroundResource(R.drawable.kuang_main3);
            viewHolder.binding.layout.setBackgroundResource(R.drawable.all_sty10);
        }
        viewHolder.binding.syBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the choice globally first, then posts event 236 with the whole bean, then
                // closes the activity hosting this list.
                App.py_code = bean.VoiceType;
                EventBusUtil.sendEvent(new PYBusBean(236, bean));
                activity.finish();
                LogUtil.show("path-" + bean.VoiceType);
            }
        });
        viewHolder.binding.imageDian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Rows are matched by the audio url of their first text entry. For the same
                    // entry, with a player present, a tap toggles pause and play; otherwise a new
                    // player starts and all rows are repainted. An empty or null text list makes
                    // this throw, and the catch drops it, so the tap does nothing.
                    if (currentBean != null && TextUtils.equals(currentBean.voiceTextList.get(0).voiceAudio, bean.voiceTextList.get(0).voiceAudio) && exoPlayer != null) {
                        play();
                    } else {
                        currentBean = bean;
                        playVoice(bean.voiceTextList.get(0).voiceAudio);
                        notifyDataItemCount();
                    }
                } catch (Exception e) {
                }
            }
        });
        RefreshView(viewHolder, bean);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind; the payload from notifyDataItemCount only
        // refreshes the play icon.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof HolderScanView) {
                AiTemplatesBean.VoiceListdata bean = imageBeans.get(position);
                initLineCountView((HolderScanView) holder, bean, position);
            }
        }
    }

    private void initLineCountView(HolderScanView viewHolder, AiTemplatesBean.VoiceListdata bean, int position) {
        RefreshView(viewHolder, bean);
    }

    public void notifyDataItemCount() {
        // Rebinds every row with a payload so only RefreshView runs, leaving text, buttons and
        // listeners as they are.
        notifyItemRangeChanged(0, getItemCount(), "payload");
    }

    private AiTemplatesBean.VoiceListdata currentBean;
    /**
     * Icon view of the row showing currentBean, reassigned each time that row is bound so play and
     * pause update the visible row.
     */
    private ImageView currentPlayBtn;
    private RelativeLayout currentPlayLayout;

    private void RefreshView(HolderScanView viewHolder, AiTemplatesBean.VoiceListdata bean) {
        try {
            // The current row shows pause while playWhenReady is set and play otherwise, and takes
            // over currentPlayBtn; other rows show play. If either first entry can't be read, the
            // exception is dropped and the icon is left as it was.
            if (currentBean != null && TextUtils.equals(currentBean.voiceTextList.get(0).voiceAudio, bean.voiceTextList.get(0).voiceAudio)) {
                if (isPlaying()) {
                    viewHolder.binding.imageDian.setImageResource(R.mipmap.bq_pause);
                } else {
                    viewHolder.binding.imageDian.setImageResource(R.mipmap.bq_play);
                }
                currentPlayBtn = viewHolder.binding.imageDian;
                currentBean = bean;
            } else {
                viewHolder.binding.imageDian.setImageResource(R.mipmap.bq_play);
            }
        } catch (Exception e) {
        }
    }

    private SimpleExoPlayer exoPlayer;

    private void playVoice(String path) {
        try {
            // Release any previous player first so one player exists at a time.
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
            // currentPlayBtn may still point at the previous row here; the caller's rebind moves
            // it to the new row.
            if (currentPlayBtn != null) {
                currentPlayBtn.setImageResource(R.mipmap.bq_pause);
            }
            // A new player has playWhenReady false, so play() goes to playStart and begins
            // playback.
            play();
            // Instead of polling, this listener sends both the end of the track and a playback
            // error to playSeek0; other events are ignored.
            exoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (playbackState == Player.STATE_ENDED) {
                        playSeek0();
                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    playSeek0();
                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onSeekProcessed() {

                }
            });
        } catch (Exception e) {
            // On a setup failure the player is released and a toast shown, while currentBean keeps
            // the new voice.
            e.printStackTrace();
            playStop();
            ToastUtils.showToast("播放异常!");
        }
    }

    private void changeProgeree(int i) {
        exoPlayer.seekTo(i);
    }

    private boolean isPlaying() {
        // Based on playWhenReady, not the actual state, so buffering also counts as playing.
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
            currentPlayBtn.setImageResource(R.mipmap.bq_pause);
        // Only the icon and playWhenReady change; with no player, just the icon switches to pause.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public void playPause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        if (currentPlayBtn != null)
            currentPlayBtn.setImageResource(R.mipmap.bq_play);
    }

    /**
     * Pauses, rewinds to 0 and shows the play icon, so the next tap on the same row plays from the
     * start through playStart.
     */
    public void playSeek0() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.seekTo(0);
        }
        if (currentPlayBtn != null)
            currentPlayBtn.setImageResource(R.mipmap.bq_play);
    }

    /**
     * Pauses only if playback was requested. It clears currentBean so the requested rebind, which
     * runs after this returns, shows the play icon on every row, and the next row tap builds a new
     * player.
     */
    public void playPause2() {
        if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
            notifyDataItemCount();
            exoPlayer.setPlayWhenReady(false);
            currentBean = null;
        }
    }

    /**
     * Releases the player and drops the reference, ignoring exceptions from stop or release;
     * currentBean and icons are not reset.
     */
    public void playStop() {
        try {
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

    public List<AiTemplatesBean.VoiceListdata> getList() {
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
        TextZbItemBinding binding;

        public HolderScanView(TextZbItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
