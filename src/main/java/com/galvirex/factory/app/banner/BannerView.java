/*
 * Shows picture resources as pages of a ViewPager with a row of dots. The pages all come from the
 * shared imageViews list, which the inner adapter, the dot builder and the turning task all read.
 * Auto play is a Runnable posted on this view that posts itself again, and touches, attach and
 * detach cancel it or post it anew. The style is read only when images are set, and auto play only
 * starts at the next restart, so set both before setImagesInter.
 */
package com.galvirex.factory.app.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvirex.factory.app.databinding.LayoutBannerBinding;
import com.galvirex.factory.app.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a ViewPager of pictures with a row of dots under them. With auto play on it turns
 * to the next picture every few seconds, back to the first after the last, and waits while a
 * finger is on it.
 */
public class BannerView extends FrameLayout {

    /**
     * The style that shows one dot per picture.
     */
    public static final int CIRCLE_INDICATOR = 1;
    /**
     * Milliseconds between turns, used for the first wait after a restart as well as for each
     * later one.
     */
    private static final long DELAY_TIME = 3000;

    protected Context mContext;
    private final LayoutBannerBinding binding;
    private final List<ImageView> imageViews = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();
    private int bannerStyle = CIRCLE_INDICATOR;
    private boolean isAutoPlay = false;

    /**
     * Reposts itself only while there is more than one picture and auto play is still on, so
     * clearing isAutoPlay or loading a single picture ends the chain after the current run.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = imageViews.size();
            if (count > 1 && isAutoPlay) {
                // Wraps around by modulo: with three pictures, page 2 goes to (2 + 1) % 3 = 0.
                binding.viewpager.setCurrentItem((binding.viewpager.getCurrentItem() + 1) % count);
                postDelayed(turnTask, DELAY_TIME);
            }
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        binding = LayoutBannerBinding.inflate(LayoutInflater.from(context), this, true);
        // No style here shows a title or a page number, so those parts of the layout stay hidden.
        binding.bannerTitle.setVisibility(GONE);
        binding.titleView.setVisibility(GONE);
        binding.numIndicator.setVisibility(GONE);
        binding.numIndicatorInside.setVisibility(GONE);
        binding.indicatorInside.setVisibility(GONE);
        binding.indicator.setGravity(Gravity.CENTER);
        // Keeps the dots in step with every page change, whether it comes from a swipe or from
        // turnTask.
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    /**
     * Only stores the flag. Turning begins at the next startAutoPlay (new images, attach, or a
     * finger lifted), while turnTask checks the flag on every run.
     */
    public void isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    /**
     * Shows the pictures (resource ids), from the first, and starts turning if auto play is on.
     */
    public void setImagesInter(List<Integer> resIds) {
        // Clearing first makes a second call replace the pictures rather than add to them; an
        // empty list leaves no pages, no dots and no turning.
        imageViews.clear();
        for (Integer resId : resIds) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(resId);
            imageViews.add(imageView);
        }
        initIndicator();
        binding.viewpager.setAdapter(new BannerAdapter());
        binding.viewpager.setCurrentItem(0);
        selectDot(0);
        startAutoPlay();
    }

    private void initIndicator() {
        binding.indicator.removeAllViews();
        dots.clear();
        if (bannerStyle != CIRCLE_INDICATOR) {
            binding.indicator.setVisibility(GONE);
            return;
        }
        binding.indicator.setVisibility(VISIBLE);
        // Dot diameter and side margin come from DensityUtil.dip2px of 6 and 3, so each dot takes
        // its size plus both margins of the row's width.
        int size = DensityUtil.dip2px(mContext, 6);
        int margin = DensityUtil.dip2px(mContext, 3);
        for (int i = 0; i < imageViews.size(); i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            binding.indicator.addView(dot, params);
            dots.add(dot);
        }
    }

    /**
     * The current picture's dot is blue, the others grey.
     */
    private void selectDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(Color.parseColor(i == position ? "#3E77F6" : "#CCCCCC"));
            dots.get(i).setBackground(drawable);
        }
    }

    private void startAutoPlay() {
        // Cancels any pending turn first, so repeated calls never leave two chains of turnTask
        // posted; the next turn is then a full DELAY_TIME away.
        removeCallbacks(turnTask);
        if (isAutoPlay) {
            postDelayed(turnTask, DELAY_TIME);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A finger down pauses turning, and lifting it or a cancel restarts the wait from zero.
        // The event is still passed on, so the pager can be swiped either way.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-posting task so it does not keep running while the banner is off the
        // window; attaching again restarts it.
        removeCallbacks(turnTask);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = imageViews.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
