/*
 * Full-screen, transparent dialog offering seven moods: neutral, happy, sad, angry, scare, hate
 * and surprise. The constructor stores the mood to highlight, a top padding and a callback. It
 * then sets up the window, inflates the layout, highlights the matching item, wires the clicks and
 * shows itself, so constructing it is enough to display it. Tapping a mood reports its string and
 * dismisses; tapping the backdrop only dismisses. The context passed in must be a BaseActivity.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.DialogBqBinding;
import com.galvirex.factory.app.util.UIUtils;

public class BqDialog extends Dialog  {

    private DialogBqBinding binding;
    private BaseActivity activity = null;
    private LayoutInflater layoutInflater = null;
    private String mood;
    private int height;
    private okListener listener = null;

    public BqDialog(Context activity, String mood, int h, okListener listener) {
        super(activity);
        // The cast throws ClassCastException for any context that is not a BaseActivity.
        this.activity = (BaseActivity) activity;
        this.height=h;
        this.mood = mood;
        this.listener = listener;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    private void initWindow() {
        // requestWindowFeature must come before setContentView, which is why init calls initWindow
        // before inflating the binding.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height are set to the screen size, so layout1 covers the whole screen and acts
        // as the backdrop that dismisses on tap.
        lp.width = UIUtils.getScreenWidth(getContext());
        lp.height = UIUtils.getScreenHeight(getContext());
        window.setAttributes(lp);
    }

    private void init() {
        initWindow();
        binding = DialogBqBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());

        // h is applied as top padding on layout1, pushing the mood row down. For example, h = 300
        // places it 300 px below the top.
        binding.layout1.setPadding(0,height,0,0);
        // Each of the seven items follows the same rule. If mood equals its string, the item gets
        // the a1_sty10_3 background and white text; otherwise it gets a transparent background and
        // #333333 text. TextUtils.equals accepts null, so a null or unknown mood highlights
        // nothing.
        binding.iv1Lay.setBackgroundResource(TextUtils.equals("neutral",mood) ? R.drawable.a1_sty10_3 :
                R.color.transparent);
        binding.tv1.setTextColor(TextUtils.equals("neutral",mood) ?
                Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        binding.iv2Lay.setBackgroundResource(TextUtils.equals("happy",mood) ? R.drawable.a1_sty10_3 :
                R.color.transparent);
        binding.tv2.setTextColor(TextUtils.equals("happy",mood) ?
                Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        binding.iv3Lay.setBackgroundResource(TextUtils.equals("sad",mood) ? R.drawable.a1_sty10_3
                : R.color.transparent);
        binding.tv3.setTextColor(TextUtils.equals("sad",mood) ?
                Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        binding.iv4Lay.setBackgroundResource(TextUtils.equals("angry",mood) ? R.drawable.a1_sty10_3
                : R.color.transparent);
        binding.tv4.setTextColor(TextUtils.equals("angry",mood) ?
                Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        binding.iv5Lay.setBackgroundResource(TextUtils.equals("scare",mood) ? R.drawable.a1_sty10_3
                : R.color.transparent);
        binding.tv5.setTextColor(TextUtils.equals("scare",mood) ?
                Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        binding.iv6Lay.setBackgroundResource(TextUtils.equals("hate",mood) ? R.drawable.a1_sty10_3
                : R.color.transparent);
        binding.tv6.setTextColor(TextUtils.equals("hate",mood) ?
                Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        binding.iv7Lay.setBackgroundResource(TextUtils.equals("surprise",mood) ? R.drawable.a1_sty10_3
                : R.color.transparent);
        binding.tv7.setTextColor(TextUtils.equals("surprise",mood) ?
                Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        toClick();
        show();
    }

    private void toClick() {
        // A tap on the backdrop closes the dialog without calling the listener.
        binding.layout1.setOnClickListener(view -> dismiss());


        // Each mood item reports its fixed string, then dismisses. A null listener just skips the
        // report.
        binding.iv1Lay.setOnClickListener(view -> {
            if(listener != null){
                listener.onOK("neutral");
            }
            dismiss();
        });

        binding.iv2Lay.setOnClickListener(view -> {
            if(listener != null){
                listener.onOK("happy");
            }
            dismiss();
        });

        binding.iv3Lay.setOnClickListener(view -> {
            if(listener != null){
                listener.onOK("sad");
            }
            dismiss();
        });

        binding.iv4Lay.setOnClickListener(view -> {
            if(listener != null){
                listener.onOK("angry");
            }
            dismiss();
        });

        binding.iv5Lay.setOnClickListener(view -> {
            if(listener != null){
                listener.onOK("scare");
            }
            dismiss();
        });

        binding.iv6Lay.setOnClickListener(view -> {
            if(listener != null){
                listener.onOK("hate");
            }
            dismiss();
        });

        binding.iv7Lay.setOnClickListener(view -> {
            if(listener != null){
                listener.onOK("surprise");
            }
            dismiss();
        });
    }

    /**
     * onOK receives one of the seven mood strings used in toClick.
     */
    public interface okListener {
        void onOK(String seq);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After dismiss, binding is null, so nothing may use the views through it once the dialog
        // is closed.
        binding = null;
    }
}
