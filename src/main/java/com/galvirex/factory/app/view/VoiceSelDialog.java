/*
 * Opens a bottom-anchored, full-width, borderless dialog that lists the shared App.slist voices
 * for selection. The constructor configures the window, inflates the layout, fills the list with
 * the caller's selectListener and shows the dialog, so constructing it is enough to display it.
 * The context has to be a BaseActivity, or the cast throws ClassCastException.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.galvirex.factory.app.adapter.VoiDAdapter;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.DialogSelectVoiceBinding;
import com.galvirex.factory.app.util.UIUtils;

public class VoiceSelDialog extends Dialog {

    private BaseActivity activity = null;
    private LayoutInflater layoutInflater = null;
    private DialogSelectVoiceBinding binding;

    private VoiDAdapter.selectListener listener;

    public VoiceSelDialog(@NonNull Context context, VoiDAdapter.selectListener listener) {
        super(context);
        this.activity = ((BaseActivity) context);

        this.listener = listener;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    private void initWindow() {
        // requestWindowFeature must run before setContentView, which is why init calls initWindow
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // With the decor padding removed and a transparent background, a width equal to the screen
        // width lets the dialog span edge to edge.
        params.width = UIUtils.getScreenWidth(getContext());
        window.setAttributes(params);

    }

    private void init() {
        initWindow();
        binding = DialogSelectVoiceBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());

        binding.scanView.setRecycleList(App.slist, listener);
        show();
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Dropping the binding after dismiss releases the reference to the inflated view tree.
        binding = null;
    }
}
