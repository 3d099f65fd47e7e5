/*
 * Centered dialog for editing one whole number, prefilled with the time passed in. Save accepts
 * only an integer strictly below max, then passes it to the listener and closes. Empty,
 * non-numeric or too-large input shows a toast and leaves the dialog open. Cancel closes without
 * calling the listener, and the constructor shows the dialog at once.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.galvirex.factory.app.databinding.DialogTimeEditBinding;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.UIUtils;

import java.text.SimpleDateFormat;

public class TimeEditDialog extends Dialog {

    private Context activity = null;
    private LayoutInflater layoutInflater = null;
    private DialogTimeEditBinding binding;
    private RenameListener listener;
    private SimpleDateFormat format = new SimpleDateFormat("MM月dd日HH时mm分ss秒");
    private int time;
    private int max;

    public TimeEditDialog(Context activity, int time, int max, RenameListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.max = max;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init(time);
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
        // Four fifths of the screen width; for a 1080-pixel-wide screen, that is 864.
        lp.width = UIUtils.getScreenWidth(getContext()) * 4 / 5;//设置宽度
        window.setAttributes(lp);
    }


    private void init(int time) {
        initWindow();
        binding = DialogTimeEditBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());
        binding.dialogName.setText(time + "");
        toClick();
        show();
    }

    private void toClick() {
        binding.cancelBtn.setOnClickListener(v -> {
            dismiss();
        });
        binding.saveBtn.setOnClickListener(v -> {
            // Trimming lets input such as " 12 " parse; text that is blank after trimming is
            // rejected as empty.
            String s = binding.dialogName.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showToast("参数不能为空!");
                return;
            }
            try {
                int a = Integer.parseInt(s);
                // The bound is strict and there is no lower bound. With max 60, 59 and -5 pass,
                // and 60 is rejected.
                if (a < max) {
                    if (listener != null) listener.onSave(a);
                    dismiss();
                } else {
                    ToastUtils.showToast("参数应小于" + max);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("参数格式出错!");
            }
        });

    }


    @Override
    public void dismiss() {
        super.dismiss();
        // init runs only from the constructor, so once the binding is cleared here, nothing
        // rebuilds it.
        binding = null;
    }

    public interface RenameListener {
        void onSave(int time);
    }


}
