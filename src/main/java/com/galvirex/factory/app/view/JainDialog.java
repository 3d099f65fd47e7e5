/*
 * A bottom-anchored, screen-wide dialog for choosing a pause length with a SeekBar and returning
 * it in seconds to a JainListener. The SeekBar listener converts each progress step to half a
 * second and mirrors the value into the label and the OK button text. The OK handler rejects a
 * zero value with a toast; otherwise it passes jTime on and dismisses. The constructor builds and
 * shows the dialog immediately.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.galvirex.factory.app.databinding.DialogCommonJianBinding;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.UIUtils;

public class JainDialog extends Dialog {

    private DialogCommonJianBinding binding;
    private Context activity = null;
    private LayoutInflater layoutInflater = null;
    private JainListener listener;
    /**
     * Pause length in seconds; it stays 0 until the SeekBar reports a change, so OK is refused
     * until then.
     */
    private float jTime = 0;
    public JainDialog(Context activity, JainListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        layoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    private void initWindow() {
        //去除头部栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击外部是否可取消，默认可取消
        setCanceledOnTouchOutside(true);
        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setGravity(Gravity.BOTTOM);
        //获取界面的宽高
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = UIUtils.getScreenWidth(this.getContext());
        win.setAttributes(lp);
    }

    private void init() {
        initWindow();
        binding = DialogCommonJianBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());

        binding.seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each step is half a second: progress 3 gives 1.5s, while progress 0 gives 0 and
                // is rejected on OK.
                jTime = progress/2f;
                binding.leftYs.setText(jTime+"s");
                binding.okBtn.setText("插入停顿"+jTime+"s");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        show();
        toClick();
    }


    private void toClick() {
        binding.cancelBt.setOnClickListener(view->{
            dismiss();
        });
        binding.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exact float comparison works here because jTime is either 0 or progress/2f, and
                // only progress 0 yields exactly 0.
                if (jTime==0){
                    ToastUtils.showToast("插入间隔必须大于0！");
                    return;
                }
                if (listener!=null){
                    listener.onOK(jTime);
                }
                dismiss();
            }
        });
    }


    /**
     * Returns false without calling Dialog's own onKeyDown, so this dialog runs no default
     * key-down handling and reports every key as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public interface JainListener {
        void onOK(float time);
    }
}
