/*
 * Lists the device's images from MediaStore, grouped by parent folder, so the user can pick
 * pictures for a later screen. A ScanRunnable on a worker thread fills map, titleList, indexList
 * and index_name, then posts the newest-first list to scanView on the UI thread. Tapping the title
 * opens SelectDirDialog over titleList, and sortView switches to the chosen group. When
 * App.picFlag is 1, 4 or 6, picks collect in App.slist and the ok button forwards to the screen
 * for that flag.
 */
package com.galvirex.factory.app.controller;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivitySelectPicBinding;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.ActivityUtil;
import com.galvirex.factory.app.util.StatisticsManager;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.SelectDirDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPicActivity extends BaseActivity {

    private ActivitySelectPicBinding binding;
    /**
     * True in multi-select mode; it decides whether App.slist is reset and whether the ok button
     * and its counter are shown.
     */
    private boolean isDuo = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivitySelectPicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        StatisticsManager.INSTANCE.statistics("main","pic");
        // For example, picFlag 6 gives true and picFlag 2 gives false.
        isDuo = App.picFlag == 1 || App.picFlag == 6 || App.picFlag == 4;
        if(isDuo){
            // The counter text reads App.slist.size(), so earlier picks are cleared to start the
            // count at zero.
            App.slist.clear();
        }
        // Runs before scanView.adapter is used on the lines below.
        binding.scanView.initAdapter();
        if(isDuo){
            binding.okBtn.setVisibility(View.VISIBLE);
            // Each selection change rewrites the label with the current count, for example three
            // picked images give "选择图片(3)".
            binding.scanView.adapter.setSelectListener(()->{
                binding.okBtn.setText("选择图片("+App.slist.size()+")");
            },true);
        }else {
            binding.okBtn.setVisibility(View.GONE);
        }

        // ScanRunnable closes this dialog, either at the first partial update or after the full
        // scan.
        showLoadingDialog("loading......");

        // The MediaStore query and the per-file checks run off the main thread.
        ThreadManager.getInstance().execute(new ScanRunnable());

        binding.backBtn.setOnClickListener((v)->{
            finish();
        });

        binding.title.setOnClickListener((v)->{
            // The dialog is built from titleList and index_name as they stand at tap time, so
            // before the scan ends it may list fewer groups; the arrow icon points up while the
            // dialog is open and back down on dismiss.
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
            // Flags 1 and 4 open their screen and close this one; flag 6 logs an event and opens
            // the PDF screen only if Utils.isLoginVipDialog returns true, otherwise the user stays
            // here.
            if(App.picFlag==1){
                toActivity(PicConverActivity.class);
            }else if(App.picFlag == 4){
                toActivity(PicYaActivity.class);
            }else if(App.picFlag == 6){
                StatisticsManager.INSTANCE.statistics("document","Pic_PDF_show");
                if(!Utils.isLoginVipDialog(this,"document")){
                    return;
                }
                ActivityUtil.intentActivity(this, PicToPdfActivity.class);
                finish();
            }
        });

    }

    /**
     * Finishing after the launch means Back from the next screen skips this picker.
     */
    private void toActivity(Class<?> cls){
        ActivityUtil.intentActivity(this, cls);
        finish();
    }

    /**
     * run reads columns by index, so this order matters: 0 is the file path and 1 is the display
     * name.
     */
    String []projection = new String[]{MediaStore.Images.Media.DATA,MediaStore.Images.Media.DISPLAY_NAME};
    /**
     * Folder label to images in that folder, plus a "所有图片" key that holds every image.
     */
    private Map<String,List<VoiceBean>>map = new HashMap<>();

    /**
     * The group currently shown in scanView.
     */
    private List<VoiceBean>indexList = new ArrayList<>();

    private String index_name = "";
    /**
     * One summary entry per non-empty group, feeding the folder dialog.
     */
    private List<VoiceBean>titleList = new ArrayList<>();
    class ScanRunnable implements Runnable{
        @Override
        public void run() {
            titleList.clear();
            indexList.clear();
            List<VoiceBean>list = new ArrayList<>();
            Cursor mCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, null);
            // A null or empty cursor skips the loop, so an empty "所有图片" list is still posted.
            if(mCursor != null&&mCursor.getCount()>0){
                while(mCursor.moveToNext()) {
                    String path = mCursor.getString(0);
                    String name = mCursor.getString(1);
                    // Skips MediaStore rows whose file is no longer on disk.
                    File file = new File(path);
                    if(file.exists()){
                        // group by parent folder, mapping well-known folders to display names
                        String patName = file.getParentFile().getName();
                        // Matching is case-insensitive: "Camera" becomes 相机, "QQ_Images" becomes
                        // QQ and "Screenshots" becomes 截屏; any other folder keeps its own name.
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
                        // The group list is created on first use of a label.
                        List<VoiceBean> pList = map.get(patName);
                        if(pList == null){
                            pList = new ArrayList<>();
                            map.put(patName,pList);
                        }
                        long time = file.lastModified();

                        // Images have no duration, so 0 is passed; lastModified is the sort key
                        // used below.
                        VoiceBean vb = new VoiceBean(path,0,name,time);
                        vb.size = file.length();
                        pList.add(vb);
                        list.add(vb);
                        // show partial results early once enough images are found
                        if(list.size()>40){
                            runOnUiThread(()->{
                                // binding is null after onDestroy, so posts that arrive after the
                                // screen closes do nothing.
                                if(binding == null)return;
                                binding.scanView.setRecycleList(list);
                                dismissDialog();
                            });
                        }
                    }
                }
            }
            if(mCursor != null){
                mCursor.close();
            }
            // Added after the loop so the all-images list gets sorted and summarised with the
            // folder groups.
            map.put("所有图片",list);

            for(Map.Entry<String,List<VoiceBean>> entry:map.entrySet()){
                String name = entry.getKey();
                List<VoiceBean> tlist = entry.getValue();

                if(tlist!=null&&tlist.size()>0){
                    // Newest first by lastModified, so tlist.get(0) below is the most recent file
                    // in the group.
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
                    // A summary entry built from the group's item count, its newest file's path
                    // and the group label.
                    titleList.add(new VoiceBean(tlist.size(),tlist.get(0).filePath,name));
                }
            }

            indexList = list;
            index_name = "所有图片";
            // Orders the dialog entries by their size field, largest first.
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

            // The final UI update shows the full list and closes the loading dialog.
            runOnUiThread(()->{
                if(binding == null)return;
                binding.title.setText(""+index_name);
                binding.scanView.setRecycleList(indexList);
                dismissDialog();
            });
        }
    }

    /**
     * Shows the group for the given label from map, newest first; the label comes from titleList,
     * whose names are map keys.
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
        // Clearing binding lets pending scan callbacks detect that the screen is gone.
        binding = null;
    }
}
