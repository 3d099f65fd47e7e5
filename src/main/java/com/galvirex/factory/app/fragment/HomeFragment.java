/*
 * Hosts the four home tabs in a ViewPager and keeps the tab labels in step with the visible page.
 * initBanner builds the pages in a fixed order (video, audio, documents, pictures), so page index
 * 0–3 matches the label that jumps to it. A tap on a label only moves the pager. The page-change
 * listener then calls setHorTv, which puts the marker drawable under the selected label and clears
 * the other three.
 */
package com.galvirex.factory.app.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.adapter.TabFragmentPagerAdapter;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.FragmentHomeBinding;
import com.galvirex.factory.app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    private BaseActivity mContext;
    /**
     * Rebuilt together with the page list on every onCreateView, because each onCreateView
     * inflates a new ViewPager.
     */
    private TabFragmentPagerAdapter adapter;
    private List<Fragment> list = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {
        initBanner();

    }

    private void initBanner() {
        // list is a field that outlives the view. Clear it so each call holds exactly four pages.
        list.clear();
        list.add(new HomeVedioFragment());
        list.add(new HomeAudioFragment());
        list.add(new HomeDocFragment());
        list.add(new HomePicFragment());
        // The pages live in this fragment's child manager.
        adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), list);
        binding.viewpager.setAdapter(adapter);
        // The listener is added after this call, so selecting the first page here does not run
        // setHorTv.
        binding.viewpager.setCurrentItem(0);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        binding.vedioType.setOnClickListener(v -> binding.viewpager.setCurrentItem(0));
        binding.audioType.setOnClickListener(v -> binding.viewpager.setCurrentItem(1));
        binding.docType.setOnClickListener(v -> binding.viewpager.setCurrentItem(2));
        binding.pciType.setOnClickListener(v -> binding.viewpager.setCurrentItem(3));
        LogUtil.show("=============initBanner=============" + list.size());
    }

    /**
     * Example: position 2 is true only for docType, so the documents label gets the marker and the
     * video, audio and picture labels get none.
     */
    private void setHorTv(int i) {
        setHorTv2(binding.vedioType, i == 0);
        setHorTv2(binding.audioType, i == 1);
        setHorTv2(binding.docType, i == 2);
        setHorTv2(binding.pciType, i == 3);
    }

    /**
     * Null is passed for the left, top and right sides. Null is also passed for the bottom when
     * judeg is false, which removes any marker set earlier, so only one label shows it at a time.
     */
    private void setHorTv2(TextView tv, boolean judeg) {
        Drawable flag = null;
        if (judeg) {
            flag = getResources().getDrawable(R.mipmap.home_flag);
        }

        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, flag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
