/*
 * Shows a bottom-anchored, full-width sheet for choosing an output size from eleven rows: the
 * bean's original width and height, five portrait presets and five landscape presets. Tapping a
 * row writes its width, height and index straight into the passed ParameterBean and moves the
 * check icon to that row. OK hands that same, already changed bean to the listener. Cancel only
 * dismisses, so a choice made before cancelling stays written in the bean. The constructor builds
 * and shows the dialog, so callers only construct it.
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
import com.galvirex.factory.app.databinding.DialogSelectParameterBinding;
import com.galvirex.factory.app.model.ParameterBean;
import com.galvirex.factory.app.util.UIUtils;

//选择或输入参数提示
public class SelectParameterDialog extends Dialog {

    private Context activity = null;
    private LayoutInflater layoutInflater = null;
    private DialogSelectParameterBinding binding;
    private okListener listener;
    private ParameterBean bean;

    public SelectParameterDialog(Context activity, ParameterBean bean, okListener listener) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
        this.listener = listener;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    /**
     * Runs before setContentView in init, because requestWindowFeature must be called before
     * content is set.
     */
    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is forced to the screen width, so the sheet spans edge to edge while its
        // height follows the layout.
        lp.width = UIUtils.getScreenWidth(getContext());//设置宽度
        window.setAttributes(lp);
    }


    private void init() {
        initWindow();
        binding = DialogSelectParameterBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());
        // Row 0 shows the original size as width*height, for example 1280*720.
        binding.tv.setText(bean.old_width + "*" + bean.old_height);
        binding.cancelBtn.setOnClickListener(v -> {
            dismiss();
        });
        binding.okBtn.setOnClickListener(v -> {
            if (listener != null) listener.onOK(bean);
            dismiss();
        });
        binding.tv.setOnClickListener(v -> setSelectView(0, bean.old_width, bean.old_height));
        binding.tv1.setOnClickListener(v -> setSelectView(1, 1080, 1920));
        binding.tv2.setOnClickListener(v -> setSelectView(2, 720, 1280));
        binding.tv3.setOnClickListener(v -> setSelectView(3, 480, 720));
        binding.tv4.setOnClickListener(v -> setSelectView(4, 480, 640));
        binding.tv5.setOnClickListener(v -> setSelectView(5, 240, 320));
        binding.tv6.setOnClickListener(v -> setSelectView(6, 1920, 1080));
        binding.tv7.setOnClickListener(v -> setSelectView(7, 1280, 720));
        binding.tv8.setOnClickListener(v -> setSelectView(8, 720, 480));
        binding.tv9.setOnClickListener(v -> setSelectView(9, 640, 480));
        binding.tv10.setOnClickListener(v -> setSelectView(10, 320, 240));
        // A nonzero stored index restores the earlier pick using the bean's own width and height.
        // Index 0 skips this call, so the row icons stay as the layout defines them until a row is
        // tapped.
        if (bean.resolution_type != 0) { //预选
            setSelectView(bean.resolution_type, bean.width, bean.height);
        }
        show();
    }


    /**
     * Overwrites the bean first, then sets all eleven rows so that only the row matching type
     * shows the checked icon; for example, type 3 stores 480 by 720 and checks only tv3.
     */
    private void setSelectView(int type, int w, int h) {
        bean.width = w;
        bean.height = h;
        bean.resolution_type = type;
        setTvView(binding.tv, type == 0);
        setTvView(binding.tv1, type == 1);
        setTvView(binding.tv2, type == 2);
        setTvView(binding.tv3, type == 3);
        setTvView(binding.tv4, type == 4);
        setTvView(binding.tv5, type == 5);
        setTvView(binding.tv6, type == 6);
        setTvView(binding.tv7, type == 7);
        setTvView(binding.tv8, type == 8);
        setTvView(binding.tv9, type == 9);
        setTvView(binding.tv10, type == 10);


    }

    /**
     * Sets only the left drawable, and passes 0 for the other three sides so they show no
     * drawable.
     */
    private void setTvView(TextView tv, boolean isSelect) {
        tv.setCompoundDrawablesWithIntrinsicBounds(isSelect ? R.mipmap.gou_pre : R.mipmap.gou_null, 0, 0, 0
        );
    }


    /**
     * Receives the same bean instance the dialog was given, with the chosen fields already
     * changed.
     */
    public interface okListener {
        void onOK(ParameterBean bean);
    }


}
