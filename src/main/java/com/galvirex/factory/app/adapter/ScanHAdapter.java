/*
 * Shows a list of audio clips, each row with a name, a duration, a play/pause button, a seek bar
 * and a delete button, with one JKPlayer shared by all rows. The adapter keeps the current track
 * in currentBean and points currentPlayBtn, currentSeekBar and currentLeftTv at that track's row,
 * so player callbacks can update it. A play tap either calls Play on the existing player or builds
 * a new one in playVoice. It then calls notifyDataItemCount, whose payload pass runs RefreshView
 * on every row and moves those view references onto the current track's row. Drag moves arrive
 * through onMove and are reported to heListener.onUpdate.
 */
package com.galvirex.factory.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.VoiceHItemBinding;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.view.JKPlayer;
import com.galvirex.factory.app.view.deleteDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the RecycleItemTouchHelper callback so drag gestures reach onMove.
 */
public class ScanHAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecycleItemTouchHelper.ItemTouchHelperCallback {
    private LayoutInflater mInflater;
    /**
     * setList stores the caller's list itself, so clear, addItem, removeDataByPosition and onMove
     * all change that same list.
     */
    private List<VoiceBean> imageBeans = new ArrayList<>();
    private Context mContext = null;
    private BaseActivity activity;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");
    private JKPlayer jkPlayer;
    /**
     * currentBean and the three view fields below describe only the current track; the views are
     * null while its row is not bound, and every player callback checks them for null.
     */
    private VoiceBean currentBean;
    private ImageView currentPlayBtn;
    private heListener listener;
    private String fatherNode = "";
    private SeekBar currentSeekBar;
    private TextView currentLeftTv;
    /**
     * Length of the current track as an int, set in playVoice and applied as the seek bar maximum.
     */
    private int max = 0;

    public ScanHAdapter(Context context) {
        mContext = context;
        // The context must be a BaseActivity or this cast throws; the delete dialog needs the
        // activity.
        activity = (BaseActivity) context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<VoiceBean> imageBeans) {
        this.imageBeans = imageBeans;
        notifyDataSetChanged();
    }

    public void setHeListener(heListener listener) {
        this.listener = listener;
    }

    public void setFatherNode(String fatherNode) {
        this.fatherNode = fatherNode;
    }

    public void clear() {
        imageBeans.clear();
        notifyDataSetChanged();
    }

    public void addItem(VoiceBean imageBean) {
        this.imageBeans.add(imageBean);
        // The new item is appended, so its position is size - 1; a list of 3 becomes 4 and
        // position 3 is inserted.
        notifyItemInserted(imageBeans.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolderScanView(VoiceHItemBinding.inflate(mInflater, parent, false));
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
        // A null bean returns early, so the row keeps whatever it showed when it was last bound.
        if (data == null) {
            return;
        }
        holder.binding.name.setText(data.name);
        holder.binding.playBtn.setOnClickListener(v -> {
            LogUtil.show("path-" + data.filePath);
            // Beans are matched by filePath, so two beans with the same path count as the same
            // track. A tap on the current track toggles the existing player instead of building a
            // new one; once that player is stopped, the tap builds a new one.
            if (currentBean != null && TextUtils.equals(currentBean.filePath, data.filePath) && jkPlayer != null) {
                jkPlayer.Play();
            } else {
                this.currentBean = data;
                playVoice(data);
                // At this point the view fields still point at the previously current row; this
                // full payload pass rebinds every row so RefreshView moves them onto the tapped
                // row.
                notifyDataItemCount();
            }
        });
        // playtime is truncated to int and shares its unit with the seek bar maximum set in
        // RefreshView.
        holder.binding.rightTime.setText(FormatUtils.format((int) data.playtime));


        holder.binding.deleteBtn.setOnClickListener(v -> {

            // After confirmation, the bean is removed from the shared App.slist, not from this
            // adapter's list, and then every row is rebound and the listener is told.
            new deleteDialog(activity, "确认删除该音频？", () -> {
                App.slist.remove(data);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onUpdate();
                }
            });
        });
        // Runs last, so the play state and seek bar are applied on top of the text and listeners
        // set above.
        RefreshView(holder, data);

    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Any payload runs only RefreshView, so the name,
        // duration and click listeners stay as the last full bind left them.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            payloads.get(0).toString();
            VoiceBean data = imageBeans.get(position);
            initLineCountView((HolderScanView) holder, data, position);

        }
    }

    private void initLineCountView(HolderScanView holder, VoiceBean data, int pos) {
        RefreshView(holder, data);

    }

    public void notifyDataItemCount() {
        // Marks every row with a payload, so each bound row takes the partial path in the payload
        // overload of onBindViewHolder.
        notifyItemRangeChanged(0, getItemCount(), "payload");
    }

    private void RefreshView(HolderScanView holder, VoiceBean data) {
        // Rows are matched to the current track by filePath. The matching row shows pause or play
        // depending on the player state, takes over the current view references and gets its
        // progress from the player position.
        if (currentBean != null && TextUtils.equals(currentBean.filePath, data.filePath)) {
            holder.binding.playBtn.setImageResource(isPlaying() ? R.mipmap.voice_pause : R.mipmap.voice_play);
            currentPlayBtn = holder.binding.playBtn;
            // Replaced by the bound instance, which can be a different object with the same path.
            currentBean = data;
            currentLeftTv = holder.binding.leftTime;
            currentSeekBar = holder.binding.seek;
            holder.binding.seek.setMax((int) data.playtime);
            int progerss = 0;
            // Without a player, the seek bar and left time are not touched here.
            if (jkPlayer != null) {
                progerss = jkPlayer.getCurrentPosition();
                currentSeekBar.setProgress(progerss);
                currentLeftTv.setText(FormatUtils.format(progerss));
            }
            // Only the current track's row gets a seek listener, and a seek is sent to the player
            // only when the finger lifts, not while dragging.
            currentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    int progerss = seekBar.getProgress();//当前进度条的值
                    changeProgeree(progerss);
                }
            });
        } else {
            // A recycled row that showed the current track lets go of its views, so progress and
            // seeks stay with the track's own row.
            if (currentSeekBar == holder.binding.seek) {
                currentPlayBtn = null;
                currentSeekBar = null;
                currentLeftTv = null;
            }
            // A row that is not current loses its listener, so moving its seek bar cannot seek the
            // player, and it is reset to zero progress and the play icon.
            holder.binding.seek.setOnSeekBarChangeListener(null);
            holder.binding.seek.setProgress(0);
            holder.binding.leftTime.setText("00:00");
            holder.binding.playBtn.setImageResource(R.mipmap.voice_play);
        }
    }

    /**
     * Always releases any previous player before building a new one from filePath and uri. The
     * callbacks below then drive whichever views are current when they fire. On any exception,
     * playback is stopped and a toast is shown.
     */
    private void playVoice(VoiceBean data) {
        try {
            if (jkPlayer != null) {
                if (jkPlayer.isPlaying()) {
                    jkPlayer.stop();
                }
                jkPlayer.release();
                jkPlayer = null;
            }
            max = (int) data.playtime;

            // The callbacks read the view fields when they fire, not when the player is built, so
            // they follow the row that RefreshView last marked as current.
            jkPlayer = new JKPlayer(data.filePath, data.uri, new JKPlayer.JKListener() {
                @Override
                public void onStart() {
                    if (listener != null) {
                        listener.onPlay();
                    }
                    if (currentPlayBtn != null) {
                        currentPlayBtn.setImageResource(R.mipmap.voice_pause);
                    }

                }

                @Override
                public void onProgress(int progerss) {
                    if (currentSeekBar != null) {
                        currentSeekBar.setProgress(progerss);
                    }
                    if (currentLeftTv != null) {
                        currentLeftTv.setText(FormatUtils.format(progerss));
                    }
                }

                @Override
                public void onPause() {
                    if (currentPlayBtn != null) {
                        currentPlayBtn.setImageResource(R.mipmap.voice_play);
                    }
                }

                @Override
                public void onComple() {
                    // On completion both the seek bar and the player position go back to 0, so the
                    // next Play starts from the beginning, and the button returns to the play
                    // icon.
                    if (currentSeekBar != null) {
                        currentSeekBar.setProgress(0);
                    }
                    if(jkPlayer!=null){
                        jkPlayer.setProgress(0);
                    }
                    if (currentLeftTv != null) {
                        currentLeftTv.setText("00:00");
                    }
                    if (currentPlayBtn != null) {
                        currentPlayBtn.setImageResource(R.mipmap.voice_play);
                    }
                }
            }, true);
            if (currentSeekBar != null){
                currentSeekBar.setMax(max);
            }

            if (currentSeekBar != null) {
                currentSeekBar.setProgress(0);
            }
            if (currentPlayBtn != null) {
                currentPlayBtn.setImageResource(R.mipmap.voice_pause);
            }
            // Started only after the maximum, progress and icon are set up.
            jkPlayer.Play();
        } catch (Exception e) {
            e.printStackTrace();
            // playStop drops any player left half-built by the failure, so the next tap builds a
            // fresh one.
            playStop();
            ToastUtils.showToast("播放异常!");
        }

    }

    /**
     * Stops and releases the player and clears the field; exceptions are swallowed, and the row
     * icons are not changed here.
     */
    public void playStop() {
        try {
            if (jkPlayer != null) {
                if (jkPlayer.isPlaying()) {
                    jkPlayer.stop();
                }
                jkPlayer.release();
                jkPlayer = null;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Keeps the player for a later resume and sets the play icon directly, without waiting for the
     * onPause callback.
     */
    public void playPause() {
        if (jkPlayer != null) {
            jkPlayer.pause();
        }
        if (currentPlayBtn != null)
            currentPlayBtn.setImageResource(R.mipmap.voice_play);
    }

    private void changeProgeree(int progerss) {
        if (jkPlayer != null) {
            jkPlayer.seekTo(progerss);
        }
    }

    /**
     * Returns false when no player exists.
     */
    private boolean isPlaying() {
        boolean play = false;
        if (jkPlayer != null) {
            play = jkPlayer.isPlaying();
        }
        return play;
    }

    /**
     * 根据位置删除数据
     *
     * @param position 要删除的位置
     */
    public void removeDataByPosition(int position) {
        // Positions outside 0 to size - 1 are ignored; the player and the current track are not
        // touched.
        if (position >= 0 && position < imageBeans.size()) {
            this.imageBeans.remove(position);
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

    class HolderScanView extends RecyclerView.ViewHolder {
        VoiceHItemBinding binding;

        public HolderScanView(VoiceHItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // Swaps the two entries in the backing list, so the caller's list is reordered as well.
        Collections.swap(imageBeans, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (listener != null) {
            listener.onUpdate();
        }
    }
    /**
     * onPlay fires when a player starts. onUpdate fires after a delete or a move.
     */
    public interface heListener {
        void onPlay();

        void onUpdate();

    }


}
