/*
 * A bottom dialog for choosing a bitrate: the original value or one of six preset kbps strings.
 * Each tap writes the choice straight into the passed ParameterBean and moves the check icon. OK
 * hands that same bean to the listener. Cancel only dismisses and does not undo changes already
 * written into the bean. The dialog shows itself from the constructor.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.databinding.DialogSelectParameter2Binding;
import com.galvirex.factory.app.model.ParameterBean;
import com.galvirex.factory.app.util.UIUtils;

public class SelectParameter2Dialog extends Dialog {
    private Context activity = null;
    private LayoutInflater layoutInflater = null;

    private DialogSelectParameter2Binding binding;
    private okListener listener;
    private ParameterBean bean;

    public SelectParameter2Dialog(Context context, ParameterBean bean, okListener listener) {
        super(context);
        this.activity = context;
        this.bean = bean;
        this.listener = listener;
        this.layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    public interface okListener {
        public void onOK(ParameterBean bean);
    }

    private void initWindow() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = UIUtils.getScreenWidth(this.getContext());
        window.setAttributes(lp);
    }

    private void init() {
        initWindow();
        binding = DialogSelectParameter2Binding.inflate(layoutInflater);
        setContentView(binding.getRoot());
        // The first row shows the bean's original bitrate and stands for choice 0.
        binding.tv.setText(bean.old_bitrate + "kbps");
        binding.cancelBtn.setOnClickListener(view -> dismiss());
        binding.okBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onOK(bean);
            }
            dismiss();
        });
        // Choice 0 copies old_bitrate back into bitrate. The other rows store fixed strings with
        // types 1–6.
        binding.tv.setOnClickListener(view -> setSelectView(0, bean.old_bitrate));
        binding.tv1.setOnClickListener(view -> setSelectView(1, "250"));
        binding.tv2.setOnClickListener(view -> setSelectView(2, "2000"));
        binding.tv3.setOnClickListener(view -> setSelectView(3, "5000"));
        binding.tv4.setOnClickListener(view -> setSelectView(4, "8000"));
        binding.tv5.setOnClickListener(view -> setSelectView(5, "16000"));
        binding.tv6.setOnClickListener(view -> setSelectView(6, "25000"));
        // Restores an earlier pick using the bean's stored string, e.g. type 3 with "5000" checks
        // tv3 and clears the rest. For type 0 no row's icon is set here, so the layout's initial
        // icons stay.
        if (bean.bitrate_type != 0) {
            setSelectView(bean.bitrate_type, bean.bitrate);
        }
        show();
    }

    /**
     * Updates the bean and the icons together, so the checked row always matches bitrate_type.
     * Exactly one row gets the selected icon for types 0–6.
     */
    private void setSelectView(int type, String str) {
        bean.bitrate = str;
        bean.bitrate_type = type;
        setTvView(binding.tv, type == 0);
        setTvView(binding.tv1, type == 1);
        setTvView(binding.tv2, type == 2);
        setTvView(binding.tv3, type == 3);
        setTvView(binding.tv4, type == 4);
        setTvView(binding.tv5, type == 5);
        setTvView(binding.tv6, type == 6);
    }

    private void setTvView(TextView textView, boolean isSelect) {
        // Places the check icon at the start of the text. The zeros mean no top, right or bottom
        // drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(isSelect ? R.mipmap.gou_pre : R.mipmap.gou_null, 0, 0, 0);;
    }
}
