package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout base class whose two constructors store the context in mContext and then call
 * initViews, an empty hook for subclasses. An override runs before the subclass's own field
 * initializers.
 */
public class SimpleRelativeLayout extends RelativeLayout {
    protected Context mContext;

    public SimpleRelativeLayout(Context context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    public SimpleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
    }

    protected void initViews() {
    }
}
