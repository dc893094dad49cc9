/*
 * Hosts the app's main screen: a four-tab pager whose tab views in tabViews map by index to the
 * pages of HomePagerAdapter, plus a layered guide overlay that onClick steps through. onCreate
 * builds the views, starts the statistics and push services, and schedules alarms from reminders.
 * After a 200 ms delay it replays the launch intent through onNewIntent, which opens a web page
 * when the intent carries a URL extra. Tab switches go through onViewClick into updateTabView,
 * which keeps tab selection, pager page and a stored chat-tab flag in step.
 */
package com.baidu.bdg.rehab.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.android.pushservice.PushManager;
import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.ui.view.MyViewPager;
import com.baidu.bdg.rehab.ui.view.WebviewActivity;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.AlarmManagerHelper;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.ValueStorage;
import com.baidu.bdg.rehab.utils.Variables;
import com.baidu.mobstat.StatService;

import java.util.Arrays;

public class HomeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Default for userType; setUserType is its only other writer.
	 */
	public final static int USER_TYPE_UNSIGNED = 0;
	public final static int SCALE_REQUEST_ID = 1001;
	public final static int INTENT_ACTION_OPEN = 1;
	public final static int INTENT_ACTION_CLICK = 2;

	/**
	 * Null before the first onCreate and after the current instance is destroyed, so readers must
	 * check it.
	 */
	public static HomeActivity homeActivity = null;

	private View mLayoutHome;
	private View mLayoutVoice;
	private View mLayoutChat;
	private View mLayoutMe;

	private HomePagerAdapter mPagerAdpater;
	private MyViewPager mViewPager;

	private RelativeLayout mMask;

	private LinearLayout mMaskManager;
	private LinearLayout mMaskManagerExp;
	private LinearLayout mMaskDocotr;
	private LinearLayout mMaskDocotrExp;
	private LinearLayout mMaskChat;
	private LinearLayout mMaskVoice;

	private ImageView mMaskManagerGotView;
	private ImageView mMaskManagerGotViewExp;
	private ImageView mMaskDocotorGotView;
	private ImageView mMaskDocotorGotViewExp;
	private ImageView mMaskChatGotView;
	private ImageView mMaskVoiceGotView;

	/**
	 * Tab views in pager order: home, chat, voice, me at indices 0 to 3; updateTabView turns a tab
	 * into its page number by its position here.
	 */
	private View[] tabViews;

	private int userType = USER_TYPE_UNSIGNED;
	/**
	 * Time of the last back press that showed the exit prompt; starting at zero means the first
	 * press always prompts.
	 */
	private long mLastBackTime = 0;

	/**
	 * Starts the home screen with the caller's intent, so the URL and title in its extras reach
	 * onNewIntent through the delayed replay in onCreate. NEW_TASK is added for callers outside an
	 * activity, since Android needs it to start an activity from a non-activity context; setClass
	 * replaces any target the intent already named.
	 */
	public static void show(Context act, Intent intent, boolean fromOutside) {
		if (fromOutside) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.setClass(act, HomeActivity.class);
		act.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Each new instance replaces this static reference. onDestroy clears it if it still
		// points at this instance.
		homeActivity = this;

		setContentView(R.layout.activity_home);

		initViews();
		StatService.setAppChannel(this, Variables.channelName, true);
		StatService.setAppKey("YOUR_STAT_APP_KEY");

		// Push: apikey is read from the manifest meta-data
		PushManager.startWork(getApplicationContext(),
				0,
				MethodUtils.getMetaValue(this, "api_key"));

		// A restored instance skips the replay below, so recreating the activity does not reopen
		// the page named by its launch intent.
		final boolean restored = savedInstanceState != null;
		Handler handler = new Handler();
		// The Handler is bound to the main looper, so the replay runs 200 ms after onCreate
		// returns, once setup is done; getIntent is read only when it runs.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// 在这里启动延时加载内容
				Intent intent = getIntent();
				if (intent != null && !restored) {
					onNewIntent(intent);
				}
			}
		}, 200);

		isFirstIn();
		// The server's pill reminders become alarms.
		AlarmManagerHelper.getMedicalNotifyList();

	}

	private void isFirstIn() {
		mMask.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {

		// Guide steps: each "got" button hides its panel and shows the next, manager then doctor
		// then chat then voice. The _exp buttons run a parallel first two panels that also lead to
		// chat. The last button hides the whole overlay and stores is_first_in as false.
		switch (v.getId()) {
		case R.id.mask_1_got:
			mMaskManager.setVisibility(View.GONE);
			mMaskDocotr.setVisibility(View.VISIBLE);
			mMaskChat.setVisibility(View.GONE);
			mMaskVoice.setVisibility(View.GONE);
			break;
		case R.id.mask_1_got_exp:
			mMaskManagerExp.setVisibility(View.GONE);
			mMaskDocotrExp.setVisibility(View.VISIBLE);
			mMaskChat.setVisibility(View.GONE);
			mMaskVoice.setVisibility(View.GONE);
			break;
		case R.id.mask_2_got:
			mMaskManager.setVisibility(View.GONE);
			mMaskDocotr.setVisibility(View.GONE);
			mMaskChat.setVisibility(View.VISIBLE);
			mMaskVoice.setVisibility(View.GONE);
			break;
		case R.id.mask_2_got_exp:
			mMaskManagerExp.setVisibility(View.GONE);
			mMaskDocotrExp.setVisibility(View.GONE);
			mMaskChat.setVisibility(View.VISIBLE);
			mMaskVoice.setVisibility(View.GONE);
			break;
		case R.id.mask_3_got:
			mMaskManager.setVisibility(View.GONE);
			mMaskDocotr.setVisibility(View.GONE);
			mMaskChat.setVisibility(View.GONE);
			mMaskVoice.setVisibility(View.VISIBLE);
			break;
		case R.id.mask_4_got:
			mMaskManager.setVisibility(View.GONE);
			mMaskDocotr.setVisibility(View.GONE);
			mMaskChat.setVisibility(View.GONE);
			mMaskVoice.setVisibility(View.GONE);
			mMask.setVisibility(View.GONE);
			ValueStorage.put("is_first_in", false);
			break;
		default:
			break;
		}

	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {

		View v = super.onCreateView(name, context, attrs);
		return v;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// An intent from show() naming a page opens it; a "量表" page answers to SCALE_REQUEST_ID.
		if (intent.getStringExtra(TerminalWebBVeiwActivity.URL) != null) {
			TerminalWebBVeiwActivity.show(this, intent.getStringExtra(TerminalWebBVeiwActivity.TITLE),
					intent.getStringExtra(TerminalWebBVeiwActivity.URL));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		StatService.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The check keeps an older instance that is destroyed after a newer one was created from
		// clearing the newer instance's reference.
		if (homeActivity == this) {
			homeActivity = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		StatService.onResume(this);
		// Push: 恢复Push接受
		if (!PushManager.isPushEnabled(HomeActivity.this))
			PushManager.resumeWork(this);
	}

	@Override
	public void onBackPressed() {
		// Two presses within 2000 ms exit. Example: a press at 10000 ms prompts and records 10000;
		// a press at 11500 gives 1500, not over 2000, so the activity finishes; a press at 12500
		// instead gives 2500 and prompts again.
		if ((System.currentTimeMillis() - mLastBackTime) > 2000) {
			MethodUtils.showToast("再按一次后退键退出程序", false);
			mLastBackTime = System.currentTimeMillis();
		} else {
			Variables.ifShowExp = false;
			this.finish();
		}
	}

	private void initViews() {
		mLayoutHome = findViewById(R.id.layout_home);
		mLayoutChat = findViewById(R.id.layout_chat);
		mLayoutVoice = findViewById(R.id.layout_voice);
		mLayoutMe = findViewById(R.id.layout_me);
		// The order here must match HomePagerAdapter's positions, since updateTabView uses an
		// index in this array as the page number.
		tabViews = new View[] { mLayoutHome, mLayoutChat, mLayoutVoice,
				mLayoutMe };
		mPagerAdpater = new HomePagerAdapter(this, getSupportFragmentManager());
		mViewPager = (MyViewPager) findViewById(R.id.fragment_pagers);
		mViewPager.setScrollable(false);
		mViewPager.setAdapter(mPagerAdpater);
		// A limit of 4 exceeds the three neighbours any of the four pages can have, so the pager
		// keeps every tab's fragment alive instead of destroying off-screen ones.
		mViewPager.setOffscreenPageLimit(4);
		// Runs after the adapter is attached, so any tab handling that moves the pager finds it
		// ready.
		mLayoutHome.performClick();

		mMask = (RelativeLayout) findViewById(R.id.mask_layout);
		mMaskManager = (LinearLayout) findViewById(R.id.mask_1);
		mMaskManagerGotView = (ImageView) findViewById(R.id.mask_1_got);
		mMaskManagerExp = (LinearLayout) findViewById(R.id.mask_1_exp);
		mMaskManagerGotViewExp = (ImageView) findViewById(R.id.mask_1_got_exp);
		mMaskDocotr = (LinearLayout) findViewById(R.id.mask_2);
		mMaskDocotorGotView = (ImageView) findViewById(R.id.mask_2_got);
		mMaskDocotrExp = (LinearLayout) findViewById(R.id.mask_2_exp);
		mMaskDocotorGotViewExp = (ImageView) findViewById(R.id.mask_2_got_exp);
		mMaskChat = (LinearLayout) findViewById(R.id.mask_3);
		mMaskChatGotView = (ImageView) findViewById(R.id.mask_3_got);
		mMaskVoice = (LinearLayout) findViewById(R.id.mask_4);
		mMaskVoiceGotView = (ImageView) findViewById(R.id.mask_4_got);

		// All six guide buttons go to onClick, which tells them apart by view id.
		mMaskManagerGotView.setOnClickListener(this);
		mMaskManagerGotViewExp.setOnClickListener(this);
		mMaskDocotorGotView.setOnClickListener(this);
		mMaskDocotorGotViewExp.setOnClickListener(this);
		mMaskChatGotView.setOnClickListener(this);
		mMaskVoiceGotView.setOnClickListener(this);

	}

	public void gotoPersonCenter() {
		// Switches tabs by the same path as a tab tap, so selection, page and the stored flag stay
		// consistent.
		onViewClick(mLayoutMe);
	}

	public void gotoVoice() {
		onViewClick(mLayoutVoice);
	}

	private void updateTabView(View view) {
		// Selects only the given tab and moves the pager to its index without animation; for
		// example, mLayoutVoice is at index 2, so page 2 is shown.
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setSelected(tabViews[i] == view);
		}
		mViewPager.setCurrentItem(Arrays.asList(tabViews).indexOf(view), false);
		if (view.getId() == R.id.layout_chat) {
			ValueStorage.put("current_is_hi_fragment", true);
		} else {
			ValueStorage.put("current_is_hi_fragment", false);
		}

	}

	public void onViewClick(View view) {

		// Every tab updates selection and page; all but chat also call notifyDataSetChanged on the
		// adapter. Unknown ids do nothing.
		switch (view.getId()) {
		case R.id.layout_home:
			updateTabView(view);
			mPagerAdpater.notifyDataSetChanged();
			break;
		case R.id.layout_chat:
			updateTabView(view);
			break;
		case R.id.layout_voice:
			updateTabView(view);
			mPagerAdpater.notifyDataSetChanged();
			break;
		case R.id.layout_me:
			updateTabView(view);
			mPagerAdpater.notifyDataSetChanged();
			break;
		}
	}

	public HomePagerAdapter getHomePageAdapter() {
		return mPagerAdpater;
	}

	public void setUserType(int userTypeSigned) {
		userType = userTypeSigned;
	}

	@Override
	public void onActivityReenter(int resultCode, Intent data) {
		super.onActivityReenter(resultCode, data);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled, and only then is super called. Request code 1
		// expects a "url" extra and opens it in WebviewActivity with a fixed title, passing the
		// client under param_hash.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1: {
				Log.d("qr url", data.getStringExtra("url"));
				WebviewActivity.MyWebViewClient webViewClient = new WebviewActivity.MyWebViewClient(
						"关联医生", data.getStringExtra("url"));
				ActivityUtil.showActivity(mContext, WebviewActivity.class,
						"param_hash", webViewClient);
				break;
			}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

}
