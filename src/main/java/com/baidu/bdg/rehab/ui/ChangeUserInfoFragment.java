package com.baidu.bdg.rehab.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.baseui.BaseFragment;
import com.baidu.bdg.rehab.ui.view.DateTimePickDialogUtil;
import com.baidu.bdg.rehab.ui.view.GenderChooseDialog;
import com.baidu.bdg.rehab.utils.ActivityUtil;

public class ChangeUserInfoFragment extends BaseFragment {
    private DateTimePickDialogUtil dateTimePicKDialog;

    private TextView mInputTime;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_user_info, null);
        final TextView gender = (TextView) view.findViewById(R.id.value_gender);
        view.findViewById(R.id.layout_user_gender).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final GenderChooseDialog dialog = new GenderChooseDialog(getActivity());
                dialog.show();
                dialog.setImageCheck("男".equals(gender.getText().toString()) ? GenderChooseDialog.MALE
                        : "女".equals(gender.getText().toString()) ? GenderChooseDialog.FEMALE : -1);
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
        // The listener reads dateTimePicKDialog only when clicked. It is assigned below before the
        // view is returned, so it is set by then.
        birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateTimePicKDialog.dateTimePicKDialog(mInputTime);
            }
        });
        // Reads the birth text once, at creation. Later changes to mInputTime are not passed to
        // this constructor again.
        dateTimePicKDialog = new DateTimePickDialogUtil(getActivity(), (String) mInputTime.getText(), true);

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
        mRightTextView.setText("完成");
    }
}
