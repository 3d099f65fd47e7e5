/*
 * Sends an image to a remote sharpening service and shows the result next to the original. On OK,
 * a worker thread base64-encodes the file and hands it to ApiService.loadPicQing. On success the
 * returned path is stored in outPath, the enhanced image goes into newIv, and the result layout is
 * revealed. A seek bar changes the right padding of the layout holding the original, so a
 * before/after split moves across the image. Share and save both work from outPath; save copies
 * the file to a dated jpg and closes the screen.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityPicQingBinding;
import com.galvirex.factory.app.model.ApiService;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.DensityUtil;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.GlideUtil;
import com.galvirex.factory.app.util.StatisticsManager;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.UIUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.LoadingDialog;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;

/**
 * 图片清晰度
 */

public class PicQingActivity extends BaseActivity {

    private ActivityPicQingBinding binding;
    private VoiceBean bean;
    private LoadingDialog dialog;

    /**
     * Path returned by the service on success; share and save read it, and it stays null until
     * then.
     */
    private String outPath;
    /**
     * Display width of oldIv in pixels, set by initWith; changeProgress needs it, so initWith must
     * run first.
     */
    private int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityPicQingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        StatisticsManager.INSTANCE.statistics(fatherNode,"Pic_clear_show");
        bean = (VoiceBean) getIntent().getSerializableExtra("data");
        // The same image goes into imageIv and oldIv, both with 12dp rounded corners.
        GlideUtil.loadRoundImage3(this, bean.filePath, UIUtils.dp2px(this, 12), binding.imageIv);

        GlideUtil.loadRoundImage3(this, bean.filePath, UIUtils.dp2px(this, 12), binding.oldIv);
        toClick();
    }


    private void toClick() {
        binding.backBtn.setOnClickListener(view -> back());

        binding.okBtn.setOnClickListener(view -> {
            // Stops here when the VIP/login check fails.
            if (!Utils.isLoginVipDialog(PicQingActivity.this,"Pic_clear_show")) return;
            if (dialog != null)
                dialog.show("\u56fe\u7247\u6e05\u6670\u5ea6\u589e\u5f3a\u4e2d....");
            // Reading and base64-encoding the file happens off the UI thread; the request is
            // started from that same worker thread.
            ThreadManager.getInstance().execute(() -> {
                String strP = FileUtil.fileToBase64(new File(bean.filePath));
                loadPic(strP);
            });
        });

        // The dialog's completion callback only cancels the dialog; the result stays on screen.
        dialog = new LoadingDialog(this, bean.size, 5, () -> {
            dialog.cancel();
        });

        // initWith sets width before changeProgress(50) uses it, so the split starts at the
        // middle.
        initWith();
        changeProgress(50);
        binding.seek2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar v, int progress, boolean fromUser) {
                changeProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        binding.shareBtn.setOnClickListener(view -> {
            // Share does nothing until a result path exists.
            if (!TextUtils.isEmpty(outPath))
                Utils.shareImage(PicQingActivity.this, outPath);
        });

        binding.saveBtn.setOnClickListener(view -> {
            showLoadingDialog("\u4fdd\u5b58\u4e2d......");
            ThreadManager.getInstance().execute(()->{
                // The copy gets a fresh dated name ending in .jpg under FileUtil.rootPath,
                // whatever the service's file type.
                String outPath2 = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_\u6e05\u6670\u5316.jpg";
                FileUtil.copy(outPath,outPath2);

                try {
                    // The media scan broadcast lets gallery apps see the copy; a failure is only
                    // printed.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(outPath2)));
                    App.mContext.sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // BusBean 131 is posted before the toast, dismissal and finish run on the UI
                // thread.
                EventBusUtil.sendEvent(new BusBean(131));
                runOnUiThread(() -> {
                    ToastUtils.showToast("\u4fdd\u5b58\u6210\u529f");
                    dismissDialog();
                    finish();
                });

            });
        });
    }

    private void initWith() {
        // Screen width minus 36dp of padding gives the fixed width for oldIv.
        int padding = DensityUtil.dip2px(this, 36.0F);
        width = UIUtils.getScreenWidth(this)- padding ;
        ViewGroup.LayoutParams layoutParams = binding.oldIv.getLayoutParams();
        layoutParams.width = width;
        binding.oldIv.setLayoutParams(layoutParams);
    }

    private void changeProgress(int progress) {
        // Right padding shrinks as progress grows: width 1000 and progress 50 give 500, progress 0
        // gives 1000, and 100 gives 0. The multiplication runs before the integer division.
        int progress2 = width -(progress * width/100);//宽度
        binding.oldLay.setPadding(0,0,progress2,0);
    }


    /**
     * 清晰化
     */
    private void loadPic(String strP) {
        ApiService.loadPicQing(strP, new ApiService.ApiListener() {
            @Override
            public void onSuccess(String s, int code) {
                // The response can arrive after onDestroy has cleared binding; then it is ignored.
                if (binding == null) return;
                outPath = s;
                GlideUtil.loadRoundImage3(PicQingActivity.this, outPath, UIUtils.dp2px(PicQingActivity.this, 12), binding.newIv);
                binding.lay2.setVisibility(View.VISIBLE);
                dialog.LoadDone();
            }

            @Override
            public void onFailure(String msg, int code) {
                // On failure the service message is shown and the dialog cancelled; outPath keeps
                // its old value.
                ToastUtils.showLongToast(msg);
                dialog.cancel();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing binding is what the null check in the success callback relies on.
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
        // finish only runs from the dialog's confirm callback.
        new deleteDialog(this, "\u662f\u5426\u9000\u51fa\u56fe\u7247\u6e05\u6670\u5ea6?", () -> {
            finish();
        });
    }
}
