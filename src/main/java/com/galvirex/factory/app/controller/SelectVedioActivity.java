/*
 * Lists the device's videos from MediaStore, grouped by parent folder, so the user can pick clips
 * for a video tool chosen by App.vedioFlag. A ScanRunnable on a worker thread fills map,
 * titleList, indexList and index_name, then posts the newest-first list to scanView on the UI
 * thread once. Tapping the title opens SelectDirDialog, and sortView switches groups. For flags 1,
 * 2, 5, 6 and 9, picks collect in App.slist and the ok button opens the matching screen with a
 * "fatherNode" extra.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivitySelectVedioBinding;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.StatisticsManager;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.SelectDirDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectVedioActivity extends BaseActivity {

    private ActivitySelectVedioBinding binding;
    /**
     * True in multi-select mode; it decides whether App.slist is reset and whether the ok button
     * and its counter are shown.
     */
    private boolean isDuo = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivitySelectVedioBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        StatisticsManager.INSTANCE.statistics("main","video");
        // For example, vedioFlag 9 gives true and vedioFlag 3 gives false.
        isDuo = App.vedioFlag == 1||App.vedioFlag == 6||App.vedioFlag == 2||App.vedioFlag == 5||App.vedioFlag == 9;
        if(isDuo){
            // The counter shows App.slist.size(), so earlier picks are cleared to start at zero.
            App.slist.clear();
        }
        binding.scanView.initAdapter();
        if(isDuo){
            binding.okBtn.setVisibility(View.VISIBLE);
            // Each selection change rewrites the label with the current count, for example two
            // picked clips give "选择视频(2)".
            binding.scanView.adapter.setSelectListener(()->{
                binding.okBtn.setText("选择视频("+App.slist.size()+")");
            },true);
        }else {
            binding.okBtn.setVisibility(View.GONE);
        }

        // Unlike the picture picker there is no early partial update, so this stays until the
        // whole scan ends.
        showLoadingDialog("loading......");

        ThreadManager.getInstance().execute(new ScanRunnable());

        binding.backBtn.setOnClickListener((v)->{
            finish();
        });

        binding.title.setOnClickListener((v)->{
            // The dialog reflects titleList at tap time; the arrow points up while it is open and
            // back down on dismiss.
            SelectDirDialog dialog = new SelectDirDialog(this,index_name,titleList);
            binding.title.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.sanjiao_top,0);
            dialog.setListener((name)->{
                dialog.dismiss();
                sortView(name);
            });
            dialog.setOnDismissListener((dia)->{
                binding.title.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.sanjiao_bottom,0);
            });
        });

        binding.okBtn.setOnClickListener((v)->{
            // Flags 1, 2, 5 and 9 need at least one pick and otherwise do nothing; flag 6 needs
            // two or more and shows a toast with fewer.
            if(App.vedioFlag==1){
                if(!App.slist.isEmpty()){
                    toActivity(VedioConvertActivity.class);
                }
            }else if(App.vedioFlag == 2){
                if(!App.slist.isEmpty()){
                    toActivity(VedioTiQuVoiceActivity.class);
                }
            }else if(App.vedioFlag == 5){
                if(!App.slist.isEmpty()){
                    toActivity(VedioYaActivity.class);
                }
            }
            else if(App.vedioFlag == 9){
                if(!App.slist.isEmpty()){
                    toActivity(VedioSpeedActivity.class);
                }
            }else if(App.vedioFlag == 6){
                if(App.slist.size() > 1){
                    toActivity(VedioHeActivity.class);
                }else {
                    ToastUtils.showToast("请选择2及以上的视频合成.");
                }
            }
        });

    }

    /**
     * Tags the next screen with fatherNode "video" and finishes this picker so Back skips it.
     */
    private void toActivity(Class<?> cls){
        Intent intent = new Intent(this, cls);
        intent.putExtra("fatherNode","video");
        startActivity(intent);
        finish();
    }

    /**
     * run reads by index: 0 is the duration, 1 is the file path and 2 is the display name.
     */
    String []projection = new String[]{MediaStore.Video.Media.DURATION,MediaStore.Video.Media.DATA,MediaStore.Video.Media.DISPLAY_NAME};
    /**
     * Folder label to videos, plus a "所有视频" key holding every kept video.
     */
    private Map<String,List<VoiceBean>>map = new HashMap<>();

    /**
     * The group currently shown in scanView.
     */
    private List<VoiceBean>indexList = new ArrayList<>();

    private String index_name = "";
    /**
     * One summary entry per non-empty group, used by the folder dialog.
     */
    private List<VoiceBean>titleList = new ArrayList<>();
    class ScanRunnable implements Runnable{
        @Override
        public void run() {
            titleList.clear();
            indexList.clear();
            List<VoiceBean>list = new ArrayList<>();
            Cursor mCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, null);
            // A null or empty cursor skips the loop, so an empty "所有视频" list is still posted.
            if(mCursor != null&&mCursor.getCount()>0){
                while(mCursor.moveToNext()) {
                    long duration = mCursor.getLong(0);
                    String path = mCursor.getString(1);
                    String name = mCursor.getString(2);
                    File file = new File(path);
                    // Skips rows whose file is gone from disk.
                    if(file.exists()){
                        // group by parent folder, mapping well-known folders to display names
                        String patName = file.getParentFile().getName();
                        // Matching is case-insensitive: "DCIM/Camera" gives 相机, "Download" gives
                        // 下载, and any other folder keeps its own name.
                        if(patName.toLowerCase().equals("weixin")){
                            patName = "微信";
                        }else if(patName.toLowerCase().startsWith("qq")){
                            patName = "QQ";
                        }else if(patName.toLowerCase().equals("相机")||patName.toLowerCase().equals("camera")){
                            patName = "相机";
                        }else if(patName.toLowerCase().equals("download")){
                            patName = "下载";
                        }else if(patName.toLowerCase().startsWith("screenshot")){
                            patName = "截屏";
                        }
                        else if(patName.toLowerCase().startsWith("pictures")){
                            patName = "图库";
                        }
                        // The group is created before the duration check, so a folder holding only
                        // zero-duration videos gets an empty list; the summary loop skips empty
                        // lists, so it never reaches the dialog.
                        List<VoiceBean> pList = map.get(patName);
                        if(pList == null){
                            pList = new ArrayList<>();
                            map.put(patName,pList);
                        }
                        // skip videos without a known duration
                        if(duration!=0){
                            long time = file.lastModified();
                            // The duration from MediaStore is stored with the path, name and
                            // lastModified time.
                            VoiceBean vb = new VoiceBean(path,duration,name,time);
                            vb.size = file.length();
                            pList.add(vb);
                            list.add(vb);
                        }
                    }
                }
            }
            if(mCursor != null){
                mCursor.close();
            }

            // Added after the loop so the all-videos list gets sorted and summarised like the
            // folder groups.
            map.put("所有视频",list);

            for(Map.Entry<String,List<VoiceBean>> entry:map.entrySet()){
                String name = entry.getKey();
                List<VoiceBean> tlist = entry.getValue();

                if(tlist!=null&&tlist.size()>0){
                    // Newest first, so tlist.get(0) is the group's most recent video and becomes
                    // its cover path.
                    Collections.sort(tlist, new Comparator<VoiceBean>() {
                        @Override
                        public int compare(VoiceBean vb1, VoiceBean vb2) {
                            if(vb1.time<vb2.time){
                                return 1;
                            }else if(vb1.time==vb2.time){
                                return 0;
                            }else {
                                return -1;
                            }
                        }
                    });
                    // The summary carries the group's item count, its newest file path and the
                    // label.
                    titleList.add(new VoiceBean(tlist.size(),tlist.get(0).filePath,name));
                }
            }
            indexList = list;
            index_name = "所有视频";
            // Dialog entries are ordered by their size field, largest first.
            Collections.sort(titleList, new Comparator<VoiceBean>() {
                @Override
                public int compare(VoiceBean vb1, VoiceBean vb2) {
                    if(vb1.size<vb2.size){
                        return 1;
                    }else if(vb1.size==vb2.size){
                        return 0;
                    }else {
                        return -1;
                    }
                }
            });
            Collections.sort(indexList, new Comparator<VoiceBean>() {
                @Override
                public int compare(VoiceBean vb1, VoiceBean vb2) {
                    if(vb1.time<vb2.time){
                        return 1;
                    }else if(vb1.time==vb2.time){
                        return 0;
                    }else {
                        return -1;
                    }
                }
            });
            // binding is null after onDestroy, so a scan that ends after the screen closes changes
            // nothing.
            runOnUiThread(()->{
                if(binding == null)return;
                binding.title.setText(""+index_name);
                binding.scanView.setRecycleList(indexList);
                dismissDialog();
            });
        }
    }

    /**
     * Shows the chosen group newest first; names come from titleList, whose names are map keys.
     */
    private void sortView(String name){
        index_name = name;
        indexList = map.get(name);
        binding.title.setText(""+index_name);
        Collections.sort(indexList, new Comparator<VoiceBean>() {
            @Override
            public int compare(VoiceBean vb1, VoiceBean vb2) {
                if(vb1.time<vb2.time){
                    return 1;
                }else if(vb1.time==vb2.time){
                    return 0;
                }else {
                    return -1;
                }
            }
        });
        binding.scanView.setRecycleList(indexList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the scan callback notice that the screen is gone.
        binding = null;
    }
}
