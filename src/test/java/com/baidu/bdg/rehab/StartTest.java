/*
 * Drives the app from a cold launch with a fresh Phone per test and checks which activity each
 * path ends on. The server's "version" state, edited before launch, decides whether the splash
 * shows an update dialog. The stored "v_1_0_0_guide" flag decides whether the guide or the login
 * screen comes next. Login tests then act on the login screen's views and read back what the
 * server recorded.
 */
package com.baidu.bdg.rehab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;

import com.baidu.bdg.rehab.network.DownloadService;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.GuideActivity;
import com.baidu.bdg.rehab.ui.LearnActivity;
import com.baidu.bdg.rehab.ui.LoginActivity;
import com.baidu.bdg.rehab.ui.VerifyActivity;
import com.baidu.bdg.rehab.util.MD5Util;
import com.baidu.bdg.rehab.utils.ValueStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/** From the launcher: update check, first-run guide, login screen and the consent page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * setUp builds a new Phone for every test, and tearDown stops it, so no test inherits the
     * previous one's launched app.
     */
    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /**
     * Stores the flag that leaving the guide writes (the first test asserts it), so launch skips
     * the guide and lands on LoginActivity.
     */
    private Activity toLogin() {
        ValueStorage.put("v_1_0_0_guide", true);
        Activity login = phone.launch();
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    @Test
    public void firstRunShowsTheGuideAndTheEnterButtonOpensLogin() {
        // No guide flag is stored yet, so the launch goes to the guide.
        Activity guide = phone.launch();
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());

        // Index 3 is the last of the four pages (0 to 3); the enter button is clicked only once
        // the pager has been moved there.
        pager.setCurrentItem(3);
        Phone.run(300);
        guide.findViewById(R.id.click_enter).performClick();
        assertTrue(phone.settle() instanceof LoginActivity);
        // Leaving the guide stores the flag that toLogin sets by hand, so later launches go
        // straight to login.
        assertTrue(ValueStorage.getBoolean("v_1_0_0_guide", false));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void updateDialogShowsTheLinesAndDownloadsTheServersFile() throws Exception {
        ((Map<String, Object>) phone.server.state().get("version")).put("version", "9.0.0");
        // The server's version was raised to 9.0.0 before launch, so the splash shows the update
        // dialog, with the server's two description lines joined by a newline.
        Activity splash = phone.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(phone.screen().contains("修复已知问题\n优化复诊预约体验"));

        // The positive button asks for DownloadService. Robolectric only records started services,
        // so the test builds the service from the recorded intent and calls onStartCommand itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.run(100);
        Intent start = shadowOf(splash).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        Intent install = null;
        // Polls at most 100 times, running 100 ms each round, until the service starts the install
        // activity. If it never does, install stays null and the next assertion fails.
        for (int i = 0; i < 100 && install == null; i++) {
            Phone.run(100);
            install = shadowOf(service).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file's name ends in "-<md5>.<ext>". For "app-abc123.apk", the text
        // between the last '-' and the last '.' is "abc123", and it must equal the MD5 computed
        // over the saved file's bytes.
        File apk = new File(install.getData().getPath());
        String name = apk.getName();
        assertEquals(name.substring(name.lastIndexOf('-') + 1, name.lastIndexOf('.')), MD5Util.getFileMD5(apk));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void dismissingTheOptionalUpdateGoesOnToTheGuide() {
        ((Map<String, Object>) phone.server.state().get("version")).put("version", "9.0.0");
        phone.launch();
        // Cancelling the optional dialog goes on with startup; no guide flag is set, so that means
        // the guide.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        assertTrue(phone.settle() instanceof GuideActivity);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anUpdateAnswerThatDoesNotReadGoesOnToTheGuide() {
        ((Map<String, Object>) phone.server.state().get("version")).put("desc", Collections.singletonMap("1", "修复已知问题"));
        // A desc that is a map keyed "1" is an answer the app cannot read. The launch then shows
        // no dialog and lands directly on the guide.
        assertTrue(phone.launch() instanceof GuideActivity);
    }

    @Test
    public void aValidPhoneNumberGetsACodeAndOpensVerify() {
        Activity login = toLogin();
        ((EditText) login.findViewById(R.id.phone_number)).setText("137 0000 1234");
        // The number was typed with spaces; the extra and the server's SMS record use the digits
        // only, 13700001234.
        login.findViewById(R.id.button).performClick();
        Activity verify = phone.settle();

        assertTrue(verify instanceof VerifyActivity);
        Intent intent = verify.getIntent();
        assertEquals("13700001234", intent.getStringExtra("phone_number"));
        assertNotNull(intent.getStringExtra("trans_id"));
        // validate_time is epoch milliseconds and must lie in the future.
        assertTrue(Long.parseLong(intent.getStringExtra("validate_time")) > System.currentTimeMillis());
        assertNotNull(phone.server.lastSmsCode("13700001234"));
    }

    @Test
    public void anInvalidPhoneNumberIsRefusedWithoutARequest() {
        Activity login = toLogin();
        ((EditText) login.findViewById(R.id.phone_number)).setText("12345");
        // "12345" has five digits. It is refused on the device with a toast, and a null
        // lastSmsCode shows no code request reached the server.
        login.findViewById(R.id.button).performClick();

        assertTrue(phone.settle() instanceof LoginActivity);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(phone.server.lastSmsCode("12345"));
    }

    @Test
    public void theProtocolLinkOpensTheConsentPage() {
        Activity login = toLogin();
        // The consent page must load exactly the protocol URL, and that URL must point at this
        // test's server.
        login.findViewById(R.id.protocol).performClick();
        Activity page = phone.settle();

        assertTrue(page instanceof LearnActivity);
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals(NetworkProvider.getProtocolURL(), shadowOf(web).getLastLoadedUrl());
        assertTrue(NetworkProvider.getProtocolURL().startsWith(phone.server.url()));
    }
}
