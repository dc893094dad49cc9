/*
 * Tests the in-app IM core with a Handler on the main looper acting as the service behind the
 * Messenger. The Handler parses each UpPacket, records it in received, and replies through
 * msg.replyTo with a RESPONSE DownPacket carrying the request's seq. Server notifies are injected
 * by sending NOTIFYCATION packets to the connection's dispatcher. Requests and replies only move
 * when the main looper is idled, so the order of idle() calls decides what an assertion can see.
 * Each test initializes the InAppManager2 singleton with "key-1" and installs the handler as its
 * service.
 */
package com.baidu.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.baidu.im.frame.ConnectionState;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.TimeoutTimer;
import com.baidu.im.frame.inapp.InAppConnection;
import com.baidu.im.frame.inapp.InAppManager;
import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.inapp.StatusListener;
import com.baidu.im.frame.pb.EnumAppStatus;
import com.baidu.im.frame.pb.EnumNotifyType.ENotifyType;
import com.baidu.im.frame.pb.EnumPacketType.EPacketType;
import com.baidu.im.frame.pb.EnumPlatformType;
import com.baidu.im.frame.pb.ObjBizDownPacket.BizDownPackage;
import com.baidu.im.frame.pb.ObjDeviceTypeInfo;
import com.baidu.im.frame.pb.ObjDownPacket.DownPacket;
import com.baidu.im.frame.pb.ObjUpPacket.UpPacket;
import com.baidu.im.frame.pb.ProConfigNotify;
import com.baidu.im.frame.pb.ProHeartbeat;
import com.baidu.im.frame.pb.ProRegApp;
import com.baidu.im.frame.pb.ProRegChannel;
import com.baidu.im.frame.pb.ProSetAppStatus;
import com.baidu.im.frame.pb.ProUserLogoutNotify;
import com.baidu.im.frame.utils.LocalConfig;
import com.baidu.im.frame.utils.PrefKey;
import com.baidu.im.frame.utils.PrefsManager;
import com.baidu.im.frame.utils.ResultConverter;
import com.baidu.im.outapp.network.PacketCodec;
import com.baidu.im.sdk.BinaryMessage;
import com.baidu.im.sdk.IMessageResultCallback;
import com.baidu.im.sdk.LoginMessage;
import com.baidu.im.task.TaskDispatcher;
import com.baidu.im.task.notify.UploadLogNotifyTask;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The IM core in the app's process, with the IM service answering over Messenger from the test: packets,
 * result codes, the server's notifies, the session status machine and the requests the tasks send.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImCoreTest {

    /**
     * Requests in arrival order; last() searches it from the newest end.
     */
    private final List<UpPacket> received = new ArrayList<UpPacket>();
    private final List<String> results = new ArrayList<String>();
    private InAppManager2 core;
    private TaskDispatcher tasks;

    /** The service side: records each request and answers it by its method; "Silent" gets no answer. */
    private final Handler service = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                UpPacket up = UpPacket.parseFrom(msg.getData().getByteArray(InAppConnection.KEY_PACKET));
                received.add(up);
                // By default the reply echoes the request's own data, so a binary "q" comes back
                // as "q". The named methods get fixed answers the tests check: device id "dev-1",
                // channel key "ck-server", session "s-1" with uid 42, and config timestamp 200.
                ByteString reply = up.getBizPackage().getBusiData();
                if ("Silent".equals(up.getMethodName())) {
                    // "Silent" gets no reply at all, which is how the timeout and cancel cases are
                    // made.
                    return;
                } else if ("RegApp".equals(up.getMethodName())) {
                    reply = ProRegApp.RegAppRsp.newBuilder().setDeviceTypeId(7).setDeviceId("dev-1").build().toByteString();
                } else if ("RegChannel".equals(up.getMethodName())) {
                    reply = ProRegChannel.RegChannelRsp.newBuilder().setChannelKey("ck-server").build().toByteString();
                } else if ("UserLogin".equals(up.getMethodName())) {
                    reply = ByteString.copyFromUtf8("{\"sessionId\":\"s-1\",\"uid\":42}");
                } else if ("GetConfig".equals(up.getMethodName())) {
                    reply = ByteString.copyFromUtf8("{\"timestamp\":200}");
                }
                // The reply has channel code 0 and biz code 0, which ResultConverter maps to
                // SUCCESS, and it echoes the request's seq.
                msg.replyTo.send(packetMessage(down(up.getSeq(), 0, 0, reply, EPacketType.RESPONSE)));
            } catch (InvalidProtocolBufferException | RemoteException e) {
                // A request that does not parse, or a reply that cannot be delivered, fails the
                // test at once.
                throw new AssertionError(e);
            }
        }
    };

    private final IMessageResultCallback callback = new IMessageResultCallback() {
        @Override
        public void onSuccess(String description, byte[] info) {
            // A null info is recorded as an empty string, so a reply without data reads as
            // "UserLogout:".
            results.add(description + ":" + (info == null ? "" : new String(info)));
        }

        @Override
        public void onFail(int errorCode) {
            results.add("fail:" + errorCode);
        }
    };

    @Before
    public void setUp() {
        core = InAppManager2.getInstance();
        core.initialize(RuntimeEnvironment.getApplication(), "key-1");
        // Installs the handler as the service; setting it to null later takes the service away.
        core.getConnection().setService(new Messenger(service));
        tasks = core.getTaskDispatcher();
    }

    private static DownPacket down(int seq, int channelCode, int bizCode, ByteString data, EPacketType type) {
        // convertDownPacket reads the channel code and the biz code, so the converter test builds
        // packets varying only these.
        return DownPacket.newBuilder().setSeq(seq).setChannelCode(channelCode).setBizPackage(
                BizDownPackage.newBuilder().setPacketType(type).setBizCode(bizCode).setBizData(data)).build();
    }

    private static Message packetMessage(DownPacket down) {
        // The same message form the handler reads: what MSG_PACKET carries is the serialized
        // packet under KEY_PACKET.
        Message msg = Message.obtain(null, InAppConnection.MSG_PACKET);
        Bundle data = new Bundle();
        data.putByteArray(InAppConnection.KEY_PACKET, down.toByteArray());
        msg.setData(data);
        return msg;
    }

    /** The service pushes a server notify to the app. */
    private void push(ENotifyType type, ByteString data) {
        // Seq 0, with the notify type's number in the biz code. idle() then lets the dispatcher
        // handle it before the test asserts.
        core.getConnection().getDispatcher().sendMessage(packetMessage(down(0, 0, type.getNumber(), data, EPacketType.NOTIFYCATION)));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private UpPacket last(String method) {
        // Newest first, so a method sent twice yields its latest request; with none, the error
        // lists everything received.
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).getMethodName().equals(method)) {
                return received.get(i);
            }
        }
        throw new AssertionError("no " + method + " request in " + received);
    }

    /** An open database of the user's that the core's DatabaseManager holds, as the IM client's tables are. */
    static SQLiteDatabase openUserDatabase(InAppManager2 core) {
        // Named "im.db" at version 1, with empty create and upgrade callbacks. The helper is added
        // to the DatabaseManager before it is opened, so a close by the manager shows as
        // db.isOpen() being false. Package-visible so ImChannelTest reuses it.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "im.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        core.getDatabaseManager().add(helper);
        return helper.getWritableDatabase();
    }

    @Test
    public void packetCodecBuildsUpPacketAndParsesDownPacket() throws Exception {
        // App id 5 and uid 42 set here are expected in the built packet's appId and uid fields.
        core.getSessionManager().setAppInfo(5, "dev-1", 7);
        core.getSessionManager().saveSession("s-1", "acc", "tok", 42L);
        UpPacket first = PacketCodec.buildUpPacket(ByteString.copyFromUtf8("body"), UpPacket.newBuilder().setMethodName("M"));
        UpPacket second = PacketCodec.buildUpPacket(ByteString.copyFromUtf8("body"), UpPacket.newBuilder());

        // Each built packet takes a positive seq, different from the previous one.
        assertTrue(first.getSeq() > 0);
        assertNotEquals(first.getSeq(), second.getSeq());
        assertEquals(5, first.getAppId());
        assertEquals(42L, first.getUid());
        assertEquals("M", first.getMethodName());
        assertEquals(EPacketType.REQUEST, first.getBizPackage().getPacketType());
        assertEquals("body", first.getBizPackage().getBusiData().toStringUtf8());
        assertTrue(first.getSysPackage());
        // the BUA carries this device's type description
        ObjDeviceTypeInfo.DeviceTypeInfo bua = ObjDeviceTypeInfo.DeviceTypeInfo.parseFrom(first.getBua().toByteString());
        assertEquals(EnumPlatformType.EPlatformType.ANDROID, bua.getPlatform());
        assertFalse(bua.getModel().isEmpty());

        DownPacket down = PacketCodec.parseDownPacket(down(first.getSeq(), 0, 10101, ByteString.copyFromUtf8("r"), EPacketType.RESPONSE).toByteArray());
        assertEquals(first.getSeq(), down.getSeq());
        assertEquals(10101, down.getBizPackage().getBizCode());
        assertEquals("r", down.getBizPackage().getBizData().toStringUtf8());
        try {
            // These three bytes, starting with 0xff, are not a valid DownPacket, and parsing must
            // throw.
            PacketCodec.parseDownPacket(new byte[] {(byte) 0xff, 1, 2});
            fail("malformed bytes parsed");
        } catch (InvalidProtocolBufferException expected) {
        }
    }

    @Test
    public void resultConverterMapsChannelAndSessionCodes() {
        ByteString none = ByteString.EMPTY;
        EPacketType rsp = EPacketType.RESPONSE;
        // A nonzero channel code wins: 1 gives CHANNEL_DISPATCH_ERROR, 2 gives SESSION_ERROR, and
        // any other value (here 99) gives CHANNEL_SERVER_ERROR. With channel code 0 the biz code
        // decides: 10101, 10113 and 10190 have their own codes, and an unlisted code such as 4242
        // is UNKNOWN_ERROR.
        assertEquals(SdkResultCode.SUCCESS, ResultConverter.convertDownPacket("t", down(1, 0, 0, none, rsp)));
        assertEquals(SdkResultCode.CHANNEL_DISPATCH_ERROR, ResultConverter.convertDownPacket("t", down(1, 1, 0, none, rsp)));
        assertEquals(SdkResultCode.SESSION_ERROR, ResultConverter.convertDownPacket("t", down(1, 2, 0, none, rsp)));
        assertEquals(SdkResultCode.CHANNEL_SERVER_ERROR, ResultConverter.convertDownPacket("t", down(1, 99, 0, none, rsp)));
        assertEquals(SdkResultCode.TOKEN_ERROR, ResultConverter.convertDownPacket("t", down(1, 0, 10101, none, rsp)));
        assertEquals(SdkResultCode.SESSION_OTHER_ERROR, ResultConverter.convertDownPacket("t", down(1, 0, 10113, none, rsp)));
        assertEquals(SdkResultCode.SERVER_ERROR, ResultConverter.convertDownPacket("t", down(1, 0, 10190, none, rsp)));
        assertEquals(SdkResultCode.UNKNOWN_ERROR, ResultConverter.convertDownPacket("t", down(1, 0, 4242, none, rsp)));
        // Null tag and null packet give UNKNOWN_ERROR.
        assertEquals(SdkResultCode.UNKNOWN_ERROR, ResultConverter.convertDownPacket(null, null));
    }

    @Test
    public void logoutNotifyReleasesTheDatabasesAndReportsTheCause() {
        SQLiteDatabase db = openUserDatabase(core);
        ByteString notify = ProUserLogoutNotify.LogoutNotify.newBuilder().setCause("kicked").build().toByteString();

        // The logout notify closes the database opened above, and the push's idle is enough for
        // it.
        push(ENotifyType.LOGOUT_NOTIFY, notify);
        assertFalse(db.isOpen());

        // Sending that notify's bytes as an upload notify fails at once with USER_LOGOUT_NOTIFY.
        tasks.sendUploadNotify(notify, callback);
        assertEquals("fail:" + SdkResultCode.USER_LOGOUT_NOTIFY.getCode(), results.get(0));
    }

    @Test
    public void configNotifyFetchesTheConfigOnlyWhenNewer() {
        core.getSessionManager().saveSession("s-1", "acc", "tok", 42L);
        // The stored config timestamp is 100, so a notify with 100 is not newer and sends nothing.
        // A notify with 150 sends GetConfig in session "s-1", and the reply's 200 becomes the
        // last-modified time.
        PrefsManager.getInstance().getPrefs().setString(PrefKey.imConfig, "{\"timestamp\":100}");

        push(ENotifyType.CONFIG_CHANGED_NOTIFY, ProConfigNotify.ConfigChangedNotify.newBuilder().setTimestamp(100).build().toByteString());
        assertTrue(received.isEmpty());

        push(ENotifyType.CONFIG_CHANGED_NOTIFY, ProConfigNotify.ConfigChangedNotify.newBuilder().setTimestamp(150).build().toByteString());
        // The first idle sends GetConfig; this one handles the handler's reply.
        idle();
        assertEquals("s-1", last("GetConfig").getSessionId());
        assertEquals(200, LocalConfig.getLastModifiedTime());
    }

    @Test
    public void uploadLogNotifyAsksTheLogCenterForThePeriod() {
        // The notify's begin, end and url become the broadcast's sn, en and un extras.
        push(ENotifyType.UPLOAD_LOG_NOTIFY,
                ByteString.copyFromUtf8("{\"begin\":2026121700,\"end\":2026121713,\"url\":\"http://127.0.0.1/log\",\"key\":\"file\"}"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent upload = sent.get(sent.size() - 1);
        assertTrue(upload.getAction().endsWith(".uploadfile.InAppLogger"));
        assertEquals(2026121700, upload.getIntExtra("sn", 0));
        assertEquals(2026121713, upload.getIntExtra("en", 0));
        assertEquals("http://127.0.0.1/log", upload.getStringExtra("un"));

        // A body holding only begin 0 and end 1, and a body that is not JSON, both end with
        // PARAM_ERROR when executed directly.
        assertEquals(SdkResultCode.PARAM_ERROR, new UploadLogNotifyTask(ByteString.copyFromUtf8("{\"begin\":0,\"end\":1}"),
                PrefsManager.getInstance().getPrefs()).execute(null).getResultCode());
        assertEquals(SdkResultCode.PARAM_ERROR, new UploadLogNotifyTask(ByteString.copyFromUtf8("not json"),
                PrefsManager.getInstance().getPrefs()).execute(null).getResultCode());
    }

    @Test
    public void statusMovesThroughRegistrationLoginAndLogout() throws Exception {
        final List<String> changes = new ArrayList<String>();
        InAppManager manager = core.getSessionManager();
        manager.setListener(new StatusListener() {
            @Override
            public void onStatusChanged(int oldStatus, int newStatus) {
                changes.add(oldStatus + ">" + newStatus);
            }
        });
        // A fresh session starts at status 1.
        assertEquals(1, manager.getStatus());

        // a channel key without an app id: registered; RegChannel stores the key the server returns
        manager.updateChannelKey("ck-1");
        // Without an app id, the new key goes out in RegChannel, and the key from the server's
        // reply replaces it in the channel store.
        idle();
        assertEquals("ck-1", ProRegChannel.RegChannelReq.parseFrom(last("RegChannel").getBizPackage().getBusiData()).getChannelKey());
        assertEquals("ck-server", manager.getChannelStore().getChannelKey());

        // connected: the app registers (RegApp), logs in on the channel (AppLogin) and is not authenticated
        manager.onConnectionStateChanged(ConnectionState.Connected);
        // After Connected, RegApp carries the api key from initialize, the device id from its
        // reply is stored, and an AppLogin request follows.
        idle();
        ProRegApp.RegAppReq regApp = ProRegApp.RegAppReq.parseFrom(last("RegApp").getBizPackage().getBusiData());
        assertEquals("key-1", regApp.getApiKey());
        assertEquals("dev-1", manager.getAppConfig().getDeviceId());
        last("AppLogin");

        tasks.sendLogin(new LoginMessage("acc", "tok"), callback);
        idle();
        // Uid 42 and session "s-1" come from the JSON the handler answers to UserLogin.
        assertEquals(42L, manager.getSession().getUid());
        assertEquals("s-1", manager.getSession().getSessionId());

        tasks.sendPreparedRequest(callback);
        idle();
        // sendPreparedRequest sends UserLogout inside the current session.
        assertEquals("s-1", last("UserLogout").getSessionId());

        manager.onAppResume();
        manager.onConnectionStateChanged(ConnectionState.Disconnected);
        // with an app id, a new channel key makes the app initialized
        manager.setAppInfo(5, "dev-1", 7);
        // This last step gives the final 1>3; the Disconnected before it brings the status down to
        // 1.
        manager.updateChannelKey("ck-2");

        // The seven changes in the order the steps above cause them.
        String[] expected = {"1>2", "2>4", "4>6", "6>5", "5>3", "3>1", "1>3"};
        assertArrayEquals(expected, changes.toArray());
        assertTrue(results.get(0).startsWith("UserLogin:"));
        assertEquals("UserLogout:", results.get(1));
    }

    @Test
    public void binaryMessageGoesOutInTheSessionAndItsReplyReachesTheCallback() {
        tasks.sendBinary(new BinaryMessage("IMPlusMsg", "QueryMsgs", "q".getBytes()), callback);
        // Without a session the request fails at once with NO_SESSION_ID_FAILURE, before any idle.
        assertEquals("fail:" + SdkResultCode.NO_SESSION_ID_FAILURE.getCode(), results.get(0));

        core.getSessionManager().saveSession("s-1", "acc", "tok", 42L);
        tasks.sendBinary(new BinaryMessage("IMPlusMsg", "QueryMsgs", "q".getBytes()), callback);
        idle();
        // The request carries the session id and the service name given in the BinaryMessage.
        assertEquals("s-1", last("QueryMsgs").getSessionId());
        assertEquals("IMPlusMsg", last("QueryMsgs").getServiceName());
        assertEquals("BinaryMessage:q", results.get(1));

        // a cancelled task's reply reaches no one; an unanswered one times out
        int hash = tasks.sendBinary(new BinaryMessage("IMPlusMsg", "Silent", "q".getBytes()), callback);
        tasks.cancelTask(hash);
        tasks.sendBinary(new BinaryMessage("IMPlusMsg", "Silent", "q".getBytes()), callback);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(TimeoutTimer.TIMEOUT_MS + 1, TimeUnit.MILLISECONDS);
        assertEquals(3, results.size());
        assertEquals("fail:" + SdkResultCode.SEND_TIME_OUT.getCode(), results.get(2));

        // without the service the request can't go out
        core.getConnection().setService(null);
        // With no service set, the request fails at once with SERVER_ERROR as the fourth result.
        tasks.sendBinary(new BinaryMessage("IMPlusMsg", "QueryMsgs", "q".getBytes()), callback);
        assertEquals("fail:" + SdkResultCode.SERVER_ERROR.getCode(), results.get(3));
    }

    @Test
    public void heartbeatAndAppStatusRequestsCarryTheAppOnTheChannel() throws Exception {
        InAppManager manager = core.getSessionManager();
        manager.setAppInfo(5, "dev-1", 7);
        manager.getChannelStore().setChannelKey("ck-1");
        manager.saveSession("s-1", "acc", "tok", 42L);

        tasks.sendCallbackRequest(callback);
        // The pending flag is set when the heartbeat is sent and cleared once its reply is handled
        // on idle().
        assertTrue(manager.isHeartbeatPending());
        idle();
        // The heartbeat carries the channel key and one info entry with the app id and session id
        // set above.
        ProHeartbeat.HeartbeatReq heartbeat = ProHeartbeat.HeartbeatReq.parseFrom(last("Heartbeat").getBizPackage().getBusiData());
        assertEquals("ck-1", heartbeat.getChannelKey());
        assertEquals(5, heartbeat.getInfo(0).getAppId());
        assertEquals("s-1", heartbeat.getInfo(0).getSessionId());
        assertFalse(manager.isHeartbeatPending());

        // Going to the background sends SetAppStatus APP_OFFLINE for app id 5; sendTaskNotify then
        // sends APP_ONLINE.
        tasks.sendBackgroundRequest();
        idle();
        ProSetAppStatus.SetAppStatusReq offline = ProSetAppStatus.SetAppStatusReq.parseFrom(last("SetAppStatus").getBizPackage().getBusiData());
        assertEquals(EnumAppStatus.EAppStatus.APP_OFFLINE, offline.getStatus());
        assertEquals(5, offline.getAppIds(0));
        tasks.sendTaskNotify();
        idle();
        assertEquals(EnumAppStatus.EAppStatus.APP_ONLINE,
                ProSetAppStatus.SetAppStatusReq.parseFrom(last("SetAppStatus").getBizPackage().getBusiData()).getStatus());
    }
}
