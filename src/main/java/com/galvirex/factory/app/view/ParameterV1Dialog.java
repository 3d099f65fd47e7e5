/*
 * Shows a bottom-anchored dialog for picking an audio sample rate from ten options and hands the
 * shared ParameterBean back when OK is tapped. The constructor stores the bean and listener, then
 * calls init, which sets up the window, inflates the layout, wires one click handler per option
 * and calls show(), so constructing the dialog is enough to display it. Each option tap goes
 * through setSelectView, which writes both the index and the rate in Hz into the bean at once and
 * moves the checkmark icon. OK passes that same bean instance to okListener, and Cancel only
 * dismisses.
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
import com.galvirex.factory.app.databinding.DialogParameterv1Binding;
import com.galvirex.factory.app.model.ParameterBean;
import com.galvirex.factory.app.util.UIUtils;

/**
 * 音频采样率
 */
public class ParameterV1Dialog extends Dialog {

    private Context activity = null;
    private LayoutInflater layoutInflater = null;
    private DialogParameterv1Binding binding;
    private ParameterBean bean;
    private okListener listener;

    /**
     * The caller's bean is edited in place, not copied, so the caller sees every selection as soon
     * as it is tapped.
     */
    public ParameterV1Dialog(@NonNull Context context, ParameterBean bean,okListener listener1) {
        super(context);
        activity = context;
        this.bean = bean;
        listener = listener1;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    private void initWindow() {
        // This must run before setContentView in init, because Android rejects window features
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        // Zero decor padding, a transparent background and a width equal to UIUtils.getScreenWidth
        // let the layout span the full width along the bottom edge.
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
        binding = DialogParameterv1Binding.inflate(layoutInflater);
        setContentView(binding.getRoot());

        // Cancel does not undo anything: option taps have already written their values into the
        // caller's bean.
        binding.cancelBtn.setOnClickListener(v -> {
            dismiss();
        });
        binding.okBtn.setOnClickListener(v -> {
            if (listener != null)
                listener.onOK(bean);
            dismiss();
        });

        binding.tv.setOnClickListener(v -> {
            // Index 0 and index 8 both store 44100 Hz, so the index is the only thing that tells
            // those two rows apart.
            setSelectView(0, 44100);
        });
        binding.tv1.setOnClickListener(v -> {
            setSelectView(1, 8000);
        });
        binding.tv2.setOnClickListener(v -> {
            setSelectView(2, 11025);
        });
        binding.tv3.setOnClickListener(v -> {
            setSelectView(3, 12000);
        });
        binding.tv4.setOnClickListener(v -> {
            setSelectView(4, 16000);
        });
        binding.tv5.setOnClickListener(v -> {
            setSelectView( 5, 22050);
        });
        binding.tv6.setOnClickListener(v -> {
            setSelectView(6, 24000);
        });
        binding.tv7.setOnClickListener(v -> {
            setSelectView( 7, 32000);
        });
        binding.tv8.setOnClickListener(v -> {
            setSelectView( 8, 44100);
        });
        binding.tv9.setOnClickListener(v -> {
            setSelectView(9, 48000);

        });
        // A stored index of 0 skips preselection, so no row is checked and the bean keeps its
        // values. Any other index, for example 5 with 22050, redraws that row as checked.
        if (bean.samplerate_type!= 0) {
            setSelectView(bean.samplerate_type,bean.samplerate);
        }
        show();
    }

    /**
     * Index and rate are written together so they stay paired. For values 0 to 9 exactly one row
     * is checked. Any other value is still stored, but every row is left unchecked.
     */
    private void setSelectView(int samplerate_type, int samplerate) {
        bean.samplerate_type = samplerate_type;
        bean.samplerate = samplerate;
        setTvView(binding.tv, samplerate_type == 0);
        setTvView(binding.tv1, samplerate_type == 1);
        setTvView(binding.tv2, samplerate_type == 2);
        setTvView(binding.tv3, samplerate_type == 3);
        setTvView(binding.tv4, samplerate_type == 4);
        setTvView(binding.tv5, samplerate_type == 5);
        setTvView(binding.tv6, samplerate_type == 6);
        setTvView(binding.tv7, samplerate_type == 7);
        setTvView(binding.tv8, samplerate_type == 8);
        setTvView(binding.tv9, samplerate_type == 9);
    }

    /**
     * Only the left compound drawable changes, switching between the checked and unchecked mipmap
     * icons.
     */
    private void setTvView(TextView tv, boolean selected) {
        tv.setCompoundDrawablesWithIntrinsicBounds(selected ? R.mipmap.gou_pre : R.mipmap.gou_null, 0, 0, 0);
    }

    /**
     * Called on OK with the same bean the dialog was built with, already carrying the last
     * selection.
     */
    public interface okListener {
        void onOK(ParameterBean bean);
    }
}
