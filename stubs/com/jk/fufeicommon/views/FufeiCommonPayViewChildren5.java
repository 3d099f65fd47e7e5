// Stand-in for the maker's pay SDK (com.jk.fufeicommon, not served by any registry): the default layout inside the
// app's FufeiCommonPayView. Built in code: the plan list (one row per plan, the first one chosen), and a pay button
// that hands the chosen plan to PayViewCallback.clickPayButton. With no plans it says so, and a tap asks
// PayViewInsideListener.refreshPlanList for the list again.
package com.jk.fufeicommon.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jk.fufeicommon.bean.FufeiCommonPlanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one selection index that setPlanList, the row clicks and the pay button all share:
 * setPlanList resets it to the first plan (or -1 with no plans), a row tap moves it, and the pay
 * button only acts while it is 0 or more. showPlans rebuilds every row from the current list,
 * index and colours, so setValue and each tap call it again to repaint the highlight and to switch
 * between the empty text and the enabled pay button.
 */
public class FufeiCommonPayViewChildren5 implements FufeiCommonPayViewInterface {
    private final Context mContext;
    private final LinearLayout rootView;
    private final LinearLayout planLayout;
    private final TextView emptyView;
    private final TextView payButton;

    private int itemNameTextColor;
    private int itemNameSelectedTextColor;
    private int itemKuangPressedColor;
    private int itemKuangNormalColor;
    private int itemPressedBgColor;
    private int itemNormalBgColor;

    private List<FufeiCommonPlanBean.PlanData> planList = new ArrayList<>();
    private int selectedIndex = -1;
    private FufeiCommonPayView.PayViewCallback callback;
    private FufeiCommonPayView.PayViewInsideListener insideListener;

    /** The plans shown do not depend on the VIP type code here. */
    public FufeiCommonPayViewChildren5(Context context, int vipTypeCode) {
        mContext = context;
        int padding = dp(12);

        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setPadding(padding, padding, padding, padding);

        planLayout = new LinearLayout(context);
        planLayout.setOrientation(LinearLayout.VERTICAL);
        rootView.addView(planLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(padding, padding, padding, padding);
        emptyView.setText("暂无可购买的套餐，点击重试");
        emptyView.setOnClickListener(v -> {
            if (insideListener != null) {
                insideListener.refreshPlanList();
            }
        });
        rootView.addView(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        payButton = new TextView(context);
        payButton.setGravity(Gravity.CENTER);
        payButton.setPadding(padding, padding, padding, padding);
        payButton.setText("立即支付");
        payButton.setOnClickListener(v -> {
            if (callback != null && selectedIndex >= 0) {
                callback.clickPayButton(planList.get(selectedIndex));
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = padding;
        rootView.addView(payButton, buttonParams);
        showPlans();
    }

    @Override
    public void setValue(int itemNameTextColor, int itemNameSelectedTextColor, int itemPriceTextColor,
                         int itemPriceSelectedTextColor, int itemKuangPressedColor, int itemKuangNormalColor,
                         int itemPressedBgColor, int itemNormalBgColor, int itemBottomNormalBgColor,
                         int itemBottomPressedBgColor, int itemBottomTextNormalColor, int itemBottomTextPressedColor,
                         int payButtonBackground, int payButtonTextColor, int xieyiTextColor, int payViewBackgroundColor,
                         int payTypeTextColor, int yhqVisibility, int checkboxButton, int xieyiCheckboxButton,
                         int planMessageTextColor, boolean planMessageEnabled) {
        this.itemNameTextColor = itemNameTextColor;
        this.itemNameSelectedTextColor = itemNameSelectedTextColor;
        this.itemKuangPressedColor = itemKuangPressedColor;
        this.itemKuangNormalColor = itemKuangNormalColor;
        this.itemPressedBgColor = itemPressedBgColor;
        this.itemNormalBgColor = itemNormalBgColor;
        rootView.setBackgroundColor(payViewBackgroundColor);
        emptyView.setTextColor(xieyiTextColor);
        payButton.setBackgroundResource(payButtonBackground);
        payButton.setTextColor(payButtonTextColor);
        showPlans();
    }

    @Override
    public View getView() {
        return rootView;
    }

    /** The plans shown do not depend on the VIP type code here. */
    @Override
    public void setVipTypeCode(int vipTypeCode) {
    }

    /** The node for click statistics; this layout counts no clicks. */
    @Override
    public void setStatisticsFathNode(String fatherNode) {
    }

    /** The first plan is chosen and reported through defaultItem. */
    @Override
    public void setPlanList(Activity activity, List<FufeiCommonPlanBean.PlanData> planList) {
        this.planList = planList == null ? new ArrayList<>() : planList;
        selectedIndex = this.planList.isEmpty() ? -1 : 0;
        showPlans();
        if (callback != null && selectedIndex >= 0) {
            callback.defaultItem(this.planList.get(selectedIndex));
        }
    }

    /** This layout has no discount offer, so leaving is never held back. */
    @Override
    public boolean checkShowDiscountsDialog() {
        return false;
    }

    @Override
    public void setPayViewCallback(FufeiCommonPayView.PayViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setPayViewInsideListener(FufeiCommonPayView.PayViewInsideListener listener) {
        this.insideListener = listener;
    }

    @Override
    public void release() {
        callback = null;
        insideListener = null;
        planLayout.removeAllViews();
    }

    private void showPlans() {
        planLayout.removeAllViews();
        for (int i = 0; i < planList.size(); i++) {
            final int index = i;
            boolean selected = i == selectedIndex;
            TextView item = new TextView(mContext);
            item.setPadding(dp(12), dp(12), dp(12), dp(12));
            item.setText("套餐 " + (i + 1));
            item.setTextColor(selected ? itemNameSelectedTextColor : itemNameTextColor);
            GradientDrawable background = new GradientDrawable();
            background.setColor(selected ? itemPressedBgColor : itemNormalBgColor);
            background.setStroke(dp(1), selected ? itemKuangPressedColor : itemKuangNormalColor);
            item.setBackground(background);
            item.setSelected(selected);
            item.setOnClickListener(v -> {
                selectedIndex = index;
                showPlans();
                if (callback != null) {
                    callback.clickItem(planList.get(index));
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = dp(8);
            planLayout.addView(item, params);
        }
        emptyView.setVisibility(planList.isEmpty() ? View.VISIBLE : View.GONE);
        payButton.setEnabled(selectedIndex >= 0);
    }

    private int dp(int value) {
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }
}
