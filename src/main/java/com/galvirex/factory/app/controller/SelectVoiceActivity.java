/*
 * Lets the user pick one or several audio files for the tool chosen by App.audioFlag, then opens
 * that tool or hands the pick back over the event bus. A scan is started on a worker thread. When
 * a type 218 event arrives, App.vlist is sorted newest first into list1 and split by path into the
 * tab lists list3 to list11. Typing in the search box is debounced; every tab list is then
 * filtered by name into its listS partner, and the tab held in file_type shows either its full or
 * its filtered list. A file can also come from the system picker: it is parsed to a path on a
 * worker thread and put at the top of the all-files list, while isAll keeps onResume from
 * rescanning until that is done.
 */
package com.galvirex.factory.app.controller;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityVoiceSelectBinding;
import com.galvirex.factory.app.model.BaseBusBean;
import com.galvirex.factory.app.model.VBusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ScanVoiceRunnable;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.ActivityUtil;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.StatisticsManager;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectVoiceActivity extends BaseActivity {
    private ActivityVoiceSelectBinding binding;
    /**
     * True for audioFlag 1, 3, 5 and 6, where several files are collected in App.slist; the other
     * flags work from App.curBean alone.
     */
    private boolean isDuo=false;
    /**
     * Each listN holds the newest-first files of tab N, with list1 holding every file; listSN
     * holds the entries of listN whose name contains the search text and is refreshed only by
     * mRunnable.
     */
    private ArrayList<VoiceBean>list1=new ArrayList<>();
    private ArrayList<VoiceBean>listS1=new ArrayList<>();
    private ArrayList<VoiceBean>list3=new ArrayList<>();
    private ArrayList<VoiceBean>listS3=new ArrayList<>();
    private ArrayList<VoiceBean>list4=new ArrayList<>();
    private ArrayList<VoiceBean>listS4=new ArrayList<>();
    private ArrayList<VoiceBean>list5=new ArrayList<>();
    private ArrayList<VoiceBean>listS5=new ArrayList<>();
    private ArrayList<VoiceBean>list6=new ArrayList<>();
    private ArrayList<VoiceBean>listS6=new ArrayList<>();
    private ArrayList<VoiceBean>list7=new ArrayList<>();
    private ArrayList<VoiceBean>listS7=new ArrayList<>();
    private ArrayList<VoiceBean>list8=new ArrayList<>();
    private ArrayList<VoiceBean>listS8=new ArrayList<>();
    private ArrayList<VoiceBean>list9=new ArrayList<>();
    private ArrayList<VoiceBean>listS9=new ArrayList<>();
    private ArrayList<VoiceBean>list10=new ArrayList<>();
    private ArrayList<VoiceBean>listS10=new ArrayList<>();
    private ArrayList<VoiceBean>list11=new ArrayList<>();
    private ArrayList<VoiceBean>listS11=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);//透明模式
        binding= ActivityVoiceSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before the scan starts so onEvent can receive the type 218 event;
        // unregistered in onDestroy.
        EventBusUtil.register(this);
        init();
    }
    private void init(){
        StatisticsManager.INSTANCE.statistics("main","music");
        // Cleared so a pick left over from an earlier screen cannot be sent on by the next button.
        App.curBean=null;
        isDuo=App.audioFlag==5||App.audioFlag==1||App.audioFlag==3||App.audioFlag==6;
        if(isDuo){
            // Multi-select starts empty every time the screen opens.
            App.slist.clear();
        }
        binding.loadingView.setVisibility(View.VISIBLE);
        // The loading view stays up until toSettingsView fills list1 and hides it.
        ThreadManager.getInstance().execute(new ScanVoiceRunnable(false));
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Each keystroke cancels the pending search and posts it again, so filtering runs
                // once, 800 ms after the last change; five letters typed within that window start
                // only one filter pass.
                App.mHandler.removeCallbacks(mRunnable);
                App.mHandler.postDelayed(mRunnable, 800);
            }
        });
        binding.scanView.adapter.setSelectListener(()->{
            // Runs whenever the adapter selection changes: in multi mode it shows the App.slist
            // count, otherwise always one, and the next button switches to the voice_n_sty4
            // background.
            binding.snumTv.setText(isDuo?"已选择"+App.slist.size()+"个":"已选择1个");
            binding.nextBtn.setBackgroundResource(R.drawable.voice_n_sty4);
        },isDuo);
        toClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while the picker is open or its result is still being parsed. At the first
        // resume after init list1 is still empty, so init's scan is not started twice.
        if(!isAll){
            if(list1.size()>0){
                ThreadManager.getInstance().execute(new ScanVoiceRunnable(false));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean bean) {
        // Type 218 is the only event handled; it rebuilds every list from App.vlist.
        if(bean.Type==218){
            toSettingsView();
        }
    }

    private void toSettingsView(){
        // A fresh copy is sorted on a worker, and list1 is refilled from it on the main thread. The
        // tab lists are rebuilt only after the sort, so each of them keeps the newest-first order.
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<VoiceBean> sorted=new ArrayList<>(App.vlist);
                if(sorted.size()>0){
                    Collections.sort(sorted, new Comparator<VoiceBean>() {
                        @Override
                        public int compare(VoiceBean doc1, VoiceBean doc2) {
                            // Descending by time: for times 5 and 9 the pair (5, 9) returns 1, so
                            // 9 comes first.
                            if (doc1.time < doc2.time)
                                return 1;
                            if (doc1.time == doc2.time)
                                return 0;
                            return -1;
                        }
                    });
                }
                runOnUiThread(()->{
                    // list1 is changed only on the main thread here. The tab lists follow in a
                    // fixed mapping: list3 weixin/ or micromsg/ paths, list4 qqmusic/ or
                    // qqfile_recv/, list5 recording folders, list6 the rest, list7 to list11 one
                    // folder name each.
                    list1.clear();
                    list1.addAll(sorted);
                    SortType5(list3,list1);
                    SortType6(list4,list1);
                    SortType4(list6,list1);
                    SortType3(list5,list1);
                    SortType1(list7,list1,"dingtalk");
                    SortType1(list8,list1,"weixinwork");
                    SortType1(list9,list1,"baidunetdisk");
                    SortType1(list10,list1,"weiyun");
                    SortType1(list11,list1,"com.ximalaya.ting.android");
                    // The all-files list is shown after each rebuild whatever the current tab, and
                    // nullTv appears only when no file was found at all.
                    binding.loadingView.setVisibility(View.GONE);
                    binding.scanView.setRecycleList(list1);
                    int size=list1.size();
                    binding.nullTv.setVisibility(size==0?View.VISIBLE:View.GONE);
                });
            }
        });

    }

    /**
     * Keeps entries whose lowercased path contains the folder name followed by a slash, so
     * /sdcard/DingTalk/a.amr matches "dingtalk" but a file merely named dingtalk.mp3 does not; the
     * keyword must be lowercase to match.
     */
    private void SortType1(List<VoiceBean> list,List<VoiceBean> list1,String str){
        list.clear();
        for (VoiceBean bean:list1){
            if(bean.filePath.toLowerCase().contains(str+"/")){
                list.add(bean);
            }
        }
    }

    /**
     * Collects the files that isRecord treats as recordings.
     */
    private void SortType3(List<VoiceBean> list,List<VoiceBean> list1){
        list.clear();
        for (VoiceBean bean:list1){
            if(isRecord(bean.filePath)){
                list.add(bean);
            }
        }
    }

    /**
     * Substring test on the lowercased path, so /storage/emulated/0/Sounds/a.mp3 counts as a
     * recording through "/sound", as does any folder whose name starts with record.
     */
    private boolean isRecord(String str){
        String lStr=str.toLowerCase();
        return lStr.contains("/录音")||lStr.contains("/record")||lStr.contains("/sound");
    }
    /**
     * Catch-all tab: a file lands here only if its path shows none of these markers and isRecord
     * rejects it. weiyun/ is not among the exclusions, so a file under that folder is in both
     * list6 and list10.
     */
    private void SortType4(List<VoiceBean> list,List<VoiceBean> list1){
        list.clear();
        for (VoiceBean bean:list1){
            String lStr=bean.filePath.toLowerCase();
            if(!lStr.contains("tencent")&&!lStr.contains("weixin/")
                    &&!lStr.contains("qqmusic")
                    &&!lStr.contains("dingtalk")
                    &&!lStr.contains("com.ximalaya.ting.android")
                    &&!lStr.contains("/baidunetdisk")&&!isRecord(lStr)){
                list.add(bean);
            }
        }
    }

    private void SortType5(List<VoiceBean> list,List<VoiceBean> list1){
        list.clear();
        for (VoiceBean bean:list1){
            String lStr=bean.filePath.toLowerCase();
            // Both markers are tested anywhere in the lowercased path, not only at its root.
            if(lStr.contains("weixin/") || lStr.contains("micromsg/")){
                list.add(bean);
            }
        }
    }
    private void SortType6(List<VoiceBean> list,List<VoiceBean> list1){
        list.clear();
        for (VoiceBean bean:list1){
            String lStr=bean.filePath.toLowerCase();
            if(lStr.contains("qqmusic/") || lStr.contains("qqfile_recv/")){
                list.add(bean);
            }
        }
    }

    /**
     * Debounced search task posted by the text watcher. It filters all ten tab lists on a worker,
     * then on the main thread redraws only the tab whose number is in file_type; the other
     * filtered lists are ready for when their tab is clicked.
     */
    Runnable mRunnable=new Runnable() {
        @Override
        public void run() {
            ThreadManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    SortType(listS1,list1);
                    SortType(listS3,list3);
                    SortType(listS4,list4);
                    SortType(listS5,list5);
                    SortType(listS6,list6);
                    SortType(listS7,list7);
                    SortType(listS8,list8);
                    SortType(listS9,list9);
                    SortType(listS10,list10);
                    SortType(listS11,list11);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(file_type==1){
                                setSortView(list1,1,listS1);
                            }else if(file_type==3){
                                setSortView(list3,3,listS3);
                            }else if(file_type==4){
                                setSortView(list4,4,listS4);
                            }else if(file_type==5){
                                setSortView(list5,5,listS5);
                            }else if(file_type==6){
                                setSortView(list6,6,listS6);
                            }else if(file_type==7){
                                setSortView(list7,7,listS7);
                            }else if(file_type==8){
                                setSortView(list8,8,listS8);
                            }else if(file_type==9){
                                setSortView(list9,9,listS9);
                            }else if(file_type==10){
                                setSortView(list10,10,listS10);
                            }else if(file_type==11){
                                setSortView(list11,11,listS11);
                            }
                        }
                    });
                }
            });
        }
    };

    /**
     * Shows the tab's full list when the search box is empty and its filtered list otherwise, then
     * marks the tab. The filtered list is whatever the last search pass produced; switching tabs
     * does not filter again.
     */
    private void setSortView(ArrayList<VoiceBean> list,int type,ArrayList<VoiceBean> list1){
        binding.importView.setVisibility(View.GONE);
        // Stored in msg so the text read here stays at hand after the call.
        msg=binding.searchEdit.getText().toString();
        if(TextUtils.isEmpty(msg)){
            binding.scanView.setRecycleList(list);
            binding.nullTv.setVisibility(list.isEmpty()?View.VISIBLE:View.GONE);
        }else{
            binding.scanView.setRecycleList(list1);
            binding.nullTv.setVisibility(list1.isEmpty()?View.VISIBLE:View.GONE);
        }
        setView(type);
    }

    private void setSortView2(ArrayList<VoiceBean> list,int type,ArrayList<VoiceBean> list1){
        binding.importView.setVisibility(View.GONE);
        msg=binding.searchEdit.getText().toString();
        if(TextUtils.isEmpty(msg)){
            binding.scanView.setRecycleList(list);
            binding.nullTv.setVisibility(list.isEmpty()?View.VISIBLE:View.GONE);
        }else{
            binding.scanView.setRecycleList(list1);
            binding.nullTv.setVisibility(list1.isEmpty()?View.VISIBLE:View.GONE);
        }
        // Tabs 3, 4, 7 and 8 use this variant: on API 30 and above an empty full list also shows
        // the import prompt.
        if(list.isEmpty()){
            if(Build.VERSION.SDK_INT>=30){
                binding.importView.setVisibility(View.VISIBLE);
            }
        }
        setView(type);
    }

    String msg;
    private void toClick(){
        binding.bottomLay.setOnClickListener((v)->{
            // The selection dialog opens only in multi-select mode with at least two picks, and
            // playback in the main list is paused first.
            if(App.slist.size()>1&&isDuo){
                binding.scanView.adapter.playPause();
                binding.dialogLayout.setVisibility(View.VISIBLE);
                // Runs when the dialog reports a change and brings the count, the button and the
                // main list back in step with App.slist.
                binding.dialogView.setRecycleList(App.slist,()->{
                    binding.snumTv.setText(isDuo?"已选择"+App.slist.size()+"个":"已选择1个");
                    binding.nextBtn.setBackgroundResource(R.drawable.voice_n_sty4);
                    binding.scanView.adapter.notifyDataSetChanged();
                });
            }
        });
        binding.dialogLayout.setOnClickListener(v->{
            binding.dialogView.adapter.playPause();
            binding.dialogLayout.setVisibility(View.GONE);
        });
        binding.backBtn.setOnClickListener((v)->finish());
        binding.allBtn.setOnClickListener((v)->{
            // Taps within 300 ms of the previous one are ignored, here and in every tab and next
            // handler.
            if(Utils.isFastClick(300)){return;}
            selectAudio(110);
        });
        binding.lay1.setOnClickListener(v->{
            if(Utils.isFastClick(300)){return;}
            setSortView(list1,1,listS1);
        });
        binding.lay3.setOnClickListener(v->{
            if(Utils.isFastClick(300)){return;}
            setSortView2(list3,3,listS3);
        });
        binding.lay4.setOnClickListener(v->{
            if(Utils.isFastClick(300)){return;}
            setSortView2(list4,4,listS4);
        });
        binding.lay5.setOnClickListener(v->{
            if(Utils.isFastClick(300)){return;}
            setSortView(list5,5,listS5);
        });
        binding.lay6.setOnClickListener(v->{
            if(Utils.isFastClick(300)){return;}
            setSortView(list6,6,listS6);
        });
        binding.lay7.setOnClickListener(v->{
            if(Utils.isFastClick(300)){return;}
            setSortView2(list7,7,listS7);
        });
        binding.lay8.setOnClickListener(v->{
            if(Utils.isFastClick(300)){return;}
            setSortView2(list8,8,listS8);
        });
        binding.lay9.setOnClickListener(v->{
            if(Utils.isFastClick(300)){return;}
            setSortView(list9,9,listS9);
        });
        binding.lay10.setOnClickListener(v->{
            if(Utils.isFastClick(300)){return;}
            setSortView(list10,10,listS10);
        });
        binding.lay11.setOnClickListener(v->{
            if(Utils.isFastClick(300)){return;}
            setSortView(list11,11,listS11);
        });
        binding.nextBtn.setOnClickListener(v->{
            if(Utils.isFastClick(300)){return;}
            // Each audioFlag maps to one tool. Multi-select flags 1, 3 and 6 need at least one
            // entry in App.slist, flag 5 needs two, and single-select flags need App.curBean;
            // otherwise the tap does nothing, except flag 5, which shows a toast.
            if(App.audioFlag==1){
                if(App.slist.size()>0){
                    toActivity(App.curBean,AudioConverActivity.class,"music_format_show");
                }
            }else if(App.audioFlag==2){
                if(App.curBean!=null){
                    toActivity(App.curBean,AudioJiaoTimeActivity.class,"music_separate_show");
                }
            }else if(App.audioFlag==3){
                if(App.slist.size()>0){
                    toActivity(App.curBean,AudioYaActivity.class,"music_compress_show");
                }
            }else if(App.audioFlag==4){
                if(App.curBean!=null){
                    toActivity(App.curBean, com.galvirex.factory.app.controller.AudioTimeActivity.class,"music_cut_show");
                }
            }else if(App.audioFlag==5){
                if(App.slist.size()>1){
                    // Merge passes no bean; ActivityUtil gets only the target class and the screen
                    // name.
                    ActivityUtil.intentActivity(this, AudioHeActivity.class,"music_merge_show");
                    finish();
                }else{
                    ToastUtils.showToast("请选择2及以上的音频合成.");
                }
            }else if(App.audioFlag==6){
                if(App.slist.size()>0){
                    toActivity(App.curBean, com.galvirex.factory.app.controller.AudioSpeedActivity.class,"music_speed_show");
                }
            }else if(App.audioFlag==8){
                if(App.curBean!=null){
                    toActivity(App.curBean, AudioJiaoTimeActivity.class,"music_noise_show");
                }
            }
            else if(App.audioFlag==9){
                if(App.curBean==null){
                    return;
                }
                // Proceeds only when Utils.isLoginVipDialog returns true.
                if(!Utils.isLoginVipDialog(this,"music")){
                    return;
                }
                Intent intent=new Intent(this, AudioTextActivity.class);
                intent.putExtra("data",App.curBean);
                startActivity(intent);
                finish();
            }
            else if(App.audioFlag==1111){
                // Flag 1111 opens no tool: the current pick goes out as a VBusBean of type 1235 to
                // any subscriber, and this screen closes.
                EventBusUtil.sendEvent(new VBusBean(1235, App.curBean));
                finish();
            }
        });
    }

    /**
     * Rebuilds list from the list1 parameter, not the field, keeping entries whose name contains
     * the search text. The test is case-sensitive, so "Song" does not find "song.mp3", and an
     * empty query copies every entry. On an exception the trace is printed and list keeps whatever
     * was added so far.
     */
    private void SortType(ArrayList<VoiceBean> list,ArrayList<VoiceBean> list1){
        try {
            list.clear();
            String str=binding.searchEdit.getText().toString();
            if(TextUtils.isEmpty(str)){
                list.addAll(list1);
            }else{
                for (VoiceBean bean:list1){
                    if(bean.name.contains(str)){
                        list.add(bean);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * True from the moment the system picker is launched until its result has been handled or
     * cancelled; onResume reads it.
     */
    boolean isAll=false;

    /**
     * Asks for any openable audio content; the result comes back to onActivityResult under
     * REQUEST_CODE, which the all button sets to 110.
     */
    private void selectAudio(int REQUEST_CODE) {
        Intent getAudioIntent = new Intent();
        getAudioIntent.setAction(Intent.ACTION_GET_CONTENT);
        getAudioIntent.setType("audio/*");
        getAudioIntent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(getAudioIntent, REQUEST_CODE);
        isAll=true;
    }

    /**
     * Number of the tab on screen, 1 or 3 to 11; the search task reads it to pick which filtered
     * list to show.
     */
    int file_type=1;
    private void setView(int type){
        file_type=type;
        // Tabs after 3 scroll the strip 320 px per step, e.g. tab 7 scrolls to x = (7-3)*320 =
        // 1280; tabs 1 and 3 scroll back to the start.
        if(type>3){
            binding.horScroll.smoothScrollTo((type-3)*320,0);
        }else{
            binding.horScroll.smoothScrollTo(0,0);
        }
        // Only the tab matching type gets the a_sty7_2 background.
        binding.lay1.setBackgroundResource(type==1? R.drawable.a_sty7_2:R.drawable.a_sty7);
        binding.lay3.setBackgroundResource(type==3? R.drawable.a_sty7_2:R.drawable.a_sty7);
        binding.lay4.setBackgroundResource(type==4? R.drawable.a_sty7_2:R.drawable.a_sty7);
        binding.lay5.setBackgroundResource(type==5? R.drawable.a_sty7_2:R.drawable.a_sty7);
        binding.lay6.setBackgroundResource(type==6? R.drawable.a_sty7_2:R.drawable.a_sty7);
        binding.lay7.setBackgroundResource(type==7? R.drawable.a_sty7_2:R.drawable.a_sty7);
        binding.lay8.setBackgroundResource(type==8? R.drawable.a_sty7_2:R.drawable.a_sty7);
        binding.lay9.setBackgroundResource(type==9? R.drawable.a_sty7_2:R.drawable.a_sty7);
        binding.lay10.setBackgroundResource(type==10? R.drawable.a_sty7_2:R.drawable.a_sty7);
        binding.lay11.setBackgroundResource(type==11? R.drawable.a_sty7_2:R.drawable.a_sty7);
    }


    /**
     * Passes the bean as the data extra with fatherNode set to music, then finishes this screen so
     * it is gone from the back stack.
     */
    private void toActivity(VoiceBean bean, Class<?> mClass,String str){
        Intent intent=new Intent(this, mClass);
        intent.putExtra("data",bean);
        intent.putExtra("fatherNode","music");
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 110 is handled, and a cancel clears isAll at once. Because onActivityResult
        // runs before onResume, a cancel lets onResume rescan, while a successful pick keeps isAll
        // set until ParseUri finishes on its worker.
        if(requestCode==110&&resultCode == RESULT_OK) {
            try {
                // The single-item URI is preferred; otherwise only the first ClipData item is
                // used. A null data intent throws here and is caught, which also clears isAll.
                Uri audioFileUri = data.getData();
                if (audioFileUri != null) {
                    ParseUri(audioFileUri);
                }else if(data.getClipData()!=null){
                    ClipData item=data.getClipData();
                    ClipData.Item audio=item.getItemAt(0);
                    if(audio!=null){
                        ParseUri(audio.getUri());
                    }
                }else{
                    isAll=false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                isAll=false;
            }
        }else if(requestCode==110){
            isAll=false;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Playback in both lists is paused on leaving the screen; exceptions are swallowed so
            // onPause always completes.
            binding.scanView.adapter.playPause();
            binding.dialogView.adapter.playPause();
        }catch (Exception e){}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            list1.clear();
            EventBusUtil.unregister(this);
            // Removing the pending search keeps mRunnable from running after the screen is
            // destroyed.
            App.mHandler.removeCallbacks(mRunnable);
            binding.scanView.adapter.playStop();
            binding.dialogView.adapter.playStop();
        }catch (Exception e){}
    }

    /**
     * Turns a picked URI into a VoiceBean on a worker thread while a loading dialog shows. The
     * path comes from FileUtil.getPath, falling back to the URI's own path when that throws or
     * returns empty; if Utils.isAudio rejects it, a toast is shown instead.
     */
    private void ParseUri( Uri audioFileUri){
        showLoadingDialog("解析中...");
        ThreadManager.getInstance().execute(()->{
            try {
                String sStr="";
                try {
                    sStr=FileUtil.getPath(SelectVoiceActivity.this,audioFileUri);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(TextUtils.isEmpty(sStr)){
                    sStr=audioFileUri.getPath();
                }
                String lStr=sStr.toLowerCase();
                if(Utils.isAudio(lStr)){
                    // 分区存储下 Android/data 中的文件先复制到应用目录
                    if(Build.VERSION.SDK_INT>=30&&lStr.contains("android/data/")){
                        LogUtil.show("Uri111--"+sStr);
                        // The display name is cut to its last path segment and empty, "." or ".."
                        // names are rejected, so the copy lands directly inside FileUtil.filePath;
                        // a name of ../x.mp3 becomes x.mp3.
                        String nameStr=Utils.getFileRealNameFromUri(this,audioFileUri);
                        if(nameStr==null){
                            nameStr=new File(sStr).getName();
                        }
                        if(nameStr!=null){
                            nameStr=new File(nameStr).getName();
                            if(nameStr.isEmpty()||".".equals(nameStr)||"..".equals(nameStr)){
                                throw new IllegalArgumentException("invalid file name");
                            }
                        }
                        String toFile=FileUtil.filePath+nameStr;
                        File file=new File(toFile);
                        // A file already present under that name is reused without copying.
                        if(!file.exists()){
                            FileUtil.copy(this,audioFileUri,toFile);
                        }
                        // The bean is built from the copy, not from the original path.
                        if(file.exists()){
                            long duration=Utils.getDuration(toFile);
                            VoiceBean bean=new VoiceBean(file.length(),toFile,file.getName(),file.lastModified(),duration);
                            runOnUiThread(()->{
                                // The new entry goes to the top of list1 only, and the all tab is
                                // shown with it; the category lists change only at the next
                                // rebuild.
                                list1.add(0,bean);
                                setSortView(list1,1,listS1);
                            });
                        }else{
                            ToastUtils.showHandlerToast("地址解析失败，请重试");
                        }
                    }else{
                        LogUtil.show("Uri222--"+sStr);
                        File file=new File(sStr);
                        long duration=Utils.getDuration(sStr);
                        VoiceBean bean=new VoiceBean(file.length(),sStr,file.getName(),file.lastModified(),duration);
                        runOnUiThread(()->{
                            list1.add(0,bean);
                            setSortView(list1,1,listS1);
                        });
                    }
                }else{
                    ToastUtils.showHandlerToast("请选择正确的音频格式！");
                }
                isAll=false;
            }catch (Exception e){
                e.printStackTrace();
                isAll=false;
                ToastUtils.showHandlerToast("地址解析失败，请重试");
            }
            // Runs after both the success and the failure path, so the loading dialog is always
            // dismissed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                }
            });
        });
    }
}
