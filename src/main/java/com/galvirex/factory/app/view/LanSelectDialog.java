/*
 * A bottom-anchored, screen-wide dialog for picking a language from two tabs of LanBean entries
 * shown in binding.lanView. init fills both lists and shows the first one, handing the incoming
 * lanType to the list. It also stores whatever item the list's adapter reports as chosen into
 * bean. The tab buttons swap which list is displayed. OK reports the chosen bean's type and name,
 * or the constructor's lanType when nothing was picked, then dismisses.
 */
package com.galvirex.factory.app.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.databinding.DialogLanSelectBinding;
import com.galvirex.factory.app.model.LanBean;
import com.galvirex.factory.app.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LanSelectDialog extends Dialog {
    private DialogLanSelectBinding binding;
    private Context activity;
    private LayoutInflater layoutInflater = null;
    private LanListener listener;
    /**
     * Type passed in by the caller; it marks the list and is the fallback result when the user
     * confirms without picking.
     */
    private String lanType;
    private List<LanBean> LanList1 = new ArrayList<>();
    private List<LanBean> LanList2 = new ArrayList<>();
    /**
     * Last item picked in either tab; switching tabs neither clears nor changes it, so a pick from
     * the first tab still counts after the second tab is shown.
     */
    private LanBean bean;

    public LanSelectDialog(Context activity, String lanType, LanListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.lanType = lanType;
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
        binding = DialogLanSelectBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());

        // First tab: three entries, shown when the dialog opens.
        LanList1.add(new LanBean("普通话", "16k_zh"));
        LanList1.add(new LanBean("普通话(台湾)", "16k_zh-TW"));
        LanList1.add(new LanBean("粤语", "16k_yue"));

        // Second tab: fifteen entries, shown only after lanType2 is tapped.
        LanList2.add(new LanBean("英语", "16k_en"));
        LanList2.add(new LanBean("日语", "16k_ja"));
        LanList2.add(new LanBean("韩语", "16k_ko"));
        LanList2.add(new LanBean("德语", "16k_de"));
        LanList2.add(new LanBean("法语", "16k_fr"));
        LanList2.add(new LanBean("西班牙语", "16k_es"));
        LanList2.add(new LanBean("泰语", "16k_th"));
        LanList2.add(new LanBean("葡萄牙语", "16k_pt"));
        LanList2.add(new LanBean("印地语", "16k_hi"));
        LanList2.add(new LanBean("阿拉伯语", "16k_ar"));
        LanList2.add(new LanBean("印度尼西亚语", "16k_id"));
        LanList2.add(new LanBean("越南语", "16k_vi"));
        LanList2.add(new LanBean("马来语", "16k_ms"));
        LanList2.add(new LanBean("菲律宾语", "16k_fil"));
        LanList2.add(new LanBean("土耳其语", "16k_tr"));

        binding.lanView.setRecycleList(LanList1);
        // setLanType is called only once, here; switching tabs calls setRecycleList again but not
        // setLanType.
        binding.lanView.setLanType(lanType);
        binding.lanView.adapter.setListener(bean -> {
            this.bean = bean;
        });

        toClick();
        show();
    }

    private void toClick() {
        binding.okBtn.setOnClickListener(view -> {

            if (listener!=null && bean!=null){
                listener.onLanType(bean.type,bean.name);
            }else if (listener!=null){
                // With no pick, the caller's lanType is returned paired with the fixed name 普通话,
                // whatever lanType was.
                listener.onLanType(lanType,"普通话");
            }
            dismiss();
        });
        binding.lanType1.setOnClickListener(view -> {
            setTypeView(1);
            binding.lanView.setRecycleList(LanList1);
        });
        binding.lanType2.setOnClickListener(view -> {
            setTypeView(2);
            binding.lanView.setRecycleList(LanList2);
        });
    }

    /**
     * type 1 highlights lanType1 with white text on white_sty_main_10 and resets lanType2 to
     * #333333 text on a transparent background; type 2 does the reverse.
     */
    private void setTypeView(int type) {
        binding.lanType1.setTextColor(type == 1 ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        binding.lanType1.setBackgroundResource(type == 1 ? R.drawable.white_sty_main_10 : R.color.transparent);
        binding.lanType2.setTextColor(type == 2 ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        binding.lanType2.setBackgroundResource(type == 2 ? R.drawable.white_sty_main_10 : R.color.transparent);
    }

    public interface LanListener {
        void onLanType(String lanType,String name);
    }

}
