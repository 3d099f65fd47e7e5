/*
 * Shows one local document, passed as a serialized VoiceBean under the "data" extra, and offers
 * open, rename, delete and share actions on its file. The icon is picked from the name's suffix.
 * Every action works on bean.filePath, which rename keeps in step with the file on disk. Opening
 * and sharing use a FileProvider content Uri on Android 7.0 and later and a plain file Uri before
 * that.
 */
package com.galvirex.factory.app.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityDocLocalBinding;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.RenameEditDialog;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;

public class DocLocalActivity extends BaseActivity {
    private boolean isPdf;
    private ActivityDocLocalBinding binding;
    private VoiceBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityDocLocalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }


    private void init() {
        bean = (VoiceBean) getIntent().getSerializableExtra("data");
        // isPdf only toggles the visibility of the dsc view.
        isPdf = getIntent().getBooleanExtra("isPdf", false);
        binding.name.setText(bean.name);
        binding.dsc.setVisibility(isPdf ? View.VISIBLE : View.GONE);
        // The Excel icon is the default for any suffix not matched below. Matching is by prefix,
        // so "doc" and "docx" both get the Word icon and "pptx" gets the slides icon.
        int resId = R.mipmap.excel_iv;
        String tip = Utils.getFileSuffix(bean.name);
        if (tip.startsWith("do")) {   //word
            resId = R.mipmap.word_iv;

        } else if (tip.startsWith("pdf")) {   //pdf
            resId = R.mipmap.pdf_iv;

        } else if (tip.startsWith("ppt")) {   //ppt
            resId = R.mipmap.ppt_iv;

        } else if (tip.startsWith("txt")) {   //txt
            resId = R.mipmap.txt_iv;
        }
        binding.iamge.setImageResource(resId);
        binding.size.setText(Utils.formatFileSize(bean.size));
        toClick();
    }

    private void toClick() {
        binding.backBtn.setOnClickListener(v -> finish());
        binding.openLay.setOnClickListener(v -> {
            openDir(bean.filePath, this);
        });
        binding.renameLay.setOnClickListener(v -> RenameFile());
        binding.deleteLay.setOnClickListener(v -> {
            new deleteDialog(this, "确认删除此文件？", () -> {
                // Runs only after the user confirms; the page closes once the file is deleted.
                File file = new File(bean.filePath);
                if (file.delete()) {
                    finish();
                } else {
                    ToastUtils.showToast("删除失败");
                }
            });
        });
        binding.shareLay.setOnClickListener(v -> {
            shareFile(bean.filePath, this);
        });
    }

    /**
     * 重命名文件
     */
    private void RenameFile() {
        // An unchanged name does nothing. The new path keeps the same directory, e.g. /x/a.pdf
        // renamed to b.pdf becomes /x/b.pdf, and if renameTo fails the bean and title stay as they
        // were.
        new RenameEditDialog(this, bean.name, name -> {
            if (!TextUtils.equals(name, bean.name)) {
                File file = new File(bean.filePath);
                String new_file = file.getParent() + "/" + name;
                if (!file.renameTo(new File(new_file))) {
                    ToastUtils.showToast("重命名失败");
                    return;
                }
                // bean changes only after the rename on disk succeeds, so later open, share and
                // delete use the new path.
                bean.name = name;
                bean.filePath = new_file;
                binding.name.setText(bean.name);
                try {
                    // Asks the media scanner to index the file under its new path.
                    Intent m = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(new_file)));
                    App.mContext.sendBroadcast(m);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 使用第三方应用打开文件
     */
    public void openDir(String path, Context con) {
        try {
            File file = new File(path);
            if (file.exists()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uriForFile = FileProvider.getUriForFile(con, App.mContext.getPackageName() + ".fileprovider", file);
                    intent.setDataAndType(uriForFile, "*/*");
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "*/*");
                }
                // NEW_TASK lets this start from any Context passed in, and the read grant lets the
                // receiving app open the content Uri.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                con.startActivity(intent);
            } else {
                ToastUtils.showToast("分享文件文件不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("分享功能异常");
        }
    }

    /**
     * 分享文件
     */
    public void shareFile(String path, Context con) {
        try {
            File file = new File(path);
            if (file.exists()) {
                // Unlike openDir, sharing sends a concrete MIME type derived from the path, so the
                // chooser can filter targets.
                String type = Utils.getMIMEType(path);
                LogUtil.show("mimeType==" + type);
                final Intent shareItemIntent = new Intent(Intent.ACTION_SEND);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uriForFile = FileProvider.getUriForFile(con, App.mContext.getPackageName() + ".fileprovider", file);
                    shareItemIntent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                } else {
                    shareItemIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                }
                shareItemIntent.setType(type);
                shareItemIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareItemIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser makes the user pick a target every time instead of reusing a
                // default.
                con.startActivity(Intent.createChooser(shareItemIntent, "分享文件"));
            } else {
                ToastUtils.showToast("分享文件文件不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("分享功能异常");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
