/*
 * Compresses the images in the shared App.slist into JPEG copies under FileUtil.rootPath, using
 * one of three settings the user picks. init checks and sums the list, and toClick wires the
 * buttons and builds the LoadingDialog. The OK button hands convertRunnable to ThreadManager, so
 * decoding and writing run off the main thread, while progress and the final result come back
 * through runOnUiThread. The list is shared App state: it must be non-empty on entry, and an event
 * of type 1235 appends to it while the screen is open. A cancel from the dialog sets isBreak,
 * which the worker checks before each file.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityPicYaBinding;
import com.galvirex.factory.app.model.BaseBusBean;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VBusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.ActivityUtil;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.GlideUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.StatisticsManager;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.LoadingDialog;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PicYaActivity extends BaseActivity {

    private ActivityPicYaBinding binding;
    /**
     * Read by convertRunnable at each file: 1 writes at JPEG quality 80, 3 at quality 40, and any
     * other value downsamples toward 800x800 and writes at quality 70.
     */
    private int selType = 1;//选择的压缩比例 1最小 2 中 3最大
    private VoiceBean bean;
    /**
     * Set once in init from the list size; it picks the batch layout, the indexed output names and
     * whether progress text is shown.
     */
    private boolean isBatch = false;
    private LoadingDialog dialog;
    /**
     * Sum of bean.size over the list as it stood in init; it is given to LoadingDialog and scaled
     * into the progress value during a run.
     */
    private long len = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityPicYaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBusUtil.register(this);
        init();
    }

    private void init() {
        // With no images the screen closes before any view setup, so the code below may read item
        // 0.
        if (App.slist.isEmpty()) {
            ToastUtils.showToast("未发现图片,请重新选过!");
            finish();
            return;
        }
        isBatch = App.slist.size() > 1;
        bean = App.slist.get(0);
        for (VoiceBean bean : App.slist) {
            len = len + bean.size;
        }
        if (isBatch) {
            binding.title.setText("批量处理");
            binding.batchView.setRecycleList(App.slist);
            binding.batchView.setVisibility(View.VISIBLE);
            binding.addBtn.setVisibility(View.VISIBLE);
        } else {
            GlideUtil.loadImage(this, bean.filePath, binding.imageIv);
        }
        toClick();
    }

    /**
     * Volatile because the dialog's batch listener writes it on the main thread while the worker
     * thread reads it.
     */
    volatile boolean isBreak = false;
    private void toClick() {
        StatisticsManager.INSTANCE.statistics("pic","Pic_compress_show");
        binding.addBtn.setOnClickListener(v -> {
            App.picFlag = 1111;
            ActivityUtil.intentActivity(this, SelectPicActivity.class);
        });
        binding.backBtn.setOnClickListener(v -> {
            back();
        });
        binding.okBtn.setOnClickListener(v -> {
            // The membership check returns false to stop here, so no compression starts.
            if (!Utils.isLoginVipDialog(this,"Pic_compress_show")) {
                return;
            }
            if (dialog != null) {
                dialog.showMsg("图片压缩中....", App.slist.size());
            }
            ThreadManager.getInstance().execute(new convertRunnable());
        });
        // Created after the click listeners, but before any click can occur. Its completion
        // callback closes the dialog, posts BusBean(131) and finishes the screen.
        dialog = new LoadingDialog(this, len, 60, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });
        dialog.setBatchListener(() -> isBreak = true);
        binding.type1.setOnClickListener(v -> setSelectView(1));
        binding.type2.setOnClickListener(v -> setSelectView(2));
        binding.type3.setOnClickListener(v -> setSelectView(3));
    }

    /**
     * Becomes true if at least one file in the run is written, so a batch with some failures still
     * ends in LoadDone.
     */
    boolean isSuccess = false;
    class convertRunnable implements Runnable {
        @Override
        public void run() {
            isSuccess = false;
            isBreak = false;
            // Computed once per run so that all outputs of one batch share the same prefix.
            String timeStamp = FormatUtils.formatDate(System.currentTimeMillis());//格式化时间
            int length = App.slist.size();
            for (int i = 0; i < length; i++) {
                // Checked only before each file, so a cancel lets the file in progress finish.
                if (isBreak) {
                    break;
                }
                int index = i + 1;
                // For a third item in a batch the name is timestamp + "_3_图片压缩.jpg"; a single
                // image gets no index, so a second run within the same formatted time would
                // overwrite it.
                String path = isBatch ? (FileUtil.rootPath + timeStamp + "_" + index + "_图片压缩.jpg") : (FileUtil.rootPath + timeStamp + "_图片压缩.jpg");
                VoiceBean bean = App.slist.get(i);
                if (selType == 1) {
                    compressImage(bean.filePath, path, 80);
                } else if (selType == 3) {
                    compressImage(bean.filePath, path,40);
                } else {
                    compressImage(bean.filePath, path);
                }
                File file = new File(path);
                // A file of 100 bytes or less counts as failed; compressImage leaves an empty file
                // when decoding fails, and that file is deleted below.
                if (file.exists() && file.length() > 100) {
                    try {
                        // Asks the media scanner to index the new file so that galleries list it.
                        App.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(() -> {
                        if  (isBatch) {
                            // The first value is the average file size times the files done, in
                            // KB: with len 3,072,000 bytes, 3 files and index 2, it is
                            // 3072000*2/(3*1024) = 2000.
                            dialog.setProgressMSG((int) ((len * index) / (length * 1024)), index + "/" + length);
                        }
                    });
                    isSuccess = true;
                } else {
                    LogUtil.show("cmd === false");
                    FileUtil.deleteFile(path);
                }
            }
            runOnUiThread(() -> {
                if (isSuccess) {
                    dialog.LoadDone();
                } else {
                    ToastUtils.showHandlerToast("图片压缩失败！");
                    dialog.cancel();
                }
            });
        }
    }

    /**
     * 质量压缩法
     * quality 压缩质量 0 到 100 ，100表示最高质量
     */
    public void compressImage(String srcPath, String dstPath, int quality) {
        // decodeFile yields null for an unreadable source; compress then throws inside the try,
        // the exception is printed, and the already-created output stays empty for run() to
        // reject.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        try (FileOutputStream outputStream = new FileOutputStream(dstPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Scales the image down by a power-of-two sample size toward 800x800 before writing it at
     * quality 70, so both pixel size and byte size shrink.
     */
    public void compressImage(String srcPath, String dstPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 只读取图片尺寸
        options.inJustDecodeBounds = true;
        // This first pass only fills outWidth and outHeight and allocates no pixels.
        BitmapFactory.decodeFile(srcPath, options);
        // 缩放比例
        options.inSampleSize = calculateInSampleSize(options, 800, 800);
        // Must be reset, or the second decode would again return no bitmap.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        try (FileOutputStream outputStream = new FileOutputStream(dstPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the largest power of two that keeps half of each side at or above the requested
     * size. For 4000x3000 with 800x800, the halves are 2000 and 1500: at 1 both are at least 800,
     * so it doubles to 2; at 2, 1500/2 = 750 is below 800, so it returns 2 and the decode is
     * 2000x1500. A source within the limits, or with unknown (zero) bounds, returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // 计算大图 与 指定大小的 采样率
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = height / 2;
            int widthRatio = width / 2;

            //宽高都不小于指定大小时加倍采样率
            while ((heightRatio / inSampleSize) >= reqHeight && (widthRatio / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Stores the choice for the next run and gives only the matching option the selected
     * background.
     */
    private void setSelectView(int sel) {
        selType = sel;
        setTvView(binding.type1, sel == 1);
        setTvView(binding.type2, sel == 2);
        setTvView(binding.type3, sel == 3);
    }

    private void setTvView(LinearLayout view, boolean isSelect) {
        view.setBackgroundResource(isSelect ? R.drawable.a_sty13_2 : R.drawable.a_sty13);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean event) {
        // Only type 1235 is handled, and it must be a VBusBean; the added image shows in the batch
        // list but is not included in len.
        if (event.Type == 1235) {//新增
            VBusBean sBean = (VBusBean) event;
            App.slist.add(sBean.bean);
            binding.batchView.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and goes through the same exit confirmation as the back button;
        // other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        // The screen closes only if the user confirms in the dialog.
        new deleteDialog(this, "是否退出图片压缩?", () -> finish());
    }
}
