/*
 * Shows the doctor the patient is linked to, or is waiting on, as at most one card, with
 * pull-to-refresh. Data is reloaded on every resume and on every pull through getDoctorInProgress.
 * The response is kept in mData, and the adapter reads it both for its count and for the card's
 * contents. The count then decides whether the empty layout or the list is shown. Tapping the add
 * row opens MedicalRecordFragment through TerminalActivity.
 */
package com.baidu.bdg.rehab.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.dao.DoctorInfo;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseFragment;
import com.baidu.bdg.rehab.ui.view.ListViewForScrollView;
import com.baidu.bdg.rehab.ui.view.pulltorefreshlistview.PtrClassicFrameLayout;
import com.baidu.bdg.rehab.ui.view.pulltorefreshlistview.PtrDefaultHandler;
import com.baidu.bdg.rehab.ui.view.pulltorefreshlistview.PtrFrameLayout;
import com.baidu.bdg.rehab.ui.view.pulltorefreshlistview.PtrHandler;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.TerminalActivity;
import com.baidu.bdg.rehab.utils.Variables;

public class AssociationFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Pull tuning passed to the refresh frame in createView: the header-height ratio needed to
     * trigger a refresh, the drag resistance and the two close durations.
     */
    private static final float DEFAULT_RATIO_HEADERHEIGHT_REFRESH = 1.2f;
    private static final float DEFAULT_RESISTANCE = 1.7f;
    private static final int DEFAULT_DURATION_CLOSE = 200;
    private static final int DEFAULT_DURATION_CLOSE_HEADER = 1000;

    private PtrClassicFrameLayout mPtrFrame;
    private ListViewForScrollView mListView;
    private LinearLayout mLayoutList;
    private RelativeLayout mLayoutAdd;
    private RelativeLayout mLayoutEmpty;
    private TextView mTvAlreadyAdd;
    private TextView mTvAdd;
    private ImageView mAdd;
    private DoctorInfoAdapter mAdapter;
    /**
     * Last response. It is null before the first load, and the card only appears once it and its
     * data are non-null.
     */
    private DoctorInfo mData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_association, null);

        mLayoutAdd = (RelativeLayout) view.findViewById(R.id.layout_add);
        mLayoutAdd.setOnClickListener(this);
        mLayoutEmpty = (RelativeLayout) view.findViewById(R.id.layout_empty);
        mLayoutList = (LinearLayout) view.findViewById(R.id.layout_list);
        mListView = (ListViewForScrollView) view.findViewById(R.id.list);
        mTvAlreadyAdd = (TextView) view.findViewById(R.id.tv_already_add);
        mAdapter = new DoctorInfoAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        mPtrFrame = (PtrClassicFrameLayout) view.findViewById(R.id.full_to_refresh);
        // Ties the frame's last-update time to this fragment.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                reloadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the default check reports that the content can be
                // pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        mPtrFrame.setResistance(DEFAULT_RESISTANCE);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(DEFAULT_RATIO_HEADERHEIGHT_REFRESH);
        mPtrFrame.setDurationToClose(DEFAULT_DURATION_CLOSE);
        mPtrFrame.setDurationToCloseHeader(DEFAULT_DURATION_CLOSE_HEADER);
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the medical record screen shows the
        // current status.
        reloadData();
    }

    private void reloadData() {
        NetworkProvider.getDoctorInProgress(new NetworkCallbackListener<DoctorInfo>() {
            @Override
            public void onSuccess(DoctorInfo response) {
                // refreshComplete is called on both outcomes so the refresh header always closes.
                mPtrFrame.refreshComplete();
                mData = response;
                // This has to run after mData is assigned, because getCount reads mData. A
                // response whose data is null gives a count of 0 and shows the empty layout.
                boolean empty = mAdapter.getCount() == 0;
                mLayoutEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                mLayoutList.setVisibility(empty ? View.GONE : View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMsg) {
                mPtrFrame.refreshComplete();
                // On failure, mData and the visibility of both layouts are left as they were.
                MethodUtils.showToast("获取医生信息失败", false);
            }
        }, DoctorInfo.class);
    }


    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText("关联列表");
    }

    @Override
    protected void setLeftView() {
        super.setLeftView();
        mLeftView.setVisibility(View.VISIBLE);
        // The back button closes the host through finish.
        mLeftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_add:
                // The form opens with no arguments.
                TerminalActivity.showWithFragment(getActivity(), MedicalRecordFragment.class, null);

                break;
            default:
                break;
        }
    }

    private class DoctorInfoAdapter extends BaseAdapter {
        LayoutInflater mInflater;

        public DoctorInfoAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Returns 1 when the response has doctor data and 0 otherwise, so the list holds at
            // most one card.
            if (mData == null || mData.data == null) {
                return 0;
            }
            return 1;
        }

        @Override
        public Object getItem(int position) {
            // With a single card, no item lookup is needed, so getItem returns null and getItemId
            // returns 0.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are inflated and looked up only once per row view. Recycled views reuse the
            // holder stored in their tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.user_card_associate_layout, null);
                ViewHolder holder = new ViewHolder();
                holder.mDocName = (TextView) convertView.findViewById(R.id.doc_name);
                holder.mDocTitle = (TextView) convertView.findViewById(R.id.doc_title);
                holder.mInfo = (TextView) convertView.findViewById(R.id.doc_note);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // A status of exactly "6" shows the waiting message. Every other value shows the
            // linked message.
            if (Variables.mUserStatus.equals("6")) {
                holder.mInfo.setText("状态：等待医生确认关联");
            } else {
                holder.mInfo.setText("状态：关联成功，请返回查看医生分配的任务！");
            }
            if (mData != null && mData.data != null) {
                holder.mDocName.setText(mData.data.doctorName);
                // The subtitle is the hospital name, a space and the department name.
                holder.mDocTitle.setText(new StringBuilder(mData.data.hospitalName).append(" ").append(mData.data.departmentName).toString());
            }
            return convertView;
        }

        private class ViewHolder {
            public TextView mDocName;
            public TextView mDocTitle;
            public TextView mInfo;
        }
    }
}
