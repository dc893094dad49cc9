/*
 * Footer for the home list with four tap targets: one opens all messages, one the personal center,
 * one closes the profile-completion prompt, and one opens the camera screen to add a case. Closing
 * the prompt hides it and stores the flag isShowUserInfo in ValueStorage, and the constructor
 * checks that flag so the prompt stays hidden in later instances. noDataView and lookMore are
 * public so the owning screen can show or hide them itself.
 */
package com.baidu.bdg.rehab.view.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.AllMessageActivity;
import com.baidu.bdg.rehab.ui.HomeActivity;
import com.baidu.bdg.rehab.ui.MyCameraActivity;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.ValueStorage;

public class FirstFootView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private View userInfoView;
    public View noDataView;
    private ImageView closeInfo;
    private TextView addCaseText;
    private TextView addUserInfo;
    public View lookMore;

    public FirstFootView(Context context) {
        super(context);
        mContext = context;
        inflate(context, R.layout.first_footview_layout, this);
        userInfoView = findViewById(R.id.finish_userinfo);
        closeInfo = (ImageView) findViewById(R.id.close_close);
        closeInfo.setOnClickListener(this);
        addCaseText = (TextView) findViewById(R.id.add_case);
        addCaseText.setOnClickListener(this);
        noDataView = findViewById(R.id.empty_message_layout);
        addUserInfo = (TextView) findViewById(R.id.user_add_info);
        addUserInfo.setOnClickListener(this);
        lookMore = findViewById(R.id.look_more);
        lookMore.setOnClickListener(this);
        if (ValueStorage.getBoolean("isShowUserInfo")) {
            userInfoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.look_more:
                ActivityUtil.showActivity(mContext, AllMessageActivity.class);
                break;
            case R.id.user_add_info:
                HomeActivity.homeActivity.gotoPersonCenter();
                break;
            case R.id.close_close:
                userInfoView.setVisibility(View.GONE);
                ValueStorage.put("isShowUserInfo", true);
                break;
            case R.id.add_case:
                ActivityUtil.showActivity(mContext, MyCameraActivity.class);
                break;
        }
    }
}
