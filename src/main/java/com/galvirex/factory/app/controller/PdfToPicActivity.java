/*
 * Converts the passed PDF to images through ApiService.postPDFtoImg with "file2img" and collects
 * each returned image path in paths. The progress view starts at setup, given the file size. It is
 * marked done once the number of paths equals the page count the callback reports, and its
 * listener then posts BusBean(131) and finishes. A failure shows the error and cancels the
 * progress view.
 */
package com.galvirex.factory.app.controller;

import android.os.Bundle;
import android.view.KeyEvent;

import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityPdfPicBinding;
import com.galvirex.factory.app.model.ApiService;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.deleteDialog;

import java.util.ArrayList;
import java.util.List;

public class PdfToPicActivity extends BaseActivity {
    private ActivityPdfPicBinding binding;
    private VoiceBean bean;
    /**
     * Cleared in both init and onDestroy, so a new run never counts paths left from an earlier
     * one.
     */
    public List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityPdfPicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        paths.clear();
        bean = (VoiceBean) this.getIntent().getSerializableExtra("data");
        binding.name.setText(bean.name);
        binding.size.setText(Utils.formatFileSize(bean.size));
        toClick();
    }


    private void toClick() {
        binding.backBtn.setOnClickListener(v -> {
            back();
        });

        // The listener is set before start so the completion callback is in place before loading
        // begins.
        binding.progressV.setListener(() -> {
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });

        binding.progressV.setSpeedAdd(bean.size, 1);
        binding.progressV.start();

        loadPDF(bean.filePath);
    }

    private void loadPDF(String basePdf) {
        ApiService.postPDFtoImg("file2img", basePdf, new ApiService.ApiListener() {
            @Override
            public void onSuccess(String path, int pageNum) {
                paths.add(path);
                // Completion is judged by count, e.g. with pageNum 3 the third onSuccess makes
                // size 3 and marks the progress done.
                if (paths.size() == pageNum) {
                    // binding is nulled in onDestroy, so a callback that arrives after the screen
                    // closes skips the view.
                    if (binding != null) {
                        binding.progressV.loadingDone(true);
                    }
                }
            }

            @Override
            public void onFailure(String error, int code) {

                ToastUtils.showLongToast(error);
                if (binding != null) {
                    binding.progressV.cancel();
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        paths.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else return false;
    }

    private void back() {
        // The screen closes only from the dialog's confirm callback.
        new deleteDialog(this, "是否退出PDF转图片?", () -> {
            finish();
        });
    }
}
