package com.baidu.imc.client;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.im.frame.Packet;
import com.baidu.im.frame.callback.OnReceiveListener;
import com.baidu.im.frame.inapp.InAppManager;
import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.inapp.StatusListener;
import com.baidu.im.frame.pb.ProPush;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.outapp.network.MethodName;
import com.baidu.im.outapp.network.ServiceName;
import com.baidu.im.sdk.BinaryMessage;
import com.baidu.im.sdk.IMessageResultCallback;
import com.baidu.im.sdk.LoginMessage;
import com.baidu.imc.impl.im.data.Messages;
import com.baidu.imc.impl.im.database.BaseDBUtil;
import com.baidu.imc.impl.im.database.IMInboxImpl;
import com.baidu.imc.impl.im.message.BDHiIMMessage;
import com.baidu.imc.impl.im.message.BDHiIMTextMessage;
import com.baidu.imc.impl.im.message.BDHiIMVoiceMessage;
import com.baidu.imc.impl.im.message.OneMsgConverter;
import com.baidu.imc.impl.im.response.QueryMsgsResponse;
import com.baidu.imc.impl.im.response.ReadAckResponse;
import com.baidu.imc.impl.im.sync.MessageListener;
import com.baidu.imc.impl.im.sync.ResourceConfig;
import com.baidu.imc.impl.im.sync.ResourceManagerHolder;
import com.baidu.imc.impl.im.util.MessageDeduplicator;
import com.baidu.imc.impl.im.util.MessageIdGenerator;
import com.baidu.imc.listener.IMInboxListener;
import com.baidu.imc.message.IMInboxEntry;
import com.baidu.imc.type.AddresseeType;
import com.baidu.imc.type.IMMessageChange;
import com.baidu.imc.type.IMMessageStatus;
import com.baidu.imc.type.UserStatus;
import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM client of the app over the IM core (InAppManager2): the user's login on the IM server, the
 * user's inbox, and the messages sent, pushed and queried. Messages go to the server as binary
 * requests: CoreMsg.SendData (a OneMsg, answered with the OneMsg the server kept), CoreMsg.QueryMsgs
 * ({"peer","after"}: the user's messages with peer, or with anyone, after that seq) and
 * CoreMsg.ReadAck ({"peer","seq"}). Everything runs on the main thread.
 */
public class ImpClient {
    // session statuses of InAppManager: the app is logged in on the channel, without or with its user
    private static final int NOT_AUTHENTICATED = 4;

    private final Context context;
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<MessageListener>();
    private final List<IMInboxListener> inboxListeners = new CopyOnWriteArrayList<IMInboxListener>();
    private final MessageDeduplicator deduplicator = new MessageDeduplicator();
    private String currentUserID;
    private String token;
    private boolean loginPending;
    private UserStatus currentUserStatus = UserStatus.OFFLINE;
    private IMInboxImpl inbox;

    public ImpClient(Context context) {
        this.context = context;
        inbox = new IMInboxImpl(context, null, messageListeners, inboxListeners);
        InAppManager2 core = InAppManager2.getInstance();
        core.getSessionManager().setListener(new StatusListener() {
            @Override
            public void onStatusChanged(int oldStatus, int newStatus) {
                if (newStatus == NOT_AUTHENTICATED && loginPending) {
                    sendLogin();
                } else if (newStatus < NOT_AUTHENTICATED) {
                    // the channel is gone, and the user's session with it
                    currentUserStatus = UserStatus.OFFLINE;
                }
            }
        });
        core.getConnection().setPushListener(new OnReceiveListener() {
            @Override
            public void onReceive(Packet packet) {
                try {
                    for (ProPush.PushOneMsg push : ProPush.PushMsgs.parseFrom(packet.getData()).getMsgsList()) {
                        receive(OneMsgConverter.convertServerMsg(push.getOnlineMsg().toByteArray()));
                    }
                } catch (InvalidProtocolBufferException e) {
                    Logger.error("ImpClient", e);
                }
            }
        });
        core.getConnection().setLogoutCallback(new IMessageResultCallback() {
            @Override
            public void onSuccess(String description, byte[] info) {
            }

            /** USER_LOGOUT_NOTIFY: the server logged the user out; the id and token stay for the next login. */
            @Override
            public void onFail(int errorCode) {
                currentUserStatus = UserStatus.OFFLINE;
            }
        });
        ResourceManagerHolder.initialize(new ResourceConfig());
    }

    /**
     * The signed-in user's IM id, or null when no one is signed in.
     */
    public String getCurrentUserID() {
        return currentUserID;
    }

    public UserStatus getCurrentUserStatus() {
        return currentUserStatus;
    }

    /**
     * Opens the channel to the IM service. Without a live session (the network came back), the
     * session from before is not resumed: a new one starts, which the user logs in to again.
     */
    public void connect() {
        InAppManager manager = InAppManager2.getInstance().getSessionManager();
        if (manager.getStatus() < NOT_AUTHENTICATED) {
            manager.onNetworkChanged(true);
        }
        InAppManager2.getInstance().connect();
    }

    /**
     * Logs the user in with the token the app's server gave, at once when the app's session is up,
     * else once connect has brought it up.
     */
    public void login(String userId, String token) {
        if (!userId.equals(currentUserID)) {
            inbox = new IMInboxImpl(context, userId, messageListeners, inboxListeners);
            deduplicator.clear();
        }
        this.currentUserID = userId;
        this.token = token;
        if (InAppManager2.getInstance().getSessionManager().getStatus() >= NOT_AUTHENTICATED) {
            sendLogin();
        } else {
            loginPending = true;
            connect();
        }
    }

    private void sendLogin() {
        loginPending = false;
        final String userId = currentUserID, sent = token;
        InAppManager2.getInstance().getTaskDispatcher().sendLogin(new LoginMessage(userId, sent),
                new IMessageResultCallback() {
                    @Override
                    public void onSuccess(String description, byte[] info) {
                        if (latest()) {
                            currentUserStatus = UserStatus.ONLINE;
                            queryMessages(null);
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        Logger.e("ImpClient", "login failed: " + errorCode);
                        if (latest()) {
                            currentUserStatus = UserStatus.OFFLINE;
                        }
                    }

                    /** Only the result of the latest login counts. */
                    private boolean latest() {
                        return TextUtils.equals(userId, currentUserID) && TextUtils.equals(sent, token);
                    }
                });
    }

    /**
     * Logs the user out on the server and closes the user's databases.
     */
    public void logout() {
        if (currentUserStatus == UserStatus.ONLINE) {
            InAppManager2.getInstance().getTaskDispatcher().sendPreparedRequest(null);
        }
        currentUserID = null;
        token = null;
        loginPending = false;
        currentUserStatus = UserStatus.OFFLINE;
        inbox = new IMInboxImpl(context, null, messageListeners, inboxListeners);
        BaseDBUtil.closeAll();
    }

    public IMInbox getIMInbox() {
        return inbox;
    }

    public void addMessageListener(MessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * Sends a text; the message returned is SENDING until the server keeps it.
     */
    public BDHiIMTextMessage sendText(AddresseeType type, String addresseeID, String text) {
        BDHiIMTextMessage message = new BDHiIMTextMessage();
        message.setText(text);
        message.setCompatibleText(text);
        send(prepare(message, type, addresseeID));
        return message;
    }

    /**
     * Sends a recorded clip of this many seconds: it is uploaded to the server's file store first.
     */
    public BDHiIMVoiceMessage sendVoice(AddresseeType type, String addresseeID, String path, int seconds) {
        final BDHiIMVoiceMessage message = new BDHiIMVoiceMessage();
        message.setMd5(ResourceManagerHolder.getInstance().getLocalResourceManager().getMd5(path));
        message.setSize((int) new File(path).length());
        message.setTimeLen(seconds);
        message.setCompatibleText("[语音]");
        prepare(message, type, addresseeID);
        ResourceManagerHolder.getInstance().getRemoteManager().upload(path, message.getMd5(),
                new IMessageResultCallback() {
                    @Override
                    public void onSuccess(String fileId, byte[] info) {
                        message.setVoiceId(fileId);
                        send(message);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        changeStatus(message, IMMessageStatus.FAILED);
                    }
                });
        return message;
    }

    /**
     * Fetches the clip of a voice message, unless it is kept here; the callback gets its path.
     */
    public void loadVoice(BDHiIMVoiceMessage message, IMessageResultCallback callback) {
        ResourceManagerHolder.getInstance().getRemoteManager().download(message.getVoiceId(), message.getMd5(), callback);
    }

    /**
     * Asks the server for the messages with peer (with anyone when null) after the latest one kept;
     * those that are new go to the inbox and the message listeners.
     */
    public void queryMessages(String peer) {
        try {
            JSONObject query = new JSONObject().put("after", inbox.getLatestSeq(peer));
            if (peer != null) {
                query.put("peer", peer);
            }
            request("QueryMsgs", query, new IMessageResultCallback() {
                @Override
                public void onSuccess(String description, byte[] info) {
                    Messages messages = new QueryMsgsResponse(description, info, 0).getMessages();
                    if (messages != null) {
                        for (BDHiIMMessage message : messages.getMsgs()) {
                            receive(message);
                        }
                    }
                }

                @Override
                public void onFail(int errorCode) {
                    Logger.e("ImpClient", "query failed: " + errorCode);
                }
            });
        } catch (JSONException e) {
            Logger.error("ImpClient", e);
        }
    }

    /**
     * The user has read the conversation: what came is marked read, and the server is told up to
     * which seq.
     */
    public void readConversation(AddresseeType type, String peer) {
        IMInboxEntry entry = currentUserID == null ? null : inbox.getInboxEntry(type, peer);
        if (entry == null || entry.getUnreadCount() == 0) {
            return;
        }
        long seq = inbox.getLatestSeq(peer);
        inbox.updateInboxEntry(seq, type, peer);
        try {
            request("ReadAck", new JSONObject().put("peer", peer).put("seq", seq), new IMessageResultCallback() {
                @Override
                public void onSuccess(String description, byte[] info) {
                    new ReadAckResponse(description, info, 0);
                }

                @Override
                public void onFail(int errorCode) {
                    Logger.e("ImpClient", "read ack failed: " + errorCode);
                }
            });
        } catch (JSONException e) {
            Logger.error("ImpClient", e);
        }
    }

    private void request(String method, JSONObject body, IMessageResultCallback callback) {
        InAppManager2.getInstance().getTaskDispatcher().sendBinary(new BinaryMessage(ServiceName.CoreMsg.name(), method,
                body.toString().getBytes()), callback);
    }

    /** A message from the server: kept and told once, a message of the user as sent, any other unread. */
    private void receive(BDHiIMMessage message) {
        if (message == null || currentUserID == null || deduplicator.isDuplicate(currentUserID,
                message.getAddresserID(), message.getAddresseeID(), message.getMsgSeq(), message)) {
            return;
        }
        message.setStatus(currentUserID.equals(message.getAddresserID()) ? IMMessageStatus.SENT : IMMessageStatus.UNREAD);
        inbox.saveMessage(message);
        for (MessageListener listener : messageListeners) {
            listener.onNewMessageReceived(message);
        }
    }

    private BDHiIMMessage prepare(BDHiIMMessage message, AddresseeType type, String addresseeID) {
        message.setAddresseeType(type);
        message.setAddresseeID(addresseeID);
        message.setAddresserID(currentUserID);
        message.setClientMessageID(MessageIdGenerator.getInstance().nextId());
        message.setSendTime(System.currentTimeMillis());
        message.setStatus(IMMessageStatus.SENDING);
        inbox.saveMessage(message);
        return message;
    }

    private void send(final BDHiIMMessage message) {
        InAppManager2.getInstance().getTaskDispatcher().sendBinary(new BinaryMessage(ServiceName.CoreMsg.name(),
                MethodName.SendData.name(), OneMsgConverter.convertClientMsg(message).toByteArray()),
                new IMessageResultCallback() {
                    @Override
                    public void onSuccess(String description, byte[] info) {
                        BDHiIMMessage kept = OneMsgConverter.convertServerMsg(info);
                        if (kept != null) {
                            message.setMsgSeq(kept.getMsgSeq());
                            message.setServerTime(kept.getServerTime());
                            // the server's copy of it comes back in later queries
                            deduplicator.isDuplicate(currentUserID, currentUserID, message.getAddresseeID(),
                                    kept.getMsgSeq(), message);
                        }
                        changeStatus(message, IMMessageStatus.SENT);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        changeStatus(message, IMMessageStatus.FAILED);
                    }
                });
    }

    private void changeStatus(BDHiIMMessage message, IMMessageStatus status) {
        message.setStatus(status);
        inbox.saveMessage(message);
        Map<IMMessageChange, Object> changes = Collections.<IMMessageChange, Object>singletonMap(IMMessageChange.STATUS, status);
        for (MessageListener listener : messageListeners) {
            listener.onMessageChanged(message, changes);
        }
    }
}
