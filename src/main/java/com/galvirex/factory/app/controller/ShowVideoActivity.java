/*
 * Plays one video full screen, using the file path from the "path" intent extra: it initialises
 * videoView with that path and then starts playback, and the back button closes the screen.
 */
package com.galvirex.factory.app.controller;

import android.os.Bundle;

import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityShowVedioBinding;
import com.galvirex.factory.app.util.Utils;

public class ShowVideoActivity extends BaseActivity {
    private ActivityShowVedioBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus(this);
        binding = ActivityShowVedioBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
    }

    protected void init(){
        // getStringExtra returns null when the extra is absent, and that value goes straight to
        // init.
        String path = getIntent().getStringExtra("path");
        binding.videoView.init(path);
        binding.backBtn.setOnClickListener((v)->{
            finish();
        });

        binding.videoView.play();
    }
}
