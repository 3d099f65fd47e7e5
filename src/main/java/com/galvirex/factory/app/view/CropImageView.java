package com.galvirex.factory.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvirex.factory.app.util.DensityUtil;

/**
 * Crop frame laid over a picture or a video. The box lives inside the bounds given by
 * setCropRectFree or setCurrentRect, in this view's coordinates. The user moves it by dragging
 * inside it and resizes it by dragging a corner, the opposite corner staying put. With a ratio set
 * the box keeps it while resized; in free mode any shape goes.
 */
public class CropImageView extends View {

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_LEFT_TOP = 2;
    private static final int TOUCH_RIGHT_TOP = 3;
    private static final int TOUCH_LEFT_BOTTOM = 4;
    private static final int TOUCH_RIGHT_BOTTOM = 5;

    protected Context mContext;

    private final RectF bounds = new RectF();
    private final RectF cropRect = new RectF();

    /**
     * Width over height kept while resizing; 0 means free.
     */
    private float ratio = 0;

    private int touchMode = TOUCH_NONE;
    private float lastX;
    private float lastY;

    /**
     * How far from a corner a touch still takes that corner.
     */
    private final float cornerTouchSize;
    private final float cornerLength;
    private final float minSize;

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        cornerTouchSize = DensityUtil.dip2px(context, 24);
        cornerLength = DensityUtil.dip2px(context, 16);
        minSize = DensityUtil.dip2px(context, 40);

        maskPaint.setColor(Color.parseColor("#99000000"));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(DensityUtil.dip2px(context, 1));
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(DensityUtil.dip2px(context, 3));
    }

    /**
     * The box covers all of rect. With free true it can then take any shape; otherwise it keeps
     * the shape of rect.
     */
    public void setCropRectFree(RectF rect, boolean free) {
        bounds.set(rect);
        cropRect.set(rect);
        ratio = free ? 0 : rect.width() / rect.height();
        invalidate();
    }

    /**
     * The largest box of width:height wRatio:hRatio that fits in rect, centred in it. It keeps
     * that ratio while resized.
     */
    public void setCurrentRect(RectF rect, float wRatio, float hRatio) {
        bounds.set(rect);
        ratio = wRatio / hRatio;
        float w = bounds.width();
        float h = w / ratio;
        if (h > bounds.height()) {
            h = bounds.height();
            w = h * ratio;
        }
        float left = bounds.centerX() - w / 2;
        float top = bounds.centerY() - h / 2;
        cropRect.set(left, top, left + w, top + h);
        invalidate();
    }

    /**
     * A copy of the box in this view's coordinates.
     */
    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = findTouchMode(x, y);
                lastX = x;
                lastY = y;
                return touchMode != TOUCH_NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_MOVE) {
                    moveBy(x - lastX, y - lastY);
                } else if (touchMode != TOUCH_NONE) {
                    dragCorner(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = TOUCH_NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int findTouchMode(float x, float y) {
        if (isNear(x, y, cropRect.left, cropRect.top)) return TOUCH_LEFT_TOP;
        if (isNear(x, y, cropRect.right, cropRect.top)) return TOUCH_RIGHT_TOP;
        if (isNear(x, y, cropRect.left, cropRect.bottom)) return TOUCH_LEFT_BOTTOM;
        if (isNear(x, y, cropRect.right, cropRect.bottom)) return TOUCH_RIGHT_BOTTOM;
        if (cropRect.contains(x, y)) return TOUCH_MOVE;
        return TOUCH_NONE;
    }

    private boolean isNear(float x, float y, float cornerX, float cornerY) {
        return Math.abs(x - cornerX) <= cornerTouchSize && Math.abs(y - cornerY) <= cornerTouchSize;
    }

    /**
     * Moves the box without changing its size, stopping at the bounds.
     */
    private void moveBy(float dx, float dy) {
        dx = Math.max(bounds.left - cropRect.left, Math.min(dx, bounds.right - cropRect.right));
        dy = Math.max(bounds.top - cropRect.top, Math.min(dy, bounds.bottom - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    /**
     * Puts the dragged corner at (x, y) as far as the bounds, the minimum size and the ratio allow,
     * the opposite corner staying where it is.
     */
    private void dragCorner(float x, float y) {
        boolean right = touchMode == TOUCH_RIGHT_TOP || touchMode == TOUCH_RIGHT_BOTTOM;
        boolean bottom = touchMode == TOUCH_LEFT_BOTTOM || touchMode == TOUCH_RIGHT_BOTTOM;
        float anchorX = right ? cropRect.left : cropRect.right;
        float anchorY = bottom ? cropRect.top : cropRect.bottom;
        float maxW = right ? bounds.right - anchorX : anchorX - bounds.left;
        float maxH = bottom ? bounds.bottom - anchorY : anchorY - bounds.top;
        float w = right ? x - anchorX : anchorX - x;
        float h = bottom ? y - anchorY : anchorY - y;

        if (ratio > 0) {
            // The longer pull sets the size; the other side follows the ratio.
            w = Math.max(w, h * ratio);
            w = Math.max(w, Math.max(minSize, minSize * ratio));
            if (w > maxW) w = maxW;
            if (w / ratio > maxH) w = maxH * ratio;
            h = w / ratio;
        } else {
            w = Math.min(Math.max(w, minSize), maxW);
            h = Math.min(Math.max(h, minSize), maxH);
        }

        float left = right ? anchorX : anchorX - w;
        float top = bottom ? anchorY : anchorY - h;
        cropRect.set(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) return;
        // Dims what falls outside the box, in four bands around it.
        canvas.drawRect(0, 0, getWidth(), cropRect.top, maskPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, maskPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, maskPaint);

        canvas.drawRect(cropRect, framePaint);

        float l = cropRect.left;
        float t = cropRect.top;
        float r = cropRect.right;
        float b = cropRect.bottom;
        canvas.drawLine(l, t, l + cornerLength, t, cornerPaint);
        canvas.drawLine(l, t, l, t + cornerLength, cornerPaint);
        canvas.drawLine(r, t, r - cornerLength, t, cornerPaint);
        canvas.drawLine(r, t, r, t + cornerLength, cornerPaint);
        canvas.drawLine(l, b, l + cornerLength, b, cornerPaint);
        canvas.drawLine(l, b, l, b - cornerLength, cornerPaint);
        canvas.drawLine(r, b, r - cornerLength, b, cornerPaint);
        canvas.drawLine(r, b, r, b - cornerLength, cornerPaint);
    }
}
