/*
 * A bottom-anchored, screen-wide dialog that lets the user pick one of twelve audio format
 * extensions and hands the chosen string to an okListener when OK is tapped. The constructor
 * inflates and shows the dialog at once, so creating an instance is enough to display it. Each
 * format label's click goes through setEndView, which stores the extension in end and restyles all
 * twelve labels so only the tapped one looks selected. The OK button then reports whatever end
 * holds and dismisses.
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
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.DialogEndBinding;
import com.galvirex.factory.app.util.UIUtils;

public class EndDialog extends Dialog {

    private DialogEndBinding binding;
    /**
     * Held as a BaseActivity because the constructor casts the passed Context to it, so callers
     * must pass a BaseActivity or construction fails with a ClassCastException; it is only used to
     * read label colors.
     */
    private BaseActivity activity = null;
    private LayoutInflater layoutInflater = null;
    /**
     * Extension reported on OK; it starts as "mp3", so tapping OK without choosing a format
     * reports "mp3".
     */
    private String end = "mp3";
    private okListener listener ;

    public EndDialog(Context activity, okListener listener) {
        super(activity);
        this.activity = (BaseActivity) activity;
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
        // The window feature request inside initWindow must happen before setContentView, since
        // Android rejects requestWindowFeature once content has been added.
        initWindow();
        binding = DialogEndBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());
        toClick();
        show();
    }

    private void toClick() {
        binding.cancelBtn.setOnClickListener(view -> {
            dismiss();
        });
        binding.mp3Tv.setOnClickListener(view -> {
            setEndView(1,"mp3");
        });
        binding.wavTv.setOnClickListener(view -> {
            setEndView(2,"wav");
        });
        binding.flacTv.setOnClickListener(view -> {
            setEndView(3,"flac");
        });
        binding.m4aTv.setOnClickListener(view -> {
            setEndView(4,"m4a");
        });
        binding.aacTv.setOnClickListener(view -> {
            setEndView(5,"aac");
        });
        binding.opusTv.setOnClickListener(view -> {
            setEndView(6,"opus");
        });
        binding.ac3Tv.setOnClickListener(view -> {
            setEndView(7,"ac3");
        });
        binding.wmaTv.setOnClickListener(view -> {
            setEndView(8,"wma");
        });
        binding.amrTv.setOnClickListener(view -> {
            setEndView(9,"amr");
        });
        binding.oggTv.setOnClickListener(view -> {
            setEndView(10,"ogg");
        });
        binding.aiffTv.setOnClickListener(view -> {
            setEndView(11,"aiff");
        });
        binding.mp2Tv.setOnClickListener(view -> {
            setEndView(12,"mp2");
        });
        binding.okBtn.setOnClickListener(view -> {
            if (listener!=null){
                listener.onOK(end);
            }
            dismiss();
        });
    }

    /**
     * typeInt picks the highlighted label by comparing it against each label's own number, so for
     * typeInt 4 only m4aTv gets the selected style and the other eleven are reset. Each click
     * handler passes typeInt and end as a matching pair, so a new format needs both a new number
     * here and its own handler.
     */
    private void setEndView(int typeInt,String end) {
        this.end = end;
        setEndTextView(binding.mp3Tv, typeInt == 1);
        setEndTextView(binding.wavTv, typeInt == 2);
        setEndTextView(binding.flacTv, typeInt == 3);
        setEndTextView(binding.m4aTv, typeInt == 4);
        setEndTextView(binding.aacTv, typeInt == 5);
        setEndTextView(binding.opusTv, typeInt == 6);
        setEndTextView(binding.ac3Tv, typeInt == 7);
        setEndTextView(binding.wmaTv, typeInt == 8);
        setEndTextView(binding.amrTv, typeInt == 9);
        setEndTextView(binding.oggTv, typeInt == 10);
        setEndTextView(binding.aiffTv, typeInt == 11);
        setEndTextView(binding.mp2Tv, typeInt == 12);
    }

    private void setEndTextView(TextView tv, boolean check) {
        tv.setBackgroundResource(check ? R.drawable.voice_extract_sty2 : R.drawable.voice_extract_sty3);
        tv.setTextColor(check ? activity.getResources().getColor(R.color.white) : activity.getResources().getColor(R.color.color_333));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the binding after closing, so any later call to setEndView or toClick on this
        // instance would find binding null.
        binding = null;
    }

    public interface okListener{
        void onOK(String endType);
    }
}
