/*
 * Shows a bottom sheet of actions for one local file described by a VoiceBean. The constructor
 * sets up the window and inflates the layout. It then picks a preview layout from bean.type, fills
 * in the name and the size line, wires the click handlers and shows itself. Open and share act at
 * once. Rename and delete first pass through the activity's PermissionsDocChecker, and both post
 * BusBean(1234) through EventBusUtil after changing the file. dismiss drops the binding, so no
 * method that reads it may run afterward.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.DialogLocalMoreBinding;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.GlideUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.UIUtils;
import com.galvirex.factory.app.util.Utils;

import java.io.File;

public class LocalMoreDialog extends Dialog {

    /**
     * The constructor casts its context to this type, so only a BaseActivity context works; any
     * other context throws ClassCastException.
     */
    private BaseActivity activity = null;
    private String path;
    private DialogLocalMoreBinding binding;
    private LayoutInflater layoutInflater = null;
    private VoiceBean bean;

    public LocalMoreDialog(Context context, VoiceBean bean) {
        super(context);
        activity = (BaseActivity) context;
        this.bean = bean;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    private void initWindow() {
        // Must run before setContentView in init, because window features cannot be requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击事件外是否销毁
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        // The sheet spans the full screen width and is anchored to the bottom.
        lp.width = UIUtils.getScreenWidth(getContext());
        window.setAttributes(lp);
    }


    private void init() {
        initWindow();
        binding = DialogLocalMoreBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());

        // With a null bean the layout is inflated but no texts, listeners or show() are applied,
        // so the constructor leaves the dialog hidden.
        if (bean == null) return;
        // type 1 shows the image preview with the play overlay, 2 shows the audio block with the
        // suffix, and 3 shows the document block with the suffix; any other value shows the image
        // preview without the play overlay.
        if (bean.type == 1) {
            binding.loIv.setVisibility(View.VISIBLE);
            binding.loPlay.setVisibility(View.VISIBLE);
            binding.loDoc.setVisibility(View.GONE);
            binding.loAudio.setVisibility(View.GONE);
            GlideUtil.loadRoundImage(activity, bean.filePath, binding.loIv);
        } else if (bean.type == 2) {
            binding.loIv.setVisibility(View.GONE);
            binding.loPlay.setVisibility(View.GONE);
            binding.loDoc.setVisibility(View.GONE);
            binding.loAudio.setVisibility(View.VISIBLE);
            binding.audioEnd.setText(bean.suffix);
        } else if (bean.type == 3) {
            binding.loIv.setVisibility(View.GONE);
            binding.loPlay.setVisibility(View.GONE);
            binding.loDoc.setVisibility(View.VISIBLE);
            binding.loAudio.setVisibility(View.GONE);
            binding.docEnd.setText(bean.suffix);
        } else {
            binding.loIv.setVisibility(View.VISIBLE);
            binding.loPlay.setVisibility(View.GONE);
            binding.loDoc.setVisibility(View.GONE);
            binding.loAudio.setVisibility(View.GONE);
            GlideUtil.loadRoundImage(activity, bean.filePath, binding.loIv);
        }
        binding.tvTitle.setText(bean.name);
        // The size line joins the suffix, the formatted size and the formatted time with two
        // spaces each.
        binding.tvSize.setText(bean.suffix + "  " + Utils.formatFileSize(bean.size) + "  " + Utils.formatDate(bean.time));
        toClick();
        // The dialog displays itself, so callers only need to construct it.
        show();
    }

    private void toClick() {
        binding.sharCancel.setOnClickListener(v -> {
            dismiss();
        });
        binding.openLay.setOnClickListener(v -> {
            //打开
            Utils.openDir(bean.filePath, activity);
            dismiss();
        });
        binding.renameLay.setOnClickListener(v -> {
            //重命名
            activity.PermissionsDocChecker(aBoolean -> RenameFile(), "本功能需要用到所有文件访问权限，用于文件的重命名，是否确认授权？");
        });
        binding.deleteLay.setOnClickListener(v -> {
            activity.PermissionsDocChecker(aBoolean -> {
                //删除
                new deleteDialog(activity, "是否确定删除文件？\n删除后相册中文件同时会删除", () -> {
                    // The file at filePath is deleted only after the confirm dialog's callback
                    // fires, and the event is then posted so that listeners can react.
                    new File(bean.filePath).delete();
                    EventBusUtil.sendEvent(new BusBean(1234));
                    dismiss();
                });
            }, "本功能需要用到所有文件访问权限，用于删除此文件，是否确认授权？");
        });
        binding.shareLay.setOnClickListener(v -> {
            shareFile(bean.filePath, activity);
            dismiss();
        });
    }

    /**
     * 修改文件名字
     */
    private void RenameFile() {
        new RenameEditDialog(activity, bean.name, newName -> {
            // If the new name equals the old one, nothing happens and the sheet stays open.
            if (!TextUtils.equals(newName, bean.name)) {
                File dir = new File(bean.filePath);
                // The renamed file stays in the same parent directory, and newName is used as the
                // complete file name.
                String path = dir.getParent() + "/" + newName;
                dir.renameTo(new File(path));
                try {
                    // A media scanner broadcast for the new path asks the system to index the file
                    // under its new name.
                    App.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(path))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EventBusUtil.sendEvent(new BusBean(1234));
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releasing the binding after dismissal means any later call that touches binding would
        // throw.
        binding = null;
    }

    /**
     * 分享文件
     *
     * @param filePath 文件路径，比如：/demo/test.jpg
     */
    public void shareFile(String filePath, Context context) {
        try {
            File file = new File(filePath);
            if (file.exists()) {
                String mimeType = Utils.getMIMEType(filePath);
                LogUtil.show("mimeType==" + mimeType);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //如果 SDK 版本 >= 24，即：Build.VERSION.SDK_INT >= 24，使用 FileProvider 兼容分享文件
                    Uri contentUri = FileProvider.getUriForFile(context, App.mContext.getPackageName() + ".fileprovider", file);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                } else {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                }
                shareIntent.setType(mimeType);
                // NEW_TASK allows launching from a non-activity context, and the read grant lets
                // the receiving app open the content URI.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(shareIntent, "分享文件"));
            } else {
                ToastUtils.showToast("分享文件文件不存在");
            }
        } catch (Exception e) {
            // Any failure lands here, including getUriForFile's IllegalArgumentException when the
            // file lies outside the provider's configured paths, and the user sees a toast.
            e.printStackTrace();
            ToastUtils.showToast("分享功能异常");
        }
    }


}
