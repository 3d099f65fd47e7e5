// Stand-in for the maker's pay SDK plan bean (com.jk.fufeicommon.bean.FufeiCommonPlanBean, not served by any
// registry). The app only passes PlanData objects around and reads none of their fields, so a plan is an empty value.
package com.jk.fufeicommon.bean;

public class FufeiCommonPlanBean {

    /** One purchasable plan of the pay screen. */
    public static class PlanData {
        public PlanData() {
        }
    }
}
