/*
 * Runs the whole IM path on loopback. A BackendServer issues tokens, an ImServer serves the
 * channel, OutAppService is created by Robolectric, and its binder is handed to the app's
 * InAppManager2. setUp connects and waits for session status 4. Tests then log a user in (status
 * 6) and exercise binary requests, heartbeats, server notifies, unbinding and a dropped channel.
 * Results and status changes are collected in lists, and await turns the main looper while the
 * server threads answer.
 */
package com.baidu.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.baidu.bdg.rehab.Calls;
import com.baidu.bdg.rehab.data.TokenProperty;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.TimeoutTimer;
import com.baidu.im.frame.inapp.InAppBroadcast;
import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.inapp.StatusListener;
import com.baidu.im.frame.pb.EnumAppStatus.EAppStatus;
import com.baidu.im.frame.pb.EnumChatType.EChatType;
import com.baidu.im.frame.pb.ObjMsgContent.MsgContent;
import com.baidu.im.frame.pb.ObjOneMsg.OneMsg;
import com.baidu.im.frame.pb.ObjText.Text;
import com.baidu.im.frame.utils.FileUtil2;
import com.baidu.im.frame.utils.LocalConfig;
import com.baidu.im.outapp.OutAppHub;
import com.baidu.im.outapp.OutAppService;
import com.baidu.im.sdk.BinaryMessage;
import com.baidu.im.sdk.IMessageResultCallback;
import com.baidu.im.sdk.LoginMessage;
import com.baidu.im.task.TaskDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;
import stub.im.ImServer;

/**
 * The IM channel from the app's start of it: the IM service (OutAppService) with its channel over the
 * sessionJNI stand-in to the IM server stand-in on loopback, the app bound to it over Messenger, users
 * logging in with the token the backend stand-in issued.
 */
@RunWith(RobolectricTestRunner.class)
public class ImChannelTest {
    /**
     * The number logged in on the backend; the IM token is issued for it.
     */
    private static final String PHONE = "13912345678";
    // ConfigUtil reads the IM server's address once a process: every test's server takes the first one's port
    private static int imPort;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> statuses = new ArrayList<>();
    /**
     * Holds each success description or "fail:<code>" in arrival order; answer keeps the bytes of
     * the latest success.
     */
    private final List<String> results = new ArrayList<>();
    private byte[] answer;
    private final IMessageResultCallback callback = new IMessageResultCallback() {
        @Override
        public void onSuccess(String description, byte[] info) {
            results.add(description);
            answer = info;
        }

        @Override
        public void onFail(int errorCode) {
            results.add("fail:" + errorCode);
        }
    };
    private BackendServer backend;
    private ImServer im;
    private ServiceController<OutAppService> service;
    private InAppManager2 core;
    private TaskDispatcher tasks;
    private String channelKey;

    /** The servers, the IM service as the system creates it, and the app connected to it, its session up. */
    @Before
    public void setUp() {
        backend = BackendServer.start(0);
        // Points the app's backend calls at this test's backend server.
        NetworkProvider.DEPLOYMENT = backend.url();
        // imPort is 0 in the first test; im.port() then records the port in use, and every later
        // test starts its server on that same port.
        im = ImServer.start(imPort, backend);
        imPort = im.port();
        // Gives the channel the loopback address and the port the IM server listens on.
        FileUtil2.writeFile("config.txt", "{\"ip\":\"127.0.0.1\",\"port\":" + imPort + ",\"channel\":\"HiChannel\"}");

        Intent intent = new Intent(app, OutAppService.class);
        // create() runs the service's onCreate; the next statement makes binding from the app hand
        // over the binder from onBind.
        service = Robolectric.buildService(OutAppService.class, intent).create();
        // the system hands the service's binder to an app that binds to it
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OutAppService.class),
                service.get().onBind(intent));

        core = InAppManager2.getInstance();
        core.initialize(app, "key-1");
        tasks = core.getTaskDispatcher();
        // The listener is set before connect, so the first transitions (1>2, 2>4) are recorded
        // too.
        core.getSessionManager().setListener(new StatusListener() {
            @Override
            public void onStatusChanged(int oldStatus, int newStatus) {
                statuses.add(oldStatus + ">" + newStatus);
            }
        });
        core.connect();
        // Every test starts with the session at status 4 and the channel key it registered with.
        await(() -> core.getSessionManager().getStatus() == 4);
        channelKey = core.getSessionManager().getChannelStore().getChannelKey();
    }

    @After
    public void tearDown() {
        service.destroy();
        im.stop();
        backend.stop();
    }

    /** Turns the main looper until done, while the servers and the channel answer on their threads. */
    private static void await(BooleanSupplier done) {
        // Fails after 15 s of wall time. The 5 ms sleep between looper turns gives the server and
        // channel threads time to run.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the phone in on the backend and gets the IM token it issues, as the login screen does. */
    private TokenProperty token() {
        Calls.login(backend, PHONE);
        // Calls.await waits on the callback-style refresh and returns the parsed token for PHONE.
        return Calls.await(l -> NetworkProvider.refreshHiToken(PHONE, TokenProperty.class, l));
    }

    /** Logs the user in on the channel; returns its uid. */
    private long logIn() {
        TokenProperty token = token();
        // Status 6 marks a logged-in session. results is cleared so each test sees only its own
        // callbacks, and the uid is the token's id parsed as a long.
        tasks.sendLogin(new LoginMessage(token.data.id, token.data.token), callback);
        await(() -> core.getSessionManager().getStatus() == 6);
        results.clear();
        return Long.parseLong(token.data.id);
    }

    private static OneMsg message(String to, String text) {
        // A one-to-one text message with a fixed send time of 1 and a single text part "t1".
        return OneMsg.newBuilder().setChatType(EChatType.CHAT_P2P).setToId(to).setView("text").setSendTime(1L)
                .setIsRealTime(true).setContent(MsgContent.newBuilder().addTexts(Text.newBuilder().setTextId("t1")
                        .setContent(text))).build();
    }

    private Intent lastBroadcast(String actionEnd) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Scans from newest to oldest and returns the latest broadcast whose action ends with the
        // suffix, or null if none does.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).getAction().endsWith(actionEnd)) {
                return sent.get(i);
            }
        }
        return null;
    }

    private EAppStatus appStatus() {
        // Locked on the server object while its threads update the channel; the first app entry of
        // the channel is this app.
        synchronized (im) {
            return im.channel(channelKey).apps.get(0);
        }
    }

    private long lastHeartbeat(String store) {
        // Reads 0 while the given preferences file has no heartbeat time stored.
        return app.getSharedPreferences(store, Context.MODE_PRIVATE).getLong("lastHeartbeatTime", 0);
    }

    @Test
    public void theChannelLogsInAndTheAppSessionComesUpToLoggedIn() {
        assertNotNull(im.channel(channelKey));
        assertEquals(channelKey, OutAppHub.getInstance().getChannelKey());
        long uid = logIn();

        // Exactly these three transitions: the two from setUp and one from the login.
        assertEquals(Arrays.asList("1>2", "2>4", "4>6"), statuses);
        assertEquals(uid, core.getSessionManager().getSession().getUid());
        assertEquals(EAppStatus.APP_ONLINE, appStatus());
    }

    @Test
    public void aTokenTheBackendDidNotIssueIsRefused() {
        TokenProperty token = token();
        // A "0" appended to the issued token makes it one the backend never issued. The login
        // fails with TOKEN_ERROR and the session stays at 4.
        tasks.sendLogin(new LoginMessage(token.data.id, token.data.token + "0"), callback);
        await(() -> !results.isEmpty());

        assertEquals("fail:" + SdkResultCode.TOKEN_ERROR.getCode(), results.get(0));
        assertEquals(4, core.getSessionManager().getStatus());
    }

    @Test
    public void aBinaryRequestIsAnsweredAndTimesOutWhileTheServerIsSilent() throws Exception {
        long uid = logIn();
        // The server keeps the message with the sender set to the logged-in uid and returns it.
        // The bytes handed to the callback must equal the server's first stored message.
        tasks.sendBinary(new BinaryMessage("CoreMsg", "SendData", message("200001", "hello").toByteArray()), callback);
        await(() -> !results.isEmpty());

        assertEquals("BinaryMessage", results.get(0));
        OneMsg kept = OneMsg.parseFrom(answer);
        assertEquals(im.messages().get(0).toByteString(), kept.toByteString());
        assertEquals(String.valueOf(uid), kept.getFromId());
        assertEquals("hello", kept.getContent().getTexts(0).getContent());

        // While the server is silent, the request is sent on an idle, then the main looper clock
        // is advanced 1 ms past TIMEOUT_MS so the timeout fires. The server still holds only the
        // first message.
        im.setSilent(true);
        tasks.sendBinary(new BinaryMessage("CoreMsg", "SendData", message("200001", "again").toByteArray()), callback);
        ShadowLooper.idleMainLooper();
        shadowOf(Looper.getMainLooper()).idleFor(TimeoutTimer.TIMEOUT_MS + 1, TimeUnit.MILLISECONDS);
        assertEquals("fail:" + SdkResultCode.SEND_TIME_OUT.getCode(), results.get(1));
        assertEquals(1, im.messages().size());
    }

    @Test
    public void heartbeatsAreAnsweredAndTheAppIsSetOfflineWhenUnbound() {
        logIn();
        // sendCallbackRequest sends a heartbeat. The reply clears the pending flag and stores a
        // heartbeat time in "imsdk", and the server counts one heartbeat for the channel.
        tasks.sendCallbackRequest(callback);
        await(() -> !results.isEmpty());
        assertEquals("Heartbeat", results.get(0));
        assertFalse(core.getSessionManager().isHeartbeatPending());
        assertTrue(lastHeartbeat("imsdk") > 0);
        assertEquals(1, im.channel(channelKey).heartbeats);

        // the service's own heartbeat comes round on its channel
        shadowOf(Looper.getMainLooper()).idleFor(OutAppHub.HEARTBEAT_MS, TimeUnit.MILLISECONDS);
        // Waits until the service's own preferences, "imservice", hold a heartbeat time of at
        // least HEARTBEAT_MS; the server then counts two heartbeats.
        await(() -> lastHeartbeat("imservice") >= OutAppHub.HEARTBEAT_MS);
        assertEquals(2, im.channel(channelKey).heartbeats);

        // the app's process goes: the system unbinds it, and the service sets it offline on the server
        service.unbind();
        // Unbinding is the only step here, and the server's status for the app becomes
        // APP_OFFLINE.
        await(() -> appStatus() == EAppStatus.APP_OFFLINE);
    }

    @Test
    public void theServersNotificationsReachTheirHandlersInTheApp() {
        long uid = logIn();
        // A database registered with the core's DatabaseManager, so the later logout can be seen
        // closing it.
        SQLiteDatabase db = ImCoreTest.openUserDatabase(core);

        // config changed: the app fetches the config and keeps its time
        im.configChanged(uid);
        // The config notify makes the app fetch the config; a nonzero last-modified time shows the
        // fetch finished.
        await(() -> LocalConfig.getLastModifiedTime() > 0);

        // The server's upload-log notify must come out as the log center's upload broadcast
        // carrying the same begin and end values as sn and en.
        im.uploadLog(uid, 2026121700, 2026121713, backend.url() + "/util/api/logupload", "{\"key\":\"im\"}");
        await(() -> lastBroadcast(".uploadfile.InAppLogger") != null);
        Intent upload = lastBroadcast(".uploadfile.InAppLogger");
        assertEquals(2026121700, upload.getIntExtra("sn", 0));
        assertEquals(2026121713, upload.getIntExtra("en", 0));

        // logged out by the server: the user's databases are closed
        im.logout(uid, "kicked");
        await(() -> !db.isOpen());
    }

    @Test
    public void aMessagePushedWhileNoAppIsBoundIsTakenByTheOfflineManager() {
        long uid = logIn();
        // With the app unbound and offline, a message pushed to the user is handled by the offline
        // manager. Its broadcast carries the server-assigned seq as messageId.
        service.unbind();
        await(() -> appStatus() == EAppStatus.APP_OFFLINE);

        OneMsg kept = im.deliver(message(String.valueOf(uid), "from the doctor").toBuilder().setFromId("200001").build());
        await(() -> lastBroadcast(InAppBroadcast.getBroadcastFilter()) != null);
        assertEquals(String.valueOf(kept.getSeq()), lastBroadcast(InAppBroadcast.getBroadcastFilter()).getStringExtra("messageId"));
    }

    @Test
    public void whenTheServerDropsTheChannelTheAppFallsBackAndItsRequestsFailAtOnce() {
        // Stopping the IM server drops the channel, and the session falls back to status 1. A
        // heartbeat sent then fails at once with CHANNEL_DISPATCH_ERROR.
        im.stop();
        await(() -> core.getSessionManager().getStatus() == 1);

        tasks.sendCallbackRequest(callback);
        await(() -> !results.isEmpty());
        assertEquals("fail:" + SdkResultCode.CHANNEL_DISPATCH_ERROR.getCode(), results.get(0));
    }
}
