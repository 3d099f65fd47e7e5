/*
 * Converts one or more images from App.slist to a chosen format with FFmpeg and writes the results
 * under FileUtil.rootPath. init shows either a preview of the single image or a batch list, and
 * toClick wires the format buttons, which set end, and the OK button. After Utils.isLoginVipDialog
 * allows it, the OK button shows the loading dialog and runs convertRunnable on a ThreadManager
 * thread. Images picked later in SelectPicActivity arrive through onEvent and are appended to
 * App.slist. The worker posts per-file progress and the final outcome back to the UI thread, and
 * the dialog's batch listener can stop the run between files through isBreak.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityPicConvertBinding;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PicConverActivity extends BaseActivity {

    private ActivityPicConvertBinding binding;

    private String name;
    /**
     * Output extension without the dot; stays jpg until a format button is pressed.
     */
    private String end = "jpg";
    private VoiceBean bean;
    private boolean isBatch = false;
    private long len = 0;
    private LoadingDialog dialog;
    /**
     * Set by the worker as soon as any one file converts, so a partly failed batch still counts as
     * done.
     */
    boolean isSuccess = false;
    /**
     * Volatile because the dialog's batch listener writes it on the UI thread while the worker
     * loop reads it.
     */
    volatile boolean isBreak = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding=ActivityPicConvertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBusUtil.register(this);
        init();
    }

    private void init() {
        if (App.slist.isEmpty()) {
            ToastUtils.showToast("未发现图片,请重新选过!");
            finish();
            return;
        }
        StatisticsManager.INSTANCE.statistics("pic", "Pic_format_show");
        isBatch = App.slist.size() > 1;
        bean = App.slist.get(0);
        for (VoiceBean bean :App.slist) {
            len += bean.size;
        }
        // A batch shows the list and the add button; a single image shows its preview and original
        // suffix instead.
        if (isBatch) {
            binding.title.setText("批量处理");
            binding.batchView.setRecycleList(App.slist);
            binding.addBtn.setVisibility(View.VISIBLE);
            binding.batchView.setVisibility(View.VISIBLE);
        } else {
            binding.endTv.setText("原始格式："+ Utils.getFileSuffix(bean.filePath));
            GlideUtil.loadImage(this, bean.filePath, binding.imageIv);
        }
        toClick();
    }

    private void toClick() {
        binding.addBtn.setOnClickListener(view -> {
            // App.picFlag is set before SelectPicActivity opens; each image picked there comes
            // back through onEvent.
            App.picFlag = 1111;
            ActivityUtil.intentActivity(this, SelectPicActivity.class);
        });
        // Computed once when the screen opens, so a single-file output is named from that moment,
        // while a batch run takes its own timestamp when it starts.
        name = FormatUtils.formatDate(System.currentTimeMillis()) + "_格式转换.";
        binding.backBtn.setOnClickListener(view -> back());
        binding.jpgTv.setOnClickListener(view -> setEndView(1, "jpg"));
        binding.pngTv.setOnClickListener(view -> setEndView(2, "png"));
        // The jepg and jpg buttons both produce a jpg extension, and the pxc button below produces
        // apng; only end reaches the output path.
        binding.jepgTv.setOnClickListener(view -> setEndView(3, "jpg"));
        binding.webpTv.setOnClickListener(view -> setEndView(4, "webp"));

        binding.tgaTv.setOnClickListener(view -> setEndView(5, "tga"));
        binding.bmpTv.setOnClickListener(view -> setEndView(6, "bmp"));
        binding.jp2Tv.setOnClickListener(view -> setEndView(7, "jp2"));
        binding.gifTv.setOnClickListener(view -> setEndView(8, "gif"));

        binding.pxcTv.setOnClickListener(view -> setEndView(9, "apng"));
        binding.tifTv.setOnClickListener(view -> setEndView(10, "tif"));
        binding.tiffTv.setOnClickListener(view -> setEndView(11, "tiff"));
        binding.pbmTv.setOnClickListener(view -> setEndView(12, "pbm"));

        binding.okBtn.setOnClickListener(view -> {
            if(!Utils.isLoginVipDialog(this,"Pic_format_show")){
                return;
            }
            if (dialog != null) {
                dialog.showMsg("图片格式转换中....",App.slist.size());
            }
            ThreadManager.getInstance().execute(new convertRunnable());
        });
        // Runs when the dialog reports completion: it closes the dialog, posts BusBean(131) and
        // leaves the screen.
        dialog = new LoadingDialog(this, len, 20, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });
        // FFmpeg.cancel stops the file currently converting, and isBreak stops the loop before the
        // next file.
        dialog.setBatchListener(() -> {
            FFmpeg.cancel();
            isBreak = true;
        });
    }

    /**
     * Stores the extension and highlights only the button whose flag matches; setEndView(2, "png")
     * highlights pngTv and resets the other eleven.
     */
    private void setEndView(int flag, String type) {
        end = type;
        setEndTextView(binding.jpgTv, flag == 1);
        setEndTextView(binding.pngTv, flag == 2);
        setEndTextView(binding.jepgTv, flag == 3);
        setEndTextView(binding.webpTv, flag == 4);

        setEndTextView(binding.tgaTv, flag == 5);
        setEndTextView(binding.bmpTv, flag == 6);
        setEndTextView(binding.jp2Tv, flag == 7);
        setEndTextView(binding.gifTv, flag == 8);

        setEndTextView(binding.pxcTv, flag == 9);
        setEndTextView(binding.tifTv, flag == 10);
        setEndTextView(binding.tiffTv, flag == 11);
        setEndTextView(binding.pbmTv, flag == 12);
    }

    private void setEndTextView(TextView tv, boolean isSelect) {
        tv.setBackgroundResource(isSelect ? R.drawable.voice_extract_sty2 : R.drawable.voice_extract_sty3);
        tv.setTextColor(isSelect ? (getResources().getColor(R.color.white)) : (getResources().getColor(R.color.color_333)));
    }

    /**
     * Highlights typeLay1 for flag 1 or typeLay2 for flag 2; any other flag clears both.
     */
    private void setTypeTextView(int flag) {
        binding.typeLay1.setBackgroundResource(flag == 1 ? R.drawable.a_sty3_2 : R.color.transparent);
        binding.typeLay1.setTextColor(flag == 1 ? (getResources().getColor(R.color.white)) : (getResources().getColor(R.color.color_333)));

        binding.typeLay2.setBackgroundResource(flag == 2 ? R.drawable.a_sty3_2 : R.color.transparent);
        binding.typeLay2.setTextColor(flag == 2 ? (getResources().getColor(R.color.white)) : (getResources().getColor(R.color.color_333)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean eventBus) {
        // The cast to VBusBean is only made for this event type, and the list adapter is refreshed
        // so the new image shows at once.
        if (eventBus.Type == 1235) {
            VBusBean bean = (VBusBean) eventBus;
            App.slist.add(bean.bean);
            binding.batchView.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        // Unregistering here stops further onEvent calls once the views are gone.
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        new deleteDialog(this, "是否退出图片格式转换?", () -> finish());
    }

    class convertRunnable implements Runnable {

        @Override
        public void run() {
            // Both flags are reset so that pressing OK again starts a fresh run.
            isSuccess = false;
            isBreak = false;
            String path;
            String time = FormatUtils.formatDate(System.currentTimeMillis());
            // The count is taken once, so images added after the run starts are not converted in
            // it.
            int size = App.slist.size();
            for (int i = 0; i < size; ++i) {
                if(isBreak){
                    break;
                }
                int index = i + 1;
                if(isBatch){
                    // The third image of a batch converted to png is written to rootPath + time +
                    // "_3_格式转换.png".
                    path = FileUtil.rootPath + time + "_" + index + "_格式转换." + end;
                }else {
                    path = FileUtil.rootPath + name + end;
                }
                String cmd = "-i \"" + App.slist.get(i).filePath + "\" " + path;
                LogUtil.show("cmd=" + cmd);
                // Arguments are passed separately so file names cannot inject extra options
                if (FFmpeg.execute(new String[]{"-i", App.slist.get(i).filePath, path}) == 0) {
                    try {
                        App.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(new File(path))));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    runOnUiThread(() -> {
                        if(isBatch)
                            dialog.setProgressMSG((int) (len * index / (size * 1024)), index + "/" + size);
                    });
                    isSuccess = true;
                } else {
                    LogUtil.show("cmd === false");
                    // Removes any partial output left by the failed conversion.
                    FileUtil.deleteFile(path);
                }
            }
            // Runs after the loop ends normally or through isBreak; the dialog only finishes when
            // at least one file converted, otherwise it is cancelled with a failure toast.
            runOnUiThread(() -> {
                if (isSuccess) {
                    dialog.LoadDone();
                } else {
                    ToastUtils.showHandlerToast("图片格式转换失败！");
                    dialog.cancel();
                }
            });
        }
    }
}
