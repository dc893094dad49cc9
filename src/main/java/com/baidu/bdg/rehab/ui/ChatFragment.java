/*
 * Builds the chat tab's rows from every IM inbox entry and pairs each row with its conversation id
 * in a parallel list, so a tapped position maps straight to the conversation to open. Rows are
 * rebuilt when the inbox reports a change while the fragment is resumed, on each resume, and once
 * the doctor's profile loads. The profile decides which entry shows the doctor's name and picture,
 * and whether an extra doctor row goes on top.
 */
package com.baidu.bdg.rehab.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.RehabApplication;
import com.baidu.bdg.rehab.adapter.InboxListAdapter;
import com.baidu.bdg.rehab.dao.Doctor;
import com.baidu.bdg.rehab.data.DoctorEnity;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseFragment;
import com.baidu.bdg.rehab.util.DateUtil;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.Variables;
import com.baidu.imc.IMPlusSDK;
import com.baidu.imc.impl.im.message.BDHiIMMessage;
import com.baidu.imc.impl.im.message.BDHiIMTextMessage;
import com.baidu.imc.impl.im.message.BDHiIMVoiceMessage;
import com.baidu.imc.listener.IMInboxListener;
import com.baidu.imc.message.IMInboxEntry;

import java.util.ArrayList;

/**
 * The chat tab: the conversations of the IM inbox, each with its latest message and unread count,
 * the patient's doctor among them even before a message. Tapping a row opens its conversation (the
 * sample conversation in experience mode).
 */
public class ChatFragment extends BaseFragment {

    private View mEmptyView;
    private InboxListAdapter mAdapter;
    private ArrayList<DoctorEnity> mDoctors = new ArrayList<DoctorEnity>();
    // the conversation id of each row
    private ArrayList<String> mConversationIds = new ArrayList<String>();
    /**
     * The doctor from the last successful load, or null; while null, no row is treated as the
     * doctor's.
     */
    private Doctor.DoctorMsg mDoctor;
    private final IMInboxListener mInboxListener = new IMInboxListener() {
        @Override
        public void onInboxEntryChanged(IMInboxEntry entry) {
            showConversations();
        }
    };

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
                // The index matches the adapter row because showConversations fills both lists
                // together.
                openConversation(mConversationIds.get(position));
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is added here and removed in onPause, so inbox changes rebuild the list
        // only while the tab is in front; the showConversations call right after catches up on
        // what changed meanwhile.
        IMPlusSDK.getImpClient().getIMInbox().addInboxListener(mInboxListener);
        showConversations();
        loadDoctor();
    }

    @Override
    public void onPause() {
        super.onPause();
        IMPlusSDK.getImpClient().getIMInbox().removeInboxListener(mInboxListener);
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
                // Reset first so that a response without a doctor drops the doctor row instead of
                // keeping the old one; a network failure leaves mDoctor as it was.
                mDoctor = null;
                if (response != null && response.doctorData != null && response.doctorData.doctorMsg != null) {
                    mDoctor = response.doctorData.doctorMsg;
                }
                showConversations();
            }

            @Override
            public void onFailure(String errorMsg) {
                MethodUtils.showToast(RehabApplication.getContext().getString(R.string.network_error), false);
            }
        });
    }

    private void showConversations() {
        // mAdapter is made in createView; until then there is no list to fill.
        if (mAdapter == null) {
            return;
        }
        mDoctors.clear();
        mConversationIds.clear();
        boolean doctorListed = false;
        for (IMInboxEntry entry : IMPlusSDK.getImpClient().getIMInbox().getIMInboxEntryList()) {
            // An entry is the doctor's when its addressee id equals the doctor's IM id; other
            // entries show that id as their name and have no picture.
            boolean doctor = mDoctor != null && entry.getAddresseeID().equals(mDoctor.hiId);
            doctorListed |= doctor;
            BDHiIMMessage last = (BDHiIMMessage) entry.getLastMessage();
            DoctorEnity row = doctor ? doctorRow(summary(last)) : new DoctorEnity(entry.getAddresseeID(), "", summary(last), null);
            if (last != null) {
                row.setTime(DateUtil.formatDateTime(last.getSendTime(), "MM-dd HH:mm"));
            }
            row.setCount(String.valueOf(entry.getUnreadCount()));
            mDoctors.add(row);
            mConversationIds.add(entry.getID());
        }
        if (mDoctor != null && !doctorListed) {
            // With no inbox entry for the doctor, a doctor row goes first with hospital and
            // department as its text, and an id in the form openConversation matches, e.g. hiId
            // abc gives USER:abc.
            mDoctors.add(0, doctorRow(mDoctor.hospital + " " + mDoctor.department));
            mConversationIds.add(0, "USER:" + mDoctor.hiId);
        }
        mEmptyView.setVisibility(mDoctors.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    private DoctorEnity doctorRow(String description) {
        return new DoctorEnity(mDoctor.name, mDoctor.titleName, description, mDoctor.headPic);
    }

    private static String summary(BDHiIMMessage message) {
        if (message instanceof BDHiIMTextMessage) {
            return ((BDHiIMTextMessage) message).getText();
        }
        if (message instanceof BDHiIMVoiceMessage) {
            return "[语音]";
        }
        // Other message kinds fall back to their compatible text; a conversation with no last
        // message shows an empty line.
        return message == null ? "" : message.getCompatibleText();
    }

    private void openConversation(String conversationId) {
        // In experience mode every row opens the same sample conversation.
        if (Variables.ifShowExp) {
            ActivityUtil.showActivity(getActivity(), TestConversationActivity.class);
            return;
        }
        // The conversation counts as the doctor's only when its id is exactly USER: followed by
        // the doctor's IM id; it then gets the doctor's name and the DoctorMsg extra.
        boolean doctor = mDoctor != null && conversationId.equals("USER:" + mDoctor.hiId);
        Intent intent = new Intent(getActivity(), ConversationActivity.class);
        intent.putExtra("CONVERSATION_ID", conversationId);
        // Otherwise the name is the part after the first colon (up to any second one), e.g.
        // USER:abc gives abc.
        intent.putExtra("CURRENT_ACCOUNT", doctor ? mDoctor.name : conversationId.split(":")[1]);
        intent.putExtra("CURRENT_ID", IMPlusSDK.getImpClient().getCurrentUserID());
        if (doctor) {
            intent.putExtra("DOCTOR", mDoctor);
        }
        startActivity(intent);
    }
}
