package com.baidu.bdg.rehab.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.baseui.BaseFragment;
import com.baidu.bdg.rehab.utils.TerminalActivity;
import com.lidroid.xutils.BitmapUtils;

/**
 * A simple {@link Fragment} subclass. Use the {@link MyDoctorFragment#newInstance} factory method
 * to create an instance of this fragment.
 */
public class MyDoctorFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private Activity mContext;
    private ViewGroup rootView;
    private ImageView mDoctorAvator;
    private ImageView mDoctorBossAvator;

    /**
     * Android recreates fragments through this no-argument constructor, so parameters are passed
     * through arguments instead of constructor fields.
     */
    public MyDoctorFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1, the doctor's name.
     * @param param2 Parameter 2, the URL of the doctor's picture.
     *
     * @return A new instance of fragment MyDoctorFragment.
     */
    public static MyDoctorFragment newInstance(String param1, String param2) {
        // Values in the arguments Bundle survive recreation and are read back in onCreate.
        MyDoctorFragment fragment = new MyDoctorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance. In that case both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to whoever receives the
        // returned view.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_my_doctor, container, false);
        mContext = getActivity();
        // initView must run after inflation, because it looks up views in rootView.
        initView();
        return rootView;
    }

    private void initView() {
        mDoctorAvator = (ImageView) rootView.findViewById(R.id.doctor_avator);
        mDoctorBossAvator = (ImageView) rootView.findViewById(R.id.doctor_boss_avator);
        // The doctor's picture; the chief's stays the default one, no caller knows it.
        new BitmapUtils(mContext).display(mDoctorAvator, mParam2);
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText("我的医生");
    }

    @Override
    protected void setRightView() {
        super.setRightView();
        mRightView.setImageResource(R.mipmap.doctor_head_right);
        mRightView.setVisibility(View.VISIBLE);
        // Books a follow-up with this doctor, under the names AppointmentFragment reads.
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putString("doctor_name", mParam1);
                args.putString("doctor_avator", mParam2);
                TerminalActivity.showWithFragment(getActivity(), AppointmentFragment.class, args);
            }
        });
    }
}
