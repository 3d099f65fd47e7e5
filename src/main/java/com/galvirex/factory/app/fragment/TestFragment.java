/*
 * Shows one string in contentId; setText stores it and writes it to the view when one exists, and
 * init writes it when the view is built, so the text can be set before or after onCreateView.
 */
package com.galvirex.factory.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvirex.factory.app.databinding.ActivityTestBinding;

public class TestFragment extends Fragment {
    private ActivityTestBinding binding;
    // kept until the view exists, since newInstance runs before onCreateView
    private String text;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityTestBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {
        // Null text leaves the layout's own content in place.
        if(text!=null) {
            binding.contentId.setText(text);
        }
    }

    public void setText(String text) {
        this.text = text;
        if(binding!=null) {
            binding.contentId.setText(text);
        }
    }

    /**
     * setText runs here before any view exists, so it only stores the text for init.
     */
    public static TestFragment newInstance(String text) {
        TestFragment fragment = new TestFragment();
        fragment.setText(text);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so setText after the view is gone only stores the text.
        binding = null;
    }
}
