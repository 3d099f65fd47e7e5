/*
 * Shows a bottom-anchored dialog for picking an audio bitrate from seven options. It writes the
 * choice into the caller's ParameterBean and returns that bean on OK. Creating the dialog sets up
 * the window, inflates the layout, wires the handlers and shows it, all from the constructor.
 * Every option tap calls setSelectView, which stores the index and the bitrate string in the bean
 * together and moves the checkmark. Cancel only dismisses and leaves whatever was tapped in the
 * bean.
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
import com.galvirex.factory.app.databinding.DialogParameterv2Binding;
import com.galvirex.factory.app.model.ParameterBean;
import com.galvirex.factory.app.util.UIUtils;

/**
 * 音频码率
 */
public class ParameterV2Dialog extends Dialog {

    private Context activity = null;
    private LayoutInflater layoutInflater = null;
    private DialogParameterv2Binding binding;
    private ParameterBean bean;
    private okListener listener;

    public ParameterV2Dialog(@NonNull Context context, ParameterBean bean,okListener listener1) {
        super(context);
        activity = context;
        this.bean = bean;
        listener = listener1;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    private void initWindow() {
        // This has to run before setContentView in init, because window features cannot be
        // requested once content has been added.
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
        binding = DialogParameterv2Binding.inflate(layoutInflater);
        setContentView(binding.getRoot());

        binding.cancelBtn.setOnClickListener(v -> {
            dismiss();
        });
        // The listener receives the same mutable bean, so reading bitrate_type and bitrate from it
        // gives the last tapped option.
        binding.okBtn.setOnClickListener(v -> {
            if (listener != null)
                listener.onOK(bean);
            dismiss();
        });

        binding.tv.setOnClickListener(v -> {
            // The bitrate is stored as text, not a number. Index 0 and index 4 both store "128",
            // so only bitrate_type tells those rows apart.
            setSelectView(0, "128");
        });
        binding.tv1.setOnClickListener(v -> {
            setSelectView(1, "24");
        });
        binding.tv2.setOnClickListener(v -> {
            setSelectView(2, "32");
        });
        binding.tv3.setOnClickListener(v -> {
            setSelectView(3, "64");
        });
        binding.tv4.setOnClickListener(v -> {
            setSelectView(4, "128");
        });
        binding.tv5.setOnClickListener(v -> {
            setSelectView( 5, "256");
        });
        binding.tv6.setOnClickListener(v -> {
            setSelectView(6, "320");
        });
        // Type 0 is treated as having no saved choice: no row is preselected and the bean is left
        // as it was. A saved type of 3 with "64" checks the fourth row.
        if(bean.bitrate_type != 0){
            setSelectView(bean.bitrate_type, bean.bitrate);
        }
        show();
    }

    /**
     * Rows tv to tv6 map to indexes 0 to 6. Any other index is stored but leaves every row
     * unchecked.
     */
    private void setSelectView(int bitrate_type, String bitrate) {
        bean.bitrate_type = bitrate_type;
        bean.bitrate = bitrate;
        setTvView(binding.tv, bitrate_type == 0);
        setTvView(binding.tv1, bitrate_type == 1);
        setTvView(binding.tv2, bitrate_type == 2);
        setTvView(binding.tv3, bitrate_type == 3);
        setTvView(binding.tv4, bitrate_type == 4);
        setTvView(binding.tv5, bitrate_type == 5);
        setTvView(binding.tv6, bitrate_type == 6);
    }

    private void setTvView(TextView tv, boolean selected) {
        tv.setCompoundDrawablesWithIntrinsicBounds(selected ? R.mipmap.gou_pre : R.mipmap.gou_null, 0, 0, 0);
    }

    /**
     * Called on OK with the caller's own bean, already updated by the taps.
     */
    public interface okListener {
        void onOK(ParameterBean bean);
    }
}
