/*
 * A login screen where the user signs in by phone number and verification code. The button strips
 * whitespace from the number, validates it, and requests a code. On success it opens
 * `VerifyActivity` with the phone number, transaction id and expiry time. If a cookie is already
 * stored, the IM client logs in again and the stored login info is fetched. The user is then
 * routed to the home, profile or QR screen by status. The screen registers itself in the static
 * `VerifyActivity.loginActivity` and clears that reference on destroy.
 */
package com.baidu.bdg.rehab.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.dao.UserInfo;
import com.baidu.bdg.rehab.dao.VerifyData;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.TerminalActivity;
import com.baidu.bdg.rehab.utils.ValueStorage;
import com.baidu.bdg.rehab.utils.Variables;
import com.baidu.imc.IMPlusSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * A login screen that offers login via phone number and verification code.
 */
public class LoginActivity extends BaseActivity {

    public EditText mPhoneText;
    public Button mButton;
    private TextView mProtocolText;
    private TextView mExperienceText;
    private ProgressBar mProgressBar;
    private String phoneNumber;
    public static final String LOGOIN_ACTION = "login";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login);

        // Set up the login form.
        mPhoneText = (EditText) findViewById(R.id.phone_number);
        // All three watcher callbacks are empty, so typing has no effect until the button is
        // pressed.
        mPhoneText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {}

        });

        mButton = (Button) findViewById(R.id.button);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All whitespace is removed before validation and sending. For example, "138 0013
                // 8000" becomes "13800138000".
                phoneNumber = mPhoneText.getText().toString().replaceAll("\\s", "");
                if (MethodUtils.isPhoneValid(phoneNumber)) {
                    getVerifyCode();
                } else {
                    MethodUtils.showToast("请输入正确的手机号码", true);
                }
            }
        });

        mProtocolText = (TextView)findViewById(R.id.protocol);
        mProtocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the consent document URL in `LearnActivity` in web mode.
                LearnActivity.show(LoginActivity.this, NetworkProvider.getProtocolURL(),"知情同意书", true);
            }
        });

        mExperienceText = (TextView)findViewById(R.id.experience);
        mExperienceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExp(0,true);
                Log.d("rehab_dev","跳转体验模式");
            }
        });


        mProgressBar = (ProgressBar)findViewById(R.id.progress);

        // A stored cookie means an earlier session. Its login info is checked so the user can skip
        // entering a phone number, and the IM client logs in again with the id and token kept then.
        if (!TextUtils.isEmpty(MethodUtils.getCookie())) {
            // The IM re-login runs only when both the stored user id and the token are present.
            // `checkLoginInfo` runs whenever a cookie exists either way.
            if (ValueStorage.getString("hi_current_user_id") != null && ValueStorage.getString("login_token") != null) {
                IMPlusSDK.getImpClient().login(ValueStorage.getString("hi_current_user_id"),
                        ValueStorage.getString("login_token"));
            }
            checkLoginInfo();
        }

        // Static reference held for `VerifyActivity`; `onDestroy` releases it.
        VerifyActivity.loginActivity = this;
    }

    public void getVerifyCode() {
        // The progress bar is hidden again in both the success and failure callbacks.
        mProgressBar.setVisibility(View.VISIBLE);
        NetworkProvider.getVerifyCode(new NetworkCallbackListener<VerifyData>() {
            @Override
            public void onSuccess(VerifyData response) {
                if (response != null) {
                    // A non-zero error code hides the progress bar without a toast. The toast
                    // below shows only for a null response.
                    if (response.error == 0) {
                        // The expiry time is the current time in milliseconds plus `overTime`. For
                        // example, now = 1,000,000 and `overTime` "60000" gives "1060000".
                        // `Integer.valueOf` throws if `overTime` is not numeric.
                        String validateTime = "" + (System.currentTimeMillis() + Integer.valueOf(response.data.overTime));
                        Map<String, String> data = new HashMap<String, String>();
                        data.put("phone_number", phoneNumber);
                        data.put("trans_id", response.data.transID);
                        data.put("validate_time", validateTime);
                        ActivityUtil.showActivity(LoginActivity.this, VerifyActivity.class, data);
                    }
                } else {
                    MethodUtils.showToast("验证码发送失败", false);

                }
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String errorMsg) {
                mProgressBar.setVisibility(View.GONE);
                MethodUtils.showToast(getResources().getString(R.string.network_error), false);
            }
        }, VerifyData.class, phoneNumber, 1);
    }

    @Override
    protected boolean showActionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if it still points here, so a newer `LoginActivity` that
        // registered later is not unset.
        if (VerifyActivity.loginActivity == this) {
            VerifyActivity.loginActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Fetches the current session's user info and routes by status. On a non-zero error the screen
     * stays as is.
     */
    void checkLoginInfo() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetworkProvider.getLoginInfo(new NetworkCallbackListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo response) {
                if (response != null && response.error == 0) {
                    // Patient fields are copied into static `Variables` so other screens can read
                    // them without another request.
                    Variables.mPatientName = response.data.patientInfo.patientName;
                    Variables.mDisease = response.data.patientInfo.disease;
                    Variables.mSex = response.data.patientInfo.sex;
                    Variables.mBirthDate = response.data.patientInfo.birthDate;
                    Variables.mMobile = response.data.patientInfo.mobile;
                    Variables.mpic = response.data.patientInfo.pic;
                    Variables.mUserStatus = response.data.userStatus;

                    // Integer.valueOf throws if userStatus is not numeric. Status 3 opens the home
                    // screen, 2 (profile not finished) the profile form, and any other value opens
                    // the QR screen.
                    final int userStatus = Integer.valueOf(Variables.mUserStatus);
                    // `new Handler()` binds to the looper of the thread running this callback.
                    Handler handler = new Handler();
                    // The 10 ms delay runs navigation after this callback returns, including the
                    // progress-bar hide below.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (userStatus == 3) {
                                ActivityUtil.showActivity(LoginActivity.this, HomeActivity.class, true);
                            } else if (userStatus == Variables.USER_NOT_FINISH_USERINFO) {
                                TerminalActivity.showWithFragment(LoginActivity.this, ChangeUserInfoFragment.class, null);
                            } else {
                                ActivityUtil.showActivity(LoginActivity.this, QrActivity.class);
                            }
                        }
                    }, 10L);
                }
                // Runs for both good and bad responses, so the bar never stays visible after a
                // reply.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String errorMsg) {
                // Hidden before the toast so a failed check leaves the form usable for manual
                // login.
                mProgressBar.setVisibility(View.GONE);
                MethodUtils.showToast(getResources().getString(R.string.network_error), false);
            }
        }, UserInfo.class);
    }

}
