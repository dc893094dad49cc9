/*
 * Shows a swipeable guide of four images with a row of dots marking the current page; the last
 * page has a button that stores a guide flag and opens LoginActivity. The ViewPager calls
 * onPageSelected, which passes the page to setCurDot, and setCurDot moves the disabled state from
 * the old dot to the new one. USER_GUIDES sets the page count, the dot count and which page gets
 * the button.
 */
package com.baidu.bdg.rehab.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.ValueStorage;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Image resource for each page, indexed by page position.
     */
    public static final int[] USER_GUIDES = new int[] {
            R.mipmap.guide1,
            R.mipmap.guide2,
            R.mipmap.guide3,
            R.mipmap.guide4
    };

    private ImageView[] mDotsView;
    private int mCurrentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // Create the adapter that will return a fragment for each guide page.
        FragmentManager fragmentManager = getSupportFragmentManager();
        mSectionsPagerAdapter = new SectionsPagerAdapter(fragmentManager);

        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // initDots runs before the listener is set, so mDotsView exists when onPageSelected first
        // fires.
        initDots();
        mViewPager.setOnPageChangeListener(this);
    }

    private void initDots() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.dot_layout);

        // The dots are the first USER_GUIDES.length children of dot_layout, so the layout needs at
        // least that many ImageView children.
        mDotsView = new ImageView[USER_GUIDES.length];
        for (int i = 0; i < USER_GUIDES.length; i++) {
            mDotsView[i] = (ImageView) linearLayout.getChildAt(i);
            mDotsView[i].setEnabled(true);
            mDotsView[i].setTag(i);
        }

        mCurrentIndex = 0;
        // A disabled dot marks the current page; page 0 starts selected.
        mDotsView[mCurrentIndex].setEnabled(false);
    }

    private void setCurDot(int position) {
        // Out-of-range positions and the page already marked are ignored; for example, 4 is
        // rejected with four pages, since the last index is 3.
        if (position < 0 || position > USER_GUIDES.length - 1
                || mCurrentIndex == position) {
            return;
        }

        mDotsView[position].setEnabled(false);
        mDotsView[mCurrentIndex].setEnabled(true);

        mCurrentIndex = position;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        setCurDot(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    protected boolean showActionBar() {
        return false;
    }

    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the page position of a
         * fragment.
         */
        private static final String ARG_POSITION_NUMBER = "position_number";

        /**
         * Returns a new instance of this fragment for the given page
         * position.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            // The position is passed through the arguments Bundle, which the framework keeps when
            // it recreates the fragment.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_POSITION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            View rootView;
            int position = getArguments().getInt(ARG_POSITION_NUMBER);
            // Only the last page (index 3 with four images) gets the enter layout and its button.
            if (position == USER_GUIDES.length - 1) {
                rootView = inflater.inflate(R.layout.fragment_guide_enter, container, false);
                Button button = (Button) rootView.findViewById(R.id.click_enter);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The guide flag is stored before the activity moves to the login screen.
                        ValueStorage.put("v_1_0_0_guide", true);
                        ActivityUtil.showActivity(getActivity(), LoginActivity.class, true);
                    }
                });
            } else {
                rootView = inflater.inflate(R.layout.fragment_guide, container, false);
            }

            ImageView imageView = (ImageView) rootView.findViewById(R.id.guide_img);
            // The range check keeps a bad position from indexing past USER_GUIDES; such a page
            // shows no image.
            if (position >= 0 && position < USER_GUIDES.length) {
                imageView.setImageResource(USER_GUIDES[position]);
            }

            return rootView;
        }
    }

    /**
     * A {@link android.support.v4.app.FragmentPagerAdapter} that returns a fragment corresponding
     * to one of the sections/tabs/pages.
     */
    SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link android.support.v4.view.ViewPager} that will host the section contents.
     */
    ViewPager mViewPager;

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            // Return a PlaceholderFragment (defined as a static inner class).
            return PlaceholderFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return USER_GUIDES != null ? USER_GUIDES.length : 0;
        }
    }

}
