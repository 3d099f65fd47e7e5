/*
 * Turns the first one or two images in App.slist into a single PDF through
 * ApiService.loadImgToPDF. init reads the paths, names and combined size. toClick then starts the
 * progress view, paced by that size, and fires the request. The API callback ends the progress
 * view with success or cancel. The progress view's listener opens the result in DocLocalActivity,
 * posts BusBean 131 and closes this screen.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityPicPdfBinding;
import com.galvirex.factory.app.model.ApiService;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;

/**
 * 图转PDF
 */

public class PicToPdfActivity extends BaseActivity {

    private ActivityPicPdfBinding binding;

    private String job = "file2word";
    /**
     * Sum of the sizes of the images used; it paces the progress view.
     */
    private long len = 0;
    /**
     * path2 stays null when App.slist holds only one entry; both stay null when it is empty.
     */
    private String path1;
    private String path2;
    /**
     * Fixed when the activity is built, so the request and the listener both use the same dated
     * file name.
     */
    private String outPath = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_\u8f6cPDF.pdf";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityPicPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }


    private void init() {
        int size = App.slist.size();
        if (size > 0) {
            VoiceBean bean1 = App.slist.get(0);
            path1 = bean1.filePath;
            binding.name1.setText(bean1.name);
            // Only the first two list entries are read; any further entries are ignored.
            len = len + bean1.size;
        }

        if (size > 1) {
            VoiceBean bean2 = App.slist.get(1);
            path2 = bean2.filePath;
            binding.name2.setText(bean2.name);
            binding.name2.setVisibility(View.VISIBLE);
            len = len + bean2.size;
        }

        toClick();
    }

    private void toClick() {
        binding.backBtn.setOnClickListener(view -> back());

        // The listener builds a VoiceBean from the finished output file and opens it in
        // DocLocalActivity with isPdf set.
        binding.progressV.setListener(() -> {
            File file = new File(outPath);
            VoiceBean bean = new VoiceBean(file.length(), outPath, file.getName(), file.length(), 10000L);

            Intent intent = new Intent(PicToPdfActivity.this, DocLocalActivity.class);
            intent.putExtra("data", bean);
            intent.putExtra("isPdf", true);
            startActivity(intent);

            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });

        // The progress view is set up and started before the request goes out, so it runs while
        // the service works.
        binding.progressV.setSpeedAdd(len, 10);
        binding.progressV.start();
        loadPDF();
    }

    /**
     * 图片转PDF
     */
    private void loadPDF() {
        ApiService.loadImgToPDF(path1,path2,outPath, new ApiService.ApiListener() {
            @Override
            public void onSuccess(String path, int code) {
                // The callback may arrive after onDestroy has cleared binding, so the view is
                // touched only while binding is set.
                if (binding != null) {
                    binding.progressV.loadingDone(true);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // The failure message is shown even after the view is gone; only the progress
                // cancel needs binding.
                ToastUtils.showLongToast(msg);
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
    }

    /*** 重新设置按下事件：完美屏蔽返回键 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the confirm dialog and is consumed; other keys return false
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        // The prompt ends with the screen's title text; finish only runs from the dialog's confirm
        // callback.
        new deleteDialog(this, "\u662f\u5426\u9000\u51fa?" + binding.title.getText().toString(), () -> {
            finish();
        });
    }
}
