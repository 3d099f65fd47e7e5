/*
 * Shows a full-width notice at the top of the screen that explains what storage access is used
 * for. The constructor only builds the window and layout. The notice appears when show(int) is
 * called: it picks the message text and then calls the base show(). Touching outside does not
 * close it, and nothing in this class dismisses it.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.galvirex.factory.app.databinding.DialogCunBinding;
import com.galvirex.factory.app.util.UIUtils;

/**
 * 存储权限用途说明dialog
 */
public class PerCunDialog extends Dialog {

    private DialogCunBinding binding;
    private Context activity = null;

    private LayoutInflater layoutInflater = null;


    private int type;

    public PerCunDialog(Context context) {
        super(context);
        activity = context;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With outside touches disabled, the notice stays until the back key or another caller's
        // dismiss closes it.
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        // Forty pixels of top padding push the content down from the top edge, where Gravity.TOP
        // places the window.
        dialogWindow.getDecorView().setPadding(0, 40, 0, 0);
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // 设置位置
        dialogWindow.setGravity(Gravity.TOP);
        // 获得窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置宽度
        lp.width = UIUtils.getScreenWidth(getContext());
        dialogWindow.setAttributes(lp);
    }

    private void init() {
        initWindow();
        // 获取布局
        binding = DialogCunBinding.inflate(layoutInflater);
        // 设置布局
        setContentView(binding.getRoot());
    }

    /**
     * Type 1 sets the photo-and-video message and type 2 sets the audio message. Any other value
     * keeps whatever text the layout already holds before showing.
     */
    public void show(int type) {
        this.type = type;
        if (type == 1) {
            binding.msg.setText("用于读取手机存储中照片和视频文件，进行编辑，制作，保存，分享等操作。");
        } else if (type == 2) {
            binding.msg.setText("用于读取手机存储中音频文件，进行编辑，制作，保存，分享等操作。");
        }
        show();
    }

}
