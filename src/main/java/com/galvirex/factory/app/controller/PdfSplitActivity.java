/*
 * PDF splitting screen for the file passed as the "data" VoiceBean. A background load counts its
 * pages into pageSize and shows the total. The two mode rows set type, and okBtn sends chunk mode
 * (1) to toSpilt1 and range mode (2) to toSpilt2. Both check the input on the UI thread, show the
 * shared LoadingDialog, then rebuild output PDFs with PDFBox on a ThreadManager worker and save
 * them under FileUtil.rootPath with a timestamp prefix. On success they call dialog.LoadDone; the
 * callback given to the LoadingDialog cancels it, posts BusBean(131) and finishes.
 */
package com.galvirex.factory.app.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityPdfSplitBinding;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.LoadingDialog;
import com.galvirex.factory.app.view.deleteDialog;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;

public class PdfSplitActivity extends BaseActivity {
    private ActivityPdfSplitBinding binding;
    private LoadingDialog dialog;
    private VoiceBean bean;
    /**
     * Stays 0 until the background count finishes or if loading fails. With 0, toSpilt1 rejects
     * any page size (e.g. 3 >= 0) and toSpilt2 rejects any range whose end is 0 or more.
     */
    private int pageSize = 0;
    /**
     * type defaults to chunk mode (1), matching setViewType(1). page, start and end hold the last
     * parsed input, so a failed parse in toSpilt1 keeps the previous page value.
     */
    int type = 1;
    int page = 0;
    int start = 0;
    int end = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityPdfSplitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        bean = (VoiceBean) this.getIntent().getSerializableExtra("data");
        binding.name.setText(bean.name);
        binding.size.setText(Utils.formatFileSize(bean.size));
        toClick();

        // Counts the pages off the UI thread so a large file doesn't block the screen; on any
        // exception pageSize keeps its old value and only a stack trace is printed.
        ThreadManager.getInstance().execute(() -> {
            try {
                PDDocument document = PDDocument.load(new File(bean.filePath));
                pageSize = document.getNumberOfPages();  //总页数

                runOnUiThread(() -> {
                    binding.numTv.setText("总页数 " + pageSize + "页");
                });

                //关闭
                document.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        dialog = new LoadingDialog(this, bean.size, 1, () -> {
            dialog.cancel();
            EventBusUtil.sendEvent(new BusBean(131));
            finish();
        });
    }


    private void toClick() {
        binding.backBtn.setOnClickListener(v -> {
            back();
        });

        binding.typeLay1.setOnClickListener(v -> {
            setViewType(1);
        });
        binding.typeLay2.setOnClickListener(v -> {
            setViewType(2);
        });

        binding.okBtn.setOnClickListener(v -> {
            if (type == 1) {
                toSpilt1();
            } else {
                toSpilt2();
            }

        });

    }

    /**
     * Moves the check icon to the chosen row; okBtn later reads type to pick the split method.
     */
    private void setViewType(int type) {
        this.type = type;
        binding.gouTv.setCompoundDrawablesWithIntrinsicBounds(type == 1 ? R.mipmap.gou_pre : R.mipmap.gou_null, 0, 0, 0);
        binding.gou2Tv.setCompoundDrawablesWithIntrinsicBounds(type == 2 ? R.mipmap.gou_pre : R.mipmap.gou_null, 0, 0, 0);
    }

    /**
     * Splits into consecutive chunks of page pages each, with the last chunk taking the remainder.
     * For example, 10 pages with input "3" gives four files numbered 1 to 4, holding pages 1-3,
     * 4-6, 7-9 and 10.
     */
    private void toSpilt1() {
        if (pageSize == 1) {
            ToastUtils.showToast("总页数少1页,不用拆分！");
            return;
        }

        String p = binding.page.getText().toString();
        if (TextUtils.isEmpty(p)) {
            ToastUtils.showToast("请输入“每几页”的页数！");
            return;
        }
        // On a non-numeric entry the exception is swallowed and page keeps its prior value, which
        // is 0 on first use, so the next check reports it.
        try {
            page = Integer.valueOf(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (page == 0) {
            ToastUtils.showToast("输入每页数应大于零！");
            return;
        }

        // Equal to the total is rejected too, since it would produce a single file identical to
        // the source.
        if (page >= pageSize) {
            ToastUtils.showToast("输入每页数应小于总页数！");
            return;
        }

        if (dialog != null) {
            dialog.show("PDF拆分中....");
        }

        ThreadManager.getInstance().execute(() -> {
            PDDocument document = null;
            PDDocument outDoc = null;
            try {
                document = PDDocument.load(new File(bean.filePath));

                String dateStr = FormatUtils.formatDate(System.currentTimeMillis());
                int fileIndex = 1;
                // outDoc is created lazily at the start of each chunk and saved when it reaches
                // page pages or the source runs out.
                for (int i = 0; i < pageSize; i++) {
                    if (outDoc == null) {
                        outDoc = new PDDocument();
                    }

                    outDoc.addPage(document.getPage(i));

                    if (outDoc.getNumberOfPages() == page || i == (pageSize - 1)) {

                        String outPah = FileUtil.rootPath + dateStr + "_" + "拆分" + fileIndex + ".pdf";
                        LogUtil.show("outPah==" + outPah);
                        outDoc.save(new File(outPah));
                        outDoc.close();
                        // Nulling it makes the next iteration start a fresh document with the next
                        // file index.
                        outDoc = null;
                        fileIndex++;
                    }

                }

                //关闭
                document.close();
                //拆分完成
                runOnUiThread(() -> {
                    dialog.LoadDone();
                });

            } catch (Exception e) {
                // Chunks saved before the failure stay on disk; only the open documents are closed
                // and the dialog is dismissed.
                e.printStackTrace();
                closeQuietly(outDoc);
                closeQuietly(document);
                dialog.cancel();
                ToastUtils.showToast("PDF拆分失败！");
            }
        });

    }


    /**
     * Writes two files: part 1 holds the 1-based inclusive range start-end, and part 2 holds every
     * other page. For example, 10 pages with "4-8" puts pages 4-8 in part 1 and pages 1-3 and 9-10
     * in part 2.
     */
    private void toSpilt2() {
        if (pageSize == 1) {
            ToastUtils.showToast("总页数少1页,不用拆分！");
            return;
        }

        String p = binding.page2.getText().toString();
        if (TextUtils.isEmpty(p)) {
            ToastUtils.showToast("请输入拆分范围！");
            return;
        }

        // Input without "-" throws on strings[1] and input with non-numbers throws on parsing;
        // both reset start and end to 0, which the check below rejects because start >= end.
        try {
            String[] strings = p.split("-");
            start = Integer.valueOf(strings[0]);
            end = Integer.valueOf(strings[1]);
        } catch (Exception e) {
            e.printStackTrace();
            start = 0;
            end = 0;
        }

        // end must be below pageSize, so the last page always lands in part 2 ("4-10" on 10 pages
        // is rejected). A one-page range such as "5-5" is rejected by start >= end.
        if (end >= pageSize || start >= end) {
            ToastUtils.showToast("输入不符合拆分规则或范围,例如:4-8");
            return;
        }

        if (dialog != null) {
            dialog.show("PDF拆分中....");
        }

        ThreadManager.getInstance().execute(() -> {
            PDDocument document = null;
            PDDocument outDoc1 = null;
            PDDocument outDoc2 = null;
            try {
                document = PDDocument.load(new File(bean.filePath));
                outDoc1 = new PDDocument();
                outDoc2 = new PDDocument();
                String dateStr = FormatUtils.formatDate(System.currentTimeMillis());
                String outPah1 = FileUtil.rootPath + dateStr + "_" + "拆分1.pdf";
                String outPah2 = FileUtil.rootPath + dateStr + "_" + "拆分2.pdf";
                int index1 = 0;
                for (int i = 0; i < pageSize; i++) {

                    PDPage pdPage = document.getPage(i);
                    // index1 is the 1-based page number (i + 1), compared with the user's 1-based
                    // range.
                    index1++;
                    if (index1 >= start && index1 <= end) {
                        outDoc1.addPage(pdPage);
                        LogUtil.show("outDoc1==" + index1);
                    } else {
                        outDoc2.addPage(pdPage);
                    }
                }

                outDoc1.save(new File(outPah1));
                outDoc2.save(new File(outPah2));
                outDoc1.close();
                outDoc2.close();
                //关闭
                document.close();

                runOnUiThread(() -> {
                    dialog.LoadDone();
                });

            } catch (Exception e) {
                e.printStackTrace();
                closeQuietly(outDoc1);
                closeQuietly(outDoc2);
                closeQuietly(document);
                dialog.cancel();
                ToastUtils.showToast("PDF拆分失败！");
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Tolerates null and swallows close errors, so cleanup in the catch blocks can't throw a
     * second exception and skip the rest.
     */
    private static void closeQuietly(PDDocument doc) {
        if (doc == null) {
            return;
        }
        try {
            doc.close();
        } catch (Exception ignored) {
        }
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
        new deleteDialog(this, "是否退出PDF拆分?", () -> {
            finish();
        });
    }
}
