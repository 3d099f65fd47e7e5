/*
 * A SimpleLinearLayout that inflates layout_import_view into itself and makes its custom_btn open
 * FufeiCommonKFUtil.openCustom for the hosting screen.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.jk.fufeicommon.utils.FufeiCommonKFUtil;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.BaseActivity;

public class ImportView extends SimpleLinearLayout {
    public ImportView(Context context) {
        super(context);
    }

    public ImportView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        super.initViews();
        View v = inflate(mContext, R.layout.layout_import_view, this);
        v.findViewById(R.id.custom_btn).setOnClickListener(v1 -> {
            // mContext is cast to BaseActivity, so this view must sit inside a BaseActivity or the
            // click throws ClassCastException.
            FufeiCommonKFUtil.openCustom((BaseActivity) mContext);
        });
    }
}
