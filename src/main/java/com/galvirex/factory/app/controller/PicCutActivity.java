/*
 * Lets the user pick a crop frame over an image and crops the image file at that frame with
 * FFmpeg. A first Glide load shows the image and sizes the crop panel to the decoded bitmap. A
 * second load reads the image's full pixel size, which gives the scale between the panel and the
 * real image. The preset buttons reshape the crop rectangle on the panel. The OK button runs
 * convertRunnable on a worker thread, which turns the panel rectangle into image pixels, runs the
 * crop, and reports back to the loading dialog on the UI thread.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityPicCutBinding;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.StatisticsManager;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.UIUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.LoadingDialog;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;

/**
 * 图片比例裁剪
 */

public class PicCutActivity extends BaseActivity {

    private ActivityPicCutBinding binding;
    private VoiceBean bean;
    private LoadingDialog dialog;

    /**
     * Origin of the image inside the crop panel; initCropView sets both to 0, and they are
     * subtracted from the crop rect before scaling.
     */
    int v_left;
    int v_top;

    /**
     * Full pixel size of the source image, filled in by the second Glide load in initCropView.
     */
    int vedio_width;
    int vedio_height;
    /**
     * Factor from crop panel coordinates to source image pixels; it stays 1.0 until the second
     * load sets it.
     */
    float scale = 1.0f;
    /**
     * Set by initCropView to span the whole panel; every preset button passes it as the bounds for
     * the new crop rectangle.
     */
    RectF rectF;  //整个视图 rect

    /**
     * Screen size, used only by the screen-ratio preset on cutIv3.
     */
    private int sWidth;
    private int sHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityPicCutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        StatisticsManager.INSTANCE.statistics(fatherNode,"Pic_cut_show");
        // The bean must be read before toClick, because toClick builds the loading dialog from
        // bean.size.
        bean = (VoiceBean) getIntent().getSerializableExtra("data");
        toClick();

        sWidth = UIUtils.getScreenWidth(PicCutActivity.this);
        sHeight = UIUtils.getScreenHeight(PicCutActivity.this);

        // This first load decodes the image for imageIv, so the bitmap may be downscaled to the
        // view. Its size is what the crop panel is fitted to.
        Glide.with(PicCutActivity.this)
                .asBitmap()
                .load(bean.filePath)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its normal failure handling;
                        // initCropView does not run in that case.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        int v_width = resource.getWidth();
                        int v_height = resource.getHeight();
                        initCropView(v_width, v_height);
                        // Returning false lets Glide still place the bitmap into imageIv after the
                        // panel is set up.
                        return false;
                    }
                })
                .into(binding.imageIv);


    }


    private void toClick() {
        binding.backBtn.setOnClickListener(view -> back());

        binding.okBtn.setOnClickListener(view -> {
            // Stops here when the VIP/login check fails; no dialog is shown and no crop runs.
            if (!Utils.isLoginVipDialog(PicCutActivity.this,"Pic_cut_show")) return;
            // The dialog is created further down in toClick, so it exists by the time the user can
            // press OK.
            if (dialog != null)
                dialog.show("\u56fe\u7247\u6bd4\u5217\u88c1\u526a\u4e2d....");
            ThreadManager.getInstance().execute(new convertRunnable());
        });

        // The completion callback dismisses the dialog, posts BusBean 131 through EventBusUtil and
        // closes this screen.
        dialog = new LoadingDialog(this, bean.size, 60, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });

        // cutIv1 and cutIv2 both reset to the full panel rect through setCropRectFree; only the
        // boolean flag differs.
        binding.cutIv1.setOnClickListener(view -> {
            setSelectView(1);
            binding.cropPanel.setCropRectFree(rectF, false);
        });
        binding.cutIv2.setOnClickListener(view -> {
            setSelectView(2);
            binding.cropPanel.setCropRectFree(rectF, true);
        });
        binding.cutIv3.setOnClickListener(view -> {
            setSelectView(3);
            // Both branches pass a width:height pair equal to the screen's ratio. For a 1080x2400
            // portrait screen the pair is 0.45 and 1; for 2400x1080 it is 0.8 and 0.36.
            if (sWidth > sHeight) {
                binding.cropPanel.setCurrentRect(rectF, 0.8f, 0.8f * sHeight / sWidth);
            } else {
                binding.cropPanel.setCurrentRect(rectF, sWidth * 1.0f / sHeight, 1f);
            }
        });
        binding.cutIv4.setOnClickListener(view -> {
            setSelectView(4);
            // The remaining presets pass fixed factor pairs, here 9/16 for the first value and 1
            // for the second.
            binding.cropPanel.setCurrentRect(rectF, 9f / 16f, 1f);
        });
        binding.cutIv5.setOnClickListener(view -> {
            setSelectView(5);
            binding.cropPanel.setCurrentRect(rectF, 1f, 9f / 16f);
        });
        binding.cutIv6.setOnClickListener(view -> {
            setSelectView(6);
            binding.cropPanel.setCurrentRect(rectF, 0.85f, 0.85f);
        });
        binding.cutIv7.setOnClickListener(view -> {
            setSelectView(7);
            binding.cropPanel.setCurrentRect(rectF, 3f / 4f, 1f);
        });
        binding.cutIv8.setOnClickListener(view -> {
            setSelectView(8);
            binding.cropPanel.setCurrentRect(rectF, 1f, 3f / 4f);
        });
        binding.cutIv9.setOnClickListener(view -> {
            setSelectView(9);
            binding.cropPanel.setCurrentRect(rectF, 6f / 7f, 1f);
        });
        binding.cutIv10.setOnClickListener(view -> {
            setSelectView(10);
            binding.cropPanel.setCurrentRect(rectF, 9f / 21f, 1f);
        });
        binding.cutIv11.setOnClickListener(view -> {
            setSelectView(11);
            binding.cropPanel.setCurrentRect(rectF, 1f, 9f / 21f);
        });
    }


    /**
     * 初始化裁剪框
     *
     * @param v_width  图片显示的宽度
     * @param v_height 图片显示的高度
     */
    private void initCropView(int v_width, int v_height) {
        //裁剪框视图
        v_left = 0;
        v_top = 0;
        // The rect spans the whole panel, which is sized below to the displayed bitmap, so panel
        // coordinates match that bitmap's pixels.
        rectF = new RectF(v_left, v_top, v_width, v_height);

        // The panel is resized to exactly the decoded bitmap's width and height before it is shown
        // and given its first crop rectangle.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.cropPanel.getLayoutParams();
        layoutParams.width = v_width;
        layoutParams.height = v_height;
        binding.cropPanel.setVisibility(View.VISIBLE);
        binding.cropPanel.setLayoutParams(layoutParams);
        binding.cropPanel.setCropRectFree(rectF, false);



        //计算图片真实的宽高
        Glide.with(PicCutActivity.this)
                .asBitmap()
                .load(bean.filePath)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        vedio_width = resource.getWidth();
                        vedio_height = resource.getHeight();
                        // For example, a 1080-pixel-wide source shown as a 540-pixel bitmap gives
                        // a scale of 2.0.
                        scale = vedio_width / (float) v_width;
                        LogUtil.show("v_with==" + vedio_width + "==" + vedio_height + "==" + scale);
                    }
                });


    }


    /**
     * 按比例裁剪图片
     */
    class convertRunnable implements Runnable {
        @Override
        public void run() {
            long ltime = System.currentTimeMillis();

            //图片 裁剪参数
            float rect_X = (binding.cropPanel.getCropRect().left - v_left) * scale;
            float rect_Y = (binding.cropPanel.getCropRect().top - v_top) * scale;
            float rect_W = (binding.cropPanel.getCropRect().right - binding.cropPanel.getCropRect().left) * scale;
            float rect_H = (binding.cropPanel.getCropRect().bottom - binding.cropPanel.getCropRect().top) * scale;

            //裁剪图片
            String outPath = FileUtil.rootPath + FormatUtils.formatDate(System.currentTimeMillis()) + "_\u6bd4\u4f8b\u88c1\u526a." + Utils.getFileSuffix(bean.name);
            // The FFmpeg crop filter takes width:height:x:y. The values are floats, so they print
            // as e.g. 600.0. Both paths are quoted so that names with spaces survive.
            String cmd = "-i \"" + bean.filePath + "\" -vf crop=" + rect_W + ":" + rect_H + ":" + rect_X + ":" + rect_Y + " \"" + outPath + "\"";

            LogUtil.show("cmd=" + cmd);
            int rc = FFmpeg.execute(cmd);
            // FFmpeg.execute returns 0 on success; any other code takes the failure branch.
            if (rc == 0) {
                try {
                    // The media scanner broadcast makes the new file visible to gallery apps; a
                    // failure here is only printed and does not stop the success path.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(outPath)));
                    App.mContext.sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LogUtil.show(bean.size + "------time--" + (System.currentTimeMillis() - ltime) + "=\u8f6c\u6362\u6210\u529f");
                PicCutActivity.this.runOnUiThread(() -> {
                    // The dialog is touched only on the UI thread; LoadDone leads to the
                    // completion callback set in toClick.
                    dialog.LoadDone();
                });
            } else {
                // On failure, any partial output file is removed and the dialog is cancelled
                // without closing the screen.
                ToastUtils.showHandlerToast("\u56fe\u7247\u6bd4\u5217\u88c1\u526a\u5931\u8d25\uff01");
                FileUtil.deleteFile(outPath);

                PicCutActivity.this.runOnUiThread(() -> {
                    dialog.cancel();
                });
            }
        }
    }

    /**
     * Highlights button number s and resets every other one; a value outside 1 to 11 clears all of
     * them.
     */
    private void setSelectView(int s) {
        setTvView(binding.cutIv1, s == 1,R.mipmap.cut_iv2_pre,R.mipmap.cut_iv2);
        setTvView(binding.cutIv2, s == 2,R.mipmap.cut_iv1_pre,R.mipmap.cut_iv1);
        setTvView(binding.cutIv3, s == 3,R.mipmap.cut_iv3_pre,R.mipmap.cut_iv3);
        setTvView(binding.cutIv4, s == 4,R.mipmap.cut_iv34_pre,R.mipmap.cut_iv34);
        setTvView(binding.cutIv5, s == 5,R.mipmap.cut_iv43_pre,R.mipmap.cut_iv43);
        setTvView(binding.cutIv6, s == 6,R.mipmap.cut_iv11_pre,R.mipmap.cut_iv11);
        setTvView(binding.cutIv7, s == 7,R.mipmap.cut_iv34_pre,R.mipmap.cut_iv34);
        setTvView(binding.cutIv8, s == 8,R.mipmap.cut_iv43_pre,R.mipmap.cut_iv43);
        setTvView(binding.cutIv9, s == 9,R.mipmap.cut_iv67_pre,R.mipmap.cut_iv67);
        setTvView(binding.cutIv10, s == 10,R.mipmap.cut_iv921_pre,R.mipmap.cut_iv921);
        setTvView(binding.cutIv11, s == 11,R.mipmap.cut_iv219_pre,R.mipmap.cut_iv219);
    }

    /**
     * Swaps the top compound drawable and the text color between the selected and unselected look.
     */
    private void setTvView(TextView tv, boolean select,int res,int res1){
        tv.setCompoundDrawablesWithIntrinsicBounds(0, select ? res : res1, 0, 0);
        tv.setTextColor(Color.parseColor(select ? "#3E77F6" : "#333333"));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view binding once the activity is gone.
        binding = null;
    }

    /*** 重新设置按下事件：完美屏蔽返回键 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same confirm dialog as the back button and is consumed.
        // Other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        // finish only runs from the dialog's confirm callback.
        new deleteDialog(this, "\u662f\u5426\u9000\u51fa\u56fe\u7247\u6bd4\u5217\u88c1\u526a?", () -> {
            finish();
        });
    }
}
