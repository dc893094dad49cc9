/*
 * Edits the user's gender and birth date. A chooser dialog and a date picker write straight into
 * the form's text views. The 完成 button in the base fragment's right slot sends those values, with
 * Variables.mPatientName and Variables.mDisease, to the server. A symptom row opens
 * SymptomActivity. On success VerifyActivity.loginActivity re-checks the login and the host is
 * finished; failures only show a toast.
 */
package com.baidu.bdg.rehab.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.RehabApplication;
import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseFragment;
import com.baidu.bdg.rehab.ui.view.DateTimePickDialogUtil;
import com.baidu.bdg.rehab.ui.view.GenderChooseDialog;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.Variables;

public class ChangeUserInfoFragment extends BaseFragment {
    /**
     * Built near the end of createView, after the birth row's listener that uses it; the listener
     * only runs on a later click, when it is already assigned.
     */
    private DateTimePickDialogUtil dateTimePicKDialog;

    private TextView mInputTime;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_user_info, null);
        // This TextView is the only holder of the gender choice; the dialog and the submit both
        // read its text.
        final TextView gender = (TextView) view.findViewById(R.id.value_gender);
        view.findViewById(R.id.layout_user_gender).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final GenderChooseDialog dialog = new GenderChooseDialog(getActivity());
                dialog.show();
                // Marks the current choice: MALE for 男, FEMALE for 女, and -1 when the text is
                // neither, for example still blank.
                dialog.setImageCheck("男".equals(gender.getText().toString()) ? GenderChooseDialog.MALE
                        : "女".equals(gender.getText().toString()) ? GenderChooseDialog.FEMALE : -1);
                // Each button writes its label into the form and closes the dialog; nothing is
                // sent until 完成.
                dialog.setmOnFemalClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gender.setText("女");
                        dialog.dismiss();
                    }
                });
                dialog.setmOnMaleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gender.setText("男");
                        dialog.dismiss();
                    }
                });
            }
        });
        view.findViewById(R.id.user_info_desease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.showActivity(getActivity(), SymptomActivity.class);
            }
        });
        View birthday = view.findViewById(R.id.layout_user_birth);
        mInputTime = (TextView) view.findViewById(R.id.value_birth);
        birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handed mInputTime, the view whose text is later sent as the birth date.
                dateTimePicKDialog.dateTimePicKDialog(mInputTime);
            }
        });
        // Seeded with the birth text present when the view is created.
        dateTimePicKDialog = new DateTimePickDialogUtil(getActivity(), (String) mInputTime.getText(), true);
        // 完成 saves the sex (男 1, 女 2) and birth date; the login screen then reads the status
        // again and sends the user on.
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so it holds whatever the dialog last wrote.
                String sex = gender.getText().toString();
                NetworkProvider.updateUserInfo(new NetworkCallbackListener<ErrorInfo>() {
                    @Override
                    public void onSuccess(ErrorInfo response) {
                        if (response != null && response.error == 0) {
                            // Reached through a static field of VerifyActivity before this host is
                            // finished.
                            VerifyActivity.loginActivity.checkLoginInfo();
                            // The answer can come after the form was left; there is then nothing to close.
                            if (getActivity() != null) {
                                finish();
                            }
                        } else {
                            // A null response or non-zero error keeps the form open with only this
                            // toast.
                            MethodUtils.showToast("个人信息修改出错", false);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Uses the application context, which stays usable even after the fragment
                        // has left its activity.
                        MethodUtils.showToast(RehabApplication.getContext().getString(R.string.network_error), false);
                    }
                }, Variables.mPatientName, "男".equals(sex) ? "1" : "女".equals(sex) ? "2" : "",
                        mInputTime.getText().toString(), null, Variables.mDisease, ErrorInfo.class);
            }
        });

        return view;
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText("修改个人信息");
    }

    @Override
    protected void setRightView() {
        super.setRightView();
        // Labels the right view whose layout gets the submit listener in createView.
        mRightTextView.setText("完成");
        mRightTextView.setVisibility(View.VISIBLE);
    }
}
