/*
 * A profile screen that shows the patient's avatar, phone, name, disease, sex and birthday from
 * static fields in Variables, lets the user edit each one through a dialog, and signs the user
 * out. When the view is created, the fields are either fetched from the server first or taken
 * straight from the cache, and the shared runnable then copies them into the views. Each edit
 * dialog writes the new value into its TextView before calling updatePatientInfo, which reads all
 * four TextViews back. The on-screen text is therefore the form state that is sent to the server.
 * On a successful update, the global patientInfo is refreshed and the home fragment redraws its
 * header.
 */
package com.baidu.bdg.rehab.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.RehabApplication;
import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.baidu.bdg.rehab.dao.UserInfo;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.ui.baseui.BaseFragment;
import com.baidu.bdg.rehab.ui.view.RoundedImageView;
import com.baidu.bdg.rehab.ui.view.photogallery.MediaChoseActivity;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.ValueStorage;
import com.baidu.bdg.rehab.utils.Variables;
import com.baidu.imc.IMPlusSDK;
import com.baidu.ufosdk.UfoSDK;
import com.lidroid.xutils.BitmapUtils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * One onClick handles every clickable row, dispatching on the view id, so a new row needs a
 * listener in createView and a case in onClick.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener{

    private TextView mHeadPhoneView;
    private RoundedImageView mUserHeadImg;
    private TextView mNameView;
    private TextView mDiseaseView;
    private TextView mSexView;
    private TextView mBirthdayView;
    private View mFeekbackView;
    private View mExitView;
    /**
     * The last image path returned by the picker. It stays null until a pick, and after that it is
     * sent with every update from this fragment instance.
     */
    private String photoPath;
    /**
     * The request code that onActivityResult matches; it is the only code handled there.
     */
    private static final int TAKE_PHOTO_REQUEST_ID = 1;
    private BitmapUtils bitmapUtils;
    /**
     * Assigned in createView by casting the host activity, so the host must be a BaseActivity.
     * Picasso and the expiry dialog use it.
     */
    private BaseActivity mContext;

    public Handler mHandler ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bitmapUtils = new BitmapUtils(getActivity());
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The runnable and the network callbacks use mContext, so they cannot run before this
        // assignment.
        mContext = (BaseActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_me, null);
        mHeadPhoneView = (TextView) view.findViewById(R.id.phone_number);
        mUserHeadImg = (RoundedImageView) view.findViewById(R.id.avator);
        mUserHeadImg.setOnClickListener(this);
        mNameView = (TextView) view.findViewById(R.id.person_item_name);
        mDiseaseView = (TextView) view.findViewById(R.id.person_item_disease);

        view.findViewById(R.id.person_name_layout).setOnClickListener(this);
        view.findViewById(R.id.person_disease_layout).setOnClickListener(this);
        mSexView = (TextView) view.findViewById(R.id.person_sex_view);
        view.findViewById(R.id.person_sex_layout).setOnClickListener(this);
        mBirthdayView = (TextView) view.findViewById(R.id.person_item_birthday);
        view.findViewById(R.id.person_birthday_layout).setOnClickListener(this);
        mFeekbackView = view.findViewById(R.id.feedback_layout);
        mFeekbackView.setOnClickListener(this);
        mExitView = view.findViewById(R.id.exit_layout);
        mExitView.setOnClickListener(this);
        // A missing cached name or a set ifShowExp forces a server fetch, and the views are filled
        // when the response arrives. Otherwise they are filled at once from Variables. The
        // runnable writes to the views, so this must stay after every findViewById above.
        if(TextUtils.isEmpty(Variables.mPatientName) || Variables.ifShowExp) {
            getPatientInfo(runnable);
        } else {
            runnable.run();
        }
        return view;
    }

    /**
     * Copies the cached Variables into the views. Both the direct path in createView and the
     * getPatientInfo callback use it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // An empty or null picture URL falls back to the bundled default icon.
            if(TextUtils.isEmpty(Variables.mpic)) {
                Picasso.with(mContext).load(R.mipmap.default_icon).into(mUserHeadImg);
            } else {
                Picasso.with(mContext).load(Variables.mpic).into(mUserHeadImg);
            }
            mHeadPhoneView.setText(Variables.mMobile);
            mNameView.setText(Variables.mPatientName);
            mDiseaseView.setText(Variables.mDisease);

            String sex = Variables.mSex;
            // A numeric sex code from the server is turned into display text by
            // MethodUtils.getDispSex. Text that is already non-numeric is shown as it is.
            if(TextUtils.isDigitsOnly(sex)) {
                sex = MethodUtils.getDispSex(sex);
            }
            mSexView.setText(sex);

            String birthday = Variables.mBirthDate;
            // Converts the compact server form to the dashed form that changeBirthday parses, for
            // example 19850312 becomes 1985-03-12. An empty string counts as digits-only, the
            // parse throws, and the raw value is kept and shown.
            if(TextUtils.isDigitsOnly(birthday)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                try {
                    Date date = format.parse(birthday);
                    format = new SimpleDateFormat("yyyy-MM-dd");
                    birthday = format.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            mBirthdayView.setText(birthday);
        }
    };

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText("个人信息");
    }

    @Override
    protected void setLeftView() {
        super.setLeftView();
        mLeftView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Name and disease share changeName, which edits whichever TextView is passed in.
        int id = v.getId();
        switch (id) {
            case R.id.avator:
                // Choose the new avator.
                takeOrChoosePhoto();
                break;
            case R.id.person_name_layout:
                changeName(mNameView);
                break;
            case R.id.person_sex_layout:
                changeSexType();
                break;
            case R.id.person_birthday_layout:
                // The displayed text is already yyyy-MM-dd here, from the runnable or from the
                // picker dialog, so changeBirthday can parse it.
                changeBirthday(mBirthdayView.getText().toString());
                break;
            case R.id.person_disease_layout:
                changeName(mDiseaseView);
                break;
            case R.id.feedback_layout:
                Intent intent = UfoSDK.getStartFaqIntent(getActivity());
                startActivity(intent);
                // feedback
                break;
            case R.id.exit_layout:
                exitApplication();
                break;
        }

    }

    /**
     * The picker's result comes back through onActivityResult under TAKE_PHOTO_REQUEST_ID as a
     * string list in the "data" extra.
     */
    private void takeOrChoosePhoto() {
        Intent intent = new Intent(getActivity(), MediaChoseActivity.class);
        intent.putExtra("chose_mode", 0);
        intent.putExtra("crop", true);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_ID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so cancelling the picker leaves the avatar and photoPath
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO_REQUEST_ID:
                    ArrayList<String> arrayList = data.getStringArrayListExtra("data");
                    if (arrayList != null && arrayList.size() > 0) {
                        // Only the first returned path is used.
                        photoPath = arrayList.get(0);
                        if(!TextUtils.isEmpty(photoPath)) {
                            Variables.mpic = "file://" + photoPath;
                            Picasso.with(mContext).load(Variables.mpic).into(mUserHeadImg);
                        }
                        // The update runs whenever the list is non-empty. It resends the current
                        // name, sex, birthday and disease along with photoPath.
                        updatePatientInfo();
                    }
                    break;
            }
        }
    }


    private void changeBirthday(String tbBirthday)
    {

        LinearLayout dateTimeLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.date_time_picker, null);
        final DatePicker datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.datepicker);
        Calendar calendar = Calendar.getInstance();
        // The picker starts on the displayed date. Empty or unparsable text falls back to today's
        // date.
        if (!TextUtils.isEmpty(tbBirthday))
        {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try
            {
                date = format.parse(tbBirthday);
            } catch (ParseException e)
            {
                e.printStackTrace();
            }
            if (date != null)
            {
                calendar.setTime(date);
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which matches what DatePicker.init expects. For example,
        // 1985-03-12 gives month 2.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // No change listener is set because the picked value is only read when the user confirms.
        datePicker.init(year, month, day, null);

        // Capping the picker at the current time keeps a future birthday from being chosen.
        datePicker.setMaxDate(Calendar.getInstance().getTime().getTime());

        new AlertDialog.Builder(getActivity())
                .setTitle("编辑生日")
                .setView(dateTimeLayout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // The calendar keeps the current time of day, and set only replaces year,
                        // month and day. The formatter then drops the time.
                        Calendar c = Calendar.getInstance();
                        c.set(datePicker.getYear(), datePicker.getMonth(),
                                datePicker.getDayOfMonth());
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String result = format.format(c.getTime());
                        if (!result.equals(mBirthdayView.getText()))
                        {
                            mBirthdayView.setText(format.format(c.getTime()));
                        }
                        // updatePatientInfo runs on every confirm, whether or not the text was
                        // replaced.
                        updatePatientInfo();
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * Opens a single-field edit dialog for any profile TextView. The title is 编辑 followed by the
     * text of a sibling view tagged "label" inside the TextView's parent. If there is no such
     * sibling, the title is just 编辑.
     */
    private void changeName(final TextView textView)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.edit_dialog_layout, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_head_title);
        TextView label = (TextView) ((View) textView.getParent()).findViewWithTag("label");
        String dispLabel = "编辑";
        if(label != null) {
            dispLabel += label.getText();
        }
        title.setText(dispLabel);
        final EditText editText = (EditText) view.findViewById(R.id.dialog_edit_view);
        editText.setText(textView.getText());
        builder.setView(view);
        // The buttons are swapped: the positive slot shows 取消 and does nothing, while the negative
        // slot shows 确定 and saves.
        builder.setPositiveButton("取消", null);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Empty input is ignored. Whitespace-only input passes this check, though. For the
                // name row it is written to the view, then updatePatientInfo trims it to empty,
                // shows 名字不能为空 and sends no request. For the disease row, an empty trimmed disease
                // is sent.
                if (!TextUtils.isEmpty(editText.getText().toString()) && !editText.getText().equals(textView.getText())) {
                    textView.setText(editText.getText());
                    updatePatientInfo();
                }
                dialog.dismiss();
            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // The keyboard is shown on show and hidden on dismiss, so it closes however the
                // dialog ends, including a touch outside.
                MethodUtils.showSoftInput(editText);
            }
        });
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                MethodUtils.hideSoftInput(editText);
            }
        });
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    private void changeSexType()
    {
        // Index 0 is 男 and 1 is 女. updatePatientInfo maps exactly 男 to "1" and any other text to
        // "2".
        final CharSequence[] items = { "男", "女" };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog dialog = builder.setItems(items, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // Picking the value already shown sends no request.
                if (!mSexView.getText().equals(items[which])) {
                    mSexView.setText(items[which]);
                    updatePatientInfo();
                }
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    private void exitApplication()
    {
        AlertDialog alert = new AlertDialog.Builder(getActivity())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage("确认退出医聊？")
                .setNegativeButton("取消", null)
                .setPositiveButton("退出", new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Sign-out order: the server-side unbind, sent while the session cookie
                        // still names the user, then IM logout, cookie cleared, ifShowExp reset,
                        // push stopped, and the login screen is shown.
                        NetworkProvider.bindPush(new NetworkCallbackListener<ErrorInfo>() {
                            @Override
                            public void onSuccess(ErrorInfo response) {
                                Log.d("MeFragment", "unbind push to php succ!");
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                Log.d("MeFragment", "unbind push to php failed!");
                            }
                        }, Variables.pushUserID, Variables.pushChannelID, Variables.pushAppID, false, ErrorInfo.class);
                        IMPlusSDK.getImpClient().logout();
                        // so that a change of network logs no one in to IM again
                        ValueStorage.put("hi_current_user_id", null);
                        ValueStorage.put("login_token", null);
                        Log.d("UUUU","LogOut HI");
                        MethodUtils.cleanCookie();
                        // Once the flag is cleared, a later session fetches from the cache and no
                        // longer meets the expiry dialog in updatePatientInfo unless the flag is
                        // set again.
                        Variables.ifShowExp = false;
                        // Any exception from stopping push is only logged, so the login screen is
                        // still shown.
                        try {
                            PushManager.stopWork(getActivity());
                        } catch (Exception e) {
                            Log.d("exception", e.getMessage());
                        }
                        ActivityUtil.showActivity(getActivity(), LoginActivity.class, true);
                    }
                }).create();
        // A window feature has to be requested before the dialog's content is installed, which is
        // why this comes before show().
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();
    }

    /**
     * Reads the four TextViews, trimmed, as the values to save. It returns true only when a
     * request was sent, and the callers in this fragment ignore the result. The checks run in
     * order: an empty name gives a toast, then a set ifShowExp gives the expiry dialog, and
     * otherwise the request goes out.
     */
    private boolean updatePatientInfo() {
        boolean ifStarted = false;
        final String name = mNameView.getText().toString().trim();
        final String disease = mDiseaseView.getText().toString().trim();
        final String sex = mSexView.getText().toString().trim();
        final String birthday = mBirthdayView.getText().toString().trim();
        String s;
        // Any text other than 男, including empty, is sent as "2".
        if(sex.equals("男")) {
            s = "1";
        } else {
            s = "2";
        }
        final String sexType = s;
        if(TextUtils.isEmpty(name)) {
            MethodUtils.showToast("名字不能为空" , false);
        } else if(Variables.ifShowExp) {
            MethodUtils.alertExpDialog(mContext);
        } else {
            ifStarted = true;
            // photoPath may be null here when no picture was chosen in this fragment instance.
            NetworkProvider.updateUserInfo(new NetworkCallbackListener<ErrorInfo>() {
                @Override
                public void onSuccess(ErrorInfo response) {
                    // Only a non-null response with error 0 counts as saved. Any other response
                    // gives the error toast and leaves the cached data untouched.
                    if(response != null && response.error == 0) {
                        MethodUtils.showToast("修改成功", false);
                        Calendar c = Calendar.getInstance();
                        // Age is the difference in calendar years only. Someone born 1990-12-31
                        // and saved on 2020-01-01 gets 30. An empty or unparsable birthday leaves
                        // age at 0, which then passes the check below and is stored as "0".
                        int age = 0;
                        if (!TextUtils.isEmpty(birthday)) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            Date yearDate = null;
                            try {
                                yearDate = format.parse(birthday);
                                int curYear = c.get(Calendar.YEAR);
                                c.setTime(yearDate);
                                int bYear = c.get(Calendar.YEAR);
                                age = curYear - bYear;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        Variables.mPatientName = name;
                        Variables.patientInfo.name = name;
                        //男――1；女――2
                        Variables.patientInfo.sex = sexType;
                        // A birthday in a future year gives a negative age, which is not stored.
                        if (age >= 0) {
                            Variables.patientInfo.age = String.valueOf(age);
                        }
                        Variables.patientInfo.disease = disease;
                        // headPic changes only after a pick in this fragment instance. Otherwise
                        // the earlier value is kept.
                        if (photoPath != null) {
                            Variables.patientInfo.headPic = "file://" + photoPath;
                        }
                        // Refreshes the home screen header through a static reference to that
                        // fragment.
                        HomeFragment.thisFragment.updateHeader();
                    } else {
                        MethodUtils.showToast("个人信息修改出错", false);
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    // The message comes from the application context rather than the fragment's
                    // activity.
                    MethodUtils.showToast(RehabApplication.getContext().getString(R.string.network_error), false);
                }
            }, name, sexType, birthday, photoPath, disease, ErrorInfo.class);
        }
        return ifStarted;
    }

    // Loads the patient info from the server, then runs the given callback.
    private void getPatientInfo(final Runnable runnable) {
        String cookie = MethodUtils.getCookie();
        Variables.mCookie = cookie;
        NetworkProvider.getLoginInfo(new NetworkCallbackListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo response) {
                // Any other response, a null one or one with a nonzero error, runs nothing. The
                // cache is then left unchanged and the views stay unfilled, with no message.
                if(response != null && response.error == 0){
                    Variables.mPatientName = response.data.patientInfo.patientName;
                    Variables.mDisease = response.data.patientInfo.disease;
                    Variables.mSex = response.data.patientInfo.sex;
                    Variables.mBirthDate = response.data.patientInfo.birthDate;
                    Variables.mMobile = response.data.patientInfo.mobile;
                    Variables.mpic = response.data.patientInfo.pic;
                    Variables.mUserStatus = response.data.userStatus;
                    // The runnable is called only after every cached field has been assigned, so
                    // it never shows a mix of old and new values.
                    runnable.run();

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Only a transport failure produces a toast. Its text comes from the application,
                // as the fragment may have left its activity by then.
                MethodUtils.showToast(RehabApplication.getContext().getString(R.string.network_error), false);
            }
        }, UserInfo.class);
    }
}
