/*
 * A ScrollView that builds a single TextView child in code so that long text can scroll
 * vertically. Both constructors run initViews, and setText forwards to that child.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvirex.factory.app.util.UIUtils;

public class ScrollTextView extends ScrollView {

    protected Context mContext;
    public TextView view;

    public ScrollTextView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    /**
     * Protected so subclasses can replace it. ScrollView allows only one direct child, so an
     * override must still add exactly one view.
     */
    protected void initViews() {
        view = new TextView(mContext);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(14);
        // UIUtils.dp2px(mContext, 10) is added between lines, with no extra multiplier.
        view.setLineSpacing(UIUtils.dp2px(mContext,10),1.0f);
        addView(view);
    }

    /**
     * The null check covers a subclass whose initViews leaves the view field unset.
     */
    public void setText(String txt) {
        if (view != null)
            view.setText(txt);
    }

}
