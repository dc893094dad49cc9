/*
 * Builds the home tab: a refreshable list whose header shows the first doctor and the banners,
 * whose rows are notices, and whose footer shows whether notices exist or more are available. Two
 * requests fill it: home data goes into curData and the header, and notices go into the adapter
 * and footer. Both run when the view is created and on every pull-to-refresh. Tapping a notice row
 * opens a doctor page, a record detail or a conversation, depending on the notice type. A floating
 * nav view lies over the list and appears once the header scrolls far enough up.
 */
package com.baidu.bdg.rehab.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.RehabApplication;
import com.baidu.bdg.rehab.adapter.MessageAdapter;
import com.baidu.bdg.rehab.dao.Doctor;
import com.baidu.bdg.rehab.dao.HomeData;
import com.baidu.bdg.rehab.data.HomeNoticeList;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseFragment;
import com.baidu.bdg.rehab.ui.view.WebviewActivity;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.ParamOddException;
import com.baidu.bdg.rehab.view.custom.FirstFootView;
import com.baidu.bdg.rehab.view.custom.FirstHeadView;
import com.baidu.bdg.rehab.view.custom.FirstNavView;
import com.baidu.imc.IMPlusSDK;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener {

	/**
	 * Set on each createView; the static gotoDoctorDetail reads curData through it.
	 */
	public static HomeFragment thisFragment = null;
	private BitmapUtils mBitmapUtils;
	/**
	 * Null until the first home-data response with error 0, then replaced by each such response.
	 */
	public HomeData.DataInfo curData = null;

	private RelativeLayout rootView;
	private SwipeRefreshLayout mRefreshLayout;
	private Activity mContext;
	private ListView mListView;
	private FirstHeadView mHeadView;
	private FirstNavView mNav;
	private FirstFootView mFootView;
	private MessageAdapter messageAdapter;
	private boolean mIfFirstStart = true;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_home, null);
		mContext = getActivity();
		thisFragment = this;
		mListView = (ListView)rootView.findViewById(R.id.first_list_view);
		mHeadView = new FirstHeadView(getActivity());
		mListView.addHeaderView(mHeadView);
		messageAdapter = new MessageAdapter(getActivity());
		mListView.setAdapter(messageAdapter);
		mNav = new FirstNavView(getActivity());
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The nav is added to the root above the list and starts hidden; onScroll toggles it.
		mNav.setVisibility(View.GONE);
		rootView.addView(mNav,layoutParams);
		mListView.setOnScrollListener(this);

		mRefreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.refresh_layout);
		// A pull reloads both sources, but only the home-data callbacks end the spinner, on
		// success or failure; the notice request never touches it.
		mRefreshLayout.setOnRefreshListener(
				new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						getHomeDataFromServer();
						getNoticeDataFromServer();
					}
				}
		);
		mListView.setOnItemClickListener(
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// ListView positions count the header at 0, so notice i sits at position
						// i+1. These bounds keep out the header and the footer, which sits at size+1.
						if (position > 0 && position <= messageAdapter.mListViewData.size()) {
							HashMap<String, Object> noticeData = (HashMap<String, Object>) messageAdapter.getItem(position - 1);
							// The type is parsed from its string form, so numeric and text values
							// both work, and a non-numeric value throws NumberFormatException.
							// Types other than 1, 2, 3, 5 and 6 do nothing.
							String stringType = noticeData.get("type").toString();
							int type = Integer.parseInt(stringType);
							switch (type) {

							case 5:
								gotoDoctorDetail();
								break;

							// Record notices carry ext.medical_case.medical_case_id, which opens
							// RecordDetailActivity with type 2 and that case id.
							case 1:
							case 2:
							case 3:
								HashMap<String, Object> exts = (HashMap<String, Object>) noticeData.get("ext");
								@SuppressWarnings("unchecked")
								HashMap<String, Object> medical_case = (HashMap<String, Object>) exts.get("medical_case");
								String caseid = medical_case.get("medical_case_id").toString();
								try {
									ActivityUtil.showActivity(
											mContext,
											RecordDetailActivity.class,
											new String[]{"type", String.valueOf(2), "caseid", caseid});
								} catch (ParamOddException e) {
									e.printStackTrace();
								}
								break;
							// Doctor notices open a chat. The conversation id is "USER:" plus
							// hiid, so hiid 42 gives "USER:42", and the doctor's fields travel as
							// a DoctorMsg. Each key read here must be present, since toString on a
							// missing value throws.
							case 6:
								HashMap<String, Object> extsHashMap = (HashMap<String, Object>) noticeData.get("ext");
								@SuppressWarnings("unchecked")
								HashMap<String, Object> doctor = (HashMap<String, Object>) extsHashMap.get("doctor");
								String did = doctor.get("did").toString();
								String name = doctor.get("name").toString();
								String hiid = doctor.get("hiid").toString();
								Intent intent = new Intent(mContext, ConversationActivity.class);
								intent.putExtra("CONVERSATION_ID", "USER:" + hiid);
								intent.putExtra("CURRENT_ACCOUNT", name);
								intent.putExtra("CURRENT_ID", IMPlusSDK.getImpClient().getCurrentUserID());
								Doctor.DoctorMsg doctorMsg = new Doctor.DoctorMsg();
								doctorMsg.name = name;
								doctorMsg.id = did;
								doctorMsg.hiId = hiid;
								doctorMsg.hospital = doctor.get("hospital_name").toString();
								doctorMsg.department = doctor.get("department_name").toString();
								doctorMsg.titleName = doctor.get("title_name").toString();
								doctorMsg.headPic = doctor.get("head_pic").toString();
								intent.putExtra("DOCTOR", doctorMsg);
								mContext.startActivity(intent);
								break;
							}
						}
					}
				}
		);
		// Initial load of both sources when the view is created.
		getHomeDataFromServer();
		getNoticeDataFromServer();
		return rootView;
	}

	/**
	 * Does nothing unless thisFragment has loaded home data with at least one doctor, because it
	 * reads doctorArray.get(0).
	 */
	public static void gotoDoctorDetail() {
		if (thisFragment.curData == null || thisFragment.curData.doctorArray.isEmpty()) return;
		HomeData.DataInfo.DocterInfo docterInfo = thisFragment.curData.doctorArray.get(0);
		try {
			ActivityUtil.showActivity(
					thisFragment.getActivity(),
					WebviewActivity.class,
					new String[]{
							"param_title", "我的医生",
							"param_url", docterInfo.doctorUrl});
		} catch (ParamOddException e) {
			e.printStackTrace();
		}
	}

	public void getHomeDataFromServer() {
		NetworkProvider.getHomeData(new NetworkCallbackListener<HomeData>() {
			@Override
			public void onSuccess(HomeData response) {
				// Only a response with error 0 replaces curData. The header takes the first doctor
				// when there is one and always takes the banners. The spinner stops whatever the
				// response.
				if (response != null) {
					if (response.error == 0) {
						curData = response.data;
						if(curData.doctorArray.size() > 0) {
							mHeadView.updateContent(curData.doctorArray.get(0));
						}
						mHeadView.setAdData(curData.banners);

					}
				}
				mRefreshLayout.setRefreshing(false);
			}

			@Override
			public void onFailure(String responseString) {
				MethodUtils.showToast(RehabApplication.getContext().getString(R.string.network_error), false);
				mRefreshLayout.setRefreshing(false);
			}
		});
	}


	public void getNoticeDataFromServer() {
	NetworkProvider.getHomeNoticeList(null,0,new NetworkCallbackListener<HomeNoticeList>() {
		@Override
		public void onSuccess(HomeNoticeList response) {
			if(response != null) {
				if (response.data != null) {
					// The footer is created and added once, on the first non-null notice data, so
					// later refreshes reuse it instead of stacking footers.
					if(mFootView == null) {
						mFootView = new FirstFootView(getActivity());
						mListView.addFooterView(mFootView);
					}
					if(response.data.size() > 0) {
						mFootView.noDataView.setVisibility(View.GONE);
						// Ten or more notices show the look-more view: 10 shows it and 9 hides it.
						// An empty list shows the no-data view instead.
						if (response.data.size() >= 10) {
							mFootView.lookMore.setVisibility(View.VISIBLE);
						} else {
							mFootView.lookMore.setVisibility(View.GONE);
						}
					} else {
						mFootView.noDataView.setVisibility(View.VISIBLE);
						mFootView.lookMore.setVisibility(View.GONE);
					}
					messageAdapter.reloadData(response.data, true);
				}
			}
		}

		// Failures are ignored; the list keeps its previous rows and the spinner is left alone.
		@Override
		public void onFailure(String responseString) {
		}
	});
}

	public void updateNotice() {

	}

	public void updateHeader() {

	}

	/**
	 * Builds ten sample rows. Row i has type i/2 and i+1 copies of one character as content, so
	 * row 3 has type 1 and four characters, and the types run from 0 to 4.
	 */
	private ArrayList<HashMap<String, Object>> getNoticeListData() {

		ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < 10; i++) {
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			int type = i / 2;
			StringBuilder stringBuilder = new StringBuilder();
			for (int n = 0; n <= i; n++) {
				stringBuilder.append("我");
			}
			String text = stringBuilder.toString();
			hashMap.put("type", type);
			hashMap.put("content", text);
			arrayList.add(hashMap);
		}
		return arrayList;
	}

	@Override
	protected void setTitle() {
		super.setTitle();
		mTitle.setText("首页");
	}

	@Override
	protected void setLeftView() {
		super.setLeftView();
		mLeftView.setVisibility(View.GONE);
	}

	@Override
	public boolean showTitleBar() {
		return false;
	}

	@Override
	public void onClick(View v) {

		MethodUtils.cleanCookie();
		finish();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// show the floating nav once the header has scrolled far enough up
		if(mHeadView.getTop() < -650){
				mNav.setVisibility(View.VISIBLE);
		}else {
			mNav.setVisibility(View.GONE);
		}

		Log.d("top---",""+mHeadView.getTop());

	}
}
