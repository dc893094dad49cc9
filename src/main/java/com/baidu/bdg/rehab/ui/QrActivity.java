/*
 * Screen for linking to a doctor: one button launches the QR scanner for a result, one calls
 * showExp, and one opens AssociationFragment inside TerminalActivity. When the scanner returns,
 * onActivityResult reads its "url" extra and opens that address in WebviewActivity.
 */
package com.baidu.bdg.rehab.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.ui.view.WebviewActivity;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.ParamOddException;
import com.baidu.bdg.rehab.utils.TerminalActivity;
import com.zbar.lib.CaptureActivity;

public class QrActivity extends BaseActivity {

    private static final String TAG = QrActivity.class.getSimpleName();
    private static final int REQUEST_CODE_QR = 1;
    private TextView myTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
    }

    public void onViewClick(View view){
        switch (view.getId()) {
            case R.id.btn_qr:
                try {
                    // If the parameter check throws ParamOddException, the trace is printed and no
                    // scanner opens.
                    ActivityUtil.showActivity(this, CaptureActivity.class, REQUEST_CODE_QR, new String[]{});
                } catch (ParamOddException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_experience:
                showExp(1, true);
                break;
            case R.id.add:
                TerminalActivity.showWithFragment(this, AssociationFragment.class, null);
                break;
            default:
                break;
        }
    }
    /**
     * 处理扫描结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored entirely, including the call to
        // super.onActivityResult.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_QR:
                    Log.d("qr url", data.getStringExtra("url"));

                    // The scanned URL and the title "关联医生" are wrapped in a MyWebViewClient, which
                    // reaches WebviewActivity under the "param_hash" key.
                    WebviewActivity.MyWebViewClient webViewClient = new WebviewActivity.MyWebViewClient("关联医生", data.getStringExtra("url"));
                    ActivityUtil.showActivity(mContext, WebviewActivity.class, "param_hash", webViewClient);
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText("二维码扫描");
    }
}
