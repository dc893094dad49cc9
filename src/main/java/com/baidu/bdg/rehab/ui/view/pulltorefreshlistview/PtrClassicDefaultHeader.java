/*
 * Drives the visible parts of the pull-to-refresh header from the callbacks PtrFrameLayout sends.
 * The prepare, begin, complete and reset callbacks switch between arrow, spinner and status text,
 * and onUIPositionChange flips the arrow when a finger pull crosses the refresh offset.
 * Last-refresh times live in one private SharedPreferences file under mLastUpdateTimeKey. They are
 * written on completion and read back by showLastUpdate at prepare and begin. With no key set,
 * nothing is stored and the time line stays hidden.
 */
package com.baidu.bdg.rehab.ui.view.pulltorefreshlistview;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Header of PtrClassicFrameLayout. The arrow turns and the text changes when the pull passes the
 * refresh offset; while refreshing a spinner shows. The time of the last completed refresh is
 * stored per key and shown as "how long ago".
 */
public class PtrClassicDefaultHeader extends FrameLayout implements PtrUIHandler {

    /**
     * One preferences file holds the times for every key.
     */
    private static final String SHARED_PREFERENCE_NAME = "cube_ptr_classic_last_update";

    private final View mRotateView;
    private final View mProgressBar;
    private final TextView mTitle;
    private final TextView mLastUpdateText;
    private final RotateAnimation mFlipAnimation;
    private final RotateAnimation mReverseFlipAnimation;
    /**
     * Null until setLastUpdateTimeKey is called; null disables both storing and showing the time.
     */
    private String mLastUpdateTimeKey;

    public PtrClassicDefaultHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cube_ptr_classic_default_header, this);
        mRotateView = findViewById(R.id.ptr_classic_header_rotate_view);
        mProgressBar = findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        mTitle = (TextView) findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        mLastUpdateText = (TextView) findViewById(R.id.ptr_classic_header_rotate_view_header_last_update);
        // Flip turns the arrow from 0° to -180° when the pull passes the offset, and the reverse
        // turns it back.
        mFlipAnimation = newRotation(0, -180);
        mReverseFlipAnimation = newRotation(-180, 0);
        // Starts with the arrow shown and the spinner hidden. onUIReset never reads its frame
        // argument, so null is accepted here.
        onUIReset(null);
    }

    private static RotateAnimation newRotation(float from, float to) {
        RotateAnimation animation = new RotateAnimation(from, to, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        // Fill-after keeps the arrow at its end angle after turning; each stage callback calls
        // clearAnimation to set it upright again.
        animation.setFillAfter(true);
        return animation;
    }

    public void setRotateAniTime(int time) {
        mFlipAnimation.setDuration(time);
        mReverseFlipAnimation.setDuration(time);
    }

    public void setLastUpdateTimeKey(String key) {
        mLastUpdateTimeKey = key;
    }

    private SharedPreferences preferences() {
        return getContext().getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private void showLastUpdate() {
        // -1 stands for no stored time, from either no key or no saved value.
        long last = mLastUpdateTimeKey == null ? -1 : preferences().getLong(mLastUpdateTimeKey, -1);
        if (last < 0) {
            mLastUpdateText.setVisibility(GONE);
            return;
        }
        // Math.max(0, ...) keeps the age non-negative if the stored time is later than the clock.
        // 125 s shows 125/60 = 2 minutes and 7300 s shows 2 hours. From 86400 s up, the stored
        // moment is shown as a date instead.
        long seconds = Math.max(0, (System.currentTimeMillis() - last) / 1000);
        StringBuilder text = new StringBuilder(getResources().getString(R.string.cube_ptr_last_update));
        if (seconds < 60) {
            text.append(seconds).append(getResources().getString(R.string.cube_ptr_seconds_ago));
        } else if (seconds < 3600) {
            text.append(seconds / 60).append(getResources().getString(R.string.cube_ptr_minutes_ago));
        } else if (seconds < 24 * 3600) {
            text.append(seconds / 3600).append(getResources().getString(R.string.cube_ptr_hours_ago));
        } else {
            text.append(new SimpleDateFormat("MM-dd HH:mm").format(new Date(last)));
        }
        mLastUpdateText.setText(text);
        mLastUpdateText.setVisibility(VISIBLE);
    }

    private void showPullDown(PtrFrameLayout frame) {
        // The text differs for the mode where the refresh starts during the pull rather than on
        // release.
        mTitle.setText(frame.isPullToRefresh() ? R.string.cube_ptr_pull_down_to_refresh : R.string.cube_ptr_pull_down);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mRotateView.clearAnimation();
        mRotateView.setVisibility(VISIBLE);
        mProgressBar.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mRotateView.clearAnimation();
        mRotateView.setVisibility(VISIBLE);
        mProgressBar.setVisibility(INVISIBLE);
        showPullDown(frame);
        showLastUpdate();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mRotateView.clearAnimation();
        mRotateView.setVisibility(INVISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mTitle.setText(R.string.cube_ptr_refreshing);
        showLastUpdate();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mRotateView.clearAnimation();
        mRotateView.setVisibility(INVISIBLE);
        mProgressBar.setVisibility(INVISIBLE);
        mTitle.setText(R.string.cube_ptr_refresh_complete);
        if (mLastUpdateTimeKey != null) {
            // apply() writes in the background, so the next showLastUpdate may run before the
            // write finishes.
            preferences().edit().putLong(mLastUpdateTimeKey, System.currentTimeMillis()).apply();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Only a finger pull before a refresh starts flips the arrow; animated scrolls and later
        // stages leave it alone.
        if (status != PtrFrameLayout.PTR_STATUS_PREPARE || !isUnderTouch) {
            return;
        }
        int offset = ptrIndicator.getOffsetToRefresh();
        int current = ptrIndicator.getCurrentPosY();
        int last = ptrIndicator.getLastPosY();
        // Acts only on the move that crosses the offset, comparing previous and current position.
        // With offset 120, going from 110 to 125 flips the arrow, going from 125 to 110 turns it
        // back, and moves on one side change nothing.
        if (current >= offset && last < offset) {
            mTitle.setText(R.string.cube_ptr_release_to_refresh);
            mRotateView.startAnimation(mFlipAnimation);
        } else if (current < offset && last >= offset) {
            showPullDown(frame);
            mRotateView.startAnimation(mReverseFlipAnimation);
        }
    }
}
