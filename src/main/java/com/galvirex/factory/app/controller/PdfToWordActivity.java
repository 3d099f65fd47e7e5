/*
 * Runs one server-side document conversion over each file in App.slist, one file at a time, and
 * shows progress until the list is exhausted. init reads App.docFlag to pick the title, the job
 * name sent to ApiService and the output suffix, and keeps the PDF-to-Word defaults for any other
 * value. toClick then starts the progress view and calls loadPDF. loadPDF is called again from its
 * own success or failure callback, so requests run strictly in sequence. The fields index and
 * isSuccess carry state between those calls, and the progress view's listener decides how the
 * screen closes.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityPdfWordBinding;
import com.galvirex.factory.app.model.ApiService;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;

public class PdfToWordActivity extends BaseActivity {

    private ActivityPdfWordBinding binding;

    private VoiceBean bean;
    private String time;

    /**
     * Defaults used when App.docFlag matches none of the cases in init; end is appended to every
     * output path and job picks the server-side conversion.
     */
    private String end = "_转Word.docx";
    private String job = "file2word";
    private boolean isBatch = false;
    /**
     * Sum of the size of every selected file, handed to the progress view in toClick.
     */
    private long len = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding=ActivityPdfWordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        // With nothing selected there is no file to convert, so the screen closes before any
        // binding text is set.
        if (App.slist.isEmpty()) {
            ToastUtils.showToast("未发现文件,请重新选过!");
            finish();
            return;
        }
        isBatch = App.slist.size()>1;
        bean = App.slist.get(0);
        for (VoiceBean bean : App.slist) {
            len += bean.size;
        }
        time = FormatUtils.formatDate(System.currentTimeMillis());
        if(App.docFlag==4){
            binding.title.setText("Word转PDF");
            end = "_转PDF.pdf";
            job = "word2pdf";
        }else if(App.docFlag==5){
            binding.title.setText("PDF转Excel");
            end = "_转Excel.xlsx";
            job = "file2excel";
        }else if(App.docFlag==6){
            binding.title.setText("Excel转PDF");
            end = "_转PDF.pdf";
            job = "excel2pdf";
        } else if (App.docFlag==7) {
            binding.title.setText("PDF转PPT");
            end = "_转PPT.ppt";
            job = "file2ppt";
        }else if (App.docFlag==8) {
            binding.title.setText("PPT转PDF");
            end = "_转PDF.pdf";
            job = "ppt2pdf";
        }else if (App.docFlag==9) {
            binding.title.setText("PDF转TXT");
            end = "_转TXT.txt";
            job = "file2txt";
        }else if (App.docFlag == 10) {
            binding.title.setText("PDF压缩");
            binding.loadingTv.setText("文件压缩中，请耐心等待...");
            end = "_PDF压缩.pdf";
            job = "pdfcompress";
        }
        // The batch title replaces the per-type title, and the title text also feeds the failure
        // toast and the exit dialog.
        if(isBatch){
            binding.title.setText("批量处理");
        }
        binding.name.setText(bean.name);
        binding.size.setText("0/" + App.slist.size());
        toClick();
    }

    private void toClick() {
        binding.backBtn.setOnClickListener(view -> back());
        // Runs when the progress view finishes: one successful file is enough to post
        // BusBean(131); otherwise a failure toast is built from the current title.
        binding.progressV.setListener(() -> {
            if (isSuccess) {
                EventBusUtil.sendEvent(new BusBean(131));
            } else {
                ToastUtils.showHandlerToast(binding.title.getText().toString() + "失败！");
            }
            finish();
        });
        binding.progressV.setSpeedAdd(len, 2);
        binding.progressV.start();
        // Reset before the first loadPDF call so the chain starts from the first file with no
        // success recorded.
        index = 0;
        isSuccess = false;
        loadPDF();

    }

    int index = 0;
    boolean isSuccess = false;

    private void loadPDF(){
        if (index < App.slist.size()) {
            VoiceBean bean = App.slist.get(index);
            binding.name.setText(bean.name);
            // Incremented before the path is built, so batch file names are numbered from 1 and
            // the success callback sees the count of files handled so far.
            index++;
            String outPath;
            if(isBatch){
                // For the second of three files converted to Word, this gives rootPath + time +
                // "_2_转Word.docx".
                outPath = FileUtil.rootPath + time + "_" + index + end;
            }else {
                outPath = FileUtil.rootPath + time + end;
            }
            LogUtil.show("outPath==" + outPath);
            ApiService.loadPDF(job, bean.filePath, outPath, new ApiService.DownloadListener() {
                @Override
                public void onLoading(int progress) {

                }

                @Override
                public void onSuccess(String resultPath) {
                    isSuccess = true;
                    App.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(new File(outPath))));
                    // binding is cleared in onDestroy, so a callback arriving after the screen is
                    // gone stops the chain instead of touching views.
                    if (binding != null) {
                        binding.size.setText(index + "/" + App.slist.size());
                        // Percent of files handled, in integer math: after file 2 of 3, 2 * 100 /
                        // 3 gives 66.
                        binding.progressV.setCurrent(index * 100 / App.slist.size());
                        loadPDF();
                    }
                }

                @Override
                public void onFailure(String error) {
                    if (binding != null) {
                        // A failed file is skipped without updating the count text or the
                        // progress, and the next file is started.
                        loadPDF();
                    }
                }
            });
        } else {
            // Reached once index passes the last file, whether or not any file succeeded.
            binding.progressV.loadingDone(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through the same confirmation as the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        new deleteDialog(this, "是否退出" + binding.title.getText().toString() + "?", () -> finish());
    }
}
