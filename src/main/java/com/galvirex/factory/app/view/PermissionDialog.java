/*
 * Shows a centred confirmation dialog with an optional custom title and reports the OK tap through
 * deleteListener. The constructor sets up the window, inflates the layout, applies the title,
 * wires both buttons and shows the dialog in one pass. Both buttons dismiss the dialog, and
 * dismiss also drops the view binding.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.galvirex.factory.app.databinding.DialogPermssionBinding;
import com.galvirex.factory.app.util.UIUtils;

public class PermissionDialog extends Dialog {

    private Context activity = null;
    private LayoutInflater layoutInflater = null;
    private DialogPermssionBinding binding;
    private deleteListener listener;

    public PermissionDialog(@NonNull Context context, String title, deleteListener listener1) {
        super(context);
        activity = context;
        listener = listener1;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init(title);
    }

    private void initWindow() {
        // Called before setContentView in init, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        // 获得窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置宽度
        lp.width = UIUtils.getScreenWidth(getContext()) * 4 / 5;
        dialogWindow.setAttributes(lp);
    }

    private void init(String title) {
        initWindow();
        binding = DialogPermssionBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());
        // A null or empty title keeps the title already set in the layout.
        if (!TextUtils.isEmpty(title)) {
            binding.title.setText(title);
        }
        binding.cancelBtn.setOnClickListener(v -> {
            dismiss();
        });
        // The listener runs before dismiss, while the binding is still set.
        binding.okBtn.setOnClickListener(v -> {
            if (listener != null)
                listener.onOK();
            dismiss();
        });

        show();
    }

    /**
     * After this the binding is null, so no code may touch the views once the dialog has closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding = null;
    }

    public interface deleteListener {
        void onOK();
    }
}
