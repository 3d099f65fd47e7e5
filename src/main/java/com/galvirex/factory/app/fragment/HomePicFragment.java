/*
 * Runs the picture tools. A tap picks images through SelectedPictureActivity, and the result is
 * turned into VoiceBean records and handed to the tool's screen. toNewClick stores the tool number
 * in the static App.picFlag and empties App.slist. selectPic opens the picker with request code
 * 888, and onActivityResult reads picFlag back to choose the target. Multi-image tools go through
 * toActivityDuo, which fills App.slist; single-image tools go through toActivityDan, which puts
 * one record in the intent. Both build records on a ThreadManager thread behind a loading dialog,
 * then return to the main thread through App.mHandler.
 */
package com.galvirex.factory.app.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jk.imageSlected.SelectedPictureActivity;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.controller.PicConverActivity;
import com.galvirex.factory.app.controller.PicCutActivity;
import com.galvirex.factory.app.controller.PicQingActivity;
import com.galvirex.factory.app.controller.PicYaActivity;
import com.galvirex.factory.app.controller.SelectVedioActivity;
import com.galvirex.factory.app.databinding.FragmentPicBinding;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.ActivityUtil;
import com.galvirex.factory.app.util.Utils;

import java.io.File;
import java.util.List;

public class HomePicFragment extends Fragment {

    private FragmentPicBinding binding;
    private BaseActivity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPicBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {
        binding.picIv1.setOnClickListener(v -> toNewClick(1, true));
        binding.picIv2.setOnClickListener(v -> toNewClick(2, false));
        binding.picIv3.setOnClickListener(v -> toNewClick(3, false));
        binding.picIv4.setOnClickListener(v -> toNewClick(4, true));
        // Button 5 skips the image picker. It sets App.vedioFlag to 10 and opens
        // SelectVedioActivity, leaving picFlag and slist untouched.
        binding.picIv5.setOnClickListener(v -> {
            App.vedioFlag = 10;
            String[] temp = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
            mContext.PermissionsCheckerDuo(new BaseActivity.SetResult() {
                @Override
                public void getResult(boolean judge) {
                    ActivityUtil.intentActivity(mContext, SelectVedioActivity.class, "main");
                }
            }, temp, 1);
        });
    }

    /**
     * isDuo sets the picker limit: tools 1 and 4 allow up to 20 images, and tools 2 and 3 allow
     * exactly one.
     */
    private void toNewClick(int flag, boolean isDuo) {
        App.picFlag = flag;
        App.slist.clear();
        String[] temp = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        mContext.PermissionsCheckerDuo(new BaseActivity.SetResult() {
            @Override
            public void getResult(boolean judge) {
                selectPic(isDuo);
            }
        }, temp, 1);
    }


    private void selectPic(boolean isDuo) {
        Intent intent = new Intent(mContext, SelectedPictureActivity.class);
        intent.putExtra("maxSelectedCount", isDuo ? 20 : 1);
        intent.putExtra("forceSelectedCount", 1);
        intent.putExtra("queryType", 0);
        // Started from the fragment rather than the activity, so the result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(intent, 888);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not examined. Any result with request code 888 and non-null data
        // continues, and an absent or empty resultList stops here.
        if (requestCode == 888 && data != null) {
            List<String> attachment = data.getStringArrayListExtra("resultList");
            if (attachment == null || attachment.size() == 0) return;
            // Example: picFlag 2 with three chosen paths sends only the first path to
            // PicQingActivity. A picFlag outside 1–4, such as the 6 set by the document tab, opens
            // nothing.
            if (App.picFlag == 1) {
                toActivityDuo(attachment, PicConverActivity.class, false);
            } else if (App.picFlag == 2) {
                toActivityDan(attachment.get(0), PicQingActivity.class, false);
            } else if (App.picFlag == 3) {
                toActivityDan(attachment.get(0), PicCutActivity.class, false);
            } else if (App.picFlag == 4) {
                toActivityDuo(attachment, PicYaActivity.class, false);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Records are appended to App.slist in the order of list. Every call here passes isaudio
     * false, so each record gets the fixed value 10000 instead of Utils.getDuration.
     */
    private void toActivityDuo(List<String> list, Class<?> target, boolean isaudio) {
        mContext.showLoadingDialog("loading......");
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                for (String inv : list) {
                    // For a path that does not exist, File.length and lastModified both return 0,
                    // so the record is still built with zero size and time.
                    File file = new File(inv);
                    long hoursInterval = 10000;
                    if (isaudio) {
                        hoursInterval = Utils.getDuration(inv);
                    }
                    VoiceBean productBeanSingle = new VoiceBean(file.length(), inv, file.getName(), file.lastModified(), hoursInterval);
                    App.slist.add(productBeanSingle);
                }
                // Activities and dialogs must be handled on the main thread, so the launch and the
                // dismissal are posted back through App.mHandler.
                App.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtil.intentActivity(mContext, target);
                        mContext.dismissDialog();
                    }
                });
            }
        });
    }

    /**
     * Works like toActivityDuo but for one path: the single record goes into the intent instead of
     * into App.slist.
     */
    private void toActivityDan(String inv, Class<?> target, boolean isaudio) {
        mContext.showLoadingDialog("loading......");
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(inv);
                long hoursInterval = 10000;
                if (isaudio) {
                    hoursInterval = Utils.getDuration(inv);
                }
                VoiceBean productBeanSingle = new VoiceBean(file.length(), inv, file.getName(), file.lastModified(), hoursInterval);
                App.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(mContext, target);
                        i.putExtra("data", productBeanSingle);
                        i.putExtra("fatherNode", "pic");
                        mContext.startActivity(i);
                        mContext.dismissDialog();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
