/*
 * Shows a bottom sheet that displays itself on construction and offers three choices. Tapping
 * read1, read2 or read3 passes 1, 2 or 3 to numListener when it is non-null, then dismisses the
 * sheet. Screen width comes from the UIUtils in com.jk.imageSlected.utils rather than the app's
 * own UIUtils.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.jk.imageSlected.utils.UIUtils;
import com.galvirex.factory.app.databinding.DialogNumberReadBinding;

public class NumberDialog extends Dialog {
    private Context activity = null;
    private numListener numListener;
    private LayoutInflater layoutInflater = null;
    private DialogNumberReadBinding binding;
    private String msg;


    /**
     * Constructing the dialog shows it immediately; the listener may be null, in which case taps
     * only dismiss.
     */
    public NumberDialog(Context context, String msg, numListener numListener) {
        super(context);
        activity = context;
        this.numListener = numListener;
        this.msg = msg;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击事件外是否销毁
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        // The sheet spans the full screen width and sits at the bottom of the screen.
        lp.width = UIUtils.getScreenWidth(getContext());
        window.setAttributes(lp);

    }

    private void init() {
        initWindow();
        binding = DialogNumberReadBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());
        toClick();
        show();
    }

    private void toClick() {
        // The listener receives the number before dismissal, so it runs while the sheet is still
        // showing.
        binding.read1.setOnClickListener(v -> {
            if (numListener != null)
                numListener.onok(1);
            dismiss();
        });
        binding.read2.setOnClickListener(v -> {
            if (numListener != null)
                numListener.onok(2);
            dismiss();
        });
        binding.read3.setOnClickListener(v -> {
            if (numListener != null)
                numListener.onok(3);
            dismiss();
        });
    }


    public interface numListener {
        void onok(int num);
    }
}
