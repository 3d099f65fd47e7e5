/*
 * Shows a list of VoiceBean items, with a label that appears when the list is empty. The list
 * comes from the constructor or from RefeshView. init draws it when the view is built, and
 * RefeshView swaps in a new list later.
 */
package com.galvirex.factory.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.FragmentLocalAllBinding;
import com.galvirex.factory.app.model.VoiceBean;

import java.util.List;

public class LocalAllFragment extends Fragment {
    private FragmentLocalAllBinding binding;
    private BaseActivity activity;
    /**
     * Null when the no-argument constructor was used, until RefeshView supplies a list.
     */
    private List<VoiceBean> list;

    public LocalAllFragment() {
    }

    public LocalAllFragment(List<VoiceBean> list) {
        this.list = list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocalAllBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {
        // initAdapter runs before the null check, so it is called even when no list has been set
        // yet.
        binding.localRecycleView.initAdapter();
        if (list == null) return;
        int listSize = list.size();
        binding.nullTv.setVisibility(listSize == 0 ? View.VISIBLE : View.GONE);
        binding.localRecycleView.setRecycleList(list);
    }

    public void RefeshView(List<VoiceBean> listdata) {
        this.list = listdata;
        // The list is stored even when there is no view, so the next onCreateView draws it through
        // init.
        if (binding == null) return;
        int listSize = listdata.size();
        binding.nullTv.setVisibility(listSize == 0 ? View.VISIBLE : View.GONE);
        binding.localRecycleView.setRecycleList(listdata);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
