/*
 * Builds a swipeable set of symptom cards. onCreate makes placeholder data of two pages of fifty
 * strings each and hands it to a FragmentPagerAdapter. The adapter creates one SymptomFragment per
 * page and passes the page index and strings through the fragment's argument bundle. Each fragment
 * adds its strings to a RowLayout as styled TextViews one at a time, 50 ms apart, and a tap flips
 * a view's selected state.
 */
package com.baidu.bdg.rehab.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.ui.view.RowLayout;

import java.util.ArrayList;

public class SymptomActivity extends BaseActivity {
    private ViewPager mViewPager;

    private SymptomPagerAdapter mFragmentPagerAdapter;

    /**
     * Joins times copies of str: ("f", 3) gives "fff", times 0 gives "", null gives null; a
     * negative times makes the StringBuilder constructor throw.
     */
    public static String repeat(String str, int times) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(str.length() * times);
        for (int i = 0; i < times; i ++) {
            sb.append(str);
        }
        return sb.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_symptom);

        mViewPager = (ViewPager)findViewById(R.id.symptom_viewpager);

        ArrayList< ArrayList<String> > cardData = new ArrayList<>();

        ArrayList<String> tmpArray = new ArrayList<>();

        // Two pages; j from 1 to 50 yields "f" up to fifty f's, so the cards get words of varying
        // width.
        for (int i = 0; i < 2; i ++) {
            for (int j = 1; j < 51; j ++) {
                String text = repeat("f", j);
                tmpArray.add(text);
            }
            cardData.add(tmpArray);
            // A fresh list per page keeps the two pages from sharing one list.
            tmpArray = new ArrayList<>();
        }

        mFragmentPagerAdapter = new SymptomPagerAdapter(getSupportFragmentManager(),
                cardData);
        mViewPager.setAdapter(mFragmentPagerAdapter);
    }

    //*********************************************************************************************
    // SymptomPagerAdapter
    //*********************************************************************************************
    public static class SymptomPagerAdapter extends FragmentPagerAdapter {
        /**
         * The count is fixed at construction, so later changes to the list's size are not
         * reflected.
         */
        int mDataCount = 0;
        ArrayList< ArrayList<String> > mData = null;

        public SymptomPagerAdapter(FragmentManager fm, ArrayList< ArrayList<String> > data) {
            super(fm);
            mDataCount = data.size();
            mData = data;
        }

        @Override
        public int getCount() {
            return mDataCount;
        }

        @Override
        public Fragment getItem(int position) {
            // position indexes mData directly and is valid from 0 to getCount() - 1.
            return SymptomFragment.newInstance(position, mData.get(position));
        }
    }

    //*********************************************************************************************
    // SymptomFragment
    //*********************************************************************************************
    public static class SymptomFragment extends Fragment {
        int mNum;
        ArrayList<String> mCardData = null;

        private Handler handler;

        private Context mContext;

        private View mRootView;
        private RowLayout mRowLayout;

        /** 返回实例 */
        static SymptomFragment newInstance(int num, ArrayList<String> data) {
            SymptomFragment f = new SymptomFragment();

            Bundle args = new Bundle();
            args.putInt("num", num);
            args.putSerializable("data", data);
            f.setArguments(args);

            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mContext = getActivity();
            // mNum falls back to 1 when the fragment has no arguments.
            mNum = getArguments() != null ? getArguments().getInt("num") : 1;
            handler = new Handler();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            mRootView = inflater.inflate(R.layout.fragment_symptom_card, container, false);
            mRowLayout = (RowLayout)mRootView.findViewById(R.id.symptom_row_layout);

            mCardData = (ArrayList<String>)getArguments().getSerializable("data");

            // Item i is added after i * 50 ms: the first at once, the fiftieth after 2,450 ms, so
            // the words appear one by one.
            for (int i = 0; i < mCardData.size(); i ++) {
                final TextView textView = new TextView(mContext, null, 0, R.style.symptom_textview);
                textView.setText(mCardData.get(i));

                /* 延时控制新增关键字
                 *      — 逐个补上动画
                 * */
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRowLayout.addView(textView);
                        // The click listener is attached only once the view has been added.
                        textView.setOnClickListener(mViewClickListener);
                    }
                }, i * 50);
            }

            return mRootView;
        }

        /**
         * Initialised with the fragment instance, so it exists before any delayed runnable reads
         * it.
         */
        private View.OnClickListener mViewClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap picks the symptom, another one drops it again.
                v.setSelected(!v.isSelected());
            }
        };
    }

}
