/*
 * Pages through a list of image URLs with zoomable views, opening on a chosen index. onCreate
 * reads the "data" URL array and the "index" argument, onAttach creates the BitmapUtils loader the
 * adapter uses, and createView gives the adapter to the pager. onPause stores the current page and
 * onResume jumps back to it, so the position survives leaving and returning.
 */
package com.baidu.bdg.rehab.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.baseui.BaseFragment;
import com.baidu.bdg.rehab.ui.view.MyViewPager;
import com.lidroid.xutils.BitmapUtils;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewPagerFragment extends BaseFragment {

    private String[] mUrlList;
    private MyViewPager mViewPager;
    private MyPagerAdapter mAdapter;
    private BitmapUtils bitmapUtils;
    /**
     * -1 means no page to restore; Bundle.getInt returns 0 when "index" is absent, so the first
     * page is then chosen.
     */
    private int mIndex = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mUrlList = bundle.getStringArray("data");
        mIndex = bundle.getInt("index");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        bitmapUtils = new BitmapUtils(activity);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewPager = (MyViewPager) inflater.inflate(R.layout.photo_view_layout, container, false);
        mAdapter = new MyPagerAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.setScrollable(true);
        return mViewPager;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the jump when the index is out of range for the URL list; false turns off the
        // page-change animation.
        if (mIndex != -1 && mUrlList != null && mIndex < mUrlList.length) {
            mViewPager.setCurrentItem(mIndex, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIndex = mViewPager.getCurrentItem();
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText("查看");
    }

    /**
     * Each page is a fresh PhotoView that is itself the page key, so isViewFromObject compares by
     * identity and destroyItem just removes it from the container.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrlList != null ? mUrlList.length : 0;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {

            PhotoView photoView = new PhotoView(container.getContext());
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // BitmapUtils loads the image for this position's URL into the view.
            bitmapUtils.display(photoView, mUrlList[position]);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

}
