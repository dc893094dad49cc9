/*
 * Shows a waiting screen after registration. Its title and message depend on
 * Variables.mUserStatus: "5" means the account is being created, "6" means the plan is. Any other
 * status keeps the layout's default text.
 */
package com.baidu.bdg.rehab.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.baseui.BaseFragment;
import com.baidu.bdg.rehab.utils.TerminalActivity;
import com.baidu.bdg.rehab.utils.Variables;

public class RegisterResultFragment extends BaseFragment{

    /**
     * Pops the back stack up to and including the "login" entry, then one more entry, before
     * adding this fragment. So going back does not return to the registration screens.
     */
    public static void show(TerminalActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.popBackStackImmediate("login", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.popBackStackImmediate();
        RegisterResultFragment fragment = new RegisterResultFragment();
        activity.addFragment(fragment);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_result, null);
        TextView textView = (TextView) view.findViewById(R.id.note);
        if(Variables.mUserStatus.equals("5")) {
            textView.setText("正在为您创建账户，请稍安勿躁，创建完毕将短信通知您");
        } else if(Variables.mUserStatus.equals("6")) {
            textView.setText("正在为您创建方案，请稍安勿躁，创建完毕将短信通知您");
        }
        return view;
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        if(Variables.mUserStatus.equals("5")) {
            mTitle.setText("个人账户创建中");
        } else if(Variables.mUserStatus.equals("6")) {
            mTitle.setText("等待创建方案");
        }
    }

    @Override
    protected void setLeftView() {
        super.setLeftView();
        // The back view is hidden, leaving no in-screen way to return from this result.
        mLeftView.setVisibility(View.GONE);
    }
}
