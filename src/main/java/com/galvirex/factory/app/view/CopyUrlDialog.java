/*
 * Dialog centered at 8/9 of the screen width with a title, a description, an OK button and a
 * cancel button. The constructor prepares the window and layout but does not show the dialog.
 * showMsg fills the text, wires the buttons and shows the dialog, and it does nothing while the
 * dialog is already visible. OK calls the optional listener and then dismisses; cancel only
 * dismisses.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.galvirex.factory.app.databinding.DialogCopy2Binding;
import com.galvirex.factory.app.util.UIUtils;

import java.text.SimpleDateFormat;

public class CopyUrlDialog extends Dialog {
    private DialogCopy2Binding binding;
    private Context activity = null;
    private LayoutInflater layoutInflater = null;
    private CommonListener listener;
    private SimpleDateFormat format = new SimpleDateFormat("MM-dd HH-mm-ss");
    public CopyUrlDialog(Context context) {
        super(context);
        this.activity = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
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
        // The multiplication happens before the integer division, so a 1080 px screen gives 1080 ×
        // 8 / 9 = 960 px. The height is left as the layout parameters already hold it.
        lp.width = UIUtils.getScreenWidth(getContext()) * 8 / 9;
        window.setAttributes(lp);
    }

    /**
     * The OK lambda reads this field at click time, so the listener can be set any time before OK
     * is tapped.
     */
    public void setListerner(CommonListener listerner){
        this.listener = listerner;
    }

    private void init() {
        initWindow();
        binding = DialogCopy2Binding.inflate(layoutInflater);
        setContentView(binding.getRoot());
    }

    public void showMsg(String msg){
        // While the dialog is showing, a second call keeps the old text and buttons.
        if(!isShowing()) {
            binding.dsc.setText(msg);
            // Click listeners are set again on every show, replacing the earlier ones.
            click();
            show();
        }
    }

    /**
     * This overload also sets the title. The one-argument version leaves whatever title the layout
     * or an earlier call set.
     */
    public void showMsg(String msg, String msg2){
        if(!isShowing()) {
            binding.title.setText(msg);
            binding.dsc.setText(msg2);
            click();
            show();
        }
    }

    private void click() {
        binding.okBtn.setOnClickListener(view -> {
            if(listener != null){
                listener.onOK();
            }
            dismiss();
        });

        binding.cancelBtn.setOnClickListener(view -> {
            dismiss();
        });
    }

    public interface CommonListener {
        void onOK();
    }
}
