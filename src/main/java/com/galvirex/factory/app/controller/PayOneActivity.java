/*
 * Membership purchase screen: init picks the plan category from the "type" extra, records an entry
 * statistic, fills a banner and a horizontally scrolling icon list, and wires the pay view's
 * callbacks. The plan on show is held in currentBean, which the pay view's default and click
 * callbacks update, so that a later login-success event can send a non-VIP user straight into pay
 * with that plan. The back key and the back button both go through BakcDialog. finish is
 * overridden so that the guide/H5 entry (payType 1) launches MainActivity before closing.
 */
package com.galvirex.factory.app.controller;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jk.fufeicommon.base.VipBaseActivity;
import com.jk.fufeicommon.bean.FufeiCommonPlanBean;
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog;
import com.jk.fufeicommon.event.FufeiCommonEventMessage;
import com.jk.fufeicommon.event.FufeiCommonEventbusCode;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.adapter.LoopRvAdapter;
import com.galvirex.factory.app.databinding.ActivityPayVoiceH5Binding;
import com.galvirex.factory.app.util.ActivityUtil;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.ItemDecoration;
import com.galvirex.factory.app.util.StatisticsManager;
import com.galvirex.factory.app.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayOneActivity extends VipBaseActivity{

    private DecimalFormat format = new  DecimalFormat("####.##");
    /**
     * Starts as an empty PlanData rather than null, so pay(currentBean) after login has an object
     * even if the pay view never reported a default item.
     */
    private FufeiCommonPlanBean.PlanData currentBean = new FufeiCommonPlanBean.PlanData();

    private ActivityPayVoiceH5Binding binding;
    private int payType = 0;//0:now 用户主动去开通会员的   1：guide&h5  用户自动跳转到该页面进行开通会员的
    /**
     * fatherNode is the caller's statistics node, and clidNode is this screen's node ("main_pay"
     * or "guide_pay"); clidNode is the parent for the login, close and success events.
     */
    private String fatherNode = "";
    private String clidNode = "";

    /**
     * Inflates the binding and sets the content view here, returning 0 instead of a layout id;
     * init dereferences binding, so this must have run first.
     */
    @Override
    protected int setContentViewId() {
        //加载布局
        binding = ActivityPayVoiceH5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        return 0;
    }

    @Override
    public void init() {
        Utils.setTranslucentStatus2(this);  //设置白色字体 状态栏透明
        setWebview(binding.webview);
        setPayView(binding.payView);

        //0:now 用户主动去开通会员的   1：guide&h5  用户自动跳转到该页面进行开通会员的
        payType = this.getIntent().getIntExtra("type", 0);
        // A missing "type" extra defaults to 0, giving VIP plans; any other value gets GUIDE
        // plans.
        if (payType == 0) {
            binding.payView.setVipTypeCode(FufeiCommonPayView.VipTypeCode.VIP);  //套餐类型 VIP
        } else {
            binding.payView.setVipTypeCode(FufeiCommonPayView.VipTypeCode.GUIDE);  // 套餐类型 GUIDE
        }

        // initStatistics reads payType, so it must run after payType is read above.
        initStatistics();
        initBannerView();
        initAutoView();

        //支付套餐展示区域
        binding.payView.setPayViewCallback(new FufeiCommonPayView.PayViewCallback() {
            @Override
            public void login() {  //去登录
                StatisticsManager.INSTANCE.statistics(
                    clidNode, payType == 0 ? "main_pay_login" : "guide_pay_login"
                );//统计

                //调用登录页面
                FufeiCommonLoginDialog.Companion.launchActivity(PayOneActivity.this, clidNode);
            }

            @Override
            public void countdownEnd() {  // 倒计时结束之后， 刷新套餐
                refreshPlanList();
            }

            @Override
            public void finishActivity() {
                finish();
            }

            @Override
            public void getAgency(String agency) {  //获取渠道号
                setMAgency(agency);
            }

            @Override
            public void clickItem(FufeiCommonPlanBean.PlanData itemData) { //点击某一个套餐
                // Records the tapped plan so onEvent can resume payment with it after login.
                currentBean = itemData;
            }

            @Override
            public void defaultItem(FufeiCommonPlanBean.PlanData itemData) {// 默认某一个套餐进行展示
                currentBean = itemData;
            }

            @Override
            public void clickPayButton(FufeiCommonPlanBean.PlanData planData) {  //点击支付
                pay(planData);
            }
        });

        //华为环境未就绪时隐藏还原购买按钮
        binding.RestoreBtn.setVisibility(FufeiCommonDataUtil.INSTANCE.getHuaweiIsEnvReady(this) == 1 ? View.VISIBLE : View.GONE);
        toClick();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void paySuccess() {
        // Logged under clidNode; finish also launches MainActivity when payType is 1.
        StatisticsManager.INSTANCE.statistics(clidNode, "pay_success");
        finish();  //支付成功后关闭
    }

    /**
     * 统计开始初始化
     */
    public void initStatistics() {
        fatherNode = getIntent().getStringExtra("fatherNode");
        if (fatherNode == null) {
            fatherNode = "";
        }

        // Derived from payType, e.g. type 1 gives "guide_pay", which then prefixes the pay_close
        // and pay_success events.
        clidNode = payType == 0 ? "main_pay" : "guide_pay";
        //记录数据
        StatisticsManager.INSTANCE.statistics(fatherNode, clidNode);
        // Hands the node to the base class so its own statistics are grouped under this screen.
        setStatisticsFatherNode(clidNode); //传递给父类
    }


    /**
     * 关闭退出按钮
     */
    private void toClick() {
        binding.backBtn.setOnClickListener(v -> {
            BakcDialog();
        });
        // 还原购买
        binding.RestoreBtn.setOnClickListener(v -> {
            restorePurchase();
        });
    }

    /**
     * Only LOGIN_SUCCESS is acted on. A user who is still not VIP has the father node retagged to
     * the login node and goes straight into pay with currentBean; a user who is already VIP just
     * closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)   //设置在主线程运行
    public void onEvent(FufeiCommonEventMessage<Object> event) {

        if (event.code == FufeiCommonEventbusCode.LOGIN_SUCCESS) {  // 登录成功了

            if (!Utils.isVip()) {
                setStatisticsFatherNode(payType == 0 ? "main_pay_login" : "guide_pay_login");
                pay(currentBean);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops receiving login events and releases the pay view once the screen is destroyed.
        EventBusUtil.unregister(this);
        //销毁支付
        binding.payView.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so BakcDialog decides whether to close; every other key returns
        // false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BakcDialog();
            return true;
        } else return false;
    }

    /**
     * The screen closes and logs pay_close only when the pay view did not show its discount
     * dialog; otherwise one back press just shows that dialog.
     */
    private void BakcDialog() {
        // 返回 true 表示显示了优惠弹窗，此时不关闭页面
        if (!binding.payView.checkShowDiscountsDialog()) {
            StatisticsManager.INSTANCE.statistics(clidNode, "pay_close");
            finish();
        }
    }


    public void initBannerView() {
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.pay_banner1);
        data.add(R.mipmap.pay_banner2);
        data.add(R.mipmap.pay_banner3);
        data.add(R.mipmap.pay_banner4);
        //设置样式
        binding.bannerView.setBannerStyle(1);
        //自动轮播
        binding.bannerView.isAutoPlay(true);
        binding.bannerView.setImagesInter(data);
    }

    public void initAutoView() {
        //自动轮播控件
        LoopRvAdapter adapter = new LoopRvAdapter(this, getLifememberFirst());
        //Linearlayout 初始化 横向 从头开始
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.autoPoll.setLayoutManager(layoutManager);
        binding.autoPoll.setAdapter(adapter);
        ItemDecoration decoration = new ItemDecoration(PayOneActivity.this, 0, 12.0F, 12.0F);
        decoration.setDrawBorderTopAndBottom(true);
        binding.autoPoll.addItemDecoration(decoration);
        // Starts auto-scrolling only after the layout manager, adapter and decoration are in
        // place.
        binding.autoPoll.start();
    }


    /**
     * Five icon resources, fed to the loop adapter in this order.
     */
    public List<Integer> getLifememberFirst() {
        List<Integer> datas = new ArrayList<>();
        datas.add(R.mipmap.pay_flag1);
        datas.add(R.mipmap.pay_flag2);
        datas.add(R.mipmap.pay_flag3);
        datas.add(R.mipmap.pay_flag4);
        datas.add(R.mipmap.pay_flag6);
        return datas;
    }

    @Override
    public void finish() {
        // The guide/H5 entry opens MainActivity first, so this runs for every close path: back,
        // pay success, login as VIP and the pay view's finish callback.
        if (payType == 1) {
            //回到MainActivity
            ActivityUtil.intentActivity(this, MainActivity.class, "");
        }
        super.finish();
    }

    @Override
    public int setPaySuccessDialogType() {
        return 1;
    }
}
