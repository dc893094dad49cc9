/*
 * UI tests that start the app through Phone, which also holds the backend server. Each test walks
 * the screens a user would, clicking views, picking dialog values and dragging, then checks both
 * what is shown and the state the server stored. Helpers at the end shape a server account first
 * (account, apply), reach a screen (openForm, openBooking) or wait: await polls a condition while
 * Phone.run lets time pass. Views are looked up inside the fragment tagged cur_fragment, so each
 * check reads the page the user actually sees.
 */
package com.baidu.bdg.rehab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.bdg.rehab.dao.DoctorList;
import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.AppointmentFragment;
import com.baidu.bdg.rehab.ui.AssociationFragment;
import com.baidu.bdg.rehab.ui.ChangeUserInfoFragment;
import com.baidu.bdg.rehab.ui.DoctorListFragment;
import com.baidu.bdg.rehab.ui.MedicalRecordFragment;
import com.baidu.bdg.rehab.ui.MyDoctorFragment;
import com.baidu.bdg.rehab.ui.QrActivity;
import com.baidu.bdg.rehab.ui.RegisterResultFragment;
import com.baidu.bdg.rehab.ui.SymptomActivity;
import com.baidu.bdg.rehab.ui.view.RowLayout;
import com.baidu.bdg.rehab.ui.view.SideBar;
import com.baidu.bdg.rehab.ui.view.calendar.Day;
import com.baidu.bdg.rehab.utils.Variables;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Doctor link by form, link status, doctor list, follow-up booking, my doctor, the profile form and
 * symptoms, each from the app's start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorLinkTest {

    /**
     * A number the tests log in fresh and shape through account().
     */
    private static final String NUMBER = "13700005678";
    /**
     * A number whose server account already has a linked doctor; openBooking logs it in.
     */
    private static final String LINKED = "13912345678";

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
        // theFormAsksForTheDiseaseAndTheDoctorBeforeSending expects the no-doctor toast, which
        // needs this reset.
        Variables.mSelectDoctor = null;  // as in a new process: no doctor picked yet
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    @Test
    public void aWaitingPatientSeesThePendingDoctorAndPullingReloadsIt() {
        account();
        // Creates the pending link request on the server before the app starts, so the status page
        // loads it on first show.
        apply("5001");
        assertTrue(phone.launchLoggedIn(NUMBER) instanceof QrActivity);
        phone.current().findViewById(R.id.add).performClick();
        Activity status = phone.settle();
        assertTrue(fragment(status) instanceof AssociationFragment);
        assertTrue(phone.screen(), phone.screen().contains("安明\n示例康复医院 骨科\n状态：等待医生确认关联"));

        // A second request, for another doctor, which the page shows only after a reload.
        apply("5003");
        Phone.run(10500);  // the app answers a GET from its cache for 10 s
        View frame = view(status, R.id.full_to_refresh);
        // Pulls from y 20 to 600, enough travel for the refresh frame to reload.
        drag(frame, 0, 20, 600);
        await(() -> phone.screen().contains("李伟\n示例第二医院 脊柱外科\n状态：等待医生确认关联"));
    }

    @Test
    public void theFormSendsTheLinkRequestWithTheDiseaseInfoAndShowsTheWaitingPage() throws Exception {
        galleryHolds(2);
        Activity form = openForm();
        chooseDisease(form, 1);
        // Choosing the disease fills in its surgery by itself.
        assertEquals("全膝关节置换术", text(form, R.id.note_user_surgery));
        // DatePicker months count from zero, so (2015, 2, 10) is saved as 2015-03-10 and (2015, 5,
        // 1) as 2015-06-01, as the server check at the end expects.
        pickDate(form, R.id.layout_user_first_date, 2015, 2, 10);
        pickDate(form, R.id.layout_latest_date, 2015, 5, 1);
        view(form, R.id.layout_sensitive).performClick();
        Dialog allergy = ShadowDialog.getLatestDialog();
        ((EditText) allergy.findViewById(R.id.edit_text)).setText("青霉素过敏");
        allergy.findViewById(R.id.save).performClick();
        GridView pictures = (GridView) view(form, R.id.gridview);
        // Clicking the first cell of the empty picture grid opens the picture chooser.
        pictures.getChildAt(0).performClick();
        Activity chooser = phone.settle();
        assertEquals(4, chooser.getIntent().getIntExtra("max_chose_count", 0));
        for (int i = 0; i < 2; i++) {
            ((GridView) chooser.findViewById(R.id.gridview)).performItemClick(null, i, i);
        }
        chooser.findViewById(R.id.save).performClick();
        assertSame(form, phone.settle());
        // One cell more than the two pictures picked.
        assertEquals(3, pictures.getAdapter().getCount());
        pickDoctor(form, "李伟");

        // Send writes both the disease info and the link request; the server state read below
        // shows both.
        view(form, R.id.send).performClick();
        await(() -> fragment(form) instanceof RegisterResultFragment);
        assertTrue(phone.screen().contains("等待创建方案\n正在为您创建方案"));
        Map<String, Object> user = phone.server.user(NUMBER);
        assertEquals("6", user.get("patient_status"));
        Map<?, ?> request = (Map<?, ?>) user.get("apply");
        assertEquals("3", request.get("did"));
        assertEquals("2", request.get("disease_id"));
        assertEquals(2, ((List<?>) request.get("pic_url")).size());
        Map<?, ?> info = (Map<?, ?>) user.get("disease_info");
        assertEquals(Arrays.asList("2015-03-10", "2015-06-01", "青霉素过敏"),
                Arrays.asList(info.get("first_diagnose"), info.get("last_diagnose"), info.get("drug_allergy")));
    }

    @Test
    public void theFormAsksForTheDiseaseAndTheDoctorBeforeSending() {
        Activity form = openForm();
        view(form, R.id.send).performClick();
        // With neither value chosen, the disease toast comes first; the doctor toast only shows
        // once a disease is set.
        assertEquals("请选择疾病", ShadowToast.getTextOfLatestToast());
        chooseDisease(form, 0);
        view(form, R.id.send).performClick();
        assertEquals("请选择医生", ShadowToast.getTextOfLatestToast());
        // Leaves time for any request a send might have started, so that the empty server state
        // below means none was sent.
        Phone.run(500);
        assertNull(phone.server.user(NUMBER).get("apply"));
        assertEquals("1", phone.server.user(NUMBER).get("patient_status"));
    }

    @Test
    public void theSurgeryPickerChoosesTheDiseaseOfThePickedSurgery() {
        Activity form = openForm();
        view(form, R.id.layout_user_surgery).performClick();
        PopupWindow picker = shadowOf(Phone.app()).getLatestPopupWindow();
        NumberPicker surgeries = (NumberPicker) picker.getContentView().findViewById(R.id.left_picker);
        assertArrayEquals(new String[]{"全髋关节置换术", "全膝关节置换术", "椎间盘切除术"}, surgeries.getDisplayedValues());
        // Index 2 is the third surgery shown; the right button confirms it and closes the popup.
        surgeries.setValue(2);
        picker.getContentView().findViewById(R.id.right_butotn).performClick();
        assertFalse(picker.isShowing());
        // Confirming the surgery also sets the disease that belongs to it.
        assertEquals("腰椎间盘突出", text(form, R.id.note_user_desease));
        assertEquals("椎间盘切除术", text(form, R.id.note_user_surgery));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theDoctorListGroupsByLetterWithHashLastAndTheSideBarJumps() {
        List<Map<String, Object>> doctors = (List<Map<String, Object>>) phone.server.state().get("doctors");
        for (int i = 0; i < 4; i++) {
            // Copies of the first doctor with new ids and an empty name_pinyin; the expected list
            // places such doctors under # after every letter.
            Map<String, Object> doctor = new LinkedHashMap<>(doctors.get(0));
            doctor.put("did", "9" + i);
            doctor.put("passport_id", "590" + i);
            doctor.put("name", "欧阳" + i);
            doctor.put("name_pinyin", "");
            doctors.add(doctor);
        }
        Activity form = openForm();
        view(form, R.id.layout_doctor_list).performClick();
        Activity list = phone.settle();
        assertTrue(fragment(list) instanceof DoctorListFragment);
        ListView rows = (ListView) view(list, R.id.patient_list_view);
        await(() -> rows.getAdapter().getCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            DoctorList.DoctorInfo row = (DoctorList.DoctorInfo) rows.getAdapter().getItem(i);
            shown.add(row.isIndex ? row.firstLetter : row.doctorName);
        }
        // Three letter headers, each followed by one doctor, give 6 rows; the # header and its
        // four doctors add 5, for 11.
        assertEquals(Arrays.asList("A", "安明", "C", "陈静", "L", "李伟", "#", "欧阳0", "欧阳1", "欧阳2", "欧阳3"), shown);

        SideBar bar = (SideBar) view(list, R.id.sidebar);
        // The middle of band 11 when the bar's height is split into 27 equal bands. After the
        // touch, row 4, the L header in the expected list, must be first visible.
        float y = bar.getHeight() * (11 + 0.5f) / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        Phone.run(300);
        assertEquals(4, rows.getFirstVisiblePosition());

        EditText search = (EditText) view(list, R.id.search_edit_view);
        search.setText("陈");
        search.setText(""); // cleared before that search ends: the whole list stays
        Phone.run(300);
        // Still all 11 rows, the count traced above.
        assertEquals(11, rows.getAdapter().getCount());
    }

    @Test
    public void theDoctorCardOpensMyDoctorWhoseButtonBooksAFreeHalfDayOfNextMonth() {
        Activity booking = openBooking();
        // The first weekday of next month, a day the server offers places on.
        Calendar day = weekdayOfNextMonth(0);
        GridView grid = nextMonth(booking);
        select(grid, day);
        // The expected counts on the first weekday of next month, as the server's state offers
        // them.
        assertEquals("还剩3个名额", text(booking, R.id.am_left));
        assertEquals("还剩2个名额", text(booking, R.id.pm_left));
        assertTrue(((RadioButton) view(booking, R.id.am_btn)).isChecked());

        view(booking, R.id.btn_add).performClick();
        await(() -> view(booking, R.id.layout_add_success).getVisibility() == View.VISIBLE);
        // The date is shown as month and day with the morning wording, because the am half was the
        // default choice.
        assertEquals("请于" + new SimpleDateFormat("MM月dd日").format(day.getTime()) + "上午到院复诊",
                text(booking, R.id.tv_add_text));
        assertEquals(View.GONE, view(booking, R.id.layout_not_add).getVisibility());
        Map<?, ?> booked = (Map<?, ?>) phone.server.user(LINKED).get("booking");
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(day.getTime()), booked.get("date"));
        // Stored as yyyyMMdd with half 0, the am button that was checked.
        assertEquals("0", booked.get("am_pm"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFullHalfDayCannotBeCheckedAndAFullDayCannotBeBooked() {
        Map<String, Object> referral = (Map<String, Object>) phone.server.state().get("referral");
        // One place per half-day, so a single booking by another user fills that half.
        referral.put("am", 1);
        referral.put("pm", 1);
        Calendar halfFull = weekdayOfNextMonth(0);
        Calendar full = weekdayOfNextMonth(1);
        Map<String, Object> users = (Map<String, Object>) phone.server.state().get("users");
        // Fake users whose bookings fill the morning of the first weekday and both halves of the
        // second.
        users.put("other-1", bookingOf(halfFull, "0"));
        users.put("other-2", bookingOf(full, "0"));
        users.put("other-3", bookingOf(full, "1"));
        Activity booking = openBooking();
        GridView grid = nextMonth(booking);

        select(grid, halfFull);
        assertFalse(view(booking, R.id.am_btn).isEnabled());
        // The morning is full, so it is disabled and the afternoon is checked instead.
        assertTrue(((RadioButton) view(booking, R.id.pm_btn)).isChecked());
        assertTrue(view(booking, R.id.btn_add).isEnabled());

        select(grid, full);
        // A day with no place left is marked nonData in the grid's adapter.
        assertTrue(((Day) grid.getAdapter().getItem(position(grid, full))).nonData);
        assertFalse(view(booking, R.id.am_btn).isEnabled() || view(booking, R.id.pm_btn).isEnabled());
        assertFalse(view(booking, R.id.btn_add).isEnabled());

        Calendar sunday = (Calendar) full.clone();
        // Moves on to the coming Sunday: a Monday (2) gains 1 + 7 - 2 = 6 days, a Friday (6) gains
        // 2.
        sunday.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY + 7 - sunday.get(Calendar.DAY_OF_WEEK));
        select(grid, sunday);
        // Sundays get no booking area at all, and no booking reached the server.
        assertEquals(View.GONE, view(booking, R.id.layout_book).getVisibility());
        assertNull(phone.server.user(LINKED).get("booking"));
    }

    @Test
    public void anUnfinishedProfileOpensTheProfileFormWhoseChoosersSetItsValuesAndItsDoneGoesOn() {
        // Changes the live server account before launch; this status makes the app open the
        // profile form instead of the QR screen.
        account().put("patient_status", "2");
        Activity form = phone.launchLoggedIn(NUMBER);
        assertTrue(fragment(form) instanceof ChangeUserInfoFragment);
        assertTrue(phone.screen().contains("修改个人信息\n完成"));

        view(form, R.id.layout_user_gender).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_male).performClick();
        assertEquals("男", text(form, R.id.value_gender));
        view(form, R.id.layout_user_gender).performClick();
        Dialog gender = ShadowDialog.getLatestDialog();
        ImageView male = (ImageView) gender.findViewById(R.id.male_img);
        // Reopening the dialog must show the earlier male choice as checked.
        assertEquals(R.mipmap.check, shadowOf(male.getDrawable()).getCreatedFromResId());
        gender.findViewById(R.id.btn_female).performClick();
        assertFalse(gender.isShowing());
        assertEquals("女", text(form, R.id.value_gender));

        // May is month 4 when counted from zero, so the field reads 1960-05-20.
        pickDate(form, R.id.layout_user_birth, 1960, 4, 20);
        assertEquals("1960-05-20", text(form, R.id.value_birth));

        view(form, R.id.right_layout).performClick();
        assertTrue(phone.settle() instanceof QrActivity);
        // Done saves the profile and moves the account on to status 1, whose screen is the QR
        // activity.
        assertEquals("1", phone.server.user(NUMBER).get("patient_status"));
        Map<?, ?> profile = (Map<?, ?>) phone.server.user(NUMBER).get("profile");
        assertEquals("2", profile.get("sex"));
        assertEquals("1960-05-20", profile.get("birth_date"));
    }

    @Test
    public void aProfileFormLeftBeforeItsSaveAnswersIsSavedOrToastsTheNetworkError() {
        account().put("patient_status", "2");
        Activity form = phone.launchLoggedIn(NUMBER);
        view(form, R.id.layout_user_gender).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_male).performClick();
        view(form, R.id.right_layout).performClick();
        // The user leaves before the save's answer comes. The first check shows that the save
        // still reached the server, with the male choice as sex 1.
        phone.leave();
        Phone.run(1000);
        assertEquals("1", ((Map<?, ?>) phone.server.user(NUMBER).get("profile")).get("sex"));

        account().put("patient_status", "2");
        form = phone.launchLoggedIn(NUMBER);
        // From here every request fails, so leaving the form this time must end in the
        // network-error toast.
        NetworkProvider.DEPLOYMENT = "http://127.0.0.1:1";  // nothing answers there
        view(form, R.id.right_layout).performClick();
        phone.leave();
        Phone.run(1000);
        assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkFormLeftWhileItsRequestsFailToastsThatTheDiseaseInfoWasNotSaved() {
        Activity form = openForm();
        chooseDisease(form, 0);
        pickDoctor(form, "李伟");
        NetworkProvider.DEPLOYMENT = "http://127.0.0.1:1";  // nothing answers there
        view(form, R.id.send).performClick();
        ((MedicalRecordFragment) fragment(form)).getDiseaseInfo();  // as the form's activity does when it is made
        phone.leave();
        Phone.run(1000);
        assertTrue(ShadowToast.showedToast("病历信息保存失败"));
    }

    @Test
    public void theSymptomCardsLayTheirChoicesOutInRowsAndKeepThePickedOnes() {
        account().put("patient_status", "2");
        Activity form = phone.launchLoggedIn(NUMBER);
        view(form, R.id.user_info_desease).performClick();
        Activity symptoms = phone.settle();
        assertTrue(symptoms instanceof SymptomActivity);
        // Gives the symptom page time to load and lay out its first card.
        Phone.run(3000);
        RowLayout card = card(symptoms, 0);
        assertEquals(50, card.getChildCount());
        assertEquals("fffff", ((TextView) card.getChildAt(4)).getText().toString());
        // Each chip must have left padding, showing that the chip style is applied.
        assertTrue(card.getChildAt(0).getPaddingLeft() > 0);  // the chip style applies
        // The last chip sits lower than the first, so the 50 chips wrap into more than one row.
        assertTrue(card.getChildAt(49).getTop() > card.getChildAt(0).getTop());

        card.getChildAt(2).performClick();
        card.getChildAt(5).performClick();
        // Clicking twice unpicks the chip, so chip 5 ends unpicked and chip 2 stays picked.
        card.getChildAt(5).performClick();
        ViewPager pager = (ViewPager) symptoms.findViewById(R.id.symptom_viewpager);
        pager.setCurrentItem(1);
        Phone.run(3000);
        assertEquals(50, card(symptoms, 1).getChildCount());
        // Going back to the first page must keep the picks made before leaving it.
        pager.setCurrentItem(0);
        Phone.run(300);
        assertTrue(card(symptoms, 0).getChildAt(2).isSelected());
        assertFalse(card(symptoms, 0).getChildAt(5).isSelected());
        java.util.function.IntFunction<Integer> shade = i -> ((android.graphics.drawable.GradientDrawable)
                card(symptoms, 0).getChildAt(i).getBackground().getCurrent()).getColor().getDefaultColor();
        assertFalse(shade.apply(2).equals(shade.apply(5)));  // a picked chip has its own colour
    }

    // ---- the way there

    /** Logs the number in on the backend as the login screens do, so that its account can be shaped first. */
    private Map<String, Object> account() {
        Calls.login(phone.server, NUMBER);
        // Returns the server's live map for the account, so that changes the caller puts into it
        // shape what the app loads.
        return phone.server.user(NUMBER);
    }

    /** Applies, as the form does, for a link with the doctor of this passport id. */
    @SuppressWarnings("unchecked")
    private void apply(String passport) {
        // Sends one request per doctor whose passport_id matches, always with disease id 1 and no
        // pictures. An unknown passport sends nothing.
        for (Map<String, Object> d : (List<Map<String, Object>>) phone.server.state().get("doctors")) {
            if (passport.equals(d.get("passport_id"))) {
                Calls.await(l -> NetworkProvider.applyDocConnection(l, "1", (String) d.get("hospital_id"),
                        (String) d.get("department_id"), (String) d.get("group_id"), passport, null, ErrorInfo.class));
            }
        }
    }

    /** A new patient: the QR screen, the link list, then its add area opens the form. */
    private Activity openForm() {
        phone.launchLoggedIn(NUMBER).findViewById(R.id.add).performClick();
        Activity status = phone.settle();
        // A number with no link shows the empty-list text; its add area leads to the form.
        assertTrue(phone.screen().contains("还没有关联的医生"));
        view(status, R.id.layout_add).performClick();
        Activity form = phone.settle();
        assertTrue(fragment(form) instanceof MedicalRecordFragment);
        // The form's disease info must have arrived before chooseDisease or send can use it.
        await(() -> ((MedicalRecordFragment) fragment(form)).mDiseaseInfo != null);
        return form;
    }

    /** A linked patient: home, the doctor card, then my doctor's button. */
    private Activity openBooking() {
        Activity home = phone.launchLoggedIn(LINKED);
        // Waits for the linked doctor's name on the home screen before clicking the card.
        await(() -> phone.screen().contains("陈静"));
        home.findViewById(R.id.user_head_image).performClick();
        Activity doctor = phone.settle();
        assertTrue(fragment(doctor) instanceof MyDoctorFragment);
        assertTrue(phone.screen().contains("我的医生"));
        ImageView avatar = (ImageView) view(doctor, R.id.doctor_avator);
        // Waits until the avatar is no longer the default icon, that is, until the doctor's data
        // has loaded, before the button is used.
        await(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.default_icon);
        view(doctor, R.id.right_layout).performClick();
        Activity booking = phone.settle();
        assertTrue(fragment(booking) instanceof AppointmentFragment);
        assertTrue(phone.screen().contains("复诊加号\n陈静"));
        return booking;
    }

    private void chooseDisease(Activity form, int row) {
        view(form, R.id.layout_user_desease).performClick();
        // Lets the dialog's list lay out its rows before one is clicked.
        Phone.run(200);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).getChildAt(row).performClick();
        // Row 0 and row 1 each have an expected disease text; any other row index throws
        // ArrayIndexOutOfBoundsException here.
        assertEquals(new String[]{"髋关节置换", "膝关节置换"}[row], text(form, R.id.note_user_desease));
    }

    private void pickDoctor(Activity form, String name) {
        view(form, R.id.layout_doctor_list).performClick();
        Activity list = phone.settle();
        ListView rows = (ListView) view(list, R.id.patient_list_view);
        await(() -> rows.getAdapter().getCount() > 0);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Clicks every row whose doctorName matches the name; header rows do not match it.
            if (name.equals(((DoctorList.DoctorInfo) rows.getAdapter().getItem(i)).doctorName)) {
                rows.performItemClick(null, i, i);
            }
        }
        assertSame(form, phone.settle());
        assertEquals(name, text(form, R.id.note_doctor));
    }

    private void pickDate(Activity screen, int row, int year, int month, int day) {
        view(screen, row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) dialog.findViewById(R.id.datepicker)).updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.run(100);
    }

    /** Shows next month, waits for its free days to be marked and gives the calendar grid. */
    private GridView nextMonth(Activity booking) {
        // Switches the calendar to next month.
        view(booking, R.id.layout_calendar_next).performClick();
        GridView grid = (GridView) view(booking, R.id.gv_calendar);
        Calendar first = weekdayOfNextMonth(0);
        String number = String.valueOf(first.get(Calendar.DAY_OF_MONTH));
        await(() -> {
            // Done once the cell of the first weekday shows that day's number and its
            // has_appointment mark is visible, meaning both the new month and its place data are
            // in.
            View cell = grid.getChildAt(position(grid, first));
            return number.equals(((TextView) cell.findViewById(R.id.tv_dayview)).getText().toString())
                    && cell.findViewById(R.id.has_appointment).getVisibility() == View.VISIBLE;
        });
        return grid;
    }

    private static void select(GridView grid, Calendar day) {
        int position = position(grid, day);
        // Passes the laid-out child at that position, so the day must have a cell on screen.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    private static int position(GridView grid, Calendar day) {
        // The search starts at index 7, so the first seven cells are never matched. Day and month
        // must both match, so days shown from neighbouring months are skipped.
        for (int i = 7; i < grid.getAdapter().getCount(); i++) {
            Day cell = (Day) grid.getAdapter().getItem(i);
            if (cell.getDay() == day.get(Calendar.DAY_OF_MONTH) && cell.getMonth() == day.get(Calendar.MONTH)) {
                return i;
            }
        }
        throw new AssertionError("no cell for " + day.getTime());
    }

    /** The n-th Monday to Friday of next month, the days the backend gives places on. */
    private static Calendar weekdayOfNextMonth(int n) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.DAY_OF_MONTH, 1);
        for (int found = -1; ; day.add(Calendar.DAY_OF_MONTH, 1)) {
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            // found rises only on weekdays, because && skips the increment otherwise. If the 1st
            // is a Saturday, n = 0 returns Monday the 3rd.
            if (weekday != Calendar.SATURDAY && weekday != Calendar.SUNDAY && ++found == n) {
                return day;
            }
        }
    }

    private static Map<String, Object> bookingOf(Calendar day, String half) {
        Map<String, Object> booking = new HashMap<>();
        booking.put("date", new SimpleDateFormat("yyyyMMdd").format(day.getTime()));
        booking.put("am_pm", half);
        Map<String, Object> user = new HashMap<>();
        user.put("booking", booking);
        // Shaped like a server user entry holding only a booking, for the users map of the server
        // state.
        return user;
    }

    private static RowLayout card(Activity symptoms, int page) {
        // Relies on the fragment manager listing the cards in page order.
        Fragment card = ((FragmentActivity) symptoms).getSupportFragmentManager().getFragments().get(page);
        return (RowLayout) card.getView().findViewById(R.id.symptom_row_layout);
    }

    /** Pictures in the phone's gallery: the media provider names their files, which are then written. */
    static void galleryHolds(int count) throws Exception {
        ContentResolver resolver = Phone.app().getContentResolver();
        for (int i = 0; i < count; i++) {
            ContentValues picture = new ContentValues();
            picture.put(MediaStore.Images.Media.DISPLAY_NAME, "record" + i + ".jpg");
            picture.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // The media provider names the file; its DATA column gives the path, which is then
            // created and filled with a real 40 by 60 JPEG so the chooser finds an existing
            // picture.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
            try (Cursor row = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                row.moveToFirst();
                File file = new File(row.getString(0));
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        }
    }

    /** A finger pulling the view down from y = from to y = to, in steps. */
    private static void drag(View view, float x, float from, float to) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
        // Moves in 20-pixel steps, from 20 to 600 giving 30 moves. Every event carries the same
        // time.
        for (float y = from; y <= to; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** The fragment a TerminalActivity shows on top. */
    private static Fragment fragment(Activity screen) {
        // Null when no fragment has that tag, and view() would then throw a NullPointerException.
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("cur_fragment");
    }

    /** A view of that fragment: the activity's own action bar holds the same title bar ids. */
    private static View view(Activity screen, int id) {
        return fragment(screen).getView().findViewById(id);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    private static void await(BooleanSupplier done) {
        // At most 100 rounds of Phone.run(100); the final assert fails the test if the condition
        // still does not hold.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Phone.run(100);
        }
        assertTrue(done.getAsBoolean());
    }
}
