/*
 * Lets the user pick one of three manual record kinds, or close, on a screen that turns off the
 * base action bar. Each choice stores its kind (1, 2 or 3) in GlobalManager's shared type. It also
 * passes the same kind as manual_type, with type 4, to RecordDetailActivity. The screen stays
 * registered with ActivityCollector from onCreate to onDestroy.
 */
package com.baidu.bdg.rehab.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.manager.GlobalManager;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.util.ActivityCollector;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.ParamOddException;

public class CaseRecordActivity extends BaseActivity {
    private static final int EXAM_PAGE = 12;
    private static final int CAMERA_PAGE = 11;

    @Override
    protected boolean showActionBar() {
        return false;
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText("病历速记");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_record_layout);
        // Paired with removeActivity in onDestroy, so ActivityCollector holds this screen only
        // while it exists.
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    /**
     * Dispatches on the clicked view's id; views other than the four handled below do nothing.
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.rela_case:
                // Set before the launch and kept equal to the manual_type extra below, so both
                // carry 1 for this row.
                GlobalManager.getShareManager().type = 1;
                try {
                    ActivityUtil.showActivity(CaseRecordActivity.this,
                            RecordDetailActivity.class, new String[]{"type", String.valueOf(4), "manual_type", String.valueOf(1)});
                } catch (ParamOddException e) {
                    // A failed launch is only logged, and the shared type keeps the value just
                    // written.
                    e.printStackTrace();
                }
                break;
            case R.id.rela_checkup:
                // Same pattern as above with kind 2 in both places.
                GlobalManager.getShareManager().type = 2;
                try {
                    ActivityUtil.showActivity(CaseRecordActivity.this,
                            RecordDetailActivity.class, new String[]{"type", String.valueOf(4), "manual_type", String.valueOf(2)});
                } catch (ParamOddException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rela_checkout:
                // Same pattern with kind 3 in both places.
                GlobalManager.getShareManager().type = 3;
                try {
                    ActivityUtil.showActivity(CaseRecordActivity.this,
                            RecordDetailActivity.class, new String[]{"type", String.valueOf(4), "manual_type", String.valueOf(3)});
                } catch (ParamOddException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 检测拍照功能是否可用
     */
    private boolean checkCameraHardWare(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }
}
