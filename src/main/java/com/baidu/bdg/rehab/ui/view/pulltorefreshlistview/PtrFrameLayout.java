/*
 * Runs the pull as a state machine: mStatus goes INIT → PREPARE → LOADING → COMPLETE and back to
 * INIT, while mPtrIndicator holds the pixel position. Finger moves in dispatchTouchEvent and
 * animation steps in ScrollChecker both end in updatePos, the one method that shifts header and
 * content, advances the status and reports to the header. Lifting the finger goes through
 * onRelease, which may start the refresh, then animates to the header height or to zero.
 * refreshComplete and autoRefresh enter the same machine from outside. onMeasure records the
 * header height, and onLayout places both views from the current position.
 */
package com.baidu.bdg.rehab.ui.view.pulltorefreshlistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.baidu.bdg.rehab.R;

/**
 * Pull-to-refresh container: a header sits above one content view. Pulling the content down
 * (slowed by the resistance) reveals the header; releasing past the header height times the
 * ratio starts a refresh through the PtrHandler, and refreshComplete() closes the header again.
 * The header is the ptr_header view, or the first of two children; the content is the ptr_content
 * view, or the other child. A header that is a PtrUIHandler is told each stage.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * These values reach the header as the status argument of onUIPositionChange.
     */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    private byte mStatus = PTR_STATUS_INIT;
    private View mHeaderView;
    private View mContent;
    private int mHeaderId;
    private int mContentId;
    private PtrHandler mPtrHandler;
    private final PtrIndicator mPtrIndicator = new PtrIndicator();

    /**
     * Finger movement is divided by this: with 1.7, a 34 px drag moves the header round(20) = 20
     * px.
     */
    private float mResistance = 1.7f;
    /**
     * Used for closing or opening after a plain release; mDurationToCloseHeader is used once a
     * refresh has completed or for autoRefresh.
     */
    private int mDurationToClose = 200;
    private int mDurationToCloseHeader = 1000;
    private boolean mPullToRefresh = false;
    private boolean mKeepHeaderWhenRefresh = true;
    private boolean mDisableWhenHorizontalMove = false;

    /**
     * Sideways movement must exceed this many pixels before a gesture counts as horizontal.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mUnderTouch;
    /**
     * Once set, the rest of the gesture goes to the children untouched until the next DOWN.
     */
    private boolean mPreventForHorizontal;
    /**
     * True after the children have been sent ACTION_CANCEL in this gesture; they then receive no
     * UP.
     */
    private boolean mHasSentCancel;
    private final ScrollChecker mScrollChecker;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PtrFrameLayout);
        mHeaderId = a.getResourceId(R.styleable.PtrFrameLayout_ptr_header, 0);
        mContentId = a.getResourceId(R.styleable.PtrFrameLayout_ptr_content, 0);
        mResistance = a.getFloat(R.styleable.PtrFrameLayout_ptr_resistance, mResistance);
        mPtrIndicator.setRatioOfHeaderHeightToRefresh(a.getFloat(
                R.styleable.PtrFrameLayout_ptr_ratio_of_header_height_to_refresh, 1.2f));
        mDurationToClose = a.getInt(R.styleable.PtrFrameLayout_ptr_duration_to_close, mDurationToClose);
        mDurationToCloseHeader = a.getInt(R.styleable.PtrFrameLayout_ptr_duration_to_close_header,
                mDurationToCloseHeader);
        mPullToRefresh = a.getBoolean(R.styleable.PtrFrameLayout_ptr_pull_to_fresh, mPullToRefresh);
        mKeepHeaderWhenRefresh = a.getBoolean(R.styleable.PtrFrameLayout_ptr_keep_header_when_refresh,
                mKeepHeaderWhenRefresh);
        a.recycle();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScrollChecker = new ScrollChecker();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mHeaderId != 0) {
            mHeaderView = findViewById(mHeaderId);
        }
        if (mContentId != 0) {
            mContent = findViewById(mContentId);
        }
        // Without ids, a two-child layout treats its first child as the header. The loop below
        // then takes the first child that is not the header as content.
        if (mHeaderView == null && mContent == null && getChildCount() == 2) {
            mHeaderView = getChildAt(0);
        }
        for (int i = 0; mContent == null && i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) {
                mContent = getChildAt(i);
            }
        }
    }

    /**
     * Puts the given view in place of the current header.
     */
    public void setHeaderView(View header) {
        // The old header is removed first so only one header child exists. WRAP_CONTENT height
        // lets onMeasure take the header height from the view itself.
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void setResistance(float resistance) {
        mResistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        mPtrIndicator.setRatioOfHeaderHeightToRefresh(ratio);
    }

    public void setDurationToClose(int duration) {
        mDurationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        mDurationToCloseHeader = duration;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    /**
     * True: the refresh starts as soon as the pull passes the refresh offset. False: it starts
     * when the finger is released past it.
     */
    public void setPullToRefresh(boolean pullToRefresh) {
        mPullToRefresh = pullToRefresh;
    }

    public boolean isPullToRefresh() {
        return mPullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keepOrNot) {
        mKeepHeaderWhenRefresh = keepOrNot;
    }

    /**
     * Ends a running refresh and closes the header. Does nothing when no refresh is running.
     */
    public void refreshComplete() {
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        mStatus = PTR_STATUS_COMPLETE;
        if (mHeaderView instanceof PtrUIHandler) {
            ((PtrUIHandler) mHeaderView).onUIRefreshComplete(this);
        }
        // If the header is already closed, reset at once. Otherwise it animates to 0, and
        // updatePos resets on arrival because the status is no longer LOADING. While a finger is
        // down nothing scrolls; the later release closes with mDurationToCloseHeader because the
        // status is COMPLETE.
        if (mPtrIndicator.getCurrentPosY() == 0) {
            reset();
        } else if (!mUnderTouch) {
            mScrollChecker.tryToScrollTo(0, mDurationToCloseHeader);
        }
    }

    /**
     * Starts a refresh without a pull and opens the header (once it has been laid out).
     */
    public void autoRefresh() {
        // Only from idle, so a pull or refresh already under way is left alone.
        if (mStatus != PTR_STATUS_INIT) {
            return;
        }
        mStatus = PTR_STATUS_PREPARE;
        if (mHeaderView instanceof PtrUIHandler) {
            ((PtrUIHandler) mHeaderView).onUIRefreshPrepare(this);
        }
        startRefresh();
        // Deferred to a later message-loop pass so the header height is known. It is skipped if
        // the refresh has already ended or a finger has taken over.
        post(new Runnable() {
            @Override
            public void run() {
                if (mStatus == PTR_STATUS_LOADING && !mUnderTouch) {
                    mScrollChecker.tryToScrollTo(mPtrIndicator.getHeaderHeight(), mDurationToCloseHeader);
                }
            }
        });
    }

    private void startRefresh() {
        mStatus = PTR_STATUS_LOADING;
        if (mHeaderView instanceof PtrUIHandler) {
            ((PtrUIHandler) mHeaderView).onUIRefreshBegin(this);
        }
        if (mPtrHandler != null) {
            // The header switches to its refreshing look before the handler's work is started.
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void reset() {
        mStatus = PTR_STATUS_INIT;
        if (mHeaderView instanceof PtrUIHandler) {
            ((PtrUIHandler) mHeaderView).onUIReset(this);
        }
    }

    private void onRelease() {
        // Release-to-refresh path: it starts only while still PREPARE and at or past the offset.
        // In pull-to-refresh mode, updatePos may already have moved the status to LOADING.
        if (mStatus == PTR_STATUS_PREPARE && mPtrIndicator.getCurrentPosY() >= mPtrIndicator.getOffsetToRefresh()) {
            startRefresh();
        }
        // A running refresh holds the header open at its full height; every other case closes it.
        if (mStatus == PTR_STATUS_LOADING && mKeepHeaderWhenRefresh) {
            mScrollChecker.tryToScrollTo(mPtrIndicator.getHeaderHeight(), mDurationToClose);
        } else {
            mScrollChecker.tryToScrollTo(0, mStatus == PTR_STATUS_COMPLETE ? mDurationToCloseHeader : mDurationToClose);
        }
    }

    /**
     * Moves header and content so the header shows {@code to} pixels, and updates the status.
     */
    private void updatePos(int to) {
        // Negative targets are clamped, so the header never goes above its hidden position.
        to = Math.max(0, to);
        int change = to - mPtrIndicator.getCurrentPosY();
        if (change == 0) {
            return;
        }
        mPtrIndicator.setCurrentPos(to);
        // Leaving 0 from INIT enters PREPARE and tells the header, which shows the pull text and
        // last update.
        if (mPtrIndicator.getLastPosY() == 0 && mStatus == PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_PREPARE;
            if (mHeaderView instanceof PtrUIHandler) {
                ((PtrUIHandler) mHeaderView).onUIRefreshPrepare(this);
            }
        }
        // Reaching 0 resets every state except a running refresh, so LOADING survives the header
        // being pushed closed.
        if (to == 0 && mStatus != PTR_STATUS_LOADING) {
            reset();
        }
        // Pull-to-refresh mode: the refresh starts mid-pull at the offset, but only under a
        // finger, never from an animation.
        if (mStatus == PTR_STATUS_PREPARE && mUnderTouch && mPullToRefresh
                && to >= mPtrIndicator.getOffsetToRefresh()) {
            startRefresh();
        }
        // Views are moved directly rather than relaid out. onLayout reads the same position, so a
        // later layout keeps them where they are.
        mHeaderView.offsetTopAndBottom(change);
        mContent.offsetTopAndBottom(change);
        invalidate();
        if (mHeaderView instanceof PtrUIHandler) {
            ((PtrUIHandler) mHeaderView).onUIPositionChange(this, mUnderTouch, mStatus, mPtrIndicator);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Without both views, the frame acts as a plain ViewGroup.
        if (!isEnabled() || mContent == null || mHeaderView == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = mLastY = e.getY();
                mUnderTouch = true;
                mPreventForHorizontal = false;
                mHasSentCancel = false;
                mScrollChecker.abort();
                // DOWN always reaches the children and is consumed here, so later events of the
                // gesture come back through this method. Any running scroll is stopped so the
                // finger takes over.
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mLastY;
                mLastY = e.getY();
                // The horizontal test runs only while the header is closed. Once the finger has
                // moved past the touch slop and more sideways than vertically since DOWN, the
                // gesture is left to the children.
                if (mDisableWhenHorizontalMove && !mPreventForHorizontal && mPtrIndicator.getCurrentPosY() == 0) {
                    float totalX = Math.abs(e.getX() - mDownX);
                    if (totalX > mTouchSlop && totalX > Math.abs(e.getY() - mDownY)) {
                        mPreventForHorizontal = true;
                    }
                }
                if (mPreventForHorizontal) {
                    break;
                }
                boolean moveDown = dy > 0;
                int pos = mPtrIndicator.getCurrentPosY();
                // Opening from 0 needs the handler's approval, so with no handler set a pull never
                // starts.
                if (moveDown && pos == 0 && (mPtrHandler == null
                        || !mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView))) {
                    break;
                }
                // Upward moves are taken only while the header is open. Pushing up therefore
                // closes it, and at 0 the content scrolls normally again.
                if (moveDown || pos > 0) {
                    updatePos(Math.round(pos + dy / mResistance));
                    // One cancel per gesture makes the children drop the press or scroll the
                    // finger began, since they get no further moves.
                    if (!mHasSentCancel) {
                        mHasSentCancel = true;
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mUnderTouch = false;
                // Release handling only runs when the header is open; a plain tap or scroll skips
                // it.
                if (mPtrIndicator.getCurrentPosY() > 0) {
                    onRelease();
                }
                // Children that were cancelled must not also see the UP.
                if (mHasSentCancel) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        if (mHeaderView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            // Margins count toward the header height, so positions and refresh offset include
            // them.
            mPtrIndicator.setHeaderHeight(mHeaderView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = mPtrIndicator.getCurrentPosY();
        if (mHeaderView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            // With header height 150 and position 0, the header's top is at -150, just above the
            // view. At position 150 the header sits at the top and the content starts 150 px down.
            int top = getPaddingTop() + lp.topMargin + offset - mPtrIndicator.getHeaderHeight();
            mHeaderView.layout(left, top, left + mHeaderView.getMeasuredWidth(), top + mHeaderView.getMeasuredHeight());
        }
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin + offset;
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // No animation steps are posted after the view leaves the window.
        mScrollChecker.abort();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // onLayout and onMeasure cast children's params to MarginLayoutParams, so only those are
        // accepted.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the frame.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Animates the header to a position, one step every 16 ms.
     */
    private class ScrollChecker implements Runnable {
        private final Scroller mScroller = new Scroller(getContext());
        private int mLastY;

        /**
         * The previous animation is stopped first, so only one scroll runs at a time.
         */
        void tryToScrollTo(int to, int duration) {
            abort();
            int from = mPtrIndicator.getCurrentPosY();
            if (from == to) {
                return;
            }
            mLastY = 0;
            // The Scroller runs from 0 to the distance: going from 180 to 150 gives -30. run
            // applies only each step's change to the live position, so moves made elsewhere in the
            // meantime are kept.
            mScroller.startScroll(0, 0, 0, to - from, duration);
            // One step about every 16 ms, until computeScrollOffset reports the end.
            postDelayed(this, 16);
        }

        @Override
        public void run() {
            boolean more = mScroller.computeScrollOffset();
            int y = mScroller.getCurrY();
            int dy = y - mLastY;
            mLastY = y;
            if (dy != 0) {
                // Every step goes through updatePos, so animated moves change status and notify
                // the header just as finger moves do.
                updatePos(mPtrIndicator.getCurrentPosY() + dy);
            }
            if (more) {
                postDelayed(this, 16);
            }
        }

        void abort() {
            // Drops a pending step, and forceFinished stops the Scroller where it is.
            removeCallbacks(this);
            mScroller.forceFinished(true);
        }
    }
}
