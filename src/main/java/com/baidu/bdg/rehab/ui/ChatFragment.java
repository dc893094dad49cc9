package com.baidu.bdg.rehab.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.adapter.InboxListAdapter;
import com.baidu.bdg.rehab.dao.Doctor;
import com.baidu.bdg.rehab.data.DoctorEnity;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseFragment;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.Variables;
import com.baidu.imc.IMPlusSDK;

import java.util.ArrayList;

/**
 * The chat tab: the patient's doctor as a conversation row. Tapping it opens the conversation
 * (the sample conversation in experience mode).
 */
public class ChatFragment extends BaseFragment {

    private View mEmptyView;
    private InboxListAdapter mAdapter;
    private ArrayList<DoctorEnity> mDoctors = new ArrayList<DoctorEnity>();
    private Doctor.DoctorMsg mDoctor;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chat, null);
        mEmptyView = rootView.findViewById(R.id.no_conversation);
        ListView listView = (ListView) rootView.findViewById(R.id.list_view);
        mAdapter = new InboxListAdapter(getActivity(), mDoctors);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openConversation();
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDoctor();
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText("我的医生");
    }

    private void loadDoctor() {
        NetworkProvider.getDoctorMsg(Doctor.class, new NetworkCallbackListener<Doctor>() {
            @Override
            public void onSuccess(Doctor response) {
                mDoctors.clear();
                mDoctor = null;
                if (response != null && response.doctorData != null && response.doctorData.doctorMsg != null) {
                    mDoctor = response.doctorData.doctorMsg;
                    mDoctors.add(new DoctorEnity(mDoctor.name, mDoctor.titleName,
                            mDoctor.hospital + " " + mDoctor.department, mDoctor.headPic));
                }
                mEmptyView.setVisibility(mDoctors.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMsg) {
                MethodUtils.showToast(getResources().getString(R.string.network_error), false);
            }
        });
    }

    private void openConversation() {
        if (Variables.ifShowExp) {
            ActivityUtil.showActivity(getActivity(), TestConversationActivity.class);
            return;
        }
        if (mDoctor == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ConversationActivity.class);
        intent.putExtra("CONVERSATION_ID", "USER:" + mDoctor.hiId);
        intent.putExtra("CURRENT_ACCOUNT", mDoctor.name);
        intent.putExtra("CURRENT_ID", IMPlusSDK.getImpClient().getCurrentUserID());
        intent.putExtra("DOCTOR", mDoctor);
        startActivity(intent);
    }
}
