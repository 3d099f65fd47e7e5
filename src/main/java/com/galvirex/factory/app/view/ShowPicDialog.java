/*
 * Shows the image at the given path in a centered dialog sized to the full screen, with the image
 * loaded by GlideUtil into the image view. The constructor builds and shows the dialog at once. A
 * tap on the root layout or outside the window closes it, and dismiss drops the binding.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.galvirex.factory.app.databinding.DialogShowPicBinding;
import com.galvirex.factory.app.util.GlideUtil;
import com.galvirex.factory.app.util.UIUtils;

//图片放大显示对话框
public class ShowPicDialog extends Dialog {

    private Context activity = null;
    private LayoutInflater layoutInflater = null;
    private DialogShowPicBinding binding;

    public ShowPicDialog(Context activity, String path) {
        super(activity);
        this.activity = activity;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init(path);
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height both come from the screen size, so the transparent window covers the
        // whole display.
        lp.width = UIUtils.getScreenWidth(getContext());//设置宽度
        lp.height = UIUtils.getScreenHeight(getContext());//设置高度
        window.setAttributes(lp);
    }


    private void init(String path) {
        initWindow();
        binding = DialogShowPicBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());
        GlideUtil.loadImage(activity, path, binding.imageIv);
        // The root layout fills the window, so a tap anywhere on the picture area closes it.
        binding.lay.setOnClickListener(v -> {
            dismiss();
        });
        show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // init runs only from the constructor, so once the binding is cleared here, nothing
        // rebuilds it.
        binding = null;
    }
}
