package com.galvirex.factory.app.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A bare BaseActivity for tests whose subject must sit in one: its content is an empty
 * FrameLayout with the id CONTAINER.
 */
public class HostActivity extends BaseActivity {
    public static final int CONTAINER = View.generateViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER);
        setContentView(container);
    }
}
