/*
 * Previews the clips in App.slist as one continuous timeline and merges them into a single MP4
 * with FFmpeg. The seek bar spans the sum of all clip playtimes. TouchView maps a position on that
 * bar to a clip index and an offset inside it, and RefeshView loads that clip into the player and
 * sets startTime, the global offset of the clip. A handler runnable polls every 100 ms, adds
 * startTime to the player position to move the seek bar, and moves to the next clip when one ends.
 * Merging runs on a worker thread: each clip is re-encoded into the cache, listed in a concat text
 * file, then joined by stream copy.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.SeekBar;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.adapter.HeAdapter;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityVedioHeBinding;
import com.galvirex.factory.app.model.BaseBusBean;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VBusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.service.XExoPlayer;
import com.galvirex.factory.app.util.ActivityUtil;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.StatisticsManager;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.LoadingDialog;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;
import java.io.PrintStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频合成
 */
public class VedioHeActivity extends BaseActivity {
    /**
     * Index in App.slist of the clip currently loaded in the player; RefeshView and TouchView
     * require it to be below listSize.
     */
    private ActivityVedioHeBinding binding;
    private XExoPlayer exoPlayer;
    private int height, width;
    private int max = 0;
    private int listSize;
    private long size;
    private int cPosition = 0;
    /**
     * Sum of the playtimes of all clips before cPosition, added to the player position to get the
     * position on the whole timeline.
     */
    private long startTime = 0;
    private LoadingDialog dialog;
    /**
     * Index at which a clip chosen in SelectVedioActivity is inserted when its event arrives.
     */
    private int addPosition = 0;  //添加视频的位置信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityVedioHeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBusUtil.register(this);
        init();
    }

    private void init() {
        StatisticsManager.INSTANCE.statistics(fatherNode,"video_merge_show");
        // initPlayer runs before toClick because initdata fills size, which the LoadingDialog
        // built in toClick receives.
        initPlayer();
        toClick();
        play();
    }

    public void initPlayer() {
        binding.heView.initAdapter();
        binding.heView.setRecycleList(App.slist);
        // Totals are computed here, before the player exists, so that RefeshView below finds
        // listSize set; RefeshView must follow the player construction because it loads a clip
        // into exoPlayer.
        initdata();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        DefaultLoadControl loadControl = new DefaultLoadControl();
        exoPlayer = new XExoPlayer(renderersFactory, trackSelector, loadControl);
        binding.seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playPause();
                int progress = seekBar.getProgress();
                TouchView(progress);
                binding.leftTime.setText(FormatUtils.format(progress));
            }
        });

        binding.playBtn.setOnClickListener(v -> {
            play();
        });

        RefeshView();

        binding.heView.adapter.setKuangListener(new HeAdapter.okListener() {
            @Override
            public void onOK(int position) {
                // Tapping the clip that is already loaded does nothing; any other clip is loaded
                // and played from its own start.
                if (position == cPosition)
                    return;
                cPosition = position;
                playPause();
                RefeshView();
                exoPlayer.seekTo(0);
            }

            @Override
            public void onRefresh() {
                playPause();
                initdata();
                cPosition = 0;
                RefeshView();
                exoPlayer.seekTo(0);
            }

            @Override
            public void onAdd(int position) {
                addPosition = position;
                // The flag is set before opening the picker; the result comes back as event type
                // 1235 in onEvent.
                App.vedioFlag = 1111;
                ActivityUtil.intentActivity(VedioHeActivity.this, SelectVedioActivity.class, "main");
            }
        });
    }

    //数据初始化
    private void initdata() {
        listSize = App.slist.size();
        max = 0;
        for (int i = 0; i < listSize; i++) {
            VoiceBean bean = App.slist.get(i);
            if (i == 0)
                cPosition = 0;
            max = max + (int) bean.playtime;
            size = size + bean.size;
        }
        binding.seek1.setMax(max);
        binding.rightTime.setText(FormatUtils.format(max));
    }

    //选中播放的位置
    private void TouchView(int progress) {
        long p = 0;
        long length = 0;
        for (int i = 0; i < listSize; i++) {
            VoiceBean bean = App.slist.get(i);
            long playtime = (int) bean.playtime;
            length = length + playtime;
            if (progress >= length && i < listSize - 1) {
                continue;
            } else {
                p = progress - (length - playtime);
                // The clip is reloaded only when the index changes; otherwise the player keeps its
                // current source and only seeks.
                if (i != cPosition) {
                    cPosition = i;
                    RefeshView();
                }
                break;
            }
        }
        exoPlayer.seekTo(p);
    }

    private void toClick() {
        binding.backBtn.setOnClickListener(v -> {
            back();
        });
        binding.okBtn.setOnClickListener(v -> {
            playPause();
            if (!Utils.isLoginVipDialog(this, "video_merge_show")) return;
            if (dialog != null) {
                dialog.show("视频合并中....");
            }
            ThreadManager.getInstance().execute(new convertRunnable());
        });

        // When loading finishes the dialog closes, event 131 is sent and the activity finishes.
        dialog = new LoadingDialog(this, size, 1000, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });
    }

    //刷新视图
    private void RefeshView() {

        startTime = 0;
        for (int i = 0; i < listSize; i++) {
            VoiceBean bean = App.slist.get(i);
            if (i == cPosition) {
                break;
            } else {
                startTime = startTime + bean.playtime;
            }
        }


        VoiceBean bean = App.slist.get(cPosition);
        // A callback code of 110 from the player pauses playback.
        exoPlayer.initExoPlayer(this, binding.exoView, bean.filePath, code -> {
            if (code == 110) {
                playPause();
            }
        });

        binding.heView.adapter.setPosition(cPosition);
        binding.heView.scrollToPosition(cPosition);

        String num = "已添加视频文件：" + App.slist.size() + "个";
        binding.botttomLay1.setText(num);
    }

    /**
     * 播放和暂停
     */
    public void play() {
        if (exoPlayer != null) {
            if (exoPlayer.isPlaying()) {
                playPause();
            } else {
                playStart();
            }
        }
    }

    public void playStart() {
        if (exoPlayer != null) {
            exoPlayer.playStart();
        }
        binding.playBtn.setImageResource(R.mipmap.voice_pause);
        // Removing before posting keeps a single polling chain running even when playStart is
        // called repeatedly.
        App.mHandler.removeCallbacks(runnable);
        App.mHandler.postDelayed(runnable, 100);
    }

    public void playPause() {
        if (exoPlayer != null) {
            exoPlayer.playPause();
        }
        binding.playBtn.setImageResource(R.mipmap.voice_play);
        App.mHandler.removeCallbacks(runnable);
    }

    /**
     * Polls every 100 ms. While playing, it shows startTime plus the player position. If the
     * player stopped without ending, it pauses and stops polling. When a clip ends it loads the
     * next clip and keeps polling; after the last clip it rewinds to the first clip and pauses.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer == null)
                return;
            long position = exoPlayer.getCurrentPosition();
            int state = exoPlayer.getPlaybackState();
            if (state != Player.STATE_ENDED) {
                if (exoPlayer.isPlaying()) {
                    position = position + startTime;
                    binding.leftTime.setText(FormatUtils.format(position));
                    binding.seek1.setProgress((int) position);
                    App.mHandler.postDelayed(this, 100);
                } else {
                    playPause();
                }
            } else {
                if (cPosition < listSize - 1) {
                    cPosition++;
                    RefeshView();
                    App.mHandler.postDelayed(this, 100);
                } else {
                    binding.seek1.setProgress(0);
                    exoPlayer.seekTo(0);
                    binding.leftTime.setText("00:00");
                    cPosition = 0;
                    RefeshView();
                    playPause();
                }
            }
        }
    };


    @Override
    protected void onPause() {
        super.onPause();
        playPause();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean baseBean) {
        if (baseBean.Type == 1235) {  //添加视频
            VBusBean busBean = (VBusBean) baseBean;
            // The new clip goes in at the index saved by the last onAdd, so later clips shift one
            // place.
            App.slist.add(addPosition, busBean.bean);
            binding.heView.adapter.notifyDataSetChanged();
            updateView();
        }
    }


    /**
     * Recomputes totals after an insertion and restarts the preview at the first clip.
     */
    private void updateView() {
        width = 0;
        height = 0;
        playPause();
        initdata();
        cPosition = 0;
        RefeshView();
        exoPlayer.seekTo(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        binding = null;
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and a confirmation dialog asks before finishing; other keys are
        // reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        new deleteDialog(this, "是否退出视频合并?", () -> {
            finish();
        });
    }

    class convertRunnable implements Runnable {
        @Override
        public void run() {
            // Start time, used only to log how long the whole merge took.
            long s = System.currentTimeMillis();
            try {
                // Concat list file; each line has the form file '<path>' for FFmpeg's concat
                // demuxer.
                String supply = FileUtil.cachePath + System.currentTimeMillis() + ".txt";
                File file = new File(supply);
                if (!file.exists()) {
                    file.createNewFile();
                }
                PrintStream out = new PrintStream(file);
                for (int i = 0; i < listSize; i++) {
                    VoiceBean bean = App.slist.get(i);
                    // Each intermediate name joins the current time and the index, so pieces
                    // within one run get distinct names.
                    String ou = FileUtil.cachePath + System.currentTimeMillis() + i + ".mp4";
                    //软编码
                    String command = "-i \"" + bean.filePath + "\" -c:v libx264 -crf 20 -c:a aac -b:a 192k -threads 5 -preset fast -strict -2 " + ou;
                    FFmpeg.execute(command);
                    out.println("file \'" + ou + "\'");
                    LogUtil.show("out==" + command);
                }
                out.close();

                String dis = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_合并.mp4";
                // -safe 0 lets the list hold absolute paths, and -c copy joins the pieces without
                // encoding them again.
                String cmd = "-f concat -safe 0 -i \"" + supply + "\" -c copy " + dis;
                LogUtil.show("cmd=" + cmd);
                int result1 = FFmpeg.execute(cmd);
                // FFmpeg.execute returns 0 on success; the output is then broadcast to the media
                // scanner so it appears in the gallery.
                if (result1 == 0) {
                    try {
                        Intent localIntent = new Intent(
                                "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                Uri.fromFile(new File(dis)));
                        App.mContext.sendBroadcast(localIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    long e = System.currentTimeMillis();
                    LogUtil.show("------time--" + (e - s) + "=转换成功");
                    runOnUiThread(() -> dialog.LoadDone());
                } else {
                    ToastUtils.showHandlerToast("视频合成失败！");
                    FileUtil.deleteFile(dis);
                    runOnUiThread(() -> dialog.cancel());
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showHandlerToast("视频合成失败！");
                runOnUiThread(() -> dialog.cancel());
            }
        }
    }
}
