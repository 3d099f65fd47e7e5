/*
 * Plays the clips in App.slist as one continuous timeline and merges them into a single audio file
 * with FFmpeg. One XExoPlayer holds one clip at a time: cPosition picks the clip, startTime is the
 * summed playtime of the clips before it, and the seek bar and time labels show startTime plus the
 * player's position within the clip. initdata must run before RefeshView, because it sets listSize
 * and the totals that RefeshView and TouchView loop over. The merge runs on a ThreadManager
 * thread: it re-encodes each clip to an intermediate file, lists those files, then concatenates
 * them and reports the result to the LoadingDialog on the UI thread.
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
import com.galvirex.factory.app.adapter.ScanHAdapter;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityAudioHeBinding;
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
import com.galvirex.factory.app.view.EndDialog;
import com.galvirex.factory.app.view.LoadingDialog;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;
import java.io.PrintStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioHeActivity extends BaseActivity {
    private ActivityAudioHeBinding binding;

    /**
     * Sum of every clip's playtime, cast to int. It is the seek bar's maximum and the right-hand
     * time label.
     */
    private int max=0;
    /**
     * Index in App.slist of the clip currently loaded into exoPlayer.
     */
    private int cPosition=0;
    /**
     * Timeline offset of the loaded clip, set by RefeshView. It is added to the player's in-clip
     * position to get the overall progress.
     */
    private long startTime=0;
    /**
     * Snapshot of App.slist.size() taken by initdata, so it stays stale after the list changes
     * until initdata runs again.
     */
    private int listSize;
    private LoadingDialog dialog;
    private XExoPlayer exoPlayer;
    private int addPosition=0;
    private String name;
    /**
     * Sum of the clips' size fields. It is handed to LoadingDialog when the dialog is built and
     * again when it is shown.
     */
    private long size;
    /**
     * Extension chosen through EndDialog, used for both the intermediate files and the merged
     * output.
     */
    private String end="mp3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding= ActivityAudioHeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBusUtil.register(this);
        init();
    }

    private void init(){
        StatisticsManager.INSTANCE.statistics("music","music_merge_show");
        initPlayer();
        toClick();

    }

    public void initPlayer(){
        name= FormatUtils.formatDate(System.currentTimeMillis())+"_音频合并.mp3";
        binding.name.setText(name);
        binding.heView.setRecycleList(App.slist);
        initdata();
        exoPlayer=new XExoPlayer(new DefaultRenderersFactory(this)
                , new DefaultTrackSelector()
                , new DefaultLoadControl());

        binding.seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Playback is paused before seeking and stays paused afterwards, so the user must
            // press play to resume.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playPause();
                int cur=seekBar.getProgress();
                //校正定位播放
                TouchView(cur);
                String d= FormatUtils.format(cur);
                binding.leftTime.setText(d);
            }
        });

        binding.playBtn.setOnClickListener(v->{
            play();
        });
        RefeshView();
        binding.heView.adapter.setHeListener(new ScanHAdapter.heListener() {
            @Override
            public void onPlay() {
                playPause();
            }

            @Override
            public void onUpdate() {
                updateView();
            }
        });
    }

    /**
     * Recomputes the totals from App.slist. With an empty list, max and size end at 0 and
     * cPosition is left unchanged.
     */
    private void initdata(){
        listSize = App.slist.size();
        max=0;
        size=0;
        for (int i=0;i<listSize;i++){
            VoiceBean bean=App.slist.get(i);
            if (i==0){
               cPosition=0;
            }
            max+=(int)bean.playtime;
            size+=bean.size;
        }
        binding.seek1.setMax(max);
        binding.rightTime.setText(FormatUtils.format(max));
    }

    /**
     * Maps a timeline position to a clip and an offset inside it. With playtimes 3000, 5000 and
     * 2000 and cur=6000: i=0 gives last=3000 and lastB=3000; i=1 gives last=8000 > 6000, so
     * seek=3000 into clip 1. RefeshView reloads the player only when the clip actually changes.
     */
    private void TouchView(int cur){
        long seek=0;
        long last=0;
        long lastB=0;
        for (int i=0;i<listSize;i++){
            VoiceBean voiceBean= App.slist.get(i);
            last+=(int)voiceBean.playtime;
            if (cur >=last){
                lastB+=(int)voiceBean.playtime;
            }else {
                seek=cur-lastB;
                if (i!=cPosition){
                    cPosition=i;
                    RefeshView();
                }
                break;
            }
        }
        // Covers cur at or past the end of the whole timeline. With the same clips and cur=10000,
        // seek=10000-(10000-2000)=2000, the end of the last clip.
        if (listSize>0 && cur>=last){
            seek=cur-(last-(int)App.slist.get(listSize-1).playtime);
            if (cPosition!=listSize-1){
                cPosition=listSize-1;
                RefeshView();
            }
        }
        // Runs after any RefeshView, so the seek applies to the newly loaded clip.
        exoPlayer.seekTo(seek);
    }

    private void toClick(){
        binding.backBtn.setOnClickListener(v->back());
        binding.addTv.setOnClickListener(v->{
            // Caps the list at 10 clips before opening the selection screen. New clips come back
            // through onEvent.
            if (App.slist.size()>=10){
                ToastUtils.showToast("选择音频不能超过10个！");
            }else {
                App.audioFlag=1111;
                ActivityUtil.intentActivity(this, SelectVoiceActivity.class, "main");
            }
        });
        binding.endBtn.setOnClickListener(v->{
            // The chosen extension only affects the next merge. Clips already listed are
            // re-encoded to it at that point.
            new EndDialog(this, content -> {
                end=content;
                String cur=content.toUpperCase();
                binding.endTv.setText("当前指定:"+cur);
            });
        });
        binding.okBtn.setOnClickListener(v->{
            if (!Utils.isLoginVipDialog(AudioHeActivity.this, "music_merge_show")){
                return;
            }
            if (dialog!=null) {
                // size may have grown since the dialog was built, as clips were added.
                dialog.show("音频处理中....", size, 50);
            }
            ThreadManager.getInstance().execute(new convertRunnable());
        });
        // Built after the listeners are set up, which is fine because the okBtn listener only
        // reads dialog on a click. On completion it cancels itself, posts event 131 and closes
        // this screen.
        dialog=new LoadingDialog(this, size, 50, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });

    }

    /**
     * Sums the playtimes before cPosition into startTime and loads that clip's file into the
     * player. For playtimes 3000, 5000, 2000 and cPosition=2, startTime=8000. A player callback
     * with state 110 pauses playback.
     */
    private void RefeshView(){
        startTime=0;
        for (int i=0;i<listSize;i++){
            VoiceBean bean=App.slist.get(i);
            if (i==cPosition){
                break;
            }
            startTime+=(long)bean.playtime;
        }
        VoiceBean bean= App.slist.get(cPosition);
        exoPlayer.initExoPlayer(this,null, bean.filePath, state->{
            if (state==110){
                playPause();
            }
        });

        binding.heView.scrollToPosition(cPosition);
    }

    /**
     * Toggles the list adapter's own playback as well as the player.
     */
    public void play(){
        binding.heView.adapter.playPause();
        if (exoPlayer!=null){
            if (exoPlayer.isPlaying()){
                playPause();
            }else {
                playStart();
            }
        }
    }

    public   void playStart(){
        if (exoPlayer!=null){
            exoPlayer.playStart();
        }
        binding.playBtn.setImageResource(R.mipmap.voice_pause);
        // Removing before posting keeps a single 100 ms progress loop queued, even when playStart
        // is called repeatedly.
        App.mHandler.removeCallbacks(runnable);
        App.mHandler.postDelayed(runnable, 100);
    }

    public void playPause(){
        if (exoPlayer!=null){
            exoPlayer.playPause();
        }
        binding.playBtn.setImageResource(R.mipmap.voice_play);
        App.mHandler.removeCallbacks(runnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        playPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean event) {
        if (event.Type==1235){
            VBusBean busBean=(VBusBean) event;
            App.slist.add(busBean.bean);
            binding.heView.adapter.notifyDataSetChanged();
            updateView();
        }
    }

    /**
     * Order matters here: pause first, then recompute totals, then reload clip 0, so the progress
     * loop never reads half-updated state.
     */
    private void updateView(){
        playPause();
        initdata();
        cPosition=0;
        RefeshView();
        exoPlayer.seekTo(0);
        binding.seek1.setProgress(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.heView.adapter.playStop();
        if (exoPlayer!=null){
            exoPlayer.stop();
            exoPlayer.release();
            // Setting the field to null makes a still-queued runnable return early instead of
            // touching a released player.
            exoPlayer=null;
        }

        binding=null;
        EventBusUtil.unregister(this);
    }

    /**
     * Polls every 100 ms while playing. When a clip ends it loads the next one and keeps polling;
     * after the last clip it rewinds to clip 0 and pauses. While playing, the progress shown is
     * startTime plus the in-clip position.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            if (exoPlayer==null){
                return;
            }
            long duration=exoPlayer.getCurrentPosition();
            long state=exoPlayer.getPlaybackState();
            if (state==Player.STATE_ENDED){
                if (cPosition<listSize-1){
                    cPosition++;
                    RefeshView();
                    App.mHandler.postDelayed(this, 100);
                }else {
                    binding.seek1.setProgress(0);
                    exoPlayer.seekTo(0);
                    binding.leftTime.setText("00:00");
                    cPosition=0;
                    RefeshView();
                    playPause();
                }
            }else {
                if (exoPlayer.isPlaying()){
                    duration=startTime+duration;
                    binding.leftTime.setText(FormatUtils.format(duration));
                    binding.seek1.setProgress((int) duration);
                    App.mHandler.postDelayed(this, 100);
                }else {
                    // Playback stopped for another reason, so the loop ends and the button icon is
                    // reset.
                    playPause();
                }
            }

        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode== KeyEvent.KEYCODE_BACK){
           back();
            return true;
        }
        return false;
    }

    private void back(){
        new deleteDialog(AudioHeActivity.this, "是否退出视频合并?", () -> finish());
    }


    /**
     * Runs off the main thread, so every dialog update goes through runOnUiThread and toasts use
     * the handler variant.
     */
    class convertRunnable implements Runnable{

        @Override
        public void run() {
            long start=System.currentTimeMillis();
           try {
               //列表文件
               String cachePath= FileUtil.cachePath+System.currentTimeMillis()+".txt";
               File file=new File(cachePath);
               if (!file.exists()){
                   file.createNewFile();
               }
               PrintStream ps=new PrintStream(file);
               for (int i=0;i<listSize;i++){
                  VoiceBean bean=App.slist.get(i);
                  //中间结果文件
                  String midPath= FileUtil.cachePath+"合"+i+"_"+System.currentTimeMillis()+"."+end;
                  // Re-encodes each clip to 192k at 44100 Hz in the chosen format, so the concat
                  // step below can join the streams with -c copy.
                  String cmd="-i \""+bean.filePath +"\" -ab 192k -ar 44100 "+midPath;

                  int rc = FFmpeg.execute(cmd);
                  // Only clips whose conversion returned 0 are listed, so a failed clip is left
                  // out of the result without any message.
                  if (rc==0){
                      ps.println("file '"+midPath+"'");
                      LogUtil.show("i ="+i+" cmd="+cmd);
                  }


               }
               ps.close();
               //输出文件
               String outPath= FileUtil.rootPath+"合并_"+FormatUtils.formatDate(System.currentTimeMillis())+"."+end;

               // "-safe 0" lets the concat demuxer accept the absolute paths written in the list
               // file.
               String outCmd="-f concat -safe 0 -i \""+cachePath+"\" -c copy "+outPath;
               LogUtil.show("cmd="+outCmd);


               int rc = FFmpeg.execute(outCmd);
               if (rc==0){
                   try {
                       // Asks the media scanner to index the new file so it shows up in media
                       // libraries.
                       Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                       Uri uri = Uri.fromFile(new File(outPath));
                       intent.setData(uri);
                       App.mContext.sendBroadcast(intent);
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                   LogUtil.show("------time--"+(System.currentTimeMillis()-start)+"=转换成功");

                   runOnUiThread(()->{
                       // LoadDone leads to the completion callback set up in toClick.
                       dialog.LoadDone();
                   });
               }else {
                   ToastUtils.showHandlerToast("音频合成失败！");
                   // Deletes any partial output left behind by the failed concat.
                   FileUtil.deleteFile(outPath);
                   runOnUiThread(()->{
                       dialog.cancel();
                   });
               }



           }catch (Exception e){
               e.printStackTrace();
               ToastUtils.showHandlerToast("音频合成失败！");
               runOnUiThread(()->{
                   dialog.cancel();
               });
           }

        }
    }



}
