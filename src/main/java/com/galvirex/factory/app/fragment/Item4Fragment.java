/*
 * Shows the voice list of one template category, chosen by name. The name na comes from
 * newInstance, or from the arguments Bundle when the field is empty after recreation. init finds
 * the matching category in the static App.AiTemplates and hands its VoiceList to scanView. Pausing
 * the fragment, or calling setOnPause from outside, calls playPause2 on the list's adapter.
 */
package com.galvirex.factory.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.FragmentVoiceItem4Binding;
import com.galvirex.factory.app.model.AiTemplatesBean;

import java.util.ArrayList;
import java.util.List;

public class Item4Fragment extends Fragment {
    private FragmentVoiceItem4Binding binding;
    private BaseActivity activity;
    private String na;
    /**
     * Starts empty, so scanView gets an empty list when templates are missing. After a match it
     * keeps that category's list until another match replaces it.
     */
    private List<AiTemplatesBean.VoiceListdata> list = new ArrayList<>();

    /**
     * na is set through a plain field and is also kept in the arguments Bundle, so it survives
     * recreation of the fragment.
     */
    public static Item4Fragment newInstance(String na) {
        Item4Fragment myFragment = new Item4Fragment();
        Bundle args = new Bundle();
        args.putString("na", na);
        myFragment.setArguments(args);
        myFragment.setPosition(na);
        return myFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (na == null && getArguments() != null) {
            na = getArguments().getString("na");
        }
        binding = FragmentVoiceItem4Binding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {
        if (App.AiTemplates != null) {
            for (AiTemplatesBean.CategoryListdata item : App.AiTemplates.data.category_list) {
                // TextUtils.equals accepts nulls, so a null na matches only a category whose name
                // is also null.
                if (TextUtils.equals(item.CategoryName, na)) {
                    list = item.VoiceList;
                    break;
                }
            }
        }
        binding.scanView.setRecycleList(list);
    }

    /**
     * Reruns the lookup, so changes in App.AiTemplates made after the view was built reach
     * scanView. It dereferences binding, so it needs the view to exist.
     */
    public void RefreshView() {
        init();
    }

    public void setPosition(String i) {
        na = i;
    }

    public void setOnPause() {
        if (binding.scanView != null) {
            binding.scanView.adapter.playPause2();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.scanView != null) {
            binding.scanView.adapter.playPause2();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
