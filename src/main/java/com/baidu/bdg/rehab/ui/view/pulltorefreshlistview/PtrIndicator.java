package com.baidu.bdg.rehab.ui.view.pulltorefreshlistview;

/**
 * Position of a PtrFrameLayout's header: how far it is pulled down now and at the previous move,
 * its height, and the pull distance that starts a refresh (the height times the ratio).
 */
public class PtrIndicator {

    private int mCurrentPos;
    private int mLastPos;
    private int mHeaderHeight;
    private float mRatioOfHeaderHeightToRefresh = 1.2f;

    void setCurrentPos(int pos) {
        mLastPos = mCurrentPos;
        mCurrentPos = pos;
    }

    void setHeaderHeight(int height) {
        mHeaderHeight = height;
    }

    void setRatioOfHeaderHeightToRefresh(float ratio) {
        mRatioOfHeaderHeightToRefresh = ratio;
    }

    public int getCurrentPosY() {
        return mCurrentPos;
    }

    public int getLastPosY() {
        return mLastPos;
    }

    public int getHeaderHeight() {
        return mHeaderHeight;
    }

    public int getOffsetToRefresh() {
        return (int) (mHeaderHeight * mRatioOfHeaderHeightToRefresh);
    }
}
