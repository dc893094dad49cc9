/*
 * Drives the app end to end under Robolectric against loopback servers run inside the test, and
 * checks the IM client. It covers logging in and out, the conversation list, text and voice
 * messages in both directions, read acks, logging in again after a network change or a server-side
 * logout, the app's foreground and background status, and send timeouts. setUp starts the IM
 * server on a free port, writes that address into the client config and binds the IM service, and
 * tearDown undoes those steps. Most tests start with loginByPhone, then send or deliver messages
 * and read the visible texts of list rows, using await until asynchronous work shows up.
 */
package com.baidu.imc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.bdg.rehab.Phone;
import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.ConversationActivity;
import com.baidu.bdg.rehab.ui.HomeActivity;
import com.baidu.bdg.rehab.ui.HomeFragment;
import com.baidu.bdg.rehab.ui.LoginActivity;
import com.baidu.bdg.rehab.ui.TestConversationActivity;
import com.baidu.bdg.rehab.ui.VerifyActivity;
import com.baidu.bdg.rehab.utils.ValueStorage;
import com.baidu.bdg.rehab.utils.Variables;
import com.baidu.im.frame.TimeoutTimer;
import com.baidu.im.frame.inapp.InAppManager;
import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.pb.EnumAppStatus.EAppStatus;
import com.baidu.im.frame.pb.EnumChatType.EChatType;
import com.baidu.im.frame.pb.ObjMsgContent.MsgContent;
import com.baidu.im.frame.pb.ObjOneMsg.OneMsg;
import com.baidu.im.frame.pb.ObjText.Text;
import com.baidu.im.frame.pb.ObjVoice.Voice;
import com.baidu.im.frame.utils.ConfigUtil;
import com.baidu.im.frame.utils.FileUtil2;
import com.baidu.im.outapp.OutAppService;
import com.baidu.imc.impl.im.database.IMMessageDBUtil;
import com.baidu.imc.impl.im.message.BDHiIMMessage;
import com.baidu.imc.type.AddresseeType;
import com.baidu.imc.type.UserStatus;
import com.example.audiomessage.AudioMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.im.ImServer;

/**
 * The IM client from the app's start: the backend and IM server stand-ins on loopback, the IM service
 * bound as the system binds it, the patient 13912345678 logged in by phone, and the doctor 陈静 (IM id
 * 100002) on the server's side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ImClientTest {
    /**
     * DOCTOR is the sender id of every message delivered to the client, and the addressee that the
     * client's own messages must carry.
     */
    private static final String PHONE = "13912345678", DOCTOR = "100002";

    private Phone phone;
    /**
     * Reassigned when a test restarts the server on the same port, so tearDown stops whichever
     * instance is current.
     */
    private ImServer im;
    /**
     * Created in setUp and destroyed in tearDown; one test also calls its startCommand by hand.
     */
    private ServiceController<OutAppService> service;

    @Before
    public void setUp() {
        // External storage must read as mounted; the voice test reads the downloaded clip from the
        // external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Variables.ifShowExp = false;
        phone = new Phone();
        im = ImServer.start(0, phone.server);
        // The file must be written before loadConfig, so that the client connects to this test's
        // loopback port.
        FileUtil2.writeFile("config.txt", "{\"ip\":\"127.0.0.1\",\"port\":" + im.port() + ",\"channel\":\"HiChannel\"}");
        ConfigUtil.loadConfig();
        Intent intent = new Intent(Phone.app(), OutAppService.class);
        service = Robolectric.buildService(OutAppService.class, intent).create();
        // Any bind to OutAppService is answered with the binder of the instance created above, so
        // the app talks to the same service that tearDown destroys.
        shadowOf(Phone.app()).setComponentNameAndServiceForBindService(new ComponentName(Phone.app(), OutAppService.class),
                service.get().onBind(intent));
    }

    @After
    public void tearDown() throws Exception {
        service.destroy();
        im.stop();
        phone.stop();
        // ConfigUtil keeps the address it read for the process: the next test class reads its own
        Field loaded = ConfigUtil.class.getDeclaredField("configLoaded");
        loaded.setAccessible(true);
        loaded.setBoolean(null, false);
    }

    /**
     * Checks done before each pause, so a condition that is already true returns at once.
     * Otherwise it lets the phone run for 50 ms and checks again. It fails once 15 s of wall-clock
     * time have passed.
     */
    private static void await(String what, BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Phone.run(50)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
        }
    }

    private long uid() {
        return Long.parseLong((String) phone.server.user(PHONE).get("hiid"));
    }

    /** From the start through the login and code screens to Home, the IM client online. */
    private HomeActivity loginByPhone() {
        // Marks the guide as seen, so that the launched activity is the one holding the phone
        // number field.
        ValueStorage.put("v_1_0_0_guide", true);
        Activity login = phone.launch();
        ((EditText) login.findViewById(R.id.phone_number)).setText(PHONE);
        login.findViewById(R.id.button).performClick();
        Activity verify = phone.settle();
        assertTrue(verify instanceof VerifyActivity);
        ((EditText) verify.findViewById(R.id.verify_code)).setText(phone.server.lastSmsCode(PHONE));
        verify.findViewById(R.id.button).performClick();
        Activity home = phone.settle();
        assertTrue(home instanceof HomeActivity);
        // The IM login completes asynchronously; waiting here means every caller starts from an
        // online client.
        await("IM login", () -> IMPlusSDK.getImpClient().getCurrentUserStatus() == UserStatus.ONLINE);
        return (HomeActivity) home;
    }

    /**
     * Has the server deliver a real-time P2P message from DOCTOR to the patient's current IM id.
     * Returns what deliver returns, whose seq the read-ack check compares against.
     */
    private OneMsg fromDoctor(MsgContent.Builder content) {
        return im.deliver(OneMsg.newBuilder().setChatType(EChatType.CHAT_P2P).setFromId(DOCTOR).setToId(String.valueOf(uid()))
                .setView("text").setSendTime(System.currentTimeMillis()).setIsRealTime(true).setContent(content).build());
    }

    private OneMsg textFromDoctor(String text) {
        // Each text gets the text id "1"; only its content differs between calls.
        return fromDoctor(MsgContent.newBuilder().addTexts(Text.newBuilder().setTextId("1").setContent(text)));
    }

    /**
     * Collects the text of every visible TextView in the tree, depth first in child order.
     * Visibility is checked only on each TextView itself, so the children of a hidden group are
     * still visited.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The texts of each row of the list. */
    private static List<List<String>> rows(ListView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, so it reflects the
            // adapter's current data even before the list lays out.
            rows.add(texts(list.getAdapter().getView(i, null, list), new ArrayList<String>()));
        }
        return rows;
    }

    private static String lastRow(Activity chat) {
        List<List<String>> rows = rows((ListView) chat.findViewById(R.id.listview));
        // Returns an empty string when the list has no rows. Otherwise it returns the
        // List.toString form, for example [name, text], which callers search with contains.
        return rows.isEmpty() ? "" : rows.get(rows.size() - 1).toString();
    }

    private Activity tap(ListView list, int position) {
        // The click passes the freshly built row, its position, and an id equal to the position to
        // the item click listener; settle then gives the activity the tests expect in front.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return phone.settle();
    }

    private static ListView chatTab(HomeActivity home) {
        home.findViewById(R.id.layout_chat).performClick();
        // Gives the tab switch 300 ms to run before the list is looked up inside the pager.
        Phone.run(300);
        return (ListView) home.findViewById(R.id.fragment_pagers).findViewById(R.id.list_view);
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        chat.findViewById(R.id.switch_send).performClick();
    }

    /**
     * Throws when the server has kept no message; the voice test checks isEmpty first for that
     * reason.
     */
    private OneMsg lastKept() {
        List<OneMsg> kept = im.messages();
        return kept.get(kept.size() - 1);
    }

    @Test
    public void imLogsInAfterThePhoneLoginAndOutWithTheApp() {
        HomeActivity home = loginByPhone();
        // The client's user id is the backend's hiid for the patient, held as a string.
        assertEquals(String.valueOf(uid()), IMPlusSDK.getImpClient().getCurrentUserID());

        home.findViewById(R.id.layout_me).performClick();
        home.findViewById(R.id.exit_layout).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(phone.settle() instanceof LoginActivity);
        assertEquals(UserStatus.OFFLINE, IMPlusSDK.getImpClient().getCurrentUserStatus());
        assertNull(IMPlusSDK.getImpClient().getCurrentUserID());

        // a change of network logs no one in again
        Phone.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Phone.run(1000);
        assertNull(IMPlusSDK.getImpClient().getCurrentUserID());
        assertEquals(UserStatus.OFFLINE, IMPlusSDK.getImpClient().getCurrentUserStatus());
    }

    @Test
    public void theChatTabListsTheConversationsAndADoctorsMessageComesIn() {
        ListView list = chatTab(loginByPhone());
        // Waits for the doctor's conversation row, then expects it to be the only row.
        await("the doctor's row", () -> rows(list).toString().contains("陈静"));
        assertEquals(1, list.getAdapter().getCount());

        textFromDoctor("今天感觉怎么样？");
        textFromDoctor("记得按时服药");
        await("the doctor's messages", () -> rows(list).toString().contains("记得按时服药"));
        List<String> row = rows(list).get(0);
        // Two messages were delivered, so the row must hold the doctor's name and a text that is
        // exactly "2".
        assertTrue(row.toString(), row.contains("陈静") && row.contains("2"));
        // The new messages update the existing row instead of adding one.
        assertEquals(1, list.getAdapter().getCount());

        // a deleted message is no longer the conversation's last unread one
        IMMessageDBUtil store = IMMessageDBUtil.getInstance(Phone.app(), IMPlusSDK.getImpClient().getCurrentUserID());
        BDHiIMMessage last = store.getLastUnreadMessage(AddresseeType.USER, DOCTOR);
        store.deleteMessage(last.getMessageID());
        BDHiIMMessage after = store.getLastUnreadMessage(AddresseeType.USER, DOCTOR);
        // Null also passes, for the case where no unread message remains after the delete.
        assertTrue(after == null || after.getMessageID() != last.getMessageID());
    }

    @Test
    public void aNoticeOpensTheChatWithTheServersHistoryAndTextsGoBothWaysAndAreRead() {
        // Delivered before login, so the client can only show it from the server's history once it
        // is online.
        textFromDoctor("明天上午来医院复查。");
        loginByPhone();
        ListView notices = (ListView) HomeFragment.thisFragment.getView().findViewById(R.id.first_list_view);
        // Finds the first notice item that is a Map with the doctor-message title; position stays
        // -1 if there is none.
        int position = -1;
        for (int i = 0; position < 0 && i < notices.getCount(); i++) {
            Object item = notices.getItemAtPosition(i);
            position = item instanceof Map && "医生给您留言".equals(((Map<?, ?>) item).get("title")) ? i : -1;
        }
        Activity chat = tap(notices, position);
        assertTrue(chat instanceof ConversationActivity);
        await("the history", () -> lastRow(chat).contains("明天上午来医院复查。"));

        send(chat, "好的，我会去的");
        // The last kept message may still be the doctor's, so the test waits until the patient's
        // own id is the sender.
        await("the text kept", () -> lastKept().getFromId().equals(String.valueOf(uid())));
        assertEquals(DOCTOR, lastKept().getToId());
        assertEquals("好的，我会去的", lastKept().getContent().getTexts(0).getContent());
        await("sent", () -> lastRow(chat).contains("已发送"));

        OneMsg reply = textFromDoctor("好，到时见");
        await("the reply", () -> lastRow(chat).contains("好，到时见"));
        // The client's read ack must carry the seq of the reply it has just shown.
        await("the read ack", () -> im.readAck(uid(), DOCTOR) == reply.getSeq());
    }

    @Test
    public void theDoctorPagesImCallAndTheInboxRowOpenTheChatWithTheDoctor() {
        HomeActivity home = loginByPhone();
        HomeFragment.gotoDoctorDetail();
        WebView web = (WebView) phone.settle().findViewById(R.id.webview);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "native://im"));
        Activity chat = phone.settle();
        assertTrue(chat instanceof ConversationActivity);
        // The conversation id has the form type:id, here USER: followed by the doctor's IM id.
        assertEquals("USER:" + DOCTOR, chat.getIntent().getStringExtra("CONVERSATION_ID"));
        chat.finish();
        // Closing the chat and then the doctor page must lead back to Home.
        phone.settle().finish();
        assertTrue(phone.settle() instanceof HomeActivity);

        textFromDoctor("你好");
        ListView list = chatTab(home);
        await("the conversation", () -> rows(list).toString().contains("你好"));
        chat = tap(list, 0);
        assertTrue(chat instanceof ConversationActivity);
        assertEquals("USER:" + DOCTOR, chat.getIntent().getStringExtra("CONVERSATION_ID"));
        assertEquals("陈静-医生", ((TextView) chat.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aHeldVoiceButtonSendsTheRecordingAndATappedVoiceMessagePlays() throws Exception {
        Activity chat = tap(chatTab(loginByPhone()), 0);
        View button = chat.findViewById(R.id.input_voice);
        long t = SystemClock.uptimeMillis();
        // The up event comes 1000 ms after the down event, with 1 s of phone time in between. That
        // gives a recording of one second, checked below as timeLen 1 and as 1" in the row.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Phone.run(1000);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        await("the voice message kept", () -> !im.messages().isEmpty() && lastKept().getContent().getVoicesCount() == 1);
        Voice voice = lastKept().getContent().getVoices(0);
        byte[] clip = im.file(voice.getVoiceId());
        // The clip must start with a RIFF header, and its MD5 must equal the hex digest the client
        // put into the message.
        assertEquals("RIFF", new String(clip, 0, 4, "US-ASCII"));
        assertEquals(voice.getMd5(), md5(clip));
        assertEquals(1, voice.getTimeLen());
        assertEquals(DOCTOR, lastKept().getToId());
        await("sent", () -> lastRow(chat).contains("已发送") && lastRow(chat).contains("1\""));

        // Stores the same clip under a new server file id, so the doctor's message points at data
        // the client can download.
        String fileId = im.store(clip);
        fromDoctor(MsgContent.newBuilder().addVoices(Voice.newBuilder().setVoiceId(fileId).setMd5(md5(clip))
                .setSize(clip.length).setTimeLen(1)));
        ListView list = (ListView) chat.findViewById(R.id.listview);
        await("the doctor's voice message", () -> list.getAdapter().getCount() == 2);
        // Clicks row 1, the doctor's message, passing a null view, so the listener can only rely
        // on the position.
        list.performItemClick(null, 1, 1);
        // The client is expected to save the download in the files directory under external
        // storage, named by the file id.
        String path = new File(Environment.getExternalStorageDirectory(), "baidu/imsdk/files/" + fileId).getPath();
        await("playing", () -> AudioMessage.getInstance().isVoicePlaying(path));
        // The downloaded file must be byte for byte the clip that was sent.
        assertArrayEquals(clip, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void aNetworkChangeLogsTheOfflineClientInAgainWithTheStoredIdAndToken() {
        loginByPhone();
        // Kept so that the restarted server listens on the port the client's config points to.
        int port = im.port();
        im.stop();
        await("offline", () -> IMPlusSDK.getImpClient().getCurrentUserStatus() == UserStatus.OFFLINE);
        im = ImServer.start(port, phone.server);

        // Clears earlier starts, so that the next started service is the one this broadcast
        // caused.
        shadowOf(Phone.app()).clearStartedServices();
        Phone.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Phone.run(100);
        // the system hands the app's start of the IM service to it
        assertEquals(OutAppService.class.getName(), shadowOf(Phone.app()).getNextStartedService().getComponent().getClassName());
        // Runs onStartCommand with no flags and start id 2 on the bound instance, because
        // Robolectric does not deliver a started service's command by itself.
        service.startCommand(0, 2);
        await("online again", () -> IMPlusSDK.getImpClient().getCurrentUserStatus() == UserStatus.ONLINE);

        textFromDoctor("网络恢复了吗？");
        // Exactly one unread message shows that the reconnected session receives new messages.
        await("the doctor's message", () -> IMPlusSDK.getImpClient().getIMInbox().getUnreadMessageCount() == 1);
    }

    @Test
    public void theServerLogsTheUserOutAndANetworkChangeLogsItInAgain() {
        loginByPhone();
        // Ends the patient's session from the server side, with a reason string.
        im.logout(uid(), "kicked");
        await("offline", () -> IMPlusSDK.getImpClient().getCurrentUserStatus() == UserStatus.OFFLINE);
        // Both the user status and the session's logged-in flag must drop.
        assertFalse(InAppManager2.getInstance().getSessionManager().getSession().isLoggedIn());

        // After a kick, unlike after the user's own logout in the first test, a network change
        // logs the client in again.
        Phone.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await("online again", () -> IMPlusSDK.getImpClient().getCurrentUserStatus() == UserStatus.ONLINE);
        textFromDoctor("还在线吗？");
        await("the doctor's message", () -> IMPlusSDK.getImpClient().getIMInbox().getUnreadMessageCount() == 1);
    }

    @Test
    public void theAppInTheBackgroundIsOfflineOnTheServerAndOnlineAgainInTheForeground() {
        loginByPhone();
        assertEquals(EAppStatus.APP_ONLINE, appStatus());
        // The server's recorded status for the app follows the app into the background and back.
        phone.home();
        await("offline on the server", () -> appStatus() == EAppStatus.APP_OFFLINE);
        phone.reopen();
        await("online on the server", () -> appStatus() == EAppStatus.APP_ONLINE);
    }

    /** The app's status on the IM server. */
    private EAppStatus appStatus() {
        InAppManager app = InAppManager2.getInstance().getSessionManager();
        // Reads the server's map from app id to status for the client's channel key while holding
        // the server object's monitor.
        synchronized (im) {
            return im.channel(app.getChannelStore().getChannelKey()).apps.get(app.getAppConfig().getAppId());
        }
    }

    @Test
    public void aTextTheServerDoesNotAnswerShowsAsNotSent() {
        Activity chat = tap(chatTab(loginByPhone()), 0);
        im.setSilent(true);
        send(chat, "在吗");
        // Right after sending, the row shows the in-progress status text.
        assertTrue(lastRow(chat), lastRow(chat).contains("发送中"));
        // Advancing the main looper 1 ms past the timeout fires the send timer without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(TimeoutTimer.TIMEOUT_MS + 1, TimeUnit.MILLISECONDS);
        assertTrue(lastRow(chat), lastRow(chat).contains("发送失败"));
        // The server kept nothing, so the failed text never reached it.
        assertTrue(im.messages().isEmpty());
    }

    @Test
    public void theSampleChatShowsItsConversationAndRefusesToSend() {
        ValueStorage.put("v_1_0_0_guide", true);
        // The experience button reaches Home without a phone login.
        phone.launch().findViewById(R.id.experience).performClick();
        HomeActivity home = (HomeActivity) phone.settle();
        ListView list = chatTab(home);
        await("the sample doctor", () -> list.getAdapter().getCount() > 0);
        Activity chat = tap(list, 0);
        assertTrue(chat instanceof TestConversationActivity);
        // The sample conversation holds three rows, and the last one contains the sample reply.
        assertEquals(3, ((ListView) chat.findViewById(R.id.listview)).getAdapter().getCount());
        assertTrue(lastRow(chat).contains("好的！"));

        send(chat, "你好");
        // Sending in the sample chat only shows a dialog; the row count and the server's messages
        // stay unchanged.
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals(3, ((ListView) chat.findViewById(R.id.listview)).getAdapter().getCount());
        assertTrue(im.messages().isEmpty());
    }

    /**
     * Returns the MD5 digest as lowercase hex, two digits per byte, in the form compared with a
     * voice message's md5 field.
     */
    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            // For a byte, %02x adds 256 to negative values, so -1 prints as "ff" and 10 as "0a".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
