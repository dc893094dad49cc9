/*
 * Stand-in for the image-slider library's pager (AndroidImageSlider, not served by any registry):
 * the support ViewPager, with the page-change listener type the slider reports to.
 */
package com.daimajia.slider.library.Tricks;

import android.content.Context;
import android.support.v4.view.ViewPager;

public class ViewPagerEx extends ViewPager {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public ViewPagerEx(Context context) {
        super(context);
    }
}
