/*
 * A full-screen, transparent, undimmed dialog pinned to the top that lists the given VoiceBean
 * entries under a name in a scan view. The constructor builds the window, inflates the layout,
 * fills the list and shows the dialog at once. Tapping either the top area or the content layout
 * closes it.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.galvirex.factory.app.adapter.ScanDirdapter;
import com.galvirex.factory.app.databinding.DialogSelectDirBinding;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.UIUtils;

import java.util.List;

public class SelectDirDialog extends Dialog {
    private Context activity = null;
    private LayoutInflater layoutInflater = null;

    private DialogSelectDirBinding binding;
    private String index_name;
    private List<VoiceBean> list;

    public SelectDirDialog(Context context, String index_name, List<VoiceBean> list) {
        super(context);
        this.activity = context;
        this.index_name = index_name;
        this.list = list;
        this.layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    private void initWindow() {
        // The no-title feature request must come before setContentView, which is why init calls
        // initWindow first. Requesting it after content is added throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.TOP);
        window.setDimAmount(0f); // 背景不变暗
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = UIUtils.getScreenWidth(this.getContext());
        lp.height = UIUtils.getScreenHeight(this.getContext());
        window.setAttributes(lp);
    }

    public void setListener(ScanDirdapter.Listener listener) {
        // Valid only after the constructor returns, because binding and the adapter are created in
        // init.
        binding.scanView.adapter.setListener(listener);
    }

    private void init() {
        initWindow();
        binding = DialogSelectDirBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());
        // The adapter must be created before setRecycleList fills it and before setListener is
        // used.
        binding.scanView.initAdapter();
        binding.scanView.setRecycleList(index_name, list);
        binding.topV.setOnClickListener(view -> dismiss());
        binding.contentLay.setOnClickListener(view -> dismiss());
        show();
    }
}
