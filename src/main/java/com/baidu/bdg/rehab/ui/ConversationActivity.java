package com.baidu.bdg.rehab.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.adapter.ChatMsgViewAdapter;
import com.baidu.bdg.rehab.dao.ChatMsgEntity;
import com.baidu.bdg.rehab.dao.Doctor;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation with the patient's doctor. Extras: CONVERSATION_ID ("USER:<doctor IM id>"),
 * CURRENT_ACCOUNT, CURRENT_ID (the patient's IM id) and DOCTOR (Doctor.DoctorMsg). It shows the
 * doctor and the messages of this conversation; a sent text joins the list.
 */
public class ConversationActivity extends BaseActivity {

    private String mConversationId;
    private String mCurrentId;
    private Doctor.DoctorMsg mDoctor;

    private List<ChatMsgEntity> mMessages = new ArrayList<ChatMsgEntity>();
    private ChatMsgViewAdapter mAdapter;
    private ListView mListView;
    private EditText mEditTextContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        mConversationId = getIntent().getStringExtra("CONVERSATION_ID");
        mCurrentId = getIntent().getStringExtra("CURRENT_ID");
        mDoctor = (Doctor.DoctorMsg) getIntent().getSerializableExtra("DOCTOR");
        if (mDoctor == null) {
            mDoctor = new Doctor.DoctorMsg();
            mDoctor.name = getIntent().getStringExtra("CURRENT_ACCOUNT");
        }

        if (mTitle != null) {
            mTitle.setText(mDoctor.name + "-医生");
        }
        ((TextView) findViewById(R.id.chat_doctor_hospital)).setText("医院： " + mDoctor.hospital);
        ((TextView) findViewById(R.id.chat_doctor_office)).setText("科室： " + mDoctor.department);
        ((TextView) findViewById(R.id.chat_doctor_title)).setText("职称： " + mDoctor.titleName);

        // No older messages to pull yet, so the pull gesture only ends.
        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(false);
            }
        });

        mListView = (ListView) findViewById(R.id.listview);
        mAdapter = new ChatMsgViewAdapter(this, mMessages, mDoctor);
        mListView.setAdapter(mAdapter);

        // Pictures are not sent from here.
        findViewById(R.id.switch_send_image).setVisibility(View.GONE);
        mEditTextContent = (EditText) findViewById(R.id.et_sendmessage);
        findViewById(R.id.switch_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String text = mEditTextContent.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ChatMsgEntity entity = new ChatMsgEntity();
        entity.setId(mCurrentId + ":" + System.currentTimeMillis());
        entity.setDate(DateUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        entity.setText(text);
        entity.setMsgType(false);
        mMessages.add(entity);
        mAdapter.notifyDataSetChanged();
        mListView.setSelection(mMessages.size() - 1);
        mEditTextContent.setText("");
    }
}
