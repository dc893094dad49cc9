/*
 * Each NetworkProvider request goes through Calls.await to a BackendServer started fresh for every
 * test, and the test checks both the parsed answer and the per-user state the server keeps, read
 * through server.user(phone). Most tests first log in a fresh number with newUser, and that
 * login's cookie carries the session for the requests that follow. A few tests log in a fixed
 * number whose account the server already holds with a doctor. Between tests the state that
 * remains is the static phone counter and the app's own globals, such as the cookie,
 * NetworkProvider.DEPLOYMENT and the Variables fields.
 */
package com.baidu.bdg.rehab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.baidu.bdg.rehab.dao.DiseaseInfo;
import com.baidu.bdg.rehab.dao.Doctor;
import com.baidu.bdg.rehab.dao.DoctorInfo;
import com.baidu.bdg.rehab.dao.DoctorList;
import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.baidu.bdg.rehab.dao.ExamItemWrapper;
import com.baidu.bdg.rehab.dao.HomeData;
import com.baidu.bdg.rehab.dao.MedicalNotifyData;
import com.baidu.bdg.rehab.dao.MessageContent;
import com.baidu.bdg.rehab.dao.ReferralList;
import com.baidu.bdg.rehab.dao.UpdateInfo;
import com.baidu.bdg.rehab.dao.UserInfo;
import com.baidu.bdg.rehab.dao.VerifyData;
import com.baidu.bdg.rehab.data.CaseItemData;
import com.baidu.bdg.rehab.data.HomeNoticeList;
import com.baidu.bdg.rehab.data.MedicalCase;
import com.baidu.bdg.rehab.data.PatientCaseList;
import com.baidu.bdg.rehab.data.TokenProperty;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.Variables;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

/** Every NetworkProvider request against the backend stand-in on loopback, grouped by resource. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /**
     * Counter behind newUser. Being static, it keeps rising across the instances JUnit makes for
     * each test, so successive calls in a run yield different numbers.
     */
    private static int sPhones;
    private BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start(0);
        // Set before each test so that every request the app code sends during that test reaches
        // this server instance and not one stopped after an earlier test.
        NetworkProvider.DEPLOYMENT = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in with the SMS code the server sent and keeps the session cookie. */
    private String login(String phone) {
        // Calls.login throws an AssertionError when the backend refuses the code, so a test never
        // goes on without a session.
        Calls.login(server, phone);
        return phone;
    }

    private String newUser() {
        // Pads the counter to four digits after a seven-digit prefix: the first call gives
        // 13700000001 and the tenth 13700000010.
        return login("1370000" + String.format("%04d", ++sPhones));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> user(String phone, String key) {
        // The nested map the server keeps under key for that user. A missing key yields null, and
        // a value that is not a map throws ClassCastException at the caller.
        return (Map<String, Object>) server.user(phone).get(key);
    }

    private static String picture() throws Exception {
        File file = File.createTempFile("pic", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40 by 30 bitmap, compressed as JPEG at quality 90, gives a real image file
            // for the upload calls. The temp file is left in place.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void updateCheckComparesWithTheServersVersion() {
        // An older version string must be told to update, with a non-empty description and an APK
        // URL whose name ends in 32 hex digits.
        UpdateInfo old = Calls.await(l -> NetworkProvider.checkUpdate(l, "0.9.1", UpdateInfo.class));
        assertEquals("1", old.data.needUpdate);
        assertTrue(old.data.desc.length > 0);
        assertTrue(old.data.url.matches(".*-[0-9a-f]{32}\\.apk"));

        // Asking again with the version the server itself reported must answer no update.
        UpdateInfo current = Calls.await(l -> NetworkProvider.checkUpdate(l, old.data.version, UpdateInfo.class));
        assertEquals("0", current.data.needUpdate);
    }

    @Test
    public void smsCodeIsSentOnlyForAPhoneNumber() {
        VerifyData sent = Calls.await(l -> NetworkProvider.getVerifyCode(l, VerifyData.class, "13700009999", 1));
        assertEquals(0, sent.error);
        assertNotNull(sent.data.transID);
        assertTrue(Integer.valueOf(sent.data.overTime) > 0);

        // An empty phone number must be refused with a non-zero error and no data at all.
        VerifyData empty = Calls.await(l -> NetworkProvider.getVerifyCode(l, VerifyData.class, "", 1));
        assertNotEquals(0, empty.error);
        assertNull(empty.data);
    }

    @Test
    public void profileIsUpdatedAndReadBack() throws Exception {
        String phone = newUser();
        String pic = picture();
        // Saves the profile with a picture file; the reads below expect the server to turn that
        // file into a URL under its own address.
        ErrorInfo updated = Calls.await(l -> NetworkProvider.updateUserInfo(l, "王芳", "2", "1970-02-03",
                pic, "膝关节置换", ErrorInfo.class));
        assertEquals(0, updated.error);

        UserInfo profile = Calls.await(l -> NetworkProvider.getLoginInfo(l, UserInfo.class));
        assertEquals("1", profile.data.userStatus);
        assertEquals("王芳", profile.data.patientInfo.patientName);
        assertEquals("2", profile.data.patientInfo.sex);
        assertEquals("1970-02-03", profile.data.patientInfo.birthDate);
        assertEquals(phone, profile.data.patientInfo.mobile);
        assertTrue(profile.data.patientInfo.pic.startsWith(server.url()));
        // the session travels in the Cookie header, not in the logged URL
        List<String> urls = new ArrayList<>();
        // Collects every message the app logged under the http tag, so the check below can inspect
        // the request URLs as they were sent.
        for (ShadowLog.LogItem logged : ShadowLog.getLogsForTag("http")) {
            urls.add(logged.msg);
        }
        // The joined log must show the profile request but no cookie parameter.
        assertTrue(urls.toString(), urls.toString().contains("/rp/api/getprofile?") && !urls.toString().contains("cookie="));

        TokenProperty token = Calls.await(l -> NetworkProvider.refreshHiToken(phone, TokenProperty.class, l));
        assertFalse(token.data.token.isEmpty());
        MessageContent messages = Calls.await(l -> NetworkProvider.getMsgList(l, MessageContent.class));
        assertEquals(0, messages.error);
        Calls.await(l -> NetworkProvider.bindPush(l, "u1", "c1", "a1", true, ErrorInfo.class));
        // Binding and then unbinding the same ids must leave the user with no push entry on the
        // server.
        ErrorInfo unbound = Calls.await(l -> NetworkProvider.bindPush(l, "u1", "c1", "a1", false, ErrorInfo.class));
        assertEquals(0, unbound.error);
        assertNull(server.user(phone).get("push"));

        // Drops the stored cookie, so the next request goes without a session and must fail.
        MethodUtils.cleanCookie();
        UserInfo anonymous = Calls.await(l -> NetworkProvider.getLoginInfo(l, UserInfo.class));
        assertNotEquals(0, anonymous.error);
    }

    @Test
    public void doctorsAreListedAndLinked() {
        String phone = newUser();
        DoctorList list = Calls.await(l -> NetworkProvider.getDoctorList(l, DoctorList.class));
        assertTrue(list.data.docList.containsKey("A"));
        // The first doctor under letter A supplies the hospital, department, group and passport
        // ids the link request needs.
        final DoctorList.DoctorInfo doctor = list.data.docList.get("A").get(0);
        DiseaseInfo diseases = Calls.await(l -> NetworkProvider.getPatientDiseaseInfo(l, DiseaseInfo.class));
        final String diseaseId = diseases.data.diseases.get(0).id;

        ErrorInfo applied = Calls.await(l -> NetworkProvider.applyDocConnection(l, diseaseId, doctor.hospitalId,
                doctor.departmentId, doctor.groupId, doctor.passportId, new ArrayList<String>(), ErrorInfo.class));
        assertEquals(0, applied.error);
        DoctorInfo linked = Calls.await(l -> NetworkProvider.getDoctorInProgress(l, DoctorInfo.class));
        assertEquals(doctor.doctorName, linked.data.doctorName);
        // Applying must both return the doctor as in progress and change the user's patient_status
        // on the server to the value this test expects.
        assertEquals("6", server.user(phone).get("patient_status"));

        ErrorInfo disease = Calls.await(l -> NetworkProvider.updatePatientDiseaseInfo(l, diseaseId, "2015-01-01",
                "2015-02-01", "青霉素", new ArrayList<String>(), 0, ErrorInfo.class));
        assertEquals(0, disease.error);
        assertEquals("青霉素", user(phone, "disease_info").get("drug_allergy"));

        // Switches the session to a number the server already holds, so the doctor chat and home
        // data come from that account rather than the new one.
        login("13912345678");
        Doctor chat = Calls.await(l -> NetworkProvider.getDoctorMsg(Doctor.class, l));
        assertEquals("100002", chat.doctorData.doctorMsg.hiId);
        HomeData home = Calls.await(NetworkProvider::getHomeData);
        assertEquals(chat.doctorData.doctorMsg.name, home.data.doctorArray.get(0).name);
        assertFalse(home.data.banners.isEmpty());
    }

    @Test
    public void casesAreAddedListedUpdatedAndDeleted() throws Exception {
        String phone = newUser();
        // Set before the add, because the case the server stores is later checked for the sex
        // text.
        Variables.mPatientName = "王芳";
        Variables.mSex = "2";
        Variables.mBirthDate = "1970-02-03";
        MedicalCase form = Calls.await(l -> NetworkProvider.getOCREmptyForm(l, 2, MedicalCase.class));
        final ArrayList<CaseItemData> items = new ArrayList<>();
        // Only the fourth field of the empty form is filled and sent. The listed case's first item
        // must therefore be that field.
        CaseItemData item = form.data.items.get(3);
        item.fieldValue = "X线正常";
        items.add(item);
        final ArrayList<String> pics = new ArrayList<>();
        pics.add(picture());
        ErrorInfo added = Calls.await(l -> NetworkProvider.addPatientCase(RuntimeEnvironment.getApplication(),
                "2", items, pics, l, ErrorInfo.class));
        assertEquals(0, added.error);

        PatientCaseList list = Calls.await(l -> NetworkProvider.getPatientCaseList(null, PatientCaseList.class, l));
        // The new case is taken to be the last one in the list.
        PatientCaseList.PatientCase created = list.data.get(list.data.size() - 1);
        assertEquals("2", created.type);
        assertEquals(1, created.images.size());
        assertEquals("X线正常", created.items.get(0).getConent());
        assertTrue(server.user(phone).get("cases").toString().contains("女"));

        final String id = created.medicalCaseId;
        MedicalCase detail = Calls.await(l -> NetworkProvider.getRecordDetail(id, MedicalCase.class, l));
        final ArrayList<CaseItemData> edited = detail.data.items;
        edited.get(0).fieldValue = "X线复查正常";
        Calls.<MedicalCase>await(l -> NetworkProvider.updateRecordDetail(RuntimeEnvironment.getApplication(), id, edited,
                detail.data.picUrl, l, MedicalCase.class));
        assertTrue(server.user(phone).get("cases").toString().contains("X线复查正常"));

        Calls.await(l -> NetworkProvider.deleteRecord(id, ErrorInfo.class, l));
        // The trailing comma in the searched text stops a longer id that begins with this one,
        // such as 12 against 1, from matching.
        assertFalse(server.user(phone).get("cases").toString().contains("medical_case_id=" + id + ","));

        final String scan = picture();
        MedicalCase ocr = Calls.await(l -> NetworkProvider.ocrRecordCase(scan, MedicalCase.class, l));
        assertFalse(ocr.data.items.isEmpty());
        ErrorInfo uploaded = Calls.await(l -> NetworkProvider.uploadPic(l, pics, ErrorInfo.class));
        assertEquals(0, uploaded.error);
    }

    @Test
    public void noticesAreReadAndDeleted() {
        String phone = login("13912345678");
        // The null and 0 arguments ask for the notice list without further filtering; the test
        // only requires that the list is not empty.
        HomeNoticeList notices = Calls.await(l -> NetworkProvider.getHomeNoticeList(null, 0, l));
        assertFalse(notices.data.isEmpty());
        for (Map<String, Object> notice : notices.data) {
            assertTrue(notice.get("type") instanceof String);
        }
        // The notice ids are sent as a comma-terminated list, so a single id becomes, for example,
        // "7,".
        final String first = notices.data.get(0).get("id") + ",";
        assertEquals(0, Calls.await(l -> NetworkProvider.editHomeNotice(first, "read", l)).error);
        // delall with an empty id list must remove every notice the user has.
        assertEquals(0, Calls.await(l -> NetworkProvider.editHomeNotice("", "delall", l)).error);
        assertTrue(((List<?>) server.user(phone).get("notices")).isEmpty());

        MedicalNotifyData meds = Calls.await(l -> NetworkProvider.getMedsontificaton(l, MedicalNotifyData.class));
        assertFalse(meds.notifyList.isEmpty());
        ExamItemWrapper exams = Calls.await(l -> NetworkProvider.getProgramExam(l, "20150101", ExamItemWrapper.class));
        assertEquals(0, exams.error);
    }

    @Test
    public void referralDayIsBookedOnce() {
        String phone = newUser();
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.MONTH, 1);
        // Next month as yyyyMM, for example 202401 when the run is in December 2023; the test
        // takes the first day the server lists for that month.
        final String month = new java.text.SimpleDateFormat("yyyyMM").format(next.getTime());
        ReferralList days = Calls.await(l -> NetworkProvider.getReferralList(l, month, ReferralList.class));
        final String day = days.data.referralList.keySet().iterator().next();
        int amLeft = Integer.parseInt(days.data.referralList.get(day).amLeft);
        assertTrue(amLeft > 0);

        assertEquals(0, Calls.await(l -> NetworkProvider.setReferral(l, ErrorInfo.class, day, 0)).error);
        assertEquals(day, user(phone, "booking").get("date"));
        // A second booking on the same day, with the other half-day value, must be refused, so a
        // user holds at most one booking.
        assertNotEquals(0, Calls.await(l -> NetworkProvider.setReferral(l, ErrorInfo.class, day, 1)).error);
    }
}
