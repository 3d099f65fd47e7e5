/*
 * Shows a centred progress dialog that cannot be closed by touching outside it and wraps the
 * progress view binding.progressV. The constructor configures that view with a length, a speed and
 * a done listener. Each show variant resets the view, sets the title, starts its tick loop and
 * then displays the dialog. setProgressMSG feeds real progress and a status text. LoadDone asks
 * the view to finish so that its listener fires. dismiss stops the loop, and with a batch listener
 * set, the back key opens a confirmation.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.galvirex.factory.app.databinding.DialogProgressBinding;
import com.galvirex.factory.app.util.UIUtils;

public class LoadingDialog extends Dialog {

    private DialogProgressBinding binding;
    private LoadingDialog.okListener okListener;
    private Context activity = null;
    private LayoutInflater layoutInflater = null;

    public LoadingDialog(Context context, long len, int s, LoadingView.OkListener listener) {
        super(context);
        activity = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initSpeed(len,s,listener);
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击事件外是否销毁
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes six sevenths of the screen width with integer division; for example, a
        // 1080 px screen gives 6480/7 = 925 px.
        lp.width = UIUtils.getScreenWidth(getContext()) * 6 / 7;
        window.setAttributes(lp);
    }


    /**
     * initWindow runs first because requestWindowFeature must be called before setContentView, and
     * Android throws if content has already been added.
     */
    private void initSpeed(long len, int s, LoadingView.OkListener listener) {
        initWindow();
        binding = DialogProgressBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());
        binding.progressV.setSpeedAdd(len,s);
        binding.progressV.setListener(listener);
    }

    public void show(String msg){
        binding.progressV.setinit();
        binding.title.setText(msg);
        binding.progressV.start();
        show();
    }
    public void showMsg(String msg,int count){
        binding.progressV.setinit();
        binding.title.setText(msg);
        binding.msgDsc.setText("生成时间可能较长，请耐心等待...(0/"+count+")");
        binding.progressV.start();
        show();
    }
    /**
     * start() only posts the Runnable, so setSpeedAdd, which resets current and the bar maximum,
     * still takes effect before the first tick runs on the main thread.
     */
    public void show(String msg,long len, int s){
        binding.progressV.setinit();
        binding.title.setText(msg);
        binding.progressV.start();
        binding.progressV.setSpeedAdd(len,s);
        show();
    }

    public void setBatchListener(LoadingDialog.okListener okListener) {
        this.okListener = okListener;
    }

    /**
     * pro goes to the view's setCurrent, so it can only move the bar forward; msg is placed inside
     * the brackets of the waiting text.
     */
    public void setProgressMSG(int pro,String msg) {
        binding.progressV.setCurrent(pro);
        binding.msgDsc.setText("生成时间可能较长，请耐心等待...("+msg+")");
    }

    /**
     * Without a binding there is no progress view to notify, so the call does nothing.
     */
    public void LoadDone() {
        if (binding != null)
            binding.progressV.loadingDone(true);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the pending Runnable stops ticks from updating the views of a dialog that is no
        // longer shown.
        binding.progressV.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断是否有批量操作的监听
        if (okListener != null && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Confirming in that dialog calls okListener.onOK().
            new deleteDialog(activity, "是否结束后续的批量操作!", () -> okListener.onOK());
            return false;
        } else {
            return false;
        }
    }

    public interface okListener {
        void onOK();
    }

}
