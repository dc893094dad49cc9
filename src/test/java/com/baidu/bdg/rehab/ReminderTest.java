package com.baidu.bdg.rehab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.bdg.rehab.data.Clock;
import com.baidu.bdg.rehab.db.DBProvider;
import com.baidu.bdg.rehab.parse.BaiduVoiceParser;
import com.baidu.bdg.rehab.util.ClockMgr;
import com.baidu.bdg.rehab.ui.WarnigActivity;
import com.lidroid.xutils.db.table.DbModel;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Pill and voice reminders: the Clock table through DBProvider, and voice results into Clocks. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Before
    public void emptyTable() throws Exception {
        DBProvider.getInstance().deleteAll(Clock.class);
        // ClockMgr keeps the first Application it was given; each test has a new one.
        java.lang.reflect.Field context = ClockMgr.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    private static Clock clock(String date, String time, long alarmTime) {
        Clock clock = new Clock();
        clock.event = "吃药";
        clock.date = date;
        clock.time = time;
        clock.alarmTime = alarmTime;
        clock.createTime = alarmTime - 1;
        return clock;
    }

    @Test
    public void clocksAreSavedQueriedGroupedByDateAndDeleted() {
        DBProvider db = DBProvider.getInstance();
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        db.add(clock("2099-01-02", "08:00", now + 2 * day));
        db.add(clock("2099-01-02", "07:00", now + 2 * day + 1000));
        db.add(clock("2099-01-03", "09:00", now + 3 * day));
        db.add(clock("2000-01-01", "09:00", now - day));

        List<Clock> byCreateTime = db.getObjectsByAttr(Clock.class, "createTime", now + 3 * day - 1);
        assertEquals(1, byCreateTime.size());
        assertEquals("2099-01-03", byCreateTime.get(0).date);

        List<DbModel> groups = db.getModels(Clock.class, "date");
        assertEquals(2, groups.size());
        assertEquals("2099-01-02", groups.get(0).getString("date"));
        assertEquals(2, groups.get(0).getInt("count"));
        List<Clock> firstDay = db.getClocks(Clock.class, "time", "2099-01-02");
        assertEquals("07:00", firstDay.get(0).time);
        assertEquals("08:00", firstDay.get(1).time);

        Clock gone = byCreateTime.get(0);
        assertTrue(db.delete(gone));
        assertNull(db.getObjectById(Clock.class, gone.id));
        assertEquals(3, db.getAllObjects(Clock.class).size());
    }

    private static String voice(String object) throws Exception {
        JSONObject inner = new JSONObject()
                .put("raw_text", "嗡明天提醒我吃药")
                .put("results", new org.json.JSONArray().put(new JSONObject()
                        .put("domain", "alarm").put("intent", "insert")
                        .put("object", new JSONObject(object))));
        return new JSONObject().put("json_res", inner.toString()).toString();
    }

    private static Clock onlyClock() {
        List<Clock> clocks = DBProvider.getInstance().getAllObjects(Clock.class);
        assertEquals(1, clocks.size());
        return clocks.get(0);
    }

    @Test
    public void absoluteVoiceResultBecomesAScheduledClock() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DATE, 2);
        String date = new SimpleDateFormat("yyyy-M-d").format(when.getTime());
        int result = new BaiduVoiceParser().parser(context,
                voice("{\"type\":\"absolute\",\"event\":\"吃药\",\"date\":\"" + date + "\",\"time\":\"8:30:0\"}"));

        assertEquals(BaiduVoiceParser.SUCCESS, result);
        Clock clock = onlyClock();
        assertEquals("吃药", clock.event);
        assertEquals("明天提醒我吃药", clock.text);
        assertEquals("08:30", clock.time);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(when.getTime()), clock.date);
        assertEquals(0, clock.period);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(clock.alarmTime, alarm.triggerAtTime);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(WarnigActivity.class.getName(), fired.getComponent().getClassName());
        assertEquals(clock.id, fired.getIntExtra("intent_extra_alarm_id", -1));
    }

    @Test
    public void repeatVoiceResultsGiveDailyAndWeeklyClocks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(BaiduVoiceParser.SUCCESS, new BaiduVoiceParser().parser(context,
                voice("{\"type\":\"repeat\",\"event\":\"散步\",\"repeat\":\"1111111\",\"time\":\"7:0:0\"}")));
        assertEquals(4, onlyClock().period);
        DBProvider.getInstance().deleteAll(Clock.class);

        assertEquals(BaiduVoiceParser.SUCCESS, new BaiduVoiceParser().parser(context,
                voice("{\"type\":\"repeat\",\"event\":\"复诊\",\"repeat\":\"0100000\",\"time\":\"9:0:0\"}")));
        Clock weekly = onlyClock();
        assertEquals(3, weekly.period);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(weekly.alarmTime);
        assertEquals(Calendar.MONDAY, at.get(Calendar.DAY_OF_WEEK));
        assertTrue(weekly.alarmTime > System.currentTimeMillis());
        assertTrue(weekly.alarmTime <= System.currentTimeMillis() + 7L * 24 * 3600 * 1000);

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
        assertTrue(alarmTime >= before + 600000 && alarmTime <= System.currentTimeMillis() + 600000);
    }

    @Test
    public void pastTimeIsRefused() throws Exception {
        int result = new BaiduVoiceParser().parser(RuntimeEnvironment.getApplication(),
                voice("{\"type\":\"absolute\",\"event\":\"吃药\",\"date\":\"2001-1-1\",\"time\":\"8:0:0\"}"));
        assertEquals(BaiduVoiceParser.ERRO, result);
        assertEquals("不能设置过去时间的闹钟", ShadowToast.getTextOfLatestToast());
        List<Clock> clocks = DBProvider.getInstance().getAllObjects(Clock.class);
        assertTrue(clocks == null || clocks.isEmpty());
    }
}
