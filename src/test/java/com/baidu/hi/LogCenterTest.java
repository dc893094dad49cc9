/*
 * Exercises the in-app log center through Logger calls, broadcasts and its hourly alarm. Files are
 * named by the local hour key (yyyyMMddHH) plus a suffix, under baidu/im/sdk on external storage.
 * tick() fires the hourly alarm by hand, so hour-based rules (level expiry, waiting uploads,
 * periodic upload, clearing) advance one step per call. Uploads are read back from
 * phone.server.logUploads(). Tests plant old files with write() and change the network type with
 * network().
 */
package com.baidu.hi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import com.baidu.bdg.rehab.Phone;
import com.baidu.hi.plugin.logcenter.LogCenter;
import com.baidu.hi.plugin.logcenter.LogCenterLevel;
import com.baidu.hi.plugin.logcenter.log.FileLog;
import com.baidu.im.frame.utils.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipInputStream;

/**
 * The SDK's log center as the app starts it: log files by level and hour, level changes for some hours,
 * uploads on request and every few hours to the backend stand-in, and clearing of old files.
 */
@RunWith(RobolectricTestRunner.class)
public class LogCenterTest {

    /**
     * Each logged line carries this tag in brackets, e.g. "[E][LogCenterTest]first error".
     */
    private static final String TAG = "LogCenterTest";
    /**
     * The 1000L makes the product long: 86,400,000 ms. Later sums such as now - 8 * DAY are then
     * computed in long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private Phone phone;
    private Application app;
    private LogCenter logCenter;
    private File logDir;

    @Before
    public void setUp() {
        // Set before new Phone(), so external storage already reads as mounted when the app
        // starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        phone = new Phone();
        app = Phone.app();
        // The same log center the Logger calls go through; tests change its levels and periodic
        // upload directly.
        logCenter = Logger.inAppLogger.logCenter;
        logDir = new File(Environment.getExternalStorageDirectory(), "baidu/im/sdk");
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /**
     * Ten digits, year to hour, formatted in the default time zone. Changing the default zone
     * therefore changes the key for the same instant, which the rotation test relies on.
     */
    private static String hour(long millis) {
        return new SimpleDateFormat("yyyyMMddHH", Locale.getDefault()).format(new Date(millis));
    }

    private File file(String hour, String suffix) {
        return new File(logDir, hour + suffix);
    }

    /**
     * A missing file reads as no lines, so asserts about an hour with no file compare against an
     * empty list.
     */
    private List<String> lines(File file) throws IOException {
        return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : Collections.<String>emptyList();
    }

    private String text(File file) throws IOException {
        return String.join("\n", lines(file));
    }

    /**
     * Plants a file for an arbitrary hour with one line, creating the directory if needed; used
     * for files from past days.
     */
    private File write(String hour, String line) throws IOException {
        File file = file(hour, ".mainprocess.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Runs everything queued on the main looper, such as broadcast receivers and alarm handlers.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The hourly alarm the log center set fires. */
    private void tick() throws Exception {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Only the alarm whose PendingIntent action ends in ".hourlyalarm.InAppLogger" counts. It
        // must repeat every hour; it is fired once and the looper idled. With no such alarm the
        // helper throws.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getAction().endsWith(".hourlyalarm.InAppLogger")) {
                assertEquals(AlarmManager.INTERVAL_HOUR, alarm.interval);
                alarm.operation.send();
                idle();
                return;
            }
        }
        throw new AssertionError("no hourly alarm");
    }

    private void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the active network with a connected one of the given type. The upload tests
        // show mobile holds an upload and wifi lets it go.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static void await(BooleanSupplier done) {
        // At most 100 rounds of Phone.run(100); the final assertion fails if the condition never
        // held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Phone.run(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /** What the log center asked to upload the given hours with the upload-file broadcast. */
    private void askUpload(String from, String to) {
        // The action is the package name, the process id and ".uploadfile.InAppLogger", limited to
        // this package. sn and en are the first and last hour keys as ints, un is the post
        // address, and kn is JSON whose "key" comes back in the upload.
        app.sendBroadcast(new Intent(app.getPackageName() + Process.myPid() + ".uploadfile.InAppLogger")
                .setPackage(app.getPackageName())
                .putExtra("sn", Integer.parseInt(from)).putExtra("en", Integer.parseInt(to))
                .putExtra("un", phone.server.url() + "/util/api/logupload").putExtra("kn", "{\"key\":\"k-1\"}"));
        idle();
    }

    private static String unzip(byte[] zip) throws IOException {
        // Only the first entry is read and decoded as UTF-8. The loop ends when read returns -1 at
        // the end of that entry.
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
        in.getNextEntry();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void errorLinesLandInTheHoursFileAndTheNextHourRotates() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        String first = hour(now);
        Logger.e(TAG, "first error");
        Logger.w(TAG, "a warning");
        Logger.i(TAG, "some info");
        try {
            // The default zone is moved one hour ahead of the current offset (e.g. +8h becomes
            // +9h), so hour keys jump to the next hour without waiting. The finally block restores
            // the real zone for the tests that follow.
            TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(now) + 3600 * 1000, "NextHour"));
            // The tick after the zone change makes the log center move on to the new hour's file;
            // the second error must land there and not in the first file.
            tick();
            Logger.error(TAG, new IllegalStateException("second"));
            String second = hour(System.currentTimeMillis());
            assertNotEquals(first, second);

            List<String> firstLines = lines(file(first, ".mainprocess.txt"));
            // Only the error reached the first file: the warning and the info are below the file
            // level, which the level test shows is ERROR by default.
            assertEquals(1, firstLines.size());
            assertTrue(firstLines.get(0), firstLines.get(0).matches(
                    "\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d]\\[E]\\[LogCenterTest]first error"));
            String secondText = text(file(second, ".mainprocess.txt"));
            assertTrue(secondText, secondText.contains("[E][LogCenterTest]java.lang.IllegalStateException: second"));
            assertFalse(secondText.contains("first error"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void changedLevelsHoldForTheGivenHoursThenFallBack() throws Exception {
        // The asserts show how the arguments are used: DEBUG lines still reach logcat, INFO lines
        // reach the file, and this holds for two hourly ticks.
        logCenter.changeLogLevel(LogCenterLevel.DEBUG, LogCenterLevel.INFO, 2);
        idle();
        Logger.i(TAG, "info in hour 1");
        Logger.d(TAG, "debug in hour 1");
        tick();
        Logger.i(TAG, "info in hour 2");
        // After the second tick the two hours are over. "info after" stays out of the file, "debug
        // after" out of logcat, and the file level is ERROR again.
        tick();
        Logger.i(TAG, "info after");
        Logger.d(TAG, "debug after");

        // The zone is not changed here, so all lines of this test share the current hour's file.
        String file = text(file(hour(System.currentTimeMillis()), ".mainprocess.txt"));
        assertTrue(file.contains("info in hour 1"));
        assertTrue(file.contains("info in hour 2"));
        assertFalse(file.contains("debug in hour 1"));
        assertFalse(file.contains("info after"));
        StringBuilder logcat = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TAG)) {
            logcat.append(item.msg).append('\n');
        }
        assertTrue(logcat.toString().contains("debug in hour 1"));
        assertFalse(logcat.toString().contains("debug after"));
        assertEquals(LogCenterLevel.ERROR, logCenter.getFileLogLevel());
    }

    @Test
    public void uploadBroadcastPostsTheAskedHoursZippedToTheGivenAddress() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        String now = hour(System.currentTimeMillis());
        // A file from a day earlier, outside the asked range; it must neither be uploaded nor
        // deleted.
        File old = write(hour(System.currentTimeMillis() - DAY), "yesterday");
        Logger.e(TAG, "upload me");

        askUpload(now, now);
        await(() -> !phone.server.logUploads().isEmpty());
        // After the first upload arrives, 300 ms more are run, so the size check also catches a
        // second, unexpected upload.
        Phone.run(300);
        List<Map<String, Object>> uploads = phone.server.logUploads();
        assertEquals(1, uploads.size());
        Map<String, Object> upload = uploads.get(0);
        assertEquals("k-1", upload.get("key"));
        // logname is the plain file name while the bytes are zipped; the temporary .zip beside the
        // log is gone once the post is done.
        assertEquals(now + ".mainprocess.txt", upload.get("logname"));
        assertEquals("zip", upload.get("file_ext"));
        assertTrue(unzip((byte[]) upload.get("bytes")).endsWith("[E][LogCenterTest]upload me\n"));
        assertFalse(file(now, ".mainprocess.txt.zip").exists());
        assertTrue(old.exists());
    }

    @Test
    public void onMobileTheUploadWaitsForWifiAndTheNextHour() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        String now = hour(System.currentTimeMillis());
        Logger.e(TAG, "upload me later");
        askUpload(now, now);
        // On mobile the asked upload is held, and 500 ms pass with nothing posted.
        Phone.run(500);
        assertTrue(phone.server.logUploads().isEmpty());

        network(ConnectivityManager.TYPE_WIFI);
        // Switching to wifi alone is not checked; the held upload is expected to go out once the
        // next hourly tick runs on wifi.
        tick();
        await(() -> !phone.server.logUploads().isEmpty());
        assertTrue(unzip((byte[]) phone.server.logUploads().get(0).get("bytes")).contains("upload me later"));
    }

    @Test
    public void periodicUploadPostsEachLineOfTheSdkLogToItsAddress() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        // The log at index 1 is the one errorToAll writes to the ".imsdk.log.txt" file. Periodic
        // upload is switched on for it with a period of 1, so the next tick uploads it.
        FileLog sdkLog = logCenter.getLogClient().fileLogList.get(1);
        logCenter.enablePeriodicUpload(true, 1, phone.server.url() + "/util/api/logupload", sdkLog);
        Logger.inAppLogger.errorToAll(TAG, "line one");
        Logger.inAppLogger.errorToAll(TAG, "line two");
        File file = file(hour(System.currentTimeMillis()), ".imsdk.log.txt");
        assertEquals(2, lines(file).size());

        tick();
        // Each line of the file arrives as a separate upload, in file order. The file is removed
        // after its lines are sent.
        await(() -> phone.server.logUploads().size() == 2);
        assertTrue(String.valueOf(phone.server.logUploads().get(0).get("line")).endsWith("[E][LogCenterTest]line one"));
        assertTrue(String.valueOf(phone.server.logUploads().get(1).get("line")).endsWith("[E][LogCenterTest]line two"));
        await(() -> !file.exists());
    }

    @Test
    public void filesOlderThanTheKeptDaysAreClearedEveryEightHours() throws Exception {
        long now = System.currentTimeMillis();
        Logger.e(TAG, "this hour");
        File current = file(hour(now), ".mainprocess.txt");
        File recent = write(hour(now - 6 * DAY), "six days ago");
        File old = write(hour(now - 8 * DAY), "eight days ago");
        // Clearing runs on every eighth tick. After seven ticks the eight-day-old file is still
        // there; the eighth tick removes it. The six-day-old file and the current file stay, so
        // the kept age lies between six and eight days.
        for (int i = 0; i < 7; i++) {
            tick();
        }
        Phone.run(300);
        assertTrue(old.exists());

        tick();
        await(() -> !old.exists());
        assertTrue(current.exists());
        assertTrue(recent.exists());

        // A nine-day-old file written just after a clearing survives the next tick, because that
        // tick is the first of a new count of eight.
        File older = write(hour(now - 9 * DAY), "nine days ago");
        tick();
        Phone.run(500);
        assertTrue("the count to the next clearing starts again", older.exists());
    }
}
