// Stand-in for the maker's pay SDK (com.jk.fufeicommon, not served by any registry): the layout FufeiCommonPayView
// picks for viewType 0. It shows the same plan list and pay button as FufeiCommonPayViewChildren5.
package com.jk.fufeicommon.views;

import android.content.Context;

public class FufeiCommonPayViewPointsChildren extends FufeiCommonPayViewChildren5 {

    public FufeiCommonPayViewPointsChildren(Context context) {
        super(context, 1);
    }
}
