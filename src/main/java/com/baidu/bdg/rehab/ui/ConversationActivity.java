/*
 * Keeps two parallel lists, the IM messages and the row entities built from them, so a row's
 * position finds its IM message for playback and for status updates. Rows come from three sources,
 * all through add: the inbox's stored messages at creation, messages the listener reports, and
 * messages this screen sends. add drops duplicates and scrolls to the end. The listener lives from
 * onCreate to onDestroy, while mShown, true between onResume and onPause, decides whether incoming
 * messages are marked read at once.
 */
package com.baidu.bdg.rehab.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.adapter.ChatMsgViewAdapter;
import com.baidu.bdg.rehab.dao.ChatMsgEntity;
import com.baidu.bdg.rehab.dao.Doctor;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.util.DateUtil;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.im.sdk.IMessageResultCallback;
import com.baidu.imc.IMPlusSDK;
import com.baidu.imc.client.ImpClient;
import com.baidu.imc.impl.im.message.BDHiIMMessage;
import com.baidu.imc.impl.im.message.BDHiIMTextMessage;
import com.baidu.imc.impl.im.message.BDHiIMVoiceMessage;
import com.baidu.imc.impl.im.sync.MessageListener;
import com.baidu.imc.message.IMMessage;
import com.baidu.imc.type.AddresseeType;
import com.baidu.imc.type.IMMessageChange;
import com.baidu.imc.type.IMMessageStatus;
import com.example.audiomessage.AudioMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The conversation with the patient's doctor. Extras: CONVERSATION_ID ("USER:<doctor IM id>"),
 * CURRENT_ACCOUNT, CURRENT_ID (the patient's IM id) and DOCTOR (Doctor.DoctorMsg). It shows the
 * messages of the conversation kept in the IM inbox and those the server returns, sends texts and
 * voice clips recorded while the voice button is held, plays a voice message tapped, and marks what
 * came read while it shows.
 */
public class ConversationActivity extends BaseActivity {

    /**
     * Parsed from CONVERSATION_ID and fixed for the screen's life; every send, read and filter
     * uses this pair with mPeer.
     */
    private AddresseeType mType;
    private String mPeer;
    private Doctor.DoctorMsg mDoctor;
    private boolean mShown;
    /**
     * Path of the clip being recorded, or null when there is none; set on press, cleared on
     * release or cancel.
     */
    private String mRecording;

    private final ImpClient mClient = IMPlusSDK.getImpClient();
    private final List<ChatMsgEntity> mMessages = new ArrayList<ChatMsgEntity>();
    // the IM message of each row
    private final List<BDHiIMMessage> mImMessages = new ArrayList<BDHiIMMessage>();
    private ChatMsgViewAdapter mAdapter;
    private ListView mListView;
    private EditText mEditTextContent;

    private final MessageListener mMessageListener = new MessageListener() {
        @Override
        public void onNewMessageReceived(IMMessage message) {
            BDHiIMMessage msg = (BDHiIMMessage) message;
            // A message is accepted when it has this conversation's type and the peer is either
            // its sender or its receiver, which covers both directions of the conversation.
            if (msg.getAddresseeType() == mType && (mPeer.equals(msg.getAddresserID()) || mPeer.equals(msg.getAddresseeID()))) {
                add(msg);
                if (mShown) {
                    mClient.readConversation(mType, mPeer);
                }
            }
        }

        @Override
        public void onMessageChanged(IMMessage message, Map<IMMessageChange, Object> changes) {
            // indexOf relies on the message's equals, and a message not shown here is ignored;
            // rebuilding the row turns, for example, a sending status into sent or failed.
            int index = mImMessages.indexOf(message);
            if (index >= 0) {
                mMessages.set(index, entity((BDHiIMMessage) message));
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // The limit of 2 splits only at the first colon: USER:abc gives type USER and peer abc.
        // AddresseeType.valueOf throws IllegalArgumentException if the prefix names no constant.
        String[] conversation = getIntent().getStringExtra("CONVERSATION_ID").split(":", 2);
        mType = AddresseeType.valueOf(conversation[0]);
        mPeer = conversation[1];
        mDoctor = (Doctor.DoctorMsg) getIntent().getSerializableExtra("DOCTOR");
        // Without a DOCTOR extra only the name is filled, from CURRENT_ACCOUNT.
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

        // Every message kept is shown, so the pull gesture only ends.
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
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions match mImMessages because add appends to both lists together; only
                // voice rows react to a tap.
                if (mImMessages.get(position) instanceof BDHiIMVoiceMessage) {
                    play((BDHiIMVoiceMessage) mImMessages.get(position));
                }
            }
        });

        // Pictures are not sent from here.
        findViewById(R.id.switch_send_image).setVisibility(View.GONE);
        mEditTextContent = (EditText) findViewById(R.id.et_sendmessage);
        findViewById(R.id.switch_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        findViewById(R.id.input_voice).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                record((TextView) v, event.getAction());
                // Returning true for the press keeps the release and cancel events coming to this
                // listener.
                return true;
            }
        });

        // Loads every message the inbox holds for this peer as one page, from 0 to
        // Integer.MAX_VALUE.
        for (IMMessage message : mClient.getIMInbox().getPagedMessages(mType, mPeer, 0, Integer.MAX_VALUE).getList()) {
            add((BDHiIMMessage) message);
        }
        // Added after the initial load; a message seen by both is still shown once, thanks to
        // add's duplicate check.
        mClient.addMessageListener(mMessageListener);
        // The server query needs a logged-in IM client; without one, only the stored messages
        // show.
        if (mClient.getCurrentUserID() != null) {
            mClient.queryMessages(mPeer);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mShown = true;
        // Marks the conversation read each time the screen comes to the front, covering messages
        // that arrived while it was paused.
        mClient.readConversation(mType, mPeer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mShown = false;
    }

    @Override
    protected void onDestroy() {
        // Removed before super, so no callback updates the list of a finishing screen.
        mClient.removeMessageListener(mMessageListener);
        super.onDestroy();
    }

    private boolean loggedIn() {
        if (mClient.getCurrentUserID() == null) {
            MethodUtils.showToast(getResources().getString(R.string.network_error), false);
            return false;
        }
        return true;
    }

    private void send() {
        String text = mEditTextContent.getText().toString().trim();
        // An empty or blank text, or a logged-out client, sends nothing and leaves the typed text
        // in place.
        if (TextUtils.isEmpty(text) || !loggedIn()) {
            return;
        }
        // The message sendText returns is shown at once; its later status changes arrive through
        // onMessageChanged.
        add(mClient.sendText(mType, mPeer, text));
        mEditTextContent.setText("");
    }

    /** Records while the button is held; on release the clip goes as a voice message. */
    private void record(TextView button, int action) {
        AudioMessage audio = AudioMessage.getInstance();
        // A press while logged out starts no recording, so mRecording stays null and the release
        // branch below does nothing.
        if (action == MotionEvent.ACTION_DOWN && loggedIn()) {
            mRecording = audio.getNewFilePath(mPeer);
            audio.beginRecord(mRecording);
            button.setText("松开 发送");
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mRecording != null) {
            final String path = mRecording;
            final boolean cancelled = action == MotionEvent.ACTION_CANCEL;
            mRecording = null;
            audio.stopRecord();
            button.setText("按住 说话");
            // after the recording's end, which closes the file
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Rounds to the nearest second: 1499 gives (1499 + 500) / 1000 = 1, while 499
                    // gives 0 and the clip is dropped as too short.
                    int seconds = (AudioMessage.getInstance().getWavFileTimeLength(path) + 500) / 1000;
                    if (cancelled || seconds < 1) {
                        // The file of a cancelled or too-short clip is deleted; only clips that
                        // are sent stay on disk.
                        new File(path).delete();
                        MethodUtils.showToast(cancelled ? "已取消" : "说话时间太短", false);
                    } else {
                        add(mClient.sendVoice(mType, mPeer, path, seconds));
                    }
                }
            });
        }
    }

    private void play(BDHiIMVoiceMessage message) {
        // The clip is fetched first; playback starts from the local path the callback receives.
        mClient.loadVoice(message, new IMessageResultCallback() {
            @Override
            public void onSuccess(String path, byte[] info) {
                AudioMessage.getInstance().beginVoicePlay(path, null);
            }

            @Override
            public void onFail(int errorCode) {
                MethodUtils.showToast("语音下载失败", false);
            }
        });
    }

    private void add(BDHiIMMessage message) {
        // contains uses the message's equals, so a message met through the inbox, the listener and
        // a send is listed only once.
        if (mImMessages.contains(message)) {
            return;
        }
        mImMessages.add(message);
        mMessages.add(entity(message));
        mAdapter.notifyDataSetChanged();
        // Scrolls to the newest row after each added message.
        mListView.setSelection(mMessages.size() - 1);
    }

    private ChatMsgEntity entity(BDHiIMMessage message) {
        ChatMsgEntity entity = new ChatMsgEntity();
        entity.setId(String.valueOf(message.getClientMessageID()));
        entity.setDate(DateUtil.formatDateTime(message.getSendTime(), "yyyy-MM-dd HH:mm:ss"));
        // A message sent by the peer is the doctor's and goes on the left; anything else is the
        // patient's.
        entity.setMsgType(mPeer.equals(message.getAddresserID()));
        if (message instanceof BDHiIMVoiceMessage) {
            entity.setVoice(true);
            // A voice row's text is its length followed by a double quote, e.g. a length of 5
            // shows as 5 and the mark.
            entity.setText(((BDHiIMVoiceMessage) message).getTimeLen() + "\"");
        } else {
            entity.setText(message instanceof BDHiIMTextMessage ? ((BDHiIMTextMessage) message).getText()
                    : message.getCompatibleText());
        }
        // Only the patient's own messages carry a status; anything neither sending nor failed
        // counts as sent.
        if (!entity.getMsgType()) {
            IMMessageStatus status = message.getStatus();
            entity.setStatus(status == IMMessageStatus.SENDING ? "发送中" : status == IMMessageStatus.FAILED ? "发送失败" : "已发送");
        }
        return entity;
    }
}
