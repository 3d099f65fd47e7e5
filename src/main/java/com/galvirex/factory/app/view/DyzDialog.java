/*
 * Shows a full-screen, bottom-anchored dialog that lets the user choose one of up to five options
 * for a DyzBean, then reports the choice through dyzListener. Constructing the dialog also
 * displays it: the constructor inflates the layout, fills the option labels from tone1, wires the
 * clicks and calls show. Tapping an option stores its index in flag. doneBtn then sends the
 * matching tone2 entry, while okLay sends the typed text instead. Both paths also pass isAll,
 * which the two all buttons toggle.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.databinding.DialogDyzBinding;
import com.galvirex.factory.app.model.DyzBean;
import com.galvirex.factory.app.util.UIUtils;

import java.text.SimpleDateFormat;

public class DyzDialog extends Dialog {
    private Context activity = null;
    private LayoutInflater layoutInflater = null;
    private DialogDyzBinding binding;
    private DyzBean bean;
    private dyzListener dyzListener;
    private SimpleDateFormat format = new SimpleDateFormat("MM-dd HH-mm-ss");

    private int flag = 0;
    private boolean isAll = false;

    public DyzDialog(Context activity, DyzBean bean, dyzListener dyzListener) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
        this.dyzListener = dyzListener;
        layoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    /**
     * Must run before setContentView in init, because requestWindowFeature is only accepted before
     * content is added to the window. The window fills the screen's width and height, sits at the
     * bottom, and has a transparent background with no decor padding.
     */
    private void initWindow() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);// 是否点击Dialog外边取消Dialog
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);// 边距
        // 全屏显示
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);// 设置Dialog显示在界面底部
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = UIUtils.getScreenWidth(getContext());// 设置Dialog的宽度
        lp.height = UIUtils.getScreenHeight(getContext());// 设置Dialog的高度
        window.setAttributes(lp);// 设置Dialog的窗体宽高
    }

    private void init() {
        initWindow();
        binding = DialogDyzBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());
        binding.msgTv.setText(bean.charX);
        // tone1 supplies the visible labels. a3Tv to a5Tv are made visible only when that many
        // entries exist: for example, three entries show a3Tv but leave a4Tv and a5Tv untouched.
        // Entries past the fifth are ignored.
        int len = bean.tone1.size();
        for (int i = 0; i < len; i++) {
            String item = bean.tone1.get(i);
            if (i == 0) {
                binding.a1Tv.setText(item);
            } else if (i == 1) {
                binding.a2Tv.setText(item);
            } else if (i == 2) {
                binding.a3Tv.setText(item);
                binding.a3Tv.setVisibility(View.VISIBLE);
            } else if (i == 3) {
                binding.a4Tv.setText(item);
                binding.a4Tv.setVisibility(View.VISIBLE);
            }else if (i == 4) {
                binding.a5Tv.setText(item);
                binding.a5Tv.setVisibility(View.VISIBLE);
            }
        }
        toClick();
        show();
    }

    private void toClick() {
        binding.cancelBtn.setOnClickListener(v -> dismiss());

        binding.calLay.setOnClickListener(v -> dismiss());

        binding.doneBtn.setOnClickListener(v -> {
            if(dyzListener!=null) {
                // flag starts at 0, so with no option tapped the first tone2 entry is sent. tone2
                // is indexed by the tapped label's position, so it needs at least as many entries
                // as tone1 shows.
                dyzListener.onok(bean.tone2.get(flag),isAll);
            }
            dismiss();
        });

        binding.okLay.setOnClickListener(v -> {
            if(dyzListener!=null) {
                dyzListener.onok(binding.contentEdit.getText().toString(),isAll);
            }
            dismiss();
        });

        binding.a1Tv.setOnClickListener(v -> setAview(0));
        binding.a2Tv.setOnClickListener(v -> setAview(1));
        binding.a3Tv.setOnClickListener(v -> setAview(2));
        binding.a4Tv.setOnClickListener(v -> setAview(3));
        binding.a5Tv.setOnClickListener(v -> setAview(4));

        // Both buttons flip the same isAll flag and redraw both icons from it, so either confirm
        // path reports the latest state.
        binding.allBtn.setOnClickListener(v -> {
        isAll=!isAll;
        binding.allBtn.setCompoundDrawablesWithIntrinsicBounds(isAll?R.mipmap.doc_dian:R.mipmap.doc_dian_null,0,0,0);
        binding.allBtn2.setCompoundDrawablesWithIntrinsicBounds(!isAll?R.mipmap.doc_dian_null:R.mipmap.doc_dian,0,0,0);
    });

        binding.allBtn2.setOnClickListener(v -> {
            isAll=!isAll;
            binding.allBtn.setCompoundDrawablesWithIntrinsicBounds(isAll?R.mipmap.doc_dian:R.mipmap.doc_dian_null,0,0,0);
            binding.allBtn2.setCompoundDrawablesWithIntrinsicBounds(!isAll?R.mipmap.doc_dian_null:R.mipmap.doc_dian,0,0,0);
        });

        // Swaps the option panel for layout2 without resetting flag or isAll.
        binding.zdyBtn.setOnClickListener(v ->{
         binding.layout1.setVisibility(View.GONE);
         binding.layout2.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Draws only the tapped option with duo_sty1. For example, tapping a3Tv sets flag to 2, so
     * doneBtn later sends tone2.get(2).
     */
    private void setAview(int flag) {
        this.flag = flag;
        binding.a1Tv.setBackgroundResource(flag == 0 ? R.drawable.duo_sty1 : R.drawable.duo_sty2);
        binding.a2Tv.setBackgroundResource(flag == 1 ? R.drawable.duo_sty1 : R.drawable.duo_sty2);
        binding.a3Tv.setBackgroundResource(flag == 2 ? R.drawable.duo_sty1 : R.drawable.duo_sty2);
        binding.a4Tv.setBackgroundResource(flag == 3 ? R.drawable.duo_sty1 : R.drawable.duo_sty2);
        binding.a5Tv.setBackgroundResource(flag == 4 ? R.drawable.duo_sty1 : R.drawable.duo_sty2);
    }


    /**
     * Receives the chosen value and the isAll state when the user confirms; the cancel paths never
     * call it.
     */
    public interface dyzListener {
         void onok(String tone,boolean isAll);
    }
}
