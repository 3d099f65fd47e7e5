/*
 * Shows a centred dialog for renaming a file while keeping its extension. It splits the extension
 * off the incoming name, lets the user edit only the base part, and on Save puts the extension
 * back before passing the result to RenameListener. Construction inflates the layout, fills in the
 * name, wires the buttons and shows the dialog. Empty input keeps the dialog open and shows a
 * toast.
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

import com.galvirex.factory.app.databinding.DialogRenameEditBinding;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.UIUtils;
import com.galvirex.factory.app.util.Utils;

import java.text.SimpleDateFormat;

public class RenameEditDialog extends Dialog {

    private Context activity = null;
    private LayoutInflater layoutInflater = null;
    private DialogRenameEditBinding binding;
    private SimpleDateFormat format = new SimpleDateFormat("MM月dd日HH时mm分ss秒");
    /**
     * The suffix taken from the original name, appended again on save.
     */
    private String end;
    private RenameListener listener;

    public RenameEditDialog(@NonNull Context context, String name,RenameListener listener1) {
        super(context);
        activity = context;
        listener = listener1;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init(name);
    }

    private void initWindow() {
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
        lp.width = UIUtils.getScreenWidth(getContext()) * 8 / 9;
        dialogWindow.setAttributes(lp);
    }

    private void init(String name) {
        initWindow();
        binding = DialogRenameEditBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());
        end = Utils.getFileSuffix(name);
        // Every occurrence of "." plus the suffix is removed, not only the last one. If end is
        // "mp3", "song.mp3" becomes "song".
        String newName = name.replace("." + end, "");
        binding.dialogName.setText(newName);
        toClick();

        show();
    }

    private void toClick() {
        binding.cancelBtn.setOnClickListener(v -> {
            dismiss();
        });

        binding.saveBtn.setOnClickListener(v -> {
            // Surrounding spaces are trimmed, so input made only of spaces counts as empty.
            String newName = binding.dialogName.getText().toString().trim();
            if (TextUtils.isEmpty(newName)) {
                ToastUtils.showToast("文件名字不能为空!");
                return;
            }
            // With end "mp3" and input "clip", the listener receives "clip.mp3".
            newName = newName + "." + end;
            if (listener != null)
                listener.onSave(newName);
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        // The binding is cleared after closing, so the view references must not be used once the
        // dialog is dismissed.
        super.dismiss();
        binding = null;
    }

    /**
     * Receives the full new file name, including the original suffix.
     */
    public interface RenameListener {
        void onSave(String name);
    }
}
