/*
 * Robolectric tests that drive the reminder features from the app's start through the Phone
 * harness, then check the results in the database, the shadow AlarmManager, toasts and on-screen
 * text. Before each test, setUp empties the Clock, AlarmedClock and TimeMedicine tables and points
 * ClockMgr at the current Application. Speech is faked through the system property
 * "stub.microphone.text", which tearDown clears. The helpers read back stored clocks and find
 * scheduled alarms by their target component and alarm id extra. A flattened text of the reminder
 * list lets whole screens be compared as one string.
 */
package com.baidu.bdg.rehab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.baidu.bdg.rehab.data.AlarmedClock;
import com.baidu.bdg.rehab.data.Clock;
import com.baidu.bdg.rehab.db.DBProvider;
import com.baidu.bdg.rehab.db.TimeMedicine;
import com.baidu.bdg.rehab.parse.BaiduVoiceParser;
import com.baidu.bdg.rehab.receiver.EatPillReceiver;
import com.baidu.bdg.rehab.ui.HomeActivity;
import com.baidu.bdg.rehab.ui.VoiceInputActivity;
import com.baidu.bdg.rehab.ui.WarnigActivity;
import com.baidu.bdg.rehab.util.ClockMgr;
import com.baidu.bdg.rehab.utils.AlarmManagerHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Voice reminders (the voice tab, the alarm screen, the reminder list), the server's pill
 * reminders and voice dictation, each from the app's start as the logged-in patient.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * Used both to log in and, in the pill test, as the key for this user's data on the test
     * server.
     */
    private static final String PATIENT = "13912345678";
    /**
     * The L keeps the product and sums such as day2 plus DAY in long arithmetic; the value is
     * 86,400,000 ms.
     */
    private static final long DAY = 24L * 3600 * 1000;

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // The tables are emptied first so checks such as onlyClock's size of 1 and the two-row
        // TimeMedicine count see only this test's data.
        DBProvider.getInstance().deleteAll(Clock.class);
        DBProvider.getInstance().deleteAll(AlarmedClock.class);
        DBProvider.getInstance().deleteAll(TimeMedicine.class);
        // ClockMgr keeps the first Application it was given; each test has a new one.
        java.lang.reflect.Field context = ClockMgr.class.getDeclaredField("mContext");
        context.setAccessible(true);
        // The field is static, so no receiver object is passed; it is reset before the Phone is
        // built so it never refers to an earlier test's Application.
        context.set(null, RuntimeEnvironment.getApplication());
        phone = new Phone();
    }

    @After
    public void tearDown() {
        // Cleared so heard text set by one test cannot be picked up by the next.
        System.clearProperty("stub.microphone.text");
        phone.stop();
    }

    /**
     * Builds a recognizer result in which json_res holds the inner JSON as a string. The inner
     * object has raw_text and one alarm/insert result whose object is parsed from the argument.
     * The first test expects the stored text to be raw_text without its first character.
     */
    private static String voice(String object) throws Exception {
        JSONObject inner = new JSONObject()
                .put("raw_text", "嗡明天提醒我吃药")
                .put("results", new JSONArray().put(new JSONObject()
                        .put("domain", "alarm").put("intent", "insert")
                        .put("object", new JSONObject(object))));
        return new JSONObject().put("json_res", inner.toString()).toString();
    }

    /** The patient's home, past the splash, on its voice tab reached by the home shortcut. */
    private HomeActivity voiceTab() {
        Activity home = phone.launchLoggedIn(PATIENT);
        assertTrue(home instanceof HomeActivity);
        // The home shortcut must land on the voice tab, which is checked after a 300 ms pause
        // through the selected state of layout_voice.
        home.findViewById(R.id.audio_helper).performClick();
        Phone.run(300);
        assertTrue(home.findViewById(R.id.layout_voice).isSelected());
        return (HomeActivity) home;
    }

    /** Says a reminder to the voice tab: a tap starts listening, a second one ends the speech. */
    private static void say(Activity home, String heard) {
        // The heard text is set before the first tap, so it is in place when listening starts.
        System.setProperty("stub.microphone.text", heard);
        View speak = home.findViewById(R.id.iv_remind_speech);
        speak.performClick();
        Phone.run(200);
        speak.performClick();
        // The longer pause after the second tap leaves time for the result to be parsed and stored
        // before callers assert on it.
        Phone.run(500);
    }

    private static List<Clock> clocks() {
        List<Clock> clocks = DBProvider.getInstance().getAllObjects(Clock.class);
        // The null check shows that getAllObjects can return null for an empty table; an empty
        // list keeps size checks and loops working.
        return clocks == null ? new ArrayList<Clock>() : clocks;
    }

    private static Clock onlyClock() {
        List<Clock> clocks = clocks();
        assertEquals(1, clocks.size());
        return clocks.get(0);
    }

    /**
     * Returns the first clock whose event matches, or null, so callers that dereference it assume
     * that the clock exists.
     */
    private static Clock named(String event) {
        for (Clock clock : clocks()) {
            if (clock.event.equals(event)) {
                return clock;
            }
        }
        return null;
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** The alarms scheduled for this activity or receiver. */
    private static List<ShadowAlarmManager.ScheduledAlarm> scheduled(Class<?> target) {
        List<ShadowAlarmManager.ScheduledAlarm> found = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // The component is read from the intent saved in each alarm's PendingIntent; alarms
            // whose intent has no component are skipped.
            android.content.ComponentName component = shadowOf(alarm.operation).getSavedIntent().getComponent();
            if (component != null && component.getClassName().equals(target.getName())) {
                found.add(alarm);
            }
        }
        return found;
    }

    /** The alarm that opens WarnigActivity for this clock id, or null. */
    private static ShadowAlarmManager.ScheduledAlarm clockAlarm(int id) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled(WarnigActivity.class)) {
            // The default of -1 means that alarms without the id extra never match a stored clock
            // id.
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("intent_extra_alarm_id", -1) == id) {
                return alarm;
            }
        }
        return null;
    }

    /** The texts of the reminder list, group headers and rows in the order shown. */
    private static String list(Activity home) {
        // Only child views that are currently laid out are read, so rows off screen are left out;
        // the list test asks for a tall screen for that reason.
        ExpandableListView list = (ExpandableListView) home.findViewById(R.id.clock_listview);
        StringBuilder out = new StringBuilder();
        // Each child is a group header or a row. Its texts are joined with spaces and closed with
        // '|', so a header gives "date week |" and a row gives "08:30 text 只响一次 |".
        for (int i = 0; i < list.getChildCount(); i++) {
            texts(list.getChildAt(i), out);
            out.append('|');
        }
        return out.toString();
    }

    /**
     * Walks the view tree depth first in child order. Any TextView subclass counts as text, and
     * nothing inside one is searched.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void aSpokenReminderIsStoredScheduledAndListedAPastOneRefusedAndAnUnclearOneAskedAgain() throws Exception {
        HomeActivity home = voiceTab();
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DATE, 2);
        // The date is two days ahead, sent unpadded as yyyy-M-d with a time of 8:30:0; the stored
        // clock must hold the padded "yyyy-MM-dd" date and "08:30".
        say(home, voice("{\"type\":\"absolute\",\"event\":\"吃药\",\"date\":\""
                + new SimpleDateFormat("yyyy-M-d").format(when.getTime()) + "\",\"time\":\"8:30:0\"}"));

        Clock clock = onlyClock();
        String date = new SimpleDateFormat("yyyy-MM-dd").format(when.getTime());
        assertEquals("吃药", clock.event);
        assertEquals("明天提醒我吃药", clock.text);
        assertEquals(date, clock.date);
        assertEquals("08:30", clock.time);
        // Period 0 is the one-off kind, shown in the list as 只响一次.
        assertEquals(0, clock.period);
        assertEquals("提醒已添加", ShadowToast.getTextOfLatestToast());
        ShadowAlarmManager.ScheduledAlarm alarm = clockAlarm(clock.id);
        assertNotNull(alarm);
        // The scheduled alarm must fire exactly at the clock's stored alarmTime.
        assertEquals(clock.alarmTime, alarm.triggerAtTime);
        assertEquals(date + " " + clock.week + " |08:30 明天提醒我吃药 只响一次 |", list(home));

        // Resetting the toasts means the next latest toast can only come from the refused past
        // reminder.
        ShadowToast.reset();
        // A reminder for a date in 2001 is in the past, so it is refused and the clock and alarm
        // counts stay at one.
        say(home, voice("{\"type\":\"absolute\",\"event\":\"吃药\",\"date\":\"2001-1-1\",\"time\":\"8:0:0\"}"));
        assertEquals("不能设置过去时间的闹钟", ShadowToast.getTextOfLatestToast());
        assertEquals(1, clocks().size());
        assertEquals(1, scheduled(WarnigActivity.class).size());
        // Plain text that is not JSON cannot be parsed, so the user is asked to say it again.
        say(home, "明天");
        assertEquals("没有听懂这条提醒，请再说一次", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firingTheAlarmShowsTheReminderRecordsItAndMovesADailyOneOn() throws Exception {
        HomeActivity home = voiceTab();
        // A daily reminder two seconds from now, and a one-off one just as soon.
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.SECOND, 2);
        // A repeat pattern of seven 1s gives a daily clock. It is stored with period 4 and set to
        // repeat every AlarmManager.INTERVAL_DAY.
        say(home, voice("{\"type\":\"repeat\",\"event\":\"散步\",\"repeat\":\"1111111\",\"time\":\""
                + new SimpleDateFormat("H:m:s").format(soon.getTime()) + "\"}"));
        // A relative interval counts in seconds, as the 600-second test shows, so this one-off is
        // due about two seconds from now, alongside the daily one.
        say(home, voice("{\"type\":\"relative\",\"event\":\"关火\",\"interval\":2}"));
        assertEquals(2, clocks().size());
        Clock daily = named("散步");
        assertEquals(4, daily.period);
        ShadowAlarmManager.ScheduledAlarm alarm = clockAlarm(daily.id);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

        // The phone's ringtone, which the alarm screen plays.
        Uri ringtone = Uri.parse("content://media/internal/audio/media/1");
        RingtoneManager.setActualDefaultRingtoneUri(home, RingtoneManager.TYPE_RINGTONE, ringtone);
        // ShadowMediaPlayer needs media info for the ringtone's data source: 30000 ms long with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(home, ringtone), new ShadowMediaPlayer.MediaInfo(30000, 0));
        // Sleeps until the one-off reminder's time plus 100 ms, so it is already past when the
        // alarm screen runs; max keeps the sleep from going negative.
        Thread.sleep(Math.max(0, named("关火").alarmTime - System.currentTimeMillis()) + 100);
        // Only the daily alarm is fired, but the alarm screen also removes the past one-off clock,
        // as checked below.
        alarms().fireAlarm(alarm);
        Activity warning = phone.settle();
        assertTrue(warning instanceof WarnigActivity);
        assertTrue(phone.screen().contains("散步"));

        // Exactly one AlarmedClock record is written, carrying the fired clock's original
        // alarmTime.
        List<AlarmedClock> rung = DBProvider.getInstance().getAllObjects(AlarmedClock.class);
        assertEquals(1, rung.size());
        assertEquals(daily.alarmTime, rung.get(0).alarmTime);
        // The one-off reminder, also past, is gone; the daily one is a day on.
        Clock next = onlyClock();
        // The daily clock moves on by exactly one DAY, its date string is recomputed from the new
        // time, and its alarm is rescheduled to match.
        assertEquals(daily.alarmTime + DAY, next.alarmTime);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(next.alarmTime), next.date);
        assertEquals(next.alarmTime, clockAlarm(next.id).triggerAtTime);

        warning.findViewById(R.id.clock_close).performClick();
        assertTrue(phone.settle() instanceof HomeActivity);
    }

    @Test
    public void anAlarmWithoutARingtoneMovesADailyReminderDaysPastToItsNextTime() {
        // Three days back plus one hour: if now is Monday 10:00, the stored time is Friday 11:00.
        // Moved on by whole days, the next time is Monday 11:00, which the stale.add of three days
        // below reproduces.
        Calendar stale = Calendar.getInstance();
        stale.add(Calendar.DATE, -3);
        stale.add(Calendar.HOUR_OF_DAY, 1);
        Clock daily = clock("散步", stale.getTimeInMillis(), 0);
        daily.period = 4;
        // Added through DBProvider directly, so no alarm exists until the alarm screen schedules
        // one.
        DBProvider.getInstance().add(daily);
        // The alarm screen is built straight from an intent carrying only the clock id, with no
        // ringtone set, and setup takes it through to resumed.
        org.robolectric.Robolectric.buildActivity(WarnigActivity.class, new Intent()
                .putExtra("intent_extra_alarm_id", onlyClock().id)).setup();

        stale.add(Calendar.DATE, 3);
        Clock next = onlyClock();
        assertEquals(stale.getTimeInMillis(), next.alarmTime);
        assertEquals(next.alarmTime, clockAlarm(next.id).triggerAtTime);
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void theListGroupsComingRemindersByDayAndALongPressDeletesOne() throws Exception {
        long now = System.currentTimeMillis();
        Calendar day2 = Calendar.getInstance();
        day2.add(Calendar.DATE, 2);
        day2.set(Calendar.HOUR_OF_DAY, 9);
        day2.set(Calendar.MINUTE, 0);
        // Clocks added through ClockMgr are scheduled as well; the assertNotNull on clockAlarm
        // below relies on that.
        ClockMgr.getInstance().addClock(clock("复诊", day2.getTimeInMillis(), 0));
        ClockMgr.getInstance().addClock(clock("吃药", day2.getTimeInMillis() - 3600 * 1000, 1));
        ClockMgr.getInstance().addClock(clock("散步", day2.getTimeInMillis() + DAY, 2));
        // Stored directly with a date of 2000-01-01. It stays in the table, making the count 3
        // after the deletion, but the list never shows it.
        Clock past = clock("旧的", now - DAY, 3);
        past.date = "2000-01-01";
        DBProvider.getInstance().add(past);

        HomeActivity home = voiceTab();
        String d2 = new SimpleDateFormat("yyyy-MM-dd").format(day2.getTime());
        String d3 = new SimpleDateFormat("yyyy-MM-dd").format(day2.getTimeInMillis() + DAY);
        String w2 = com.baidu.bdg.rehab.util.DateUtil.getWeek(home, day2.getTimeInMillis());
        String w3 = com.baidu.bdg.rehab.util.DateUtil.getWeek(home, day2.getTimeInMillis() + DAY);
        // Within a day the rows are sorted by time, so the 08:00 reminder added later comes before
        // the 09:00 one. The next day has a group header of its own.
        assertEquals(d2 + " " + w2 + " |08:00 吃药 只响一次 |09:00 复诊 只响一次 |"
                + d3 + " " + w3 + " |09:00 散步 只响一次 |", list(home));

        Clock gone = named("复诊");
        assertNotNull(clockAlarm(gone.id));
        ExpandableListView list = (ExpandableListView) home.findViewById(R.id.clock_listview);
        // Child 0 is the first day's header, 1 is 吃药 and 2 is 复诊, the clock to delete.
        list.getChildAt(2).findViewById(R.id.clock_item).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.run(300);

        // Confirming the deletion removes the row and also cancels its alarm.
        assertNull(DBProvider.getInstance().getObjectById(Clock.class, gone.id));
        assertNull(clockAlarm(gone.id));
        assertEquals(3, clocks().size());
        assertEquals(d2 + " " + w2 + " |08:00 吃药 只响一次 |"
                + d3 + " " + w3 + " |09:00 散步 只响一次 |", list(home));
    }

    /**
     * The offset n makes the createTime of clocks built in the same millisecond differ. The date,
     * time and week are all derived from alarmTime, and period keeps its default.
     */
    private static Clock clock(String text, long alarmTime, int n) {
        Clock clock = new Clock();
        clock.event = text;
        clock.text = text;
        clock.alarmTime = alarmTime;
        clock.createTime = System.currentTimeMillis() + n;
        clock.date = new SimpleDateFormat("yyyy-MM-dd").format(alarmTime);
        clock.time = new SimpleDateFormat("HH:mm").format(alarmTime);
        clock.week = com.baidu.bdg.rehab.util.DateUtil.getWeek(RuntimeEnvironment.getApplication(), alarmTime);
        return clock;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theServersPillRemindersBecomeAlarmsWhoseBroadcastPostsTheNotification() throws Exception {
        assertTrue(phone.launchLoggedIn(PATIENT) instanceof HomeActivity);
        Phone.run(500);
        // Starting logged in fetches this patient's pill reminders from the test server into two
        // TimeMedicine rows.
        List<TimeMedicine> rows = DBProvider.getInstance().getAllObjects(TimeMedicine.class);
        assertEquals(2, rows.size());
        List<Map<String, Object>> meds = (List<Map<String, Object>>) phone.server.user(PATIENT).get("meds");
        SimpleDateFormat hour = new SimpleDateFormat("yyyyMMddHH");
        // The server's date is in seconds, so it is multiplied by 1000 and kept only to the hour
        // as yyyyMMddHH. The alarm then fires at the start of that hour.
        assertEquals(hour.format(Long.parseLong((String) meds.get(0).get("date")) * 1000), rows.get(0).startDate);
        assertEquals("请服用塞来昔布 1 粒", rows.get(0).context);
        List<ShadowAlarmManager.ScheduledAlarm> pills = scheduled(EatPillReceiver.class);
        assertEquals(2, pills.size());
        assertEquals(hour.parse(rows.get(0).startDate).getTime(), pills.get(0).triggerAtTime);

        // The broadcast posts notification 1003 with the row's text and deletes that row; tapping
        // the notification opens HomeActivity.
        alarms().fireAlarm(pills.get(0));
        Phone.run(300);
        NotificationManager nm = (NotificationManager) Phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(1003);
        assertNotNull(notification);
        assertEquals("请服用塞来昔布 1 粒", shadowOf(notification).getContentText());
        assertNull(DBProvider.getInstance().getObjectById(TimeMedicine.class, rows.get(0).id));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());

        // Fetched again (the next start), the old alarms go with the old rows.
        AlarmManagerHelper.getMedicalNotifyList();
        Phone.run(1000);
        assertEquals(2, DBProvider.getInstance().getAllObjects(TimeMedicine.class).size());
        assertEquals(2, scheduled(EatPillReceiver.class).size());
    }


    private static void touch(View view, int action, float y) {
        long t = SystemClock.uptimeMillis();
        // All events go to x 10; only y changes, so moving from 900 to 780 is an upward slide of
        // 120 pixels.
        MotionEvent event = MotionEvent.obtain(t, t, action, 10, y, 0);
        event.setLocation(10, y);
        view.dispatchTouchEvent(event);
    }

    @Test
    public void dictationFillsTheTextBoxWhenReleasedAndNotWhenSlidUp() throws Exception {
        HomeActivity home = voiceTab();
        // Page 2 of the home adapter holds the control that opens dictation; settle returns the
        // activity it opened.
        home.getHomePageAdapter().getItem(2).getView().findViewById(R.id.right_layout).performClick();
        Activity input = phone.settle();
        assertTrue(input instanceof VoiceInputActivity);
        View voice = input.findViewById(R.id.input_voice);
        EditText text = (EditText) input.findViewById(R.id.input_text);
        TextView flag = (TextView) input.findViewById(R.id.input_flag_text);

        System.setProperty("stub.microphone.text", "今天膝盖有点疼");
        // Pressing shows the release prompt and the recording flag; releasing at the same height
        // ends the dictation and fills the box after a pause.
        touch(voice, MotionEvent.ACTION_DOWN, 900);
        assertEquals("松开 结束", flag.getText().toString());
        assertEquals(View.VISIBLE, input.findViewById(R.id.record_flag).getVisibility());
        touch(voice, MotionEvent.ACTION_UP, 900);
        Phone.run(700);
        assertEquals("今天膝盖有点疼", text.getText().toString());
        assertEquals("按住 输入", flag.getText().toString());

        System.setProperty("stub.microphone.text", "不要这句");
        touch(voice, MotionEvent.ACTION_DOWN, 900);
        // Sliding up before release switches the prompt to cancel. Releasing there keeps the
        // earlier text and hides the recording flag.
        touch(voice, MotionEvent.ACTION_MOVE, 780);
        assertEquals("松开取消", ((TextView) input.findViewById(R.id.txt_voice_progress)).getText().toString());
        touch(voice, MotionEvent.ACTION_UP, 780);
        Phone.run(700);
        assertEquals("今天膝盖有点疼", text.getText().toString());
        assertEquals(View.GONE, input.findViewById(R.id.record_flag).getVisibility());
    }

    @Test
    public void repeatVoiceResultsGiveDailyAndWeeklyClocks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The parser is called directly here, with no screen, and its SUCCESS or ERRO result is
        // checked.
        assertEquals(BaiduVoiceParser.SUCCESS, new BaiduVoiceParser().parser(context,
                voice("{\"type\":\"repeat\",\"event\":\"散步\",\"repeat\":\"1111111\",\"time\":\"7:0:0\"}")));
        assertEquals(4, onlyClock().period);
        DBProvider.getInstance().deleteAll(Clock.class);

        // The pattern 0100000 gives a weekly clock (period 3) set on a Monday within the next
        // seven days.
        assertEquals(BaiduVoiceParser.SUCCESS, new BaiduVoiceParser().parser(context,
                voice("{\"type\":\"repeat\",\"event\":\"复诊\",\"repeat\":\"0100000\",\"time\":\"9:0:0\"}")));
        Clock weekly = onlyClock();
        assertEquals(3, weekly.period);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(weekly.alarmTime);
        assertEquals(Calendar.MONDAY, at.get(Calendar.DAY_OF_WEEK));
        assertTrue(weekly.alarmTime > System.currentTimeMillis());
        assertTrue(weekly.alarmTime <= System.currentTimeMillis() + 7 * DAY);

        // A pattern with no days set is rejected with ERRO.
        assertEquals(BaiduVoiceParser.ERRO, new BaiduVoiceParser().parser(context,
                voice("{\"type\":\"repeat\",\"event\":\"x\",\"repeat\":\"0000000\",\"time\":\"9:0:0\"}")));
    }

    @Test
    public void relativeVoiceResultIsCountedFromNow() throws Exception {
        long before = System.currentTimeMillis();
        assertEquals(BaiduVoiceParser.SUCCESS, new BaiduVoiceParser().parser(
                RuntimeEnvironment.getApplication(),
                voice("{\"type\":\"relative\",\"event\":\"关火\",\"interval\":600}")));
        long alarmTime = onlyClock().alarmTime;
        // 600 is taken as seconds: the alarm must land 600000 ms after a time between the readings
        // taken before and after the call.
        assertTrue(alarmTime >= before + 600000 && alarmTime <= System.currentTimeMillis() + 600000);
    }
}
