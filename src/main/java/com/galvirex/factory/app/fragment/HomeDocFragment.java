/*
 * Turns each tap in the document tool grid into a permission check followed by a picker launch.
 * Buttons 1 and 3–11 store their number in App.docFlag and go through PermissionsDocChecker to
 * SelectDocActivity. Button 2 sets App.picFlag to 6, requests image and video read access, and
 * opens SelectPicActivity. The flag is written before the check because the picker is started
 * later, from the callback.
 */
package com.galvirex.factory.app.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.controller.SelectDocActivity;
import com.galvirex.factory.app.controller.SelectPicActivity;
import com.galvirex.factory.app.databinding.FragmentDocBinding;
import com.galvirex.factory.app.util.ActivityUtil;

public class HomeDocFragment extends Fragment {

    private FragmentDocBinding binding;
    /**
     * Set in onAttach by casting the host, so this fragment works only inside a BaseActivity; any
     * other host throws ClassCastException at attach time.
     */
    private BaseActivity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDocBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {
        binding.docIv1.setOnClickListener(v -> toClick(1));
        binding.docIv2.setOnClickListener(v -> {
            // App.picFlag is the same static field that the picture tab sets to 1–4 and reads back
            // in its own result handler.
            App.picFlag = 6;
            String[] temp = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
            mContext.PermissionsCheckerDuo(new BaseActivity.SetResult() {
                @Override
                public void getResult(boolean judge) {
                    ActivityUtil.intentActivity(mContext, SelectPicActivity.class, "main");
                }
            }, temp, 1);
        });
        binding.docIv3.setOnClickListener(v -> toClick(3));
        binding.docIv4.setOnClickListener(v -> toClick(4));
        binding.docIv5.setOnClickListener(v -> toClick(5));
        binding.docIv6.setOnClickListener(v -> toClick(6));
        binding.docIv7.setOnClickListener(v -> toClick(7));
        binding.docIv8.setOnClickListener(v -> toClick(8));
        binding.docIv9.setOnClickListener(v -> toClick(9));
        binding.docIv10.setOnClickListener(v -> toClick(10));
        binding.docIv11.setOnClickListener(v -> toClick(11));
    }

    /**
     * For example, a tap on docIv7 stores 7 in App.docFlag before the document permission check
     * starts.
     */
    private void toClick(int flag) {
        App.docFlag = flag;
        mContext.PermissionsDocChecker(new BaseActivity.SetResult() {
            @Override
            public void getResult(boolean judge) {
                ActivityUtil.intentActivity(mContext, SelectDocActivity.class, "main");
            }
        }, "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
