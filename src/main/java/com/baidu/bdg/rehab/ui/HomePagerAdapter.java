/*
 * Supplies the four home-tab fragments to the pager, creating them once in the constructor and
 * returning the same instance for each position; positions 0 to 3 must match HomeActivity's tab
 * order.
 */
package com.baidu.bdg.rehab.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

public class HomePagerAdapter extends FragmentPagerAdapter {
	private static final int HOME = 0;
	private static final int CHAT = 1;
	private static final int VOICE = 2;
	private static final int CENTER = 3;

	private static final int TAB_COUNT = 4;

	private Context mContext;
	private Fragment[] mFragment;
	
	private final FragmentManager mFragmentManager;

	public HomePagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		mContext = context;
		mFragment = new Fragment[TAB_COUNT];
		mFragment[HOME] = new HomeFragment();
		mFragment[CHAT] = new ChatFragment();
		mFragment[VOICE] = new VoiceFragment();
		mFragment[CENTER] = new MeFragment();
		mFragmentManager = fm;

	}

	@Override
	public Fragment getItem(int position) {
		// getCount keeps positions in the 0 to 3 range this array holds.
		return mFragment[position];

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		// After the base detach, the fragment is also removed, committed allowing state loss; any
		// exception is printed and swallowed.
		try {
			FragmentTransaction bt = mFragmentManager.beginTransaction();
			bt.remove((Fragment) object);
			bt.commitAllowingStateLoss();
		} catch (Exception e) {
            e.printStackTrace();
		}

	}

	@Override
	public int getCount() {
		return TAB_COUNT;
	}
}
