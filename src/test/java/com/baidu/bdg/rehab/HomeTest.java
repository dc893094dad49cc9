/*
 * Robolectric tests drive the logged-in app's home screen and the pages it opens, against the fake
 * server held by a Phone, and assert on both the screens and the server's state. Each test seeds
 * or edits server data first, launches the app through home(), then clicks, pulls or drags views
 * and calls phone.settle() or Phone.run(ms) to let the app start activities or finish its
 * requests. Helpers read the server's live notice, banner and doctor maps, so the test's changes
 * reach the app, and the app's edits can be checked in place. Static state is reset around each
 * test: the experience flag before it, the scan property after it.
 */
package com.baidu.bdg.rehab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.baidu.bdg.rehab.ui.AllMessageActivity;
import com.baidu.bdg.rehab.ui.ConversationActivity;
import com.baidu.bdg.rehab.ui.HomeActivity;
import com.baidu.bdg.rehab.ui.HomeFragment;
import com.baidu.bdg.rehab.ui.MessageActivity;
import com.baidu.bdg.rehab.ui.QrActivity;
import com.baidu.bdg.rehab.ui.RecordDetailActivity;
import com.baidu.bdg.rehab.ui.TerminalWebBVeiwActivity;
import com.baidu.bdg.rehab.ui.TestConversationActivity;
import com.baidu.bdg.rehab.ui.WebViewActivity;
import com.baidu.bdg.rehab.ui.view.WebviewActivity;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.Variables;
import com.daimajia.slider.library.SliderLayout;
import com.zbar.lib.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Home dashboard, banners, the doctor's page, all notices, the QR doctor link, push messages, the questionnaire page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class HomeTest {

    /**
     * Phone number of the seeded user who is linked to doctor 2; it keys the server's user state
     * and the notices() list.
     */
    private static final String PHONE = "13912345678";
    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
        // The flag is static and the experience-mode test sets it true, so each test starts from
        // normal mode.
        Variables.ifShowExp = false;
    }

    @After
    public void tearDown() {
        // Scan tests put a code in this system property for the capture screen, and a later test
        // must not inherit it.
        System.clearProperty(CaptureActivity.CAMERA_QR_PROPERTY);
        phone.stop();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> notices() {
        // Returns the server's live list, not a copy, so addNotice, the status checks and the
        // app's reads and deletes all see the same entries.
        return (List<Map<String, Object>>) phone.server.user(PHONE).get("notices");
    }

    /** A system notice with this id, newer than the seeded ones. */
    private void addNotice(int id, String title) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", String.valueOf(id));
        // Type "4" is the system kind, which opensAsItsTypeSays treats as neither chat, doctor
        // page nor case; status "0" means unread, as the mark-read test expects.
        n.put("type", "4");
        n.put("title", title);
        // Creation time in epoch seconds, taken now, so the notice is newer than the seeded ones.
        n.put("create_at", String.valueOf(System.currentTimeMillis() / 1000));
        n.put("status", "0");
        Map<String, Object> ext = new HashMap<>();
        ext.put("content", "内容" + id);
        n.put("ext", ext);
        notices().add(n);
    }

    /** Six new system notices, 公告0..公告5, so that there are 13 and a second page. */
    private void addSixNotices() {
        for (int i = 0; i < 6; i++) {
            addNotice(100 + i, "公告" + i);
        }
    }

    private HomeActivity home() {
        // Logs the user in and requires the first screen to be home; a user with no doctor lands
        // elsewhere, as the QR test shows.
        Activity home = phone.launchLoggedIn(PHONE);
        assertTrue(home instanceof HomeActivity);
        return (HomeActivity) home;
    }

    private static ListView homeList() {
        // Reads the static fragment instance, so it only works once a home screen has been
        // created.
        return (ListView) HomeFragment.thisFragment.getView().findViewById(R.id.first_list_view);
    }

    /** Row position of the first notice with this title (header rows count). */
    @SuppressWarnings("unchecked")
    private static int row(ListView list, String title) {
        // Scans every row, headers included, and matches only rows backed by a Map; the returned
        // index is the position to pass to tap.
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof Map && title.equals(((Map<String, Object>) item).get("title"))) {
                return i;
            }
        }
        throw new AssertionError("no notice " + title);
    }

    private Activity tap(ListView list, int position) {
        // Builds a fresh row view from the adapter and uses the position as the row id too, then
        // returns what phone.settle() gives after the click.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return phone.settle();
    }

    private static String titleOf(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    private static WebView webOf(Activity activity) {
        return (WebView) activity.findViewById(R.id.webview);
    }

    private Activity back() {
        // Finishing the current screen and settling brings the one below it to the front; callers
        // check its type.
        phone.current().finish();
        return phone.settle();
    }

    /** A finger pulling the view down by 400 px and letting go. */
    private static void pull(View view) {
        // The events share one down time; the moves step from y=30 to y=410 by 20, which is 20
        // moves, and the finger lifts at 410, 400 px below the down at 10.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 410; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 410, 0));
    }

    @SuppressWarnings("unchecked")
    private String banner(int i, String key) {
        // Index i follows the server's banner order, which is also the order of the slides.
        return (String) ((List<Map<String, Object>>) phone.server.state().get("banners")).get(i).get(key);
    }

    @SuppressWarnings("unchecked")
    private String doctor(String did, String key) {
        for (Map<String, Object> d : (List<Map<String, Object>>) phone.server.state().get("doctors")) {
            if (did.equals(d.get("did"))) {
                return (String) d.get(key);
            }
        }
        throw new AssertionError("no doctor " + did);
    }

    private static int items(ListView list) {
        // Counts only data rows; with one header and no footer, for example, a count of 8 gives 7.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private String status(String title) {
        // Looks notices up by title in server state, so null means the server no longer has that
        // notice.
        for (Map<String, Object> n : notices()) {
            if (title.equals(n.get("title"))) {
                return (String) n.get("status");
            }
        }
        return null;
    }

    /** A finger dragging the list up by 400 px, at its end. */
    private static void dragUp(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        // The moves run from y=580 up to 200 by 20, 20 moves at times t+20 to t+400, and the lift
        // at 200 ends 400 px above the down at 600.
        for (int y = 580; y >= 200; y -= 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    /** Taps the notice with this title; checks that it opens its case, its doctor's page or its chat, and goes back. */
    private void opensAsItsTypeSays(ListView list, String title) {
        // The notice and its ext map are read from the list row before the tap, because the tapped
        // screen is checked against them.
        Map<?, ?> notice = (Map<?, ?>) list.getItemAtPosition(row(list, title)), ext = (Map<?, ?>) notice.get("ext");
        Activity opened = tap(list, row(list, title));
        // Type "6" must open a chat with doctor 2, whose id comes from the server's hiid with a
        // "USER:" prefix.
        if ("6".equals(notice.get("type"))) {
            assertTrue(opened instanceof ConversationActivity);
            assertEquals("USER:" + doctor("2", "hiid"), opened.getIntent().getStringExtra("CONVERSATION_ID"));
            assertEquals("陈静-医生", titleOf(opened));
        } else if ("5".equals(notice.get("type"))) {
            assertEquals(doctor("2", "doctor_url"), shadowOf(webOf(opened)).getLastLoadedUrl());
        } else {
            // Any other type must open the case detail screen, with type "2" and the case id from
            // ext.medical_case.
            assertTrue(opened instanceof RecordDetailActivity);
            assertEquals("2", opened.getIntent().getStringExtra("type"));
            assertEquals(((Map<?, ?>) ext.get("medical_case")).get("medical_case_id"), opened.getIntent().getStringExtra("caseid"));
        }
        back();
    }

    private static List<String> texts(View view, List<String> out) {
        // A visible TextView adds its text; visibility is checked on the view itself, not on its
        // parents.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        // Walks child groups depth first, so texts come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void theHomeTabShowsTheDoctorBannersAndNoticesTheTabsSwitchAndAPullReloads() {
        HomeActivity home = home();
        ViewPager pager = (ViewPager) home.findViewById(R.id.fragment_pagers);
        home.findViewById(R.id.layout_me).performClick();
        // The tabs map to pager pages: me is 3, chat is 1, home is 0.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.layout_me).isSelected());
        home.findViewById(R.id.layout_chat).performClick();
        assertEquals(1, pager.getCurrentItem());
        home.findViewById(R.id.layout_home).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(home.findViewById(R.id.layout_chat).isSelected());

        View head = HomeFragment.thisFragment.getView();
        assertEquals("陈静", ((TextView) head.findViewById(R.id.user_name)).getText().toString());
        assertEquals("副主任医师", ((TextView) head.findViewById(R.id.user_title)).getText().toString());
        // Lets the avatar download finish before its pixel is read.
        Phone.run(500);
        ImageView avatar = (ImageView) head.findViewById(R.id.user_head_image);
        assertEquals(0xff2e9e6a, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(48, 48)); // the server's picture
        SliderLayout slider = (SliderLayout) head.findViewById(R.id.slider);
        assertEquals(2, ((ViewPager) slider.getChildAt(0)).getAdapter().getCount());

        String screen = phone.screen();
        for (String text : new String[]{"术后第一次随访", "请按时上传复查结果", "医生回复了您的病历", "每日康复提醒",
                "明天上午来医院复查。", "欢迎使用康复助手"}) {
            assertTrue(text, screen.contains(text));
        }
        ListView list = homeList();
        // Position 0 is the header, so row 1 is the newest notice, a type "6" chat notice, shown
        // unread.
        assertEquals("6", ((Map<?, ?>) list.getItemAtPosition(1)).get("type"));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.read_status).getVisibility()); // unread
        // The seeded user has 7 notices, all shown below the header.
        assertEquals(7, items(list));

        Phone.run(10500); // the app's GET cache keeps an answer for 10 s
        addNotice(100, "新的系统公告");
        // After the cache window the pull asks the server again, and the added notice becomes the
        // first row under the header.
        pull(head.findViewById(R.id.refresh_layout));
        Phone.run(1500);
        assertEquals("新的系统公告", ((Map<?, ?>) list.getItemAtPosition(1)).get("title"));
        assertTrue(phone.screen().contains("新的系统公告"));
    }

    @Test
    public void aBannerOpensItsLinkWithItsTitle() {
        home();
        ViewPager slides = (ViewPager) ((ViewGroup) HomeFragment.thisFragment.getView().findViewById(R.id.slider)).getChildAt(0);
        // Moves to the second banner without animation, so its child sits at left = 1 × pager
        // width.
        slides.setCurrentItem(1, false);
        View shown = null;
        // The child whose left edge matches the current page offset is the slide on screen;
        // clicking it opens that banner.
        for (int i = 0; i < slides.getChildCount(); i++) {
            if (slides.getChildAt(i).getLeft() == slides.getCurrentItem() * slides.getWidth()) {
                shown = slides.getChildAt(i);
            }
        }
        shown.performClick();
        Activity page = phone.settle();

        assertTrue(page instanceof WebViewActivity);
        assertEquals(banner(1, "title"), titleOf(page));
        assertEquals(banner(1, "link"), shadowOf(webOf(page)).getLastLoadedUrl());
    }

    @Test
    public void theDoctorCardTheShortcutAndADoctorLinkNoticeOpenTheDoctorsPage() {
        home();
        View root = HomeFragment.thisFragment.getView();
        // Three entry points are tried in turn: the doctor card, its image, and a home notice
        // about the doctor link; each must open the same page and go back home.
        for (int way = 0; way < 3; way++) {
            if (way == 0) {
                root.findViewById(R.id.my_doctor).performClick();
            } else if (way == 1) {
                root.findViewById(R.id.my_doctor_image).performClick();
            } else {
                tap(homeList(), row(homeList(), "医生已同意您的关联申请"));
            }
            Activity page = phone.settle();
            assertTrue(page instanceof WebviewActivity);
            assertEquals("我的医生", titleOf(page));
            assertEquals(doctor("2", "doctor_url"), shadowOf(webOf(page)).getLastLoadedUrl());
            assertTrue(back() instanceof HomeActivity);
        }
    }

    @Test
    public void allNoticesPageByTheLastIdAndTheEditBarMarksReadAndDeletesOnTheServerAndHome() {
        // With 6 added there are 13 notices: home shows 10 and a "look more" footer, and the
        // all-notices page needs a second page.
        addSixNotices();
        home();
        View foot = HomeFragment.thisFragment.getView().findViewById(R.id.look_more);
        assertEquals(View.VISIBLE, foot.getVisibility());
        assertEquals(10, items(homeList()));
        foot.performClick();
        Activity all = phone.settle();
        assertTrue(all instanceof AllMessageActivity);
        ListView list = (ListView) all.findViewById(R.id.first_list_view);
        // The first page of the all-notices list also holds 10.
        assertEquals(10, items(list));

        // Dragging up at the end of the list loads the next page, which adds the last 3 notices.
        dragUp(list);
        Phone.run(1500);
        assertEquals(13, items(list));
        // Position 12 is the 13th notice, so this list has no header row, and the oldest seeded
        // notice is last.
        assertEquals("医生已同意您的关联申请", ((Map<?, ?>) list.getItemAtPosition(12)).get("title"));

        // The right title button turns on edit mode, which shows the bar with the read and delete
        // buttons.
        all.findViewById(R.id.right_tv).performClick();
        assertEquals(View.VISIBLE, all.findViewById(R.id.bottom_bar).getVisibility());
        TextView read = (TextView) all.findViewById(R.id.readed_text), delete = (TextView) all.findViewById(R.id.delete_text);
        // With nothing selected, the buttons act on all notices; selecting rows switches them to
        // act on the selection.
        assertEquals("全部标记已读", read.getText().toString());
        // In edit mode a tap selects a row instead of opening it.
        tap(list, row(list, "公告5"));
        tap(list, row(list, "公告4"));
        assertEquals("标记已读", read.getText().toString());
        read.performClick();
        Phone.run(1500);
        assertEquals("1", status("公告5"));
        assertEquals("1", status("公告4"));
        // Only the selected notices are marked read on the server; 公告3 stays unread.
        assertEquals("0", status("公告3"));

        tap(list, row(list, "公告3"));
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        Phone.run(1500);
        // The server no longer holds the deleted notice.
        assertNull(status("公告3"));
        // After the delete the list shows 10 rows, not 12, with 公告5 first, and the selection is
        // cleared, so the button acts on all again.
        assertEquals(10, items(list));
        assertEquals("全部删除", delete.getText().toString());
        assertEquals("公告5", ((Map<?, ?>) list.getItemAtPosition(0)).get("title"));

        // With no selection, read marks every notice on the server as read, and the next delete
        // removes them all.
        read.performClick();
        Phone.run(1500);
        for (Map<String, Object> n : notices()) {
            assertEquals("1", n.get("status"));
        }

        delete.performClick();
        Phone.run(1500);
        assertTrue(notices().isEmpty());
        assertEquals(0, items(list));
        assertTrue(back() instanceof HomeActivity);
        assertEquals(0, items(homeList()));
        // Back on home the emptied list shows the empty-state text.
        assertTrue(phone.screen().contains("暂无动态"));
    }

    @Test
    public void aNoticeOpensItsCaseItsDoctorPageOrItsChatAsItsTypeSays() {
        addSixNotices();
        home();
        // The two notices are checked from the home list; the others need the second page of the
        // all-notices list.
        opensAsItsTypeSays(homeList(), "医生回复了您的病历");
        opensAsItsTypeSays(homeList(), "医生给您留言");

        HomeFragment.thisFragment.getView().findViewById(R.id.look_more).performClick();
        ListView list = (ListView) phone.settle().findViewById(R.id.first_list_view);
        dragUp(list);
        Phone.run(1500);
        for (String title : new String[]{"术后第一次随访", "医生已同意您的关联申请", "医生给您留言"}) {
            opensAsItsTypeSays(list, title);
        }
        // A system notice opens nothing, so the all-notices page stays in front.
        assertTrue(tap(list, row(list, "公告0")) instanceof AllMessageActivity);
    }

    @Test
    public void theScanShortcutsCodeOpensTheLinkPageWithTheSessionAndItsAssociateCallOpensHome() {
        String code = doctor("1", "qr_url");
        // The capture screen reads the scanned code from this property instead of a camera.
        System.setProperty(CaptureActivity.CAMERA_QR_PROPERTY, code);
        home();
        HomeFragment.thisFragment.getView().findViewById(R.id.scan).performClick();
        Activity page = phone.settle();

        assertTrue(page instanceof WebviewActivity);
        assertEquals("关联医生", titleOf(page));
        WebView web = webOf(page);
        assertEquals(code, shadowOf(web).getLastLoadedUrl());
        // The link page gets the app's session cookie for the code's URL, so the web page sees the
        // logged-in user.
        assertTrue(CookieManager.getInstance().getCookie(code).contains(MethodUtils.getCookie()));

        // The page's client handles this native URL itself, returning true, then goes home and
        // finishes the link page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "native://associate"));
        assertTrue(phone.settle() instanceof HomeActivity);
        assertTrue(page.isFinishing());
    }

    @Test
    public void qrScreensButtonOpensTheLinkPageAndInExperienceModeTheImCallOpensTheTestChat() {
        String code = doctor("3", "qr_url");
        System.setProperty(CaptureActivity.CAMERA_QR_PROPERTY, code);
        Activity qr = phone.launchLoggedIn("13700001111"); // a new user, linked to no doctor
        assertTrue(qr instanceof QrActivity);
        qr.findViewById(R.id.btn_qr).performClick();
        Activity page = phone.settle();
        assertTrue(page instanceof WebviewActivity);
        assertEquals("关联医生", titleOf(page));
        assertEquals(code, shadowOf(webOf(page)).getLastLoadedUrl());

        assertTrue(back() instanceof QrActivity);
        // The experience button enters the app as a demo user, with the global flag set.
        qr.findViewById(R.id.btn_experience).performClick();
        Activity home = phone.settle();
        assertTrue(home instanceof HomeActivity);
        assertTrue(Variables.ifShowExp);
        assertEquals("安明", ((TextView) HomeFragment.thisFragment.getView().findViewById(R.id.user_name)).getText().toString());
        HomeFragment.thisFragment.getView().findViewById(R.id.scan).performClick();
        page = phone.settle();
        WebView web = webOf(page);
        // In experience mode the im call opens the test chat instead of a real conversation.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "native://im"));
        Activity chat = phone.settle();
        assertTrue(chat instanceof TestConversationActivity);
        assertEquals("张三-医生", titleOf(chat));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTappedPushNotificationOpensThePushMessageListWithTheServersMessagesAndThenTheEmptyView() {
        home();
        // The server ties this push user id to the phone's user; posting to it raises a
        // notification.
        String pushUser = (String) ((Map<?, ?>) phone.server.user(PHONE).get("push")).get("user_id");
        assertTrue(PushManager.post(pushUser, "用药提醒", "请按时服药。"));
        NotificationManager notifications = (NotificationManager) Phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // Sending the notification's intent is what a tap on it does.
            shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        Activity messages = phone.settle();
        assertTrue(messages instanceof MessageActivity);
        // The list is opened from outside any activity, so its intent carries the new-task flag.
        assertTrue((messages.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Phone.run(1500);

        ListView list = (ListView) messages.findViewById(R.id.list_view);
        // The server's two messages fill the list; row 1's visible texts must hold the pushed
        // title, body and today's date.
        assertEquals(2, items(list));
        List<String> row = texts(list.getAdapter().getView(1, null, list), new ArrayList<String>());
        assertTrue(row.toString(), row.contains("用药提醒") && row.contains("请按时服药。"));
        // Uses the default time zone, as the row's date is expected to.
        assertTrue(row.contains(new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date())));
        assertEquals(View.GONE, messages.findViewById(R.id.no_message_info).getVisibility());

        Phone.run(10500); // the app's GET cache keeps an answer for 10 s
        ((List<Object>) phone.server.user(PHONE).get("messages")).clear();
        // After the cache window the pull refetches the now empty list, which hides the list frame
        // and shows the empty view.
        pull(messages.findViewById(R.id.rotate_header_list_view_frame));
        Phone.run(1500);
        assertEquals(View.VISIBLE, messages.findViewById(R.id.no_message_info).getVisibility());
        assertEquals(View.GONE, messages.findViewById(R.id.rotate_header_list_view_frame).getVisibility());
    }

    @Test
    public void theQuestionnaireOpensFromHomesIntentToastsAndClosesWithAResult() {
        HomeActivity home = home();
        String url = phone.server.url() + "/static/rehab-desktop/webview/scale.html";
        // Opens the questionnaire through home, with the title and URL passed as intent extras.
        HomeActivity.show(home, new Intent().putExtra(TerminalWebBVeiwActivity.TITLE, "量表")
                .putExtra(TerminalWebBVeiwActivity.URL, url), false);
        Activity page = phone.settle();

        assertTrue(page instanceof TerminalWebBVeiwActivity);
        assertEquals("量表", titleOf(page));
        WebView web = null;
        // Follows first children down from the content root until it finds the WebView.
        for (View v = page.findViewById(android.R.id.content); web == null; v = ((ViewGroup) v).getChildAt(0)) {
            if (v instanceof WebView) {
                web = (WebView) v;
            }
        }
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(url).contains(MethodUtils.getCookie()));
        // Returning false lets a normal page URL load in the WebView itself.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url + "?page=2"));

        // The text parameter is percent-encoded twice (each %25 is an escaped percent sign), and
        // the toast shows the asserted text.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "native://toast?type=text&text=%25E5%25B7%25B2%25E4%25BF%259D%25E5%25AD%2598"));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // Loading with action 1 shows a dialog, and action 0 hides it after a short delay.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "native://toast?type=loading&action=1");
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "native://toast?type=loading&action=0");
        Phone.run(500);
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        // Closing finishes the page with RESULT_OK, which leaves home in front.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "native://closeWebview");
        Phone.run(500);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(phone.settle() instanceof HomeActivity);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void moreThanThreeBannersStillSlide() {
        List<Map<String, Object>> banners = (List<Map<String, Object>>) phone.server.state().get("banners");
        for (int i = 0; i < 3; i++) {
            // Copies banners 0, 1 and 0 again (i % 2), so the server has 2 + 3 = 5.
            banners.add(new LinkedHashMap<>(banners.get(i % 2)));
        }
        home();
        ViewPager slides = (ViewPager) ((ViewGroup) HomeFragment.thisFragment.getView().findViewById(R.id.slider)).getChildAt(0);
        // All five banners become slides.
        assertEquals(5, slides.getAdapter().getCount());
        slides.setCurrentItem(3, false);
        View root = HomeFragment.thisFragment.getView();
        assertTrue(root.findViewById(R.id.tip1).isSelected());
        assertFalse(root.findViewById(R.id.tip3).isSelected());
    }

    @Test
    public void tappingHomesHeaderRowOrTheAllNoticesLoadingRowOpensNothing() {
        addSixNotices();
        home();
        // Position 0 is home's header row; tapping it starts nothing.
        assertTrue(tap(homeList(), 0) instanceof HomeActivity);

        HomeFragment.thisFragment.getView().findViewById(R.id.look_more).performClick();
        Activity all = phone.settle();
        ListView list = (ListView) all.findViewById(R.id.first_list_view);
        assertEquals(1, list.getFooterViewsCount()); // a full first page shows the loading row
        dragUp(list); // the last, short page drops the loading row
        Phone.run(1500);
        // Scrolls back to the top before pulling, then lets the list settle.
        list.setSelection(0);
        Phone.run(200);
        pull(all.findViewById(R.id.refresh_layout)); // a full first page brings it back
        Phone.run(1500);
        assertEquals(1, list.getFooterViewsCount());
        // The last position is the loading footer row; tapping it starts nothing.
        assertTrue(tap(list, list.getCount() - 1) instanceof AllMessageActivity);
    }
}
