/*
 * ViewDragHelper moves the surface view sideways between its padded resting place and openOffset,
 * the signed width of the bottom view, while layoutBottom places the bottom view again after every
 * move and layout. Touch events reach the helper only when swiping is enabled and there are at
 * least two children. Releases and smooth open or close calls end in a settle animation driven by
 * computeScroll. mOpen changes only in changeState, called when the helper goes idle or when a
 * jump is made without animation, and each real change is reported to the listeners.
 */
package com.baidu.bdg.rehab.ui.view.swip;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.bdg.rehab.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row whose last child (the surface) can be dragged sideways to reveal the first child (the
 * bottom view) behind it. drag_edge says on which side the bottom view sits (right by default);
 * show_mode lay_down keeps it still under the surface, pull_out moves it in with the surface.
 */
public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private static final int DRAG_EDGE_LEFT = 0;
    private static final int SHOW_MODE_PULL_OUT = 1;

    private final ViewDragHelper mDragHelper;
    private final List<SwipeListener> mListeners = new ArrayList<SwipeListener>();
    private boolean mSwipeEnabled = true;
    private boolean mLeftEdge;
    private boolean mPullOut;
    private boolean mOpen;
    /** How far the surface is moved now: 0 closed, the signed bottom width when open. */
    private int mSurfaceOffset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout);
        // Any drag_edge other than 0 (default 1) puts the bottom view on the right; only show_mode
        // 1 (default 0) selects pull_out.
        mLeftEdge = a.getInt(R.styleable.SwipeLayout_drag_edge, 1) == DRAG_EDGE_LEFT;
        mPullOut = a.getInt(R.styleable.SwipeLayout_show_mode, 0) == SHOW_MODE_PULL_OUT;
        a.recycle();
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    private View getSurfaceView() {
        // With fewer than two children both views are null, and the layout neither drags nor
        // offsets anything.
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int openOffset() {
        View bottom = getBottomView();
        int width = bottom == null ? 0 : bottom.getWidth();
        // Positive when the bottom is on the left, since the surface moves right to reveal it; a
        // 120 px bottom on the right gives -120.
        return mLeftEdge ? width : -width;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void open(boolean smooth) {
        setOpen(true, smooth);
    }

    public void close(boolean smooth) {
        setOpen(false, smooth);
    }

    private void setOpen(boolean open, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        int target = getPaddingLeft() + (open ? openOffset() : 0);
        // smoothSlideViewTo returns false when the surface is already at the target, which falls
        // through to the immediate path so the state is still committed.
        if (smooth && mDragHelper.smoothSlideViewTo(surface, target, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Any running settle is stopped and the state is set at once; a layout pass is
            // requested only when the stored offset must change, since onLayout is where the
            // surface is moved to the offset for the new state.
            mDragHelper.abort();
            changeState(open);
            if (mSurfaceOffset != (open ? openOffset() : 0)) {
                requestLayout();
            }
        }
    }

    private void changeState(boolean open) {
        // Repeated calls with the same state are dropped, so listeners hear each open or close
        // once; the list is copied so a listener may add listeners while being called.
        if (mOpen == open) {
            return;
        }
        mOpen = open;
        for (SwipeListener listener : new ArrayList<SwipeListener>(mListeners)) {
            if (open) {
                listener.onOpen(this);
            } else {
                listener.onClose(this);
            }
        }
    }

    private void layoutBottom() {
        View bottom = getBottomView();
        View surface = getSurfaceView();
        if (bottom == null) {
            return;
        }
        int width = bottom.getMeasuredWidth();
        int left;
        // pull_out places the bottom flush against the surface's side so it travels with it;
        // lay_down pins it to the padded edge so the surface slides off it. Only left and right
        // change here; the top comes from the FrameLayout pass.
        if (mPullOut) {
            left = mLeftEdge ? surface.getLeft() - width : surface.getRight();
        } else {
            left = mLeftEdge ? getPaddingLeft() : getWidth() - getPaddingRight() - width;
        }
        bottom.layout(left, bottom.getTop(), left + width, bottom.getTop() + bottom.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super puts the surface back at its resting place, so the offset has to be applied again
        // after every layout pass.
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface != null) {
            // While a drag or settle runs, the offset from the drag is kept; when idle it is
            // rebuilt from mOpen, which also picks up a change in the bottom view's width.
            if (mDragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
                mSurfaceOffset = mOpen ? openOffset() : 0;
            }
            surface.offsetLeftAndRight(mSurfaceOffset);
            layoutBottom();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSwipeEnabled && getSurfaceView() != null && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mSwipeEnabled || getSurfaceView() == null) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Returns true so this view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle by one frame and schedules the next until the helper finishes, which
        // leads to onViewDragStateChanged with STATE_IDLE.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // Stops the list and other parents from taking the gesture once the surface is
            // grabbed.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // ViewDragHelper treats sideways movement as a drag only when this range is above
            // zero, so a bottom of width 0 cannot be swiped.
            return Math.abs(openOffset());
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the surface between resting and fully open; for a 120 px right-side bottom
            // with padding 0 the allowed left is -120 to 0.
            int min = getPaddingLeft() + Math.min(0, openOffset());
            int max = getPaddingLeft() + Math.max(0, openOffset());
            return Math.max(min, Math.min(max, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Read before the offset is updated, so onStartOpen fires on the move that leaves
            // offset 0 while the layout is closed, for example 0 to -5.
            boolean wasClosed = mSurfaceOffset == 0;
            mSurfaceOffset = left - getPaddingLeft();
            layoutBottom();
            invalidate();
            if (wasClosed && mSurfaceOffset != 0 && !mOpen) {
                for (SwipeListener listener : new ArrayList<SwipeListener>(mListeners)) {
                    listener.onStartOpen(SwipeLayout.this);
                }
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                // Any non-zero offset at rest counts as open; every settle in this class targets 0
                // or the full offset.
                changeState(mSurfaceOffset != 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // The velocity sign is turned so that positive always means toward open: rightward for
            // a left bottom, leftward for a right one.
            float towardOpen = mLeftEdge ? xvel : -xvel;
            int moved = Math.abs(releasedChild.getLeft() - getPaddingLeft());
            // A fling toward open opens and a fling toward closed closes; without velocity the
            // halfway mark decides: with a 120 px bottom, 61 px opens and 60 px closes.
            boolean open = towardOpen > 0 || (towardOpen == 0 && moved > Math.abs(openOffset()) / 2);
            int target = getPaddingLeft() + (open ? openOffset() : 0);
            if (mDragHelper.settleCapturedViewAt(target, releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        }
    }
}
