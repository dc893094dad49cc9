/*
 * Lays out children in wrapping rows. onMeasure and onLayout run the same wrapping walk over
 * visible children, so the positions onLayout gives match the size onMeasure reported. Spacing
 * values are read once from the android horizontalSpacing and verticalSpacing attributes.
 */
package com.baidu.bdg.rehab.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.bdg.rehab.R;

/**
 * Flow layout: children are placed left to right and wrap onto a new row when the width runs
 * out, with android:horizontalSpacing between neighbours and android:verticalSpacing between rows.
 */
public class RowLayout extends ViewGroup {

    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    public RowLayout(Context context) {
        this(context, null);
    }

    public RowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RowLayout);
        mHorizontalSpacing = a.getDimensionPixelSize(R.styleable.RowLayout_android_horizontalSpacing, 0);
        mVerticalSpacing = a.getDimensionPixelSize(R.styleable.RowLayout_android_verticalSpacing, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every child stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowsHeight = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space and add no spacing, both here and in onLayout.
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps a child wider than maxWidth on the current empty row instead of
            // wrapping before it. Example: maxWidth 100, spacing 10, widths 40, 40, 40: x goes
            // 0→50, then 50+40=90 fits and x becomes 100; then 100+40 > 100 wraps the third child.
            if (x > 0 && x + w > maxWidth) {
                rowsHeight += rowHeight + mVerticalSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            // usedWidth is taken before the trailing spacing is added, so the last child in a row
            // contributes no extra gap to the width.
            usedWidth = Math.max(usedWidth, x);
            x += mHorizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        // Only completed rows carry vertical spacing; the last row adds just its own height. With
        // no visible children the height is the padding alone.
        int height = rowsHeight + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Measured relative to this view's own left edge, so the test x + w > maxRight matches
        // onMeasure's x + w > maxWidth once padding is offset.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Comparing with getPaddingLeft instead of 0 keeps an oversized first child on its
            // row, mirroring x > 0 in onMeasure.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mVerticalSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mHorizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
