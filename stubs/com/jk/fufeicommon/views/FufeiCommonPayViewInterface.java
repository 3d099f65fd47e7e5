// Stand-in for the maker's pay SDK (com.jk.fufeicommon, not served by any registry): the contract between the
// app's FufeiCommonPayView and the layout that fills it, with the members FufeiCommonPayView.kt calls.
package com.jk.fufeicommon.views;

import android.app.Activity;
import android.view.View;

import com.jk.fufeicommon.bean.FufeiCommonPlanBean;

import java.util.List;

public interface FufeiCommonPayViewInterface {

    void setValue(int itemNameTextColor, int itemNameSelectedTextColor, int itemPriceTextColor,
                  int itemPriceSelectedTextColor, int itemKuangPressedColor, int itemKuangNormalColor,
                  int itemPressedBgColor, int itemNormalBgColor, int itemBottomNormalBgColor,
                  int itemBottomPressedBgColor, int itemBottomTextNormalColor, int itemBottomTextPressedColor,
                  int payButtonBackground, int payButtonTextColor, int xieyiTextColor, int payViewBackgroundColor,
                  int payTypeTextColor, int yhqVisibility, int checkboxButton, int xieyiCheckboxButton,
                  int planMessageTextColor, boolean planMessageEnabled);

    View getView();

    void setVipTypeCode(int vipTypeCode);

    void setStatisticsFathNode(String fatherNode);

    void setPlanList(Activity activity, List<FufeiCommonPlanBean.PlanData> planList);

    /** Returns true when a discount dialog was shown instead of leaving the screen. */
    boolean checkShowDiscountsDialog();

    void setPayViewCallback(FufeiCommonPayView.PayViewCallback callback);

    void setPayViewInsideListener(FufeiCommonPayView.PayViewInsideListener listener);

    void release();
}
