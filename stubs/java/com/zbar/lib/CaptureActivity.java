/*
 * Stand-in for the ZBar camera QR scanner screen (not served by any registry; the camera is a
 * device). The code "in front of the camera" is the system property stub.camera.qr: a test sets
 * it with System.setProperty("stub.camera.qr", "http://...") before the scanner opens, and clears
 * it with System.clearProperty. When it is set, the screen returns at once with RESULT_OK and the
 * code in the String extra "url". When it is unset or empty, the screen says that no QR code is
 * seen, and its back button returns RESULT_CANCELED.
 */
package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    public static final String CAMERA_QR_PROPERTY = "stub.camera.qr";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = System.getProperty(CAMERA_QR_PROPERTY);
        if (!TextUtils.isEmpty(code)) {
            Intent result = new Intent();
            result.putExtra("url", code);
            setResult(RESULT_OK, result);
            finish();
            return;
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(this);
        text.setText("未检测到二维码");
        layout.addView(text);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        layout.addView(back);
        setContentView(layout);
    }
}
