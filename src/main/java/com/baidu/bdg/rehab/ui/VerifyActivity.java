/*
 * Holds the phone number, the transaction id and the code's deadline, all seeded from the extras
 * and replaced when a new code is requested. A CountDownTimer ties the resend button to the
 * deadline. Login checks the deadline on the device before sending the phone, the code and the
 * latest transaction id. A successful login stores the cookie, starts the IM login in the
 * background, hands control back to the static loginActivity and closes this screen.
 */
package com.baidu.bdg.rehab.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.dao.LoginData;
import com.baidu.bdg.rehab.dao.VerifyData;
import com.baidu.bdg.rehab.data.TokenProperty;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.ValueStorage;
import com.baidu.imc.IMPlusSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Second login step: the user types the SMS code sent to phone_number and logs in with it. The
 * code is valid until validate_time (epoch ms); after that a new one can be requested.
 */
public class VerifyActivity extends BaseActivity {

    /**
     * The phone-number screen that opened this one; it goes on once the login succeeds.
     */
    public static LoginActivity loginActivity;

    private TextView mResendText;
    private EditText mCodeText;
    private ProgressBar mProgressBar;

    private String mPhoneNumber;
    /**
     * Changes with every successful resend, and login always sends the latest one.
     */
    private String mTransId;
    private CountDownTimer mTimer;
    /**
     * Epoch-ms deadline of the current code, compared with the clock at login.
     */
    private long mValidateTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);

        mPhoneNumber = getIntent().getStringExtra("phone_number");
        mTransId = getIntent().getStringExtra("trans_id");

        ((TextView) findViewById(R.id.phone_number)).setText(mPhoneNumber);
        mCodeText = (EditText) findViewById(R.id.verify_code);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        mResendText = (TextView) findViewById(R.id.get_verify_code);
        mResendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendCode();
            }
        });
        Button loginButton = (Button) findViewById(R.id.button);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        // The validate_time extra must be a decimal epoch-ms string; Long.parseLong throws
        // otherwise.
        startCountDown(Long.parseLong(getIntent().getStringExtra("validate_time")));
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText("输入验证码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so that no tick writes to the button after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Counts down to validateTime on the resend button, which can be tapped only once the time is
     * up.
     */
    private void startCountDown(long validateTime) {
        mValidateTime = validateTime;
        // Only one timer runs at a time: a resend replaces the old countdown with one for the new
        // deadline.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mResendText.setEnabled(false);
        // A deadline already past gives a 0 ms timer, which finishes at once and enables the
        // button. A deadline 60000 ms ahead ticks each second, showing the whole seconds left,
        // rounded down.
        mTimer = new CountDownTimer(Math.max(0, validateTime - System.currentTimeMillis()), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mResendText.setText("重新获取(" + (millisUntilFinished / 1000) + "秒)");
            }

            @Override
            public void onFinish() {
                mResendText.setEnabled(true);
                mResendText.setText("重新获取验证码");
            }
        }.start();
    }

    private void resendCode() {
        // The spinner stays until one of the two callbacks hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        NetworkProvider.getVerifyCode(new NetworkCallbackListener<VerifyData>() {
            @Override
            public void onSuccess(VerifyData response) {
                mProgressBar.setVisibility(View.GONE);
                // An error of 0 means a new code was sent; any other value, or no response, shows
                // the server's message or a default one.
                if (response != null && response.error == 0) {
                    mTransId = response.data.transID;
                    // overTime is parsed as an int and added as milliseconds: 60000 puts the
                    // deadline one minute from now.
                    startCountDown(System.currentTimeMillis() + Integer.valueOf(response.data.overTime));
                } else {
                    MethodUtils.showToast(response != null && !TextUtils.isEmpty(response.errorMessage)
                            ? response.errorMessage : "验证码发送失败", false);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                mProgressBar.setVisibility(View.GONE);
                MethodUtils.showToast(getResources().getString(R.string.network_error), false);
            }
        }, VerifyData.class, mPhoneNumber, 1);
    }

    private void login() {
        String code = mCodeText.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            MethodUtils.showToast("请输入验证码", false);
            return;
        }
        // Checked on the device so that an expired code isn't sent; the user must request a new
        // one first.
        if (System.currentTimeMillis() > mValidateTime) {
            MethodUtils.showToast("验证码已过期，请重新获取", false);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", mPhoneNumber);
        params.put("code", code);
        // The transaction id, from the extras or from the last resend, pairs the code with the
        // request that sent it.
        params.put("trans_id", mTransId);
        mProgressBar.setVisibility(View.VISIBLE);
        NetworkProvider.login(params, LoginData.class, new NetworkCallbackListener<LoginData>() {
            @Override
            public void onSuccess(LoginData response) {
                mProgressBar.setVisibility(View.GONE);
                if (response != null && response.error == 0) {
                    // The cookie is stored first, then the IM login is started; it runs in the
                    // background, and finish does not wait for it.
                    MethodUtils.setCookie(response.cookie);
                    loginIm();
                    // The login screen reads the profile and opens Home or the QR screen.
                    loginActivity.checkLoginInfo();
                    finish();
                } else {
                    MethodUtils.showToast(response != null && !TextUtils.isEmpty(response.errorMessage)
                            ? response.errorMessage : "登录失败", false);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                mProgressBar.setVisibility(View.GONE);
                MethodUtils.showToast(getResources().getString(R.string.network_error), false);
            }
        });
    }

    /**
     * Fetches the IM id and token of the new session and keeps them, under the keys the network
     * receiver logs in again with, then logs the IM client in.
     */
    private void loginIm() {
        NetworkProvider.refreshHiToken(mPhoneNumber, TokenProperty.class, new NetworkCallbackListener<TokenProperty>() {
            @Override
            public void onSuccess(TokenProperty response) {
                // An error response or a missing data block stores nothing and skips the IM login,
                // as does a network failure.
                if (response != null && response.error == 0 && response.data != null) {
                    ValueStorage.put("hi_current_user_id", response.data.id);
                    ValueStorage.put("login_token", response.data.token);
                    // Both values are stored before the login call, so they are kept even if this
                    // IM login fails.
                    IMPlusSDK.getImpClient().login(response.data.id, response.data.token);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }
}
