/*
 * Displays a chat screen filled entirely with hard-coded sample data. A fixed doctor profile fills
 * the title and the info header, and refreshMsgs replaces the list with three sample messages. The
 * send and image buttons only show MethodUtils' dialog when Variables.ifShowExp is set.
 * Pull-to-refresh reloads the same three messages and stops the spinner.
 */
package com.baidu.bdg.rehab.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.adapter.ChatMsgViewAdapter;
import com.baidu.bdg.rehab.dao.ChatMsgEntity;
import com.baidu.bdg.rehab.dao.Doctor;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.Variables;

import java.util.ArrayList;
import java.util.List;

public class TestConversationActivity extends BaseActivity {
    private long beforeMsgID;
    /**
     * Shared with the adapter: refreshMsgs changes this list in place and then notifies the
     * adapter.
     */
    private List<ChatMsgEntity> mDataArrays = new ArrayList<ChatMsgEntity>();
    private ChatMsgViewAdapter mAdapter;
    private ListView mListView;
    private SwipeRefreshLayout mPullRefreshListView;
    private TextView mSend;
    private TextView mSendImage;
    private EditText mEditTextContent;

    private TextView mHospital;
    private TextView mOffice;
    private TextView mWorkTitle;

    private Doctor.DoctorMsg doctorMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // Mock Data
        doctorMsg = new Doctor.DoctorMsg();
        // Sample profile shown in the title and the header views.
        doctorMsg.name = "张三";
        doctorMsg.hospital = "示例医院心血管内科";
        doctorMsg.department = "心血管内科";
        doctorMsg.titleName = "副主任医师 ";
        String headPic = "";
        doctorMsg.headPic = headPic;

        // title
        mTitle.setText(doctorMsg.name + "-医生");

        // doctor info
        mHospital = (TextView) findViewById(R.id.chat_doctor_hospital);
        mHospital.setText("医院： " + doctorMsg.hospital);

        mOffice = (TextView) findViewById(R.id.chat_doctor_office);
        mOffice.setText("科室： " + doctorMsg.department);

        mWorkTitle = (TextView) findViewById(R.id.chat_doctor_title);
        mWorkTitle.setText("职称： " + doctorMsg.titleName);

        // bottom
        mSend = (TextView) findViewById(R.id.switch_send);
        mSendImage = (TextView) findViewById(R.id.switch_send_image);
        mEditTextContent = (EditText) findViewById(R.id.et_sendmessage);

        mSendImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(Variables.ifShowExp){
                    MethodUtils.alertExpDialog(TestConversationActivity.this);
                }
            }
        });

        // set click evnet
        mSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(Variables.ifShowExp){
                    MethodUtils.alertExpDialog(TestConversationActivity.this);
                }
            }
        });

        // more
        mPullRefreshListView = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mPullRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            public void onRefresh() {
                refreshMsgs();
            }
        });

        // listview init
        mListView = (ListView) findViewById(R.id.listview);
        // The adapter gets the message list together with doctorMsg, so it can draw the doctor's
        // side of the chat.
        mAdapter = new ChatMsgViewAdapter(this, mDataArrays, doctorMsg);
        mListView.setAdapter(mAdapter);

        beforeMsgID = 0;
        // Initial load; it goes through the same path as a pull-to-refresh.
        refreshMsgs();
    }

    private void refreshMsgs() {
        // runOnUiThread runs the block at once when called on the UI thread, as it is from
        // onCreate and the refresh listener.
        runOnUiThread(new Runnable() {
            public void run() {
                // MockData
                ChatMsgEntity entity = new ChatMsgEntity();
                List<ChatMsgEntity> tmpDatas = new ArrayList<ChatMsgEntity>();

                entity.setDate("2016-01-15 13:11:11");
                entity.setText("医生我最经不太舒服，你看这是怎么回事，吃不好睡不好");
                entity.setId("1");
                // Messages 1 and 3 get type false and message 2 gets true; the adapter decides how
                // each type is drawn.
                entity.setMsgType(false);
                tmpDatas.add(entity);

                entity = new ChatMsgEntity();
                entity.setDate("2016-01-15 14:08:09");
                entity.setText("药按时吃了吗没，下周来医院进行面诊吧");
                entity.setId("2");
                entity.setMsgType(true);
                tmpDatas.add(entity);

                entity = new ChatMsgEntity();
                entity.setDate("2016-01-15 15:13:10");
                entity.setText("好的！");
                entity.setId("3");
                entity.setMsgType(false);
                tmpDatas.add(entity);
                // MockData

                mDataArrays.clear();
                mDataArrays.addAll(0, tmpDatas);
                mAdapter.notifyDataSetChanged();
                mPullRefreshListView.setRefreshing(false);
                mListView.setSelection(tmpDatas.size());// 跳到加载出来的数据之后的第一条数据
            }
        });
    }

}
