/*
 * Bottom sheet for editing a SondSettingBean. It has two whole-second delay counters with plus and
 * minus buttons, three seek bars for spd, vol and vol2, and a three-way choice stored as aue. Each
 * control writes its new value into a private field and into the bean as soon as it changes, so
 * the bean holds the edits before done is pressed. Done passes that bean to the listener, and back
 * only dismisses. The constructor casts the context to BaseActivity and shows the dialog at once.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.jk.imageSlected.utils.UIUtils;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.DialogTextSoundBinding;
import com.galvirex.factory.app.model.SondSettingBean;

public class SoundSettingDialog extends Dialog {

    private BaseActivity activity = null;
    private LayoutInflater layoutInflater = null;
    private DialogTextSoundBinding binding;

    private SoundListener listener;

    /**
     * These private copies mirror the bean fields and are kept in step by every handler. Both
     * delays start at 0 when no bean is given.
     */
    private int deley1 = 0;
    private int deley2 = 0;
    private int aue;
    private int spd;
    private int vol;
    private int vol2;


    private SondSettingBean settingBean;


    public SoundSettingDialog(Context context, SondSettingBean sondSettingBean, SoundListener listener) {
        super(context);
        // Any context that is not a BaseActivity makes this cast throw ClassCastException; the
        // activity is used later to read colors.
        this.activity = (BaseActivity) context;
        this.listener = listener;
        this.settingBean = sondSettingBean;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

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
        lp.width = UIUtils.getScreenWidth(getContext());//设置宽度
        window.setAttributes(lp);
    }


    /**
     * toSetint comes after inflation because it writes into the bound views, and show comes last
     * so the dialog first appears already filled.
     */
    private void init() {
        initWindow();
        binding = DialogTextSoundBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());
        toSetint();
        toClick();
        show();
    }

    private void toClick() {


        binding.backBtn.setOnClickListener(v -> {
            dismiss();
        });

        binding.doneBtn.setOnClickListener(v -> {
            if (listener != null) listener.onType(settingBean);
            dismiss();
        });

        binding.deleyJia1.setOnClickListener(v -> {
            calDelay1(true);
        });

        binding.deleyJian1.setOnClickListener(v -> {
            calDelay1(false);
        });


        binding.deleyJia2.setOnClickListener(v -> {
            calDelay2(true);
        });

        binding.deleyJian2.setOnClickListener(v -> {
            calDelay2(false);
        });
        binding.end1.setOnClickListener(v -> {
            setView(1);
        });
        binding.end2.setOnClickListener(v -> {
            setView(2);
        });
        binding.end3.setOnClickListener(v -> {
            setView(3);
        });

    }

    /**
     * Plus has no upper limit; minus stops at 0. For example, 0 minus stays 0, and 2 plus becomes
     * 3, shown as 3 and 3秒.
     */
    private void calDelay1(boolean isPlus) {
        if (isPlus) {
            deley1++;
        } else {
            if (deley1 > 0) deley1--;
        }
        binding.delayNum.setText(deley1 + "");
        binding.delayMiao.setText(deley1 + "秒");
        settingBean.deley1 = deley1;
    }

    /**
     * Same counting rules as calDelay1, applied to the second delay and its two labels.
     */
    private void calDelay2(boolean isPlus) {
        if (isPlus) {
            deley2++;
        } else {
            if (deley2 > 0) deley2--;
        }
        binding.delay2Num.setText(deley2 + "");
        binding.delayMiao2.setText(deley2 + "秒");
        settingBean.deley2 = deley2;
    }

    //若有声音传参，则进行赋值
    private void toSetint() {
        // With a null bean, a new one is created and nothing is copied in. The counters then start
        // at 0, and the seek bars and aue buttons keep their layout state.
        if (settingBean == null) settingBean = new SondSettingBean();
        else {
            binding.delayNum.setText(settingBean.deley1 + "");
            binding.delayMiao.setText(settingBean.deley1 + "秒");
            deley1 = settingBean.deley1;

            binding.delay2Num.setText(settingBean.deley2 + "");
            binding.delayMiao2.setText(settingBean.deley2 + "秒");
            deley2 = settingBean.deley2;

            binding.soundNum2.setText(settingBean.vol + "");
            vol = settingBean.vol;
            // Progress is restored before the listeners below are attached, so restoring does not
            // trigger onProgressChanged.
            binding.seekBar2.setProgress(vol);

            binding.soundNum1.setText(settingBean.spd + "");
            spd = settingBean.spd;
            binding.seekBar1.setProgress(spd);

            binding.soundNum3.setText("" + settingBean.vol2);
            vol2 = settingBean.vol2;
            binding.seekBar3.setProgress(vol2);

            // An aue outside 1 to 3 is still stored, but all three buttons get the unselected
            // style.
            setView(settingBean.aue);
        }
        // onProgressChanged fires for drags and for setProgress calls alike, and ignores fromUser,
        // so every change reaches spd and the bean.
        binding.seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.soundNum1.setText(progress + "");
                spd = progress;
                settingBean.spd = spd;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Same handling for the second bar, which feeds vol and soundNum2.
        binding.seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.soundNum2.setText(progress + "");
                vol = progress;
                settingBean.vol = vol;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Same handling for the third bar, which feeds vol2 and soundNum3.
        binding.seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.soundNum3.setText(progress + "");
                vol2 = progress;
                settingBean.vol2 = vol2;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    /**
     * Stores the choice, then gives the chosen button the voice_extract_sty30 background with
     * white text and the other two the grey style with color_333. For example, type 2 highlights
     * only end2.
     */
    private void setView(int type) {
        aue = type;
        settingBean.aue = aue;
        binding.end1.setBackgroundResource(type == 1 ? R.drawable.voice_extract_sty30 : R.drawable.voice_extract_g_sty30);
        binding.end1.setTextColor(type == 1 ? activity.getResources().getColor(R.color.white) : activity.getResources().getColor(R.color.color_333));
        binding.end2.setBackgroundResource(type == 2 ? R.drawable.voice_extract_sty30 : R.drawable.voice_extract_g_sty30);
        binding.end2.setTextColor(type == 2 ? activity.getResources().getColor(R.color.white) : activity.getResources().getColor(R.color.color_333));
        binding.end3.setBackgroundResource(type == 3 ? R.drawable.voice_extract_sty30 : R.drawable.voice_extract_g_sty30);
        binding.end3.setTextColor(type == 3 ? activity.getResources().getColor(R.color.white) : activity.getResources().getColor(R.color.color_333));
    }


    /**
     * Receives the same bean the dialog edited, or the bean created in toSetint when null was
     * passed.
     */
    public interface SoundListener {
        void onType(SondSettingBean type);
    }


}
