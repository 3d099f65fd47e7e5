/*
 * Draws a horizontal range bar with two draggable thumbs and reports the selected span as
 * fractions of a time length set by setMaxTime. Both thumb positions are kept as pixel offsets:
 * mOffsetLow is the right edge of the left thumb and mOffsetHigh is the left edge of the right
 * thumb, so each runs from mThumbWidth to mThumbWidth + mDistance. Touch events move those offsets
 * and invalidate the view. onDraw paints the segments and thumbs from the offsets and then pushes
 * times to OnSeekBarListener. Dragging reports 0–100 percentages to OnSeekBarChangeListener.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.util.DensityUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class SeekTimePressure extends View {
    private static final String TAG = "SeekBarPressure";
    private OnSeekBarChangeListener mBarChangeListener;
    private OnSeekBarListener mBarListener;

    private Drawable hasScrollBarBg;
    private Drawable leftScrollBarBg;
    private Drawable rihgtScrollBarBg;

    public int mThumbWidth;//单个滑块宽度
    public int mThumbHeight;//单个滑块高度

    private Drawable mThumbLow;//滑块1对象
    private Drawable mThumbHigh;//滑块2对象

    /**
     * Starts at 0 and is given a real pixel value on the first measure.
     */
    private double mOffsetLow = 0;//滑块1右边缘的偏移量
    private double mOffsetHigh = 0;//滑块2左边的偏移量

    /**
     * Example: width 1000 px and a 36 px thumb give 1000 - 72 = 928 px of travel.
     */
    private int mDistance = 0;//滑块可移动的距离(滑动条总长度减去两个滑块宽度)
    private int mScollBarWidth;//滑动条总长度
    private int mScollBarHeight;//滑动条高度
    private int mThumbMarginTop = 30;

    private int mFlag = 0;//点击标识

    /**
     * Both are percentages (0–100). onMeasure turns them into offsets the first time it runs, so
     * values set before layout still take effect.
     */
    private double defaultScreenLow = 0;
    private double defaultScreenHigh = 100;

    /**
     * Scales progress into the times passed to onTime. It stays 0 until setMaxTime is called.
     */
    private int max;

    private final static int[] STATE_NORMAL = {};//正常状态

    /**
     * Pressed plus window-focused, so a state-list thumb drawable can switch to its pressed image
     * while held.
     */
    private final static int[] STATE_PRESSED = {android.R.attr.state_pressed, android.R.attr.state_window_focused};//按下状态

    private final static int CLICK_INVAILD = 0;//无效点击
    private final static int CLICK_ON_LOW = 1;//点击的是滑块1
    private final static int CLICK_ON_HIGH = 2;//点击的是滑块2
    private final static int CLICK_IN_LOW_AREA = 3;//点击的是滑块1以左
    private final static int CLICK_IN_HIGH_AREA = 4;//点击的是滑块2以右
    private final static int CLICK_OUT_AREA = 5;//点击在滑动条区域外

    /**
     * Set to GMT+0 in the constructor, so a millisecond count formatted with it reads as elapsed
     * time and not local clock time.
     */
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    private boolean isEdit = false;
    /**
     * Guards the one-time setup of bar width, distance and offsets in onMeasure.
     */
    private boolean isStart = true;

    public SeekTimePressure(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources resources = getResources();
        // The left and right unselected segments use the same drawable resource, and the selected
        // middle uses another.
        leftScrollBarBg = resources.getDrawable(R.drawable.seek_czy_bar_bg1);
        rihgtScrollBarBg = resources.getDrawable(R.drawable.seek_czy_bar_bg1);
        hasScrollBarBg = resources.getDrawable(R.drawable.seek_czy_bar_bg2);
        mThumbLow = resources.getDrawable(R.mipmap.c_left_bar);//滑块1
        mThumbHigh = resources.getDrawable(R.mipmap.c_right_bar);//滑块2
        mThumbLow.setState(STATE_NORMAL);
        mThumbHigh.setState(STATE_NORMAL);
        // The bar and the thumbs share one height. With mThumbMarginTop set to 0 below,
        // scrollBarTop in onDraw works out to 0.
        mScollBarHeight = DensityUtil.dip2px(context, 55);
        mThumbWidth = DensityUtil.dip2px(context, 12);
        mThumbHeight = DensityUtil.dip2px(context, 55);
        mThumbMarginTop = 0;
        format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
    }

    public SeekTimePressure(Context context) {
        this(context, null);
    }

    public SeekTimePressure(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = measureWidth(widthMeasureSpec);
        // Runs only on the first measure. A later width change keeps the old mScollBarWidth and
        // mDistance.
        if (isStart) {
            mScollBarWidth = measureWidth;//滑动条总长度赋值
            mDistance = mScollBarWidth - 2 * mThumbWidth;//滑块可移动的距离
            // With defaultScreenLow 0 and defaultScreenHigh 100 on a 928 px travel with 36 px
            // thumbs, the offsets become 36 and 964.
            mOffsetLow = formatDouble((defaultScreenLow / 100d) * mDistance) + mThumbWidth;//左滑块右边缘的偏移量
            mOffsetHigh = formatDouble((defaultScreenHigh / 100d) * mDistance) + mThumbWidth;//右滑块左边的偏移量
            isStart = false;
        }
        // The height ignores heightMeasureSpec: the thumb height plus the top margin plus 2 px.
        int measureHeight = mThumbHeight + mThumbMarginTop + 2;
        setMeasuredDimension(measureWidth, measureHeight);
    }

    /**
     * Read only in onDraw, so a new value shows after the next redraw.
     */
    public void setMaxTime(int max) {
        this.max = max;
    }

    /**
     * 测量View宽度
     *
     * @param widthMeasureSpec
     * @return
     */
    private int measureWidth(int widthMeasureSpec) {
        // Takes the spec size whatever the mode is, so wrap_content gets the full width offered by
        // the parent.
        int result = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        result = MeasureSpec.getSize(widthMeasureSpec);
        return result;
    }

    /**
     * 测量View高度
     *
     * @param heightMeasureSpec
     * @return
     */
    private int measureHeight(int heightMeasureSpec) {
        // Gives 100 unless the mode is EXACTLY, in which case it gives the spec size.
        int result = 100;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (specMode == MeasureSpec.AT_MOST) {//wrap_content
            result = 100;
        } else if (specMode == MeasureSpec.EXACTLY) {//match_parent accurate
            result = specSize;
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int scrollBarTop = mThumbMarginTop + mThumbHeight / 2 - mScollBarHeight / 2;
        int scrollBarBottom = mScollBarHeight + scrollBarTop;
        //画未选择的左边条
        leftScrollBarBg.setBounds(0, scrollBarTop, (int) mOffsetLow, scrollBarBottom);
        leftScrollBarBg.draw(canvas);
        //画未选择的右边条
        rihgtScrollBarBg.setBounds((int) mOffsetHigh, scrollBarTop, mScollBarWidth, scrollBarBottom);
        rihgtScrollBarBg.draw(canvas);
        //选择的中间条
        hasScrollBarBg.setBounds((int) mOffsetLow, scrollBarTop, (int) mOffsetHigh, scrollBarBottom);
        hasScrollBarBg.draw(canvas);
        // The left thumb sits just left of its offset and the right thumb just right of its
        // offset, so the selected segment spans the gap between them.
        mThumbLow.setBounds((int) (mOffsetLow - mThumbWidth), mThumbMarginTop, (int) mOffsetLow, mThumbMarginTop + mThumbHeight);//确定滑块的位置及范围
        mThumbLow.draw(canvas);//画滑块1
        mThumbHigh.setBounds((int) mOffsetHigh, mThumbMarginTop, (int) (mOffsetHigh + mThumbWidth), mThumbMarginTop + mThumbHeight);
        mThumbHigh.draw(canvas);//画滑块2
        // Example: mOffsetLow 500 with a 36 px thumb and a 928 px distance gives (500 - 36) / 928
        // = 0.5. With max 600, onTime gets 300. Every redraw calls the listener, including redraws
        // not caused by touch.
        double progressLow = (mOffsetLow - mThumbWidth) / (mDistance);
        double progressHigh = (mOffsetHigh - mThumbWidth) / (mDistance);

        if (mBarListener != null) {
            mBarListener.onTime((float) (max * progressLow), (float) (max * progressHigh), progressLow);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mBarChangeListener != null) {
                mBarChangeListener.onProgressBefore();
                // isEdit is reset here only when a change listener is set.
                isEdit = false;
            }
            // The flag chosen on ACTION_DOWN decides which thumb later ACTION_MOVE events drag.
            // Other flags move nothing.
            mFlag = getAreaFlag(event);//判断点击的位置,获取标识
            if (mFlag == CLICK_ON_LOW) {//若在前景滑块1上点击
                mThumbLow.setState(STATE_PRESSED);
            } else if (mFlag == CLICK_ON_HIGH) {//若在背景滑块2上点击
                mThumbHigh.setState(STATE_PRESSED);
            }
            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {//移动时进行更新数据
            if (mFlag == CLICK_ON_LOW) {
                // Clamps to the left limit, so the left thumb cannot leave the track.
                if (event.getX() < 0 || event.getX() <= mThumbWidth) {
                    mOffsetLow = mThumbWidth;
                } else if (event.getX() >= mScollBarWidth - mThumbWidth) {
                    // Dragging the left thumb to the far right pins both thumbs at the right
                    // limit.
                    mOffsetHigh = mOffsetLow = mDistance + 1d * mThumbWidth;
                } else {
                    mOffsetLow = formatDouble((double) event.getX());
                    // When the left thumb passes the right one, the right thumb is pushed along
                    // with it, capped at the right limit.
                    if (mOffsetHigh - mOffsetLow <= 0) {
                        mOffsetHigh = mOffsetLow > mDistance + mThumbWidth ? mDistance + mThumbWidth : mOffsetLow;
                    }
                }
            } else if (mFlag == CLICK_ON_HIGH) {
                if (event.getX() < mThumbWidth) {
                    // Dragging the right thumb past the left limit collapses both thumbs there.
                    mOffsetLow = mOffsetHigh = 1d * mThumbWidth;
                } else if (event.getX() > mScollBarWidth - mThumbWidth) {
                    mOffsetHigh = mDistance + 1d * mThumbWidth;
                } else {
                    mOffsetHigh = formatDouble((double) event.getX());
                    if (mOffsetHigh - mOffsetLow <= 0) {
                        // When the right thumb crosses below the left one, the left thumb is
                        // pulled down to it, with a floor of mThumbWidth.
                        mOffsetLow = mOffsetHigh < mThumbWidth ? mThumbWidth : mOffsetHigh;
                    }
                }
            }
            if (mBarChangeListener != null) {
                // Percentages: (offset - mThumbWidth) * 100 / mDistance. With the numbers above,
                // an offset of 500 reports 50.
                mBarChangeListener.onProgressChanged(this, (mOffsetLow - mThumbWidth) * 100d / mDistance, (mOffsetHigh - mThumbWidth) * 100d / mDistance);
            }
            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {//抬起时恢复滑块状态
            mThumbLow.setState(STATE_NORMAL);
            mThumbHigh.setState(STATE_NORMAL);
            if (mBarChangeListener != null) {
                mBarChangeListener.onProgressAfter();
            }
        }
        // Always consumes the event. Without that, later MOVE and UP events of the gesture would
        // not arrive here.
        return true;
    }


    /**
     * 判断点击的是滑块1,还是滑块2,还是之间的值
     *
     * @param event
     * @return 1.当x,y在滑块1上；
     * 2.当x,y在滑块2上；
     * 3.当x,y在滑块1的左边或滑块1与两滑块中点之间。
     * 4.当x,y在两滑块中点与滑块2之间或滑块2的右边。
     * 0.当x,y在滑动条区域内的其余位置。
     * 5.当x,y在滑动条区域外。
     */
    public int getAreaFlag(MotionEvent event) {
        // Each thumb's hit zone reaches mThumbWidth on both sides of its offset. The left thumb is
        // tested first, so it wins where the zones overlap.
        int bottom = mThumbMarginTop + mThumbHeight;
        if (event.getY() >= (mThumbMarginTop) && event.getY() <= (bottom)
                && event.getX() >= mOffsetLow - mThumbWidth && event.getX() <= mOffsetLow + mThumbWidth) {
            return CLICK_ON_LOW;

        } else if (event.getY() >= (mThumbMarginTop) && event.getY() <= (bottom)
                && event.getX() >= mOffsetHigh - mThumbWidth && event.getX() <= mOffsetHigh + mThumbWidth) {
            return CLICK_ON_HIGH;

        } else if (event.getY() >= (mThumbMarginTop) && event.getY() <= (bottom)
                && ((event.getX() >= 0 && event.getX() < mOffsetLow - mThumbWidth) || (event.getX() > mOffsetLow + mThumbWidth && event.getX() <= ((mOffsetHigh + mOffsetLow) / 2)))) {

            // Taps between the thumbs are split at the midpoint of the two offsets.
            return CLICK_IN_LOW_AREA;

        } else if (event.getY() >= (mThumbMarginTop) && event.getY() <= (bottom)
                && ((event.getX() > ((mOffsetHigh + mOffsetLow) / 2) && event.getX() < mOffsetHigh - mThumbWidth) || ((event.getX() > mOffsetHigh + mThumbWidth && event.getX() <= mScollBarWidth)))) {

            return CLICK_IN_HIGH_AREA;
        } else if ((event.getX() >= 0 && event.getX() <= mScollBarWidth)
                && (event.getY() >= mThumbMarginTop) && (event.getY() <= (bottom))) {
            // Reached for a point inside the bar's bounds that no earlier zone matched.
            return CLICK_INVAILD;
        } else {
            return CLICK_OUT_AREA;
        }
    }

    private void refresh() {
        invalidate();
    }


    /**
     * Before the first measure mDistance is 0, so the offset becomes just mThumbWidth. The stored
     * percentage is applied properly when onMeasure runs. Ordering against the other thumb is not
     * enforced here.
     */
    public void setProgressLow(double progressLow) {
        this.defaultScreenLow = progressLow;
        mOffsetLow = formatDouble(((progressLow / 100d) * mDistance)) + mThumbWidth;//左滑块右边缘的偏移量
        isEdit = true;
        refresh();
    }

    public void setProgressHigh(double progressHigh) {
        this.defaultScreenHigh = progressHigh;
        mOffsetHigh = formatDouble(((progressHigh / 100d) * mDistance)) + mThumbWidth;//右滑块左边的偏移量
        isEdit = true;
        refresh();
    }

    public void setProgressLowHight(double progressLow, double progressHigh) {
        this.defaultScreenLow = progressLow;
        this.defaultScreenHigh = progressHigh;
        mOffsetLow = formatDouble(((progressLow / 100d) * mDistance)) + mThumbWidth;//左滑块右边缘的偏移量
        mOffsetHigh = formatDouble(((progressHigh / 100d) * mDistance)) + mThumbWidth;//右滑块左边的偏移量
        isEdit = true;
        refresh();
    }

    /**
     * 设置滑动条变化的接口
     *
     * @param listener
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mBarChangeListener = listener;
    }

    /**
     * 设置滑动时间的接口(参数为滑块1，2对应的时间及滑块1的进度0.0 - 1.0)
     *
     * @param listener
     */
    public void setOnSeekBarListener(OnSeekBarListener listener) {
        mBarListener = listener;
    }

    /**
     * 滑动条监听的接口
     *
     */
    public static interface OnSeekBarChangeListener {
        public void onProgressChanged(final SeekTimePressure seekBar, double progressLow, double progressHigh);

        public void onProgressBefore();

        public void onProgressAfter();
    }


    public static interface OnSeekBarListener {
        public void onTime(float startTime, float endTime, double progress);
    }

    /**
     * Rounds half-up to two decimals, e.g. 123.456 becomes 123.46. Going through
     * BigDecimal(double) uses the exact binary value of the input.
     */
    public static double formatDouble(double number) {
        BigDecimal bigDecimal = new BigDecimal(number);
        double result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return result;
    }
}
