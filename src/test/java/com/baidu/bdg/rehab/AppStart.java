package com.baidu.bdg.rehab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.im.frame.utils.FileUtil2;
import com.baidu.im.outapp.OutAppService;
import com.baidu.imc.IMPlusSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.im.ImServer;

/**
 * The README's start command (mvn -Pstart test): runs the app from its launcher against the
 * backend stand-in, prints each screen it reaches with its texts and writes PNGs under target/.
 * On the first run the guide shows; it is walked through as a new user would, to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Phone phone = new Phone();
        System.out.println("backend stand-in: " + phone.server.url());
        ImServer im = ImServer.start(0, phone.server);
        FileUtil2.writeFile("config.txt", "{\"ip\":\"127.0.0.1\",\"port\":" + im.port() + ",\"channel\":\"HiChannel\"}");
        System.out.println("IM server stand-in: 127.0.0.1:" + im.port());
        // the system's part: the app's bind reaches the IM service
        Intent imService = new Intent(Phone.app(), OutAppService.class);
        OutAppService service = Robolectric.buildService(OutAppService.class, imService).create().get();
        shadowOf(Phone.app()).setComponentNameAndServiceForBindService(
                new ComponentName(Phone.app(), OutAppService.class), service.onBind(imService));
        try {
            Activity screen = phone.launch();
            show(phone, "start");
            ViewPager guide = (ViewPager) screen.findViewById(R.id.pager);
            if (guide != null) {
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                Phone.run(500);
                View enter = screen.findViewById(R.id.click_enter);
                enter.performClick();
                phone.settle();
                show(phone, "after-guide");
            }
            if (System.getProperty("start.phone") != null) {
                phone.launchLoggedIn(System.getProperty("start.phone"));
                show(phone, "logged-in");
                System.out.println("IM client: " + IMPlusSDK.getImpClient().getCurrentUserID() + " "
                        + IMPlusSDK.getImpClient().getCurrentUserStatus());
            }
        } finally {
            im.stop();
            phone.stop();
        }
    }

    private static void show(Phone phone, String name) throws Exception {
        System.out.println(phone.screen());
        String png = "target/screen-" + name + ".png";
        phone.screenshot(png);
        System.out.println("screenshot: " + png);
    }
}
