/*
 * Compact navigation bar with the same four shortcut actions as FirstHeadView's buttons: QR
 * scanner, case list, voice helper and doctor detail. onClick routes each tap by view id, and a
 * ParamOddException from the scanner launch is only printed. It keeps no state beyond its view
 * references.
 */
package com.baidu.bdg.rehab.view.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.CaseListActivity;
import com.baidu.bdg.rehab.ui.HomeActivity;
import com.baidu.bdg.rehab.ui.HomeFragment;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.ParamOddException;
import com.zbar.lib.CaptureActivity;

public class FirstNavView extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private ImageView scanView;
    private ImageView recordView;
    private ImageView audioView;

    private ImageView myDoctorView;

    public FirstNavView(Context context) {
        super(context);
        mContext = context;
        inflate(context, R.layout.first_nav_layout, this);
        scanView = (ImageView) findViewById(R.id.scan_image);
        scanView.setOnClickListener(this);
        myDoctorView = (ImageView) findViewById(R.id.my_doctor_image);
        myDoctorView.setOnClickListener(this);
        recordView = (ImageView) findViewById(R.id.record_image);
        recordView.setOnClickListener(this);
        audioView = (ImageView) findViewById(R.id.audio_image);
        audioView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_image:
                try {
                    // Same call and arguments as the header's scan button, so both open the
                    // scanner the same way.
                    ActivityUtil.showActivity(mContext, CaptureActivity.class, 1);
                } catch (ParamOddException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.record_image:
                ActivityUtil.showActivity(getContext(),
                        CaseListActivity.class);
                break;
            case R.id.audio_image:
                HomeActivity.homeActivity.gotoVoice();
                break;
            case R.id.my_doctor_image:
                HomeFragment.gotoDoctorDetail();
                break;
        }
    }
}
