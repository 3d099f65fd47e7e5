// Stand-in for the maker's pay/sign-in SDK (com.jk.fufeicommon, not served by any registry): the base of the app's
// pay screen. onCreate registers the screen on EventBus.getDefault(), calls setContentViewId() (a layout id, or 0
// when the subclass sets its content itself) and then init(), and loads the plan list into the pay view. There is
// no billing service here: it offers no plans, pay(plan) ends unpaid with a message, restorePurchase finds nothing,
// and paySuccess() is never reached.
package com.jk.fufeicommon.base;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jk.fufeicommon.bean.FufeiCommonPlanBean;
import com.jk.fufeicommon.views.FufeiCommonPayView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public abstract class VipBaseActivity extends AppCompatActivity {
    private static final String TAG = "VipBaseActivity";

    private FufeiCommonPayView payView;
    private String mAgency = "";
    private String statisticsFatherNode = "";

    protected abstract int setContentViewId();

    public abstract void init();

    /** Called after a successful payment. */
    protected abstract void paySuccess();

    /** Which dialog follows a successful payment. */
    public abstract int setPaySuccessDialogType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        int layoutId = setContentViewId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        init();
        refreshPlanList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** The WebView for the pay page's description; this stand-in has no page to load into it. */
    public void setWebview(WebView webview) {
    }

    public void setPayView(FufeiCommonPayView payView) {
        this.payView = payView;
        payView.setStatisticsFatherNode(statisticsFatherNode);
        payView.setPayViewInsideListener(new FufeiCommonPayView.PayViewInsideListener() {
            @Override
            public void refreshPlanList() {
                VipBaseActivity.this.refreshPlanList();
            }

            @Override
            public void useRedPacket() {
                // No plans, so no red packet can be used on one.
            }
        });
    }

    public void setMAgency(String mAgency) {
        this.mAgency = mAgency;
    }

    public void setStatisticsFatherNode(String fatherNode) {
        statisticsFatherNode = fatherNode;
        if (payView != null) {
            payView.setStatisticsFatherNode(fatherNode);
        }
    }

    /** Asks for the plans on sale and shows them; without a billing service the list is empty. */
    public void refreshPlanList() {
        if (payView != null) {
            payView.setPlanList(this, new ArrayList<>());
        }
    }

    /** Without a billing service no payment can be made: the user stays unpaid and is told so. */
    public void pay(FufeiCommonPlanBean.PlanData plan) {
        Log.i(TAG, "pay refused: agency=" + mAgency + " node=" + statisticsFatherNode);
        Toast.makeText(this, "支付暂不可用，未完成购买", Toast.LENGTH_SHORT).show();
    }

    public void restorePurchase() {
        Toast.makeText(this, "没有可恢复的购买", Toast.LENGTH_SHORT).show();
    }
}
