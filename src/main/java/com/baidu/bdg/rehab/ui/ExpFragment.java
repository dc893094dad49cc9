package com.baidu.bdg.rehab.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.Variables;

/**
 * The experience-mode banner: shown while the app runs in experience mode; a tap tells the user
 * what that mode can't do.
 */
public class ExpFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View banner = inflater.inflate(R.layout.fragment_exp, container, false);
        banner.setVisibility(Variables.ifShowExp ? View.VISIBLE : View.GONE);
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodUtils.alertExpDialog(getActivity());
            }
        });
        return banner;
    }
}
