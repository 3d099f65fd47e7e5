/*
 * Shows the files of one storage folder as five tabbed lists: all, video, audio, picture and
 * document. On resume, or on a bus event of type 1234, a ScanRunnable on ThreadManager reads the
 * files under FileUtil.rootPath into list, sorts them by time with the largest first, splits them
 * by type, and posts to the UI thread. There the results are copied into the five shown lists and
 * initBanner builds or refreshes the pager pages. The shown lists are the same objects handed to
 * the child fragments, so they are only cleared and refilled, never replaced. binding is null
 * between onDestroyView and the next onCreateView, so results arriving then update only the lists.
 */
package com.galvirex.factory.app.fragment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.adapter.TabFragmentPagerAdapter;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.FragmentLocalBinding;
import com.galvirex.factory.app.model.BaseBusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalFragment extends Fragment {
    /**
     * Set in onAttach; the cast fails with ClassCastException unless the host activity extends
     * BaseActivity.
     */
    private BaseActivity activity;
    private FragmentLocalBinding binding;
    private TabFragmentPagerAdapter adapter2;
    /**
     * The five page fragments in tab order (all, video, audio, picture, document); this field
     * outlives the view, which is how initBanner tells a first build from a refresh.
     */
    private List<Fragment> list2 = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocalBinding.inflate(inflater, container, false);
        // Registered per view and unregistered in onDestroyView, so bus events only arrive while a
        // view exists.
        EventBusUtil.register(this);
        init();
        return binding.getRoot();
    }

    private void init() {

        // Keeps the tab highlight in step with the page, whether the page changed by a swipe or by
        // a tab click.
        binding.viewpager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setHorTv(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each tab label selects the page at the same index in list2, 0 to 4.
        binding.zType1.setOnClickListener(v-> binding.viewpager2.setCurrentItem(0));
        binding.zType2.setOnClickListener(v-> binding.viewpager2.setCurrentItem(1));
        binding.zType3.setOnClickListener(v-> binding.viewpager2.setCurrentItem(2));
        binding.zType4.setOnClickListener(v-> binding.viewpager2.setCurrentItem(3));
        binding.zType5.setOnClickListener(v-> binding.viewpager2.setCurrentItem(4));

        // The callback given to PermissionsDocChecker hides the permission tip; the check runs
        // once when the view is built and again each time shouquan is tapped.
        binding.shouquan.setOnClickListener(v->activity.PermissionsDocChecker(b->binding.tipsLay.setVisibility(View.GONE),""));
        activity.PermissionsDocChecker(b->binding.tipsLay.setVisibility(View.GONE),"");
    }

    private int currentPosition=0;

    private void initBanner() {
        // More than three entries means the five fragments already exist, so they get refreshed,
        // and a recreated view gets a new adapter. The first call, with list2 empty, creates them
        // and the adapter.
        if (list2.size() > 3){
            allFragment.RefeshView(alllist);
            vedioFragment.RefeshView(vediolist);
            audioFragment.RefeshView(audiolist);
            picFragment.RefeshView(piclist);
            docFragment.RefeshView(doclist);
            if (binding.viewpager2.getAdapter() == null) {
                adapter2 = new TabFragmentPagerAdapter(getChildFragmentManager(), list2);
                binding.viewpager2.setAdapter(adapter2);
            }
        }else {
            allFragment = new LocalAllFragment(alllist);
            vedioFragment = new LocalVedioFragment(vediolist);
            audioFragment = new LocalAudioFragment(audiolist);
            picFragment = new LocalPicFragment(piclist);
            docFragment = new LocalDocFragment(doclist);

            list2.add(allFragment);
            list2.add(vedioFragment);
            list2.add(audioFragment);
            list2.add(picFragment);
            list2.add(docFragment);

            // The adapter uses this fragment's child FragmentManager, since the pages are nested.
            adapter2 = new TabFragmentPagerAdapter(getChildFragmentManager(), list2);
            binding.viewpager2.setAdapter(adapter2);
            binding.viewpager2.setCurrentItem(0);
        }

    }

    private LocalAllFragment allFragment;
    private LocalVedioFragment vedioFragment;
    private LocalAudioFragment audioFragment;
    private LocalPicFragment picFragment;
    private LocalDocFragment docFragment;

    /**
     * Highlights exactly one label; for example position 2 makes zType3 white on sty_z_35 and the
     * other four grey on transparent.
     */
    private void setHorTv(int currentPosition) {
        this.currentPosition = currentPosition;
        setHorTv2(binding.zType1, currentPosition == 0);
        setHorTv2(binding.zType2, currentPosition == 1);
        setHorTv2(binding.zType3, currentPosition == 2);
        setHorTv2(binding.zType4, currentPosition == 3);
        setHorTv2(binding.zType5, currentPosition == 4);
    }

    private void setHorTv2(TextView v, boolean isSelect) {
        v.setTextColor(Color.parseColor(isSelect ? "#ffffff" : "#999999"));
        v.setBackgroundResource(isSelect ? R.drawable.sty_z_35 : R.color.transparent);
    }

    /**
     * Raw scan result, written on the worker thread and cleared at the start of each scan before
     * being sorted and split.
     */
    private List<VoiceBean> list = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // A scan needs the all-files storage permission and is skipped while isScaning is still
        // set from a running scan.
        if (isScaning==false&&XXPermissions.isGranted(activity, Permission.MANAGE_EXTERNAL_STORAGE)) {
            ThreadManager.getInstance().execute(new ScanRunnable());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean bean) {
        // Type 1234 requests a rescan; here only the permission is checked before starting one.
        if (bean.Type == 1234) {
            if (XXPermissions.isGranted(activity, Permission.MANAGE_EXTERNAL_STORAGE)) {
                ThreadManager.getInstance().execute(new ScanRunnable());
            }
        }
    }

    class ScanRunnable implements Runnable {

        public void run() {
            isScaning = true;
            long time = System.currentTimeMillis();
            list.clear();
            ScanFilePicture(FileUtil.rootPath);
            // Returning 1 when a.time is smaller puts larger times first; times 5, 9, 7 end up as
            // 9, 7, 5.
            Collections.sort(list, (a, b1) -> {
                if (a.time < b1.time) {
                    return 1;
                } else if (a.time == b1.time) {
                    return 0;
                } else {
                    return -1;
                }
            });
            // The lists are built here and put into the shown ones on the UI thread, with initBanner,
            // so the adapters never see them half-built.
            List<VoiceBean> all = new ArrayList<>(), vedio = new ArrayList<>(), audio = new ArrayList<>(),
                    doc = new ArrayList<>(), pic = new ArrayList<>();

            // type 1: video, 2: audio, 3: document, 4: picture
            for (VoiceBean bean : list) {
                // Every bean goes into all; a bean whose type is outside 1 to 4 appears only
                // there.
                all.add(bean);
                if(bean.type==1){
                    vedio.add(bean);
                }

                if(bean.type==2){
                    audio.add(bean);
                }

                if(bean.type==3){
                    doc.add(bean);
                }

                if(bean.type==4){
                    pic.add(bean);
                }
            }
            activity.runOnUiThread(() -> {
                alllist.clear();
                alllist.addAll(all);
                vediolist.clear();
                vediolist.addAll(vedio);
                audiolist.clear();
                audiolist.addAll(audio);
                doclist.clear();
                doclist.addAll(doc);
                piclist.clear();
                piclist.addAll(pic);
                // The shown lists are refilled even with no view, so the next initBanner after the
                // view is rebuilt shows the latest scan.
                if (binding == null) return;
                initBanner();
            });
            // Cleared once the UI update is posted, which can be before that update has run.
            isScaning = false;
            LogUtil.show("ScanRunnable==" + (System.currentTimeMillis() - time));
        }
    }

    boolean isScaning = false;
    private List<VoiceBean> alllist = new ArrayList<>();
    private List<VoiceBean> vediolist = new ArrayList<>();
    private List<VoiceBean> audiolist = new ArrayList<>();
    private List<VoiceBean> piclist = new ArrayList<>();
    private List<VoiceBean> doclist = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        EventBusUtil.unregister(this);
    }

    /**
     * Reads only the direct entries of path, not subfolders, adding one bean per non-directory
     * entry to list.
     */
    private void ScanFilePicture(String path) {

        // The filter is used as a per-entry visitor; the array listFiles returns is ignored, so a
        // null result for a missing or unreadable folder adds nothing and throws nothing.
        new File(path).listFiles((dir, name) -> {
            File file = new File(dir, name);
            if (file.isDirectory() == false) {
                String path1 = file.getAbsolutePath();
                long size = file.length();
                VoiceBean bean = new VoiceBean(size, path1, name, file.lastModified(), 10000L);
                bean.suffix=Utils.getFileSuffix(name);
                bean.type=Utils.getFileType(path1);
                list.add(bean);
            }
            // Returning false keeps every entry out of the returned array, which is never used.
            return false;
        });

    }

    /**
     * Column order here fixes the cursor indices read in toContentResolver: 0 name, 1 path, 2
     * size, 3 date modified.
     */
    String[] projection = {MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_MODIFIED};

    String selection = MediaStore.Video.Media.DATA + " like ?";

    String[] projection2 = {MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_MODIFIED};

    String selection2 = MediaStore.Audio.Media.DATA + " like ?";

    String[] projection3 = {MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_MODIFIED};

    String selection3 = MediaStore.Images.Media.DATA + " like ?";
    /**
     * A LIKE pattern whose % wildcards match any path that contains this folder name as a segment;
     * all three queries share it.
     */
    String[] selectionArgs = {"%/风云格式工厂/%"};

    /**
     * Queries the video, audio and image tables in turn and appends each hit to list, like
     * ScanFilePicture does.
     */
    private void searchContent(){
        toContentResolver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,projection,selection,selectionArgs);
        toContentResolver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,projection2,selection2,selectionArgs);
        toContentResolver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,projection3,selection3,selectionArgs);
    }

    private void toContentResolver(Uri mediaStoreUri,String[] pro,String selection,String[] selectionArgs){
        Cursor cursor = activity.getContentResolver().query(mediaStoreUri,
                pro,
                selection,
                selectionArgs,
                null);
        // An empty or null cursor adds nothing; the close below still runs for any non-null
        // cursor.
        if (cursor != null && cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                String fileName = cursor.getString(0);
                String filePath = cursor.getString(1);
                long fileSize = cursor.getLong(2);
                // MediaStore's DATE_MODIFIED is in seconds, while File.lastModified() used in
                // ScanFilePicture is in milliseconds.
                long dateModified = cursor.getLong(3);
                File file = new File(filePath);
                // Rows whose file no longer exists on disk are skipped.
                if (file.exists()) {
                    VoiceBean bean = new VoiceBean(fileSize, filePath, fileName, dateModified, 10000L);
                    bean.suffix=Utils.getFileSuffix(fileName);
                    bean.type=Utils.getFileType(filePath);
                    list.add(bean);
                }
            }
        }

        if(cursor!=null){
            cursor.close();
        }
    }
}
