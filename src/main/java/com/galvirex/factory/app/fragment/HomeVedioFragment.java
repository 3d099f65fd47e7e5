/*
 * Gives each of the nine video tool buttons one shared path. The button number is stored in the
 * static App.vedioFlag, image and video read access is requested with code 1, and
 * SelectVedioActivity opens tagged "main". The audio tab (value 2) and the picture tab (value 10)
 * also write this field before opening the same screen. Its value at launch therefore depends on
 * the last such button tapped in any of the three tabs.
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
import com.galvirex.factory.app.controller.SelectVedioActivity;
import com.galvirex.factory.app.databinding.FragmentVedioBinding;
import com.galvirex.factory.app.util.ActivityUtil;

public class HomeVedioFragment extends Fragment {

    private FragmentVedioBinding binding;
    /**
     * Cast from the host in onAttach; attaching to a host that is not a BaseActivity throws
     * ClassCastException.
     */
    private BaseActivity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVedioBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {
        binding.vedioIv1.setOnClickListener(v -> toClick(1));
        binding.vedioIv2.setOnClickListener(v -> toClick(2));
        binding.vedioIv3.setOnClickListener(v -> toClick(3));
        binding.vedioIv4.setOnClickListener(v -> toClick(4));
        binding.vedioIv5.setOnClickListener(v -> toClick(5));
        binding.vedioIv6.setOnClickListener(v -> toClick(6));
        binding.vedioIv7.setOnClickListener(v -> toClick(7));
        binding.vedioIv8.setOnClickListener(v -> toClick(8));
        binding.vedioIv9.setOnClickListener(v -> toClick(9));
    }

    /**
     * Example: tapping vedioIv4 leaves App.vedioFlag at 4. The callback ignores its judge argument
     * and opens the picker whenever BaseActivity invokes it.
     */
    private void toClick(int flag) {
        App.vedioFlag = flag;
        String[] temp = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        mContext.PermissionsCheckerDuo(new BaseActivity.SetResult() {
            @Override
            public void getResult(boolean judge) {
                ActivityUtil.intentActivity(mContext, SelectVedioActivity.class, "main");
            }
        }, temp, 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
