/*
 * Shows a bottom-anchored dialog with two choices that set ParameterBean.sound_type to 1 or 2, and
 * returns the bean to the listener on OK. The constructor builds the window and layout, wires the
 * handlers, applies the bean's current sound_type and shows the dialog. Each tap writes straight
 * into the caller's bean, so Cancel dismisses without restoring the earlier value.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.databinding.DialogParameterv3Binding;
import com.galvirex.factory.app.model.ParameterBean;
import com.galvirex.factory.app.util.UIUtils;

public class ParameterV3Dialog extends Dialog {

    private Context activity = null;
    private LayoutInflater layoutInflater = null;
    private DialogParameterv3Binding binding;
    private ParameterBean bean;
    private okListener listener;

    public ParameterV3Dialog(@NonNull Context context, ParameterBean bean,okListener listener1) {
        super(context);
        activity = context;
        this.bean = bean;
        listener = listener1;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    private void initWindow() {
        // This must come before setContentView, which init calls after initWindow, because
        // features cannot be requested once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获得窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = UIUtils.getScreenWidth(getContext());
        dialogWindow.setAttributes(lp);
    }

    private void init() {
        initWindow();
        binding = DialogParameterv3Binding.inflate(layoutInflater);
        setContentView(binding.getRoot());

        binding.cancelBtn.setOnClickListener(v -> {
            dismiss();
        });
        binding.okBtn.setOnClickListener(v -> {
            if (listener != null)
                listener.onOK(bean);
            dismiss();
        });

        // The rows map to types 1 and 2, not 0 and 1.
        binding.tv.setOnClickListener(v -> {
            setSelectView(1);
        });
        binding.tv1.setOnClickListener(v -> {
            setSelectView(2);
        });

        // This runs even when sound_type is 0. In that case neither row gets a checkmark and 0 is
        // written back unchanged.
        setSelectView(bean.sound_type);
        show();
    }

    /**
     * Type 1 checks tv and type 2 checks tv1. Any other value unchecks both.
     */
    private void setSelectView( int sound_type) {
        bean.sound_type = sound_type;
        setTvView(binding.tv, sound_type == 1);
        setTvView(binding.tv1, sound_type == 2);
    }

    private void setTvView(TextView tv, boolean selected) {
        tv.setCompoundDrawablesWithIntrinsicBounds(selected ? R.mipmap.gou_pre : R.mipmap.gou_null, 0, 0, 0);
    }

    /**
     * Receives the same bean the dialog was created with, holding the last tapped sound_type.
     */
    public interface okListener {
        void onOK(ParameterBean bean);
    }
}
