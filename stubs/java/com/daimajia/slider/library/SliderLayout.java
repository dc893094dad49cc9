/*
 * Stand-in for the image-slider library's slider (AndroidImageSlider, not served by any
 * registry): a FrameLayout holding a support ViewPager of the added slides. While attached to a
 * window it moves to the next slide every setDuration ms, back to the first after the last, and
 * hands page changes on to the added listeners. It draws no page indicator.
 */
package com.daimajia.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager's adapter shows each added slide's getView result and answers POSITION_NONE, so every
 * page is rebuilt on each data change. When a page is selected, its view first goes to the custom
 * animation, if one is set, and then each added listener is called in the order it was added.
 */
public class SliderLayout extends FrameLayout {

    private final ViewPagerEx mViewPager;
    private final List<BaseSliderView> mSliders = new ArrayList<BaseSliderView>();
    private final SparseArray<View> mSlideViews = new SparseArray<View>();
    private final List<ViewPagerEx.OnPageChangeListener> mListeners =
            new ArrayList<ViewPagerEx.OnPageChangeListener>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseAnimationInterface mAnimation;
    private PagerIndicator.IndicatorVisibility mIndicatorVisibility =
            PagerIndicator.IndicatorVisibility.Visible;
    private long mDuration = 4000;
    private boolean mAttached;

    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            int count = mSliders.size();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            mHandler.postDelayed(this, mDuration);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ViewPagerEx(context);
        mViewPager.setAdapter(new SlideAdapter());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPagerEx.OnPageChangeListener l : mListeners) {
                    l.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                View view = mSlideViews.get(position);
                if (mAnimation != null && view != null) {
                    mAnimation.onSlideShown(view);
                }
                for (ViewPagerEx.OnPageChangeListener l : mListeners) {
                    l.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPagerEx.OnPageChangeListener l : mListeners) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
        mAnimation = animation;
    }

    public void setDuration(long duration) {
        mDuration = duration;
        if (mAttached) {
            mHandler.removeCallbacks(mAdvance);
            mHandler.postDelayed(mAdvance, mDuration);
        }
    }

    /**
     * This only stores the value, and nothing in this class reads it. The library applies it to
     * its page indicator.
     */
    public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
        mIndicatorVisibility = visibility;
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    public void addSlider(BaseSliderView slider) {
        mSliders.add(slider);
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    public void removeAllSliders() {
        mSliders.clear();
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        mHandler.postDelayed(mAdvance, mDuration);
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        mHandler.removeCallbacks(mAdvance);
        super.onDetachedFromWindow();
    }

    private class SlideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mSliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mSliders.get(position).getView();
            container.addView(view);
            mSlideViews.put(position, view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            if (mSlideViews.get(position) == object) {
                mSlideViews.remove(position);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
