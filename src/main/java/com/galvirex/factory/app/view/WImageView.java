/*
 * Provides an image view whose height follows its width, multiplied by a ratio read from the
 * WImageView styleable; the ratio defaults to 1, which gives a square.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.galvirex.factory.app.R;

public class WImageView extends androidx.appcompat.widget.AppCompatImageView {

    private float percentage = 1.0f;
    protected Context mContext;

    public WImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WImageView);
        // Index 0 is the first attribute in the WImageView styleable. When that attribute is
        // absent, the view stays square.
        percentage = ta.getFloat(0, 1.0f);
        ta.recycle();
    }


    /**
     * Height is forced to EXACTLY. For example, a 300px width with ratio 0.75 gives (int)(225 +
     * 0.5) = 225px, where the 0.5 rounds to the nearest pixel.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the measured width scaled by the configured ratio
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * percentage + 0.5f), MeasureSpec.EXACTLY));
    }


}
