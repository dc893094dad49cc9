/*
 * Drives the app's login flows end to end under Robolectric, through a Phone that launches
 * activities, follows screen switches with settle and turns the main looper so that answers from
 * the local backend server arrive. Each test starts with a new Phone and server, with the
 * experience flag and the patient name cleared. It then checks the screen reached, the static
 * session state in Variables, the values in ValueStorage and the cookie, and what the server
 * recorded for the user. askCode and enterCode chain: the first reaches the code screen for a
 * number, and the second submits a code and returns whatever screen the app settles on.
 */
package com.baidu.bdg.rehab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.HomeActivity;
import com.baidu.bdg.rehab.ui.LoginActivity;
import com.baidu.bdg.rehab.ui.QrActivity;
import com.baidu.bdg.rehab.ui.VerifyActivity;
import com.baidu.bdg.rehab.ui.view.photogallery.MediaChoseActivity;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.ValueStorage;
import com.baidu.bdg.rehab.utils.Variables;
import com.baidu.imc.IMPlusSDK;
import com.baidu.ufosdk.FaqActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Phone and SMS-code login, staying logged in, the experience mode and the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A new Phone for each test, so each test gets its own backend server and server state, and
     * NetworkProvider.DEPLOYMENT points at that server.
     */
    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
        // The Variables fields are static and outlive a test in the same JVM, so clearing them
        // keeps an earlier test's experience mode or patient name out of the assertions made on
        // them.
        Variables.ifShowExp = false;
        Variables.mPatientName = null;
    }

    @After
    public void tearDown() {
        // Stops this test's server; the next setUp starts another.
        phone.stop();
    }

    /** From the start to the code screen of this number. */
    private Activity askCode(String number) {
        // With the guide flag stored as seen, the launch goes past the guide, as launchLoggedIn
        // also arranges.
        ValueStorage.put("v_1_0_0_guide", true);
        Activity login = phone.launch();
        ((EditText) login.findViewById(R.id.phone_number)).setText(number);
        login.findViewById(R.id.button).performClick();
        // settle follows the activity the click starts and returns once nothing more is started or
        // finished; the check fails at once if the number did not lead to the code screen.
        Activity verify = phone.settle();
        assertTrue(verify instanceof VerifyActivity);
        return verify;
    }

    /**
     * Returns the settled top screen, which is still the VerifyActivity when the code is refused,
     * as wrongAndExpiredCodesStayOnTheCodeScreen relies on.
     */
    private Activity enterCode(Activity verify, String code) {
        ((EditText) verify.findViewById(R.id.verify_code)).setText(code);
        verify.findViewById(R.id.button).performClick();
        return phone.settle();
    }

    /**
     * Presses a button of the most recently shown AlertDialog and turns the looper for 100 ms so a
     * request it starts can answer; it does not settle, so callers settle themselves when the
     * button changes screens.
     */
    private static AlertDialog clickDialogButton(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        Phone.run(100);
        return dialog;
    }

    @Test
    public void smsCodeLoginOpensHomeForALinkedPatientKeepsTheImTokenAndBindsPush() {
        Activity verify = askCode("13912345678");
        // Uses the code the server issued for this number, so the test does not depend on how
        // codes are made.
        Activity home = enterCode(verify, phone.server.lastSmsCode("13912345678"));

        assertTrue(home instanceof HomeActivity);
        assertFalse(MethodUtils.getCookie().isEmpty());
        assertEquals("张建国", Variables.mPatientName);
        assertEquals("3", Variables.mUserStatus);
        String hiid = (String) phone.server.user("13912345678").get("hiid");
        // The IM id and token from the server's user record are what the code screen stores, under
        // the same keys that launchLoggedIn fills by hand.
        assertEquals(hiid, ValueStorage.getString("hi_current_user_id"));
        assertEquals(phone.server.user("13912345678").get("im_token"), ValueStorage.getString("login_token"));
        Intent assigned = null;
        // Keeps the last bind broadcast the app sent; if none was sent, assigned stays null and
        // the comparison below throws, failing the test.
        for (Intent sent : shadowOf(Phone.app()).getBroadcastIntents()) {
            if (PushManager.ACTION_BIND.equals(sent.getAction())) {
                assigned = sent;
            }
        }
        Map<?, ?> bound = (Map<?, ?>) phone.server.user("13912345678").get("push");
        // Each of the three ids in the bind broadcast must equal what the server stored under
        // push, which shows the app passed its push binding on to the backend.
        for (String id : new String[]{"user_id", "channel_id", "app_id"}) {
            assertEquals(assigned.getStringExtra(id), bound.get(id));
        }
    }

    @Test
    public void aNewPatientGoesToTheQrScreen() {
        Activity verify = askCode("13700004321");
        // This number has no link on the server, so the status is "1" and the QR screen follows,
        // where a linked patient gets "3" and the home screen.
        assertTrue(enterCode(verify, phone.server.lastSmsCode("13700004321")) instanceof QrActivity);
        assertEquals("1", Variables.mUserStatus);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void wrongAndExpiredCodesStayOnTheCodeScreen() {
        Activity verify = askCode("13700004322");
        // A wrong code keeps the code screen, shows the error toast and leaves no cookie.
        assertTrue(enterCode(verify, "000000") instanceof VerifyActivity);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(MethodUtils.getCookie().isEmpty());

        ((Map<String, Object>) phone.server.state().get("sms")).put("over_time", "1");
        // With over_time set in the server's shared sms state just above, askCode launches the
        // launcher again on top of the stack, and even the code just issued for the new number is
        // refused as expired.
        verify.findViewById(R.id.button).performClick();
        verify = askCode("13700004323");
        assertTrue(enterCode(verify, phone.server.lastSmsCode("13700004323")) instanceof VerifyActivity);
        assertEquals("验证码已过期，请重新获取", ShadowToast.getTextOfLatestToast());
        assertTrue(MethodUtils.getCookie().isEmpty());
    }

    @Test
    public void aStoredSessionSkipsTheLoginScreen() {
        // launchLoggedIn logs in on the server and stores the IM id, token and guide flag, so the
        // launch goes straight to home; the patient name comes from that start, since setUp
        // cleared it.
        assertTrue(phone.launchLoggedIn("13912345678") instanceof HomeActivity);
        assertEquals("张建国", Variables.mPatientName);
    }

    @Test
    public void experienceModeShowsTheBannerAndRefusesToSaveTheProfile() {
        ValueStorage.put("v_1_0_0_guide", true);
        Activity login = phone.launch();
        // The experience button signs in without a code, as the server's experience user, whose
        // profile sits under 13800000000 as checked below.
        login.findViewById(R.id.experience).performClick();
        Activity home = phone.settle();
        assertTrue(home instanceof HomeActivity);
        assertTrue(Variables.ifShowExp);
        assertTrue(phone.screen().contains("体验用户"));

        // The banner shows in experience mode, and tapping it opens the refusal dialog, which is
        // dismissed so that the next getLatestAlertDialog returns the name editor.
        View banner = home.findViewById(R.id.layout_exp);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        assertTrue(phone.screen().contains("体验模式下无法使用该功能"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        home.findViewById(R.id.person_name_layout).performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) edit.findViewById(R.id.dialog_edit_view)).setText("改名");
        // The negative button is the one that saves a name, as in meTabShowsAndSavesTheProfile;
        // here the save is refused and the server keeps the old name.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(phone.screen().contains("体验模式下无法使用该功能"));
        assertEquals("体验用户", ((Map<?, ?>) phone.server.user("13800000000").get("profile")).get("name"));

        // The latest dialog is now the refusal one; its positive button leaves experience mode,
        // back to the login screen with ifShowExp cleared.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(phone.settle() instanceof LoginActivity);
        assertFalse(Variables.ifShowExp);
    }

    @Test
    public void meTabShowsAndSavesTheProfile() {
        Activity home = phone.launchLoggedIn("13912345678");
        home.findViewById(R.id.layout_me).performClick();
        // Gives the profile request 300 ms of looper time to answer before the fields are read.
        Phone.run(300);
        assertEquals("13912345678", text(home, R.id.phone_number));
        assertEquals("膝关节置换", text(home, R.id.person_item_disease));
        assertEquals("男", text(home, R.id.person_sex_view));
        assertEquals("1958-03-12", text(home, R.id.person_item_birthday));

        home.findViewById(R.id.person_name_layout).performClick();
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_edit_view)).setText("张国强");
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        Phone.run(1000);
        home.findViewById(R.id.person_sex_layout).performClick();
        ListView sexes = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Item 1 of the sex list is saved on the server as "2", while the name just saved and the
        // birth date stay as the assertions show.
        shadowOf(sexes).performItemClick(1);
        Phone.run(1000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        Map<?, ?> saved = (Map<?, ?>) phone.server.user("13912345678").get("profile");
        assertEquals("张国强", saved.get("name"));
        assertEquals("2", saved.get("sex"));
        assertEquals("1958-03-12", saved.get("birth_date"));

        // a save that fails once the app is left only toasts the network error
        NetworkProvider.DEPLOYMENT = "http://127.0.0.1:1";  // nothing answers there
        // Item 0 is chosen, then leave finishes the home screen before the failing request
        // answers; the error toast must still show.
        home.findViewById(R.id.person_sex_layout).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(0);
        phone.leave();
        Phone.run(1000);
        assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsChosenCroppedSquareUploadedAndServedBack() throws Exception {
        DoctorLinkTest.galleryHolds(1);
        Activity home = phone.launchLoggedIn("13912345678");
        home.findViewById(R.id.layout_me).performClick();
        home.findViewById(R.id.avator).performClick();
        Activity chooser = phone.settle();
        assertTrue(chooser instanceof MediaChoseActivity);
        // The Me tab asks the chooser for mode 0 with cropping, where the records edit page asks
        // for mode 1 and up to 8 images.
        assertEquals(0, chooser.getIntent().getIntExtra("chose_mode", -1));
        assertTrue(chooser.getIntent().getBooleanExtra("crop", false));

        ((android.widget.GridView) chooser.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        // Picking the first image finishes the chooser; settle hands its result to the home screen
        // and resumes it.
        assertTrue(phone.settle() instanceof HomeActivity);
        Phone.run(1000);
        String headPic = (String) ((Map<?, ?>) phone.server.user("13912345678").get("profile")).get("head_pic");
        // The profile now points at the server's upload path, so the picture was uploaded and not
        // kept as a local path.
        assertTrue(headPic.startsWith(phone.server.url() + "/upload/"));
        java.awt.image.BufferedImage uploaded = javax.imageio.ImageIO.read(new java.net.URL(headPic));
        assertEquals(40, uploaded.getWidth());
        assertEquals(40, uploaded.getHeight());
    }

    @Test
    public void feedbackOpensTheFaqScreen() {
        Activity home = phone.launchLoggedIn("13912345678");
        home.findViewById(R.id.feedback_layout).performClick();
        // Read from the started-activity queue without settle, so the FAQ screen is only checked
        // by class name and never built.
        Intent faq = shadowOf(home).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), faq.getComponent().getClassName());
    }

    @Test
    public void logOutEndsTheSessionEverywhere() {
        Activity home = phone.launchLoggedIn("13912345678");
        assertNotNull(phone.server.user("13912345678").get("push"));
        // Logs the IM client in by hand with a sample id, so that logging out has an IM session to
        // end.
        IMPlusSDK.getImpClient().login("200001", "t");
        home.findViewById(R.id.exit_layout).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(phone.settle() instanceof LoginActivity);
        assertTrue(MethodUtils.getCookie().isEmpty());
        assertNull(IMPlusSDK.getImpClient().getCurrentUserID());
        // Logging out also removed the push binding on the server, and a new launch lands on the
        // login screen because the stored session is gone.
        assertNull(phone.server.user("13912345678").get("push"));

        assertTrue(phone.launch() instanceof LoginActivity);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesHome() {
        Activity home = phone.launchLoggedIn("13912345678");
        // The flag is set so the test can see that leaving home clears it.
        Variables.ifShowExp = true;
        // The first back press only shows the toast; the second follows at once, within the two
        // seconds, and finishes home.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertFalse(Variables.ifShowExp);
    }

    /**
     * Casts the view to TextView, so an id that is missing or not a TextView fails the test with
     * an exception.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
