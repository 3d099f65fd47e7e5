/*
 * Video page of the local file tabs: shows the list it was given in localRecycleView, or nullTv
 * when that list is empty. The list comes from the constructor or from RefeshView and is kept by
 * reference. A fragment built with the no-argument constructor and never refreshed shows nothing.
 */
package com.galvirex.factory.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.FragmentLocalAllBinding;
import com.galvirex.factory.app.model.VoiceBean;

import java.util.List;

public class LocalVedioFragment extends Fragment {
    private BaseActivity activity;
    private FragmentLocalAllBinding binding;
    private List<VoiceBean> list;

    public LocalVedioFragment() {
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to it are what this page
     * reads.
     */
    public LocalVedioFragment(List<VoiceBean> list) {
        this.list = list;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocalAllBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {
        // No list yet means no adapter and no empty-state change.
        if(list==null){
            return;
        }
        binding.localRecycleView.initAdapter();
        int size=list.size();
        binding.nullTv.setVisibility(size==0?View.VISIBLE:View.GONE);
        binding.localRecycleView.setRecycleList(list);
    }

    /**
     * Stores the list even when there is no view, so onCreateView shows it later; with a view, the
     * empty text and the rows are updated at once.
     */
    public void RefeshView(List<VoiceBean> list){
        this.list=list;
        if(binding==null){
            return;
        }

        int size=list.size();
        binding.nullTv.setVisibility(size==0?View.VISIBLE:View.GONE);
        binding.localRecycleView.setRecycleList(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


}
