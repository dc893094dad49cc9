/*
 * Draws an ImageView clipped to a rounded rectangle and can stroke a matching border. The corner
 * radius comes from attributes and is clamped at draw time to half the shorter side. draw clips
 * the whole view, background included, only when round_background is set; onDraw clips just the
 * image and then strokes the border on top.
 */
package com.baidu.bdg.rehab.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.baidu.bdg.rehab.R;

/**
 * ImageView that shows its image inside a rounded rectangle, with an optional border. A corner
 * radius of at least half the shorter side gives a circle (or a pill); without corner_radius the
 * image is drawn as a circle. With round_background the background is clipped too.
 */
public class RoundedImageView extends ImageView {

    private float mCornerRadius;
    private float mBorderWidth;
    private int mBorderColor;
    private boolean mRoundBackground;

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        // Float.MAX_VALUE as the default means radius() always clamps to half the shorter side,
        // which yields a circle for square views.
        mCornerRadius = a.getDimension(R.styleable.RoundedImageView_corner_radius, Float.MAX_VALUE);
        mBorderWidth = a.getDimension(R.styleable.RoundedImageView_border_width, 0);
        mBorderColor = a.getColor(R.styleable.RoundedImageView_border_color, Color.BLACK);
        mRoundBackground = a.getBoolean(R.styleable.RoundedImageView_round_background, false);
        a.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    private float radius() {
        // Example: a 100x60 view with no corner_radius gets min(MAX_VALUE, 30) = 30, which rounds
        // the short sides fully into a pill.
        return Math.min(mCornerRadius, Math.min(getWidth(), getHeight()) / 2f);
    }

    /**
     * The shared Path and RectF are reset and refilled on each call, so no allocation happens
     * while drawing.
     */
    private Path clipPath() {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        float r = radius();
        mPath.addRoundRect(mRect, r, r, Path.Direction.CW);
        return mPath;
    }

    @Override
    public void draw(Canvas canvas) {
        // A zero or negative radius skips clipping, so the view draws as a plain rectangle.
        if (!mRoundBackground || mCornerRadius <= 0) {
            super.draw(canvas);
            return;
        }
        // Saving and restoring to the count confines the clip to this draw call, so later drawing
        // on the same canvas is not clipped.
        int count = canvas.save();
        canvas.clipPath(clipPath());
        super.draw(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCornerRadius > 0) {
            int count = canvas.save();
            canvas.clipPath(clipPath());
            super.onDraw(canvas);
            canvas.restoreToCount(count);
        } else {
            super.onDraw(canvas);
        }
        if (mBorderWidth > 0) {
            // The stroke is centred on its path, so the rect is inset by half the width to keep
            // the whole border inside the view. Example: a 100x60 view with a 4 px border draws at
            // 2..98 by 2..58 with radius 30 - 2 = 28, which stays concentric with the clip.
            float half = mBorderWidth / 2;
            mRect.set(half, half, getWidth() - half, getHeight() - half);
            float r = Math.max(0, radius() - half);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            mBorderPaint.setColor(mBorderColor);
            canvas.drawRoundRect(mRect, r, r, mBorderPaint);
        }
    }
}
