// Stand-in for the maker's pay SDK (com.jk.fufeicommon, not served by any registry): the summary view that
// FufeiCommonPayView.setBuyInfoView takes; it lists the plans it is given, one line each.
package com.jk.fufeicommon.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jk.fufeicommon.bean.FufeiCommonPlanBean;

import java.util.List;

public class FufeiCommonBuyInfoView extends TextView {

    public FufeiCommonBuyInfoView(Context context) {
        super(context);
    }

    public FufeiCommonBuyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlanList(List<FufeiCommonPlanBean.PlanData> planList) {
        if (planList == null || planList.isEmpty()) {
            setText("暂无套餐");
            return;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < planList.size(); i++) {
            if (i > 0) {
                text.append('\n');
            }
            text.append("套餐 ").append(i + 1);
        }
        setText(text);
    }
}
