/*
 * Lets the patient book one follow-up slot, morning or afternoon, on a day picked from a month
 * calendar. Each month change fetches that month's remaining counts per day and the current
 * booking, then marks the scheduled days on the calendar and whether they are full. It also
 * re-runs the day selection for the clicked day so the booking panel shows the new data. Selecting
 * a day fills the panel with counts and decides which half-day buttons and the add button are
 * enabled. A successful add records the booking in mBookedInfo and switches the header through
 * changebookedTitle. mReferralList, mBookedInfo and mCurDate are shared by these callbacks, so the
 * day listener only has data once a month fetch has filled them.
 */
package com.baidu.bdg.rehab.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.baidu.bdg.rehab.dao.ReferralList;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseFragment;
import com.baidu.bdg.rehab.ui.view.ListViewForScrollView;
import com.baidu.bdg.rehab.ui.view.RoundedImageView;
import com.baidu.bdg.rehab.ui.view.calendar.Day;
import com.baidu.bdg.rehab.ui.view.calendar.ExtendedCalendarView;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.lidroid.xutils.BitmapUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class AppointmentFragment extends BaseFragment {
    private View mBookView;
    private RadioButton mBtnAm;
    private RadioButton mBtnPm;
    private TextView mCountAm;
    private TextView mCountPm;

    /**
     * 日历使用的控件start
     */
    ExtendedCalendarView mCalendarView;
    ListViewForScrollView mListView;
    ReferralList mData;
    Button mBtnAdd;
    LinearLayout mLayoutNotAdd;
    ViewGroup mLayoutAdded;
    TextView mTvAddTitle;
    RoundedImageView mAvatar;
    private TextView mName;
    private RadioGroup mCheckGroup;

    private Context mContext;
    private String mCurDate;
    private String curMonth;
    /**
     * Eight-digit year-month-day form used for the keys of mReferralList, for mCurDate, for the
     * booked date and for the date sent with the add request.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Month-and-day form used only when changebookedTitle builds the booked message.
     */
    private SimpleDateFormat mStrDateFormat = new SimpleDateFormat("MM月dd日");

    /**
     * Scheduled days of the visible month. It is cleared on each month change and then handed to
     * the calendar as its markers.
     */
    private ArrayList<Day> mHasDatadays;
    /**
     * Scratch calendar, reused to split each parsed key into day of month, year and month.
     */
    private Calendar cal;


    private BitmapUtils bitmapUtils;
    /**
     * Map from yyyyMMdd string to that day's counts. It stays null until a fetch succeeds, and
     * while it is null every day selection hides the booking panel.
     */
    private HashMap<String, ReferralList.ReferralOneDayInfo> mReferralList;

    /**
     * 日历使用的控件end
     */

    private ReferralList.BookedInfo mBookedInfo;
    /**
     * Entry for the last selected day. Each selection resets it to null before the lookup.
     */
    private ReferralList.ReferralOneDayInfo oneDay;
    /**
     * Each selected Date is compared with this, and earlier days get their controls locked.
     */
    private Date today;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment, container, false);

        mLayoutNotAdd = (LinearLayout) view.findViewById(R.id.layout_not_add);
        mLayoutAdded = (ViewGroup) view.findViewById(R.id.layout_add_success);
        mTvAddTitle = (TextView) view.findViewById(R.id.tv_add_text);
        mAvatar = (RoundedImageView) view.findViewById(R.id.avatar);
        mName = (TextView) view.findViewById(R.id.doctor_name);
        mBookView = view.findViewById(R.id.layout_book);
        mBtnAdd = (Button) view.findViewById(R.id.btn_add);
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            public void onError(String errorMsg) {
                MethodUtils.showToast("加号失败", false);
            }

            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when no button is checked, for example after
                // clearCheck.
                int id = mCheckGroup.getCheckedRadioButtonId();
                if (id == -1) {
                    onError("加号失败，请先选择上/午!");
                } else {
                    // Half-day code: 0 is morning and 1 is afternoon. The same code is stored in
                    // amPm, and changebookedTitle reads "1" as afternoon.
                    int halfDay = 0;
                    if (id == R.id.pm_btn) {
                        halfDay = 1;
                    }
                    // A final copy is needed so the anonymous callback below can read the value.
                    final int fHalfDay = halfDay;
                    NetworkProvider.setReferral(new NetworkCallbackListener<ErrorInfo>() {
                        @Override
                        public void onSuccess(ErrorInfo response) {
                            // An error of 0 means the server accepted the booking. Any other value
                            // is passed to onError together with the server's message.
                            if (response.error == 0) {
                                // mBookedInfo can be null if the month fetch returned no booking,
                                // so one is created here for the header to use.
                                if (mBookedInfo == null) {
                                    mBookedInfo = new ReferralList.BookedInfo();
                                }
                                // Once booked is "1", every later day selection locks the
                                // controls, and changebookedTitle shows the booked layout.
                                mBookedInfo.booked = "1";
                                mBookedInfo.amPm = String.valueOf(fHalfDay);
                                mBookedInfo.date = mCurDate;
                                changebookedTitle();
                                MethodUtils.showToast("加号成功", false);

                                // Any exception raised while reaching the home page adapter is
                                // caught and logged, so the success path above still completes.
                                try {
                                    HomeActivity.homeActivity.getHomePageAdapter().notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                String errorMessage = response.errorMessage;
                                onError(errorMessage);
                            }
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            onError("");
                        }
                    }, ErrorInfo.class, mCurDate, halfDay);
                }

            }
        });
        mCountAm = (TextView) view.findViewById(R.id.am_left);
        mCountPm = (TextView) view.findViewById(R.id.pm_left);
        mCheckGroup = (RadioGroup) view.findViewById(R.id.left_check_group);
        mBtnAm = (RadioButton) view.findViewById(R.id.am_btn);
        mBtnPm = (RadioButton) view.findViewById(R.id.pm_btn);
        mCalendarView = (ExtendedCalendarView) view.findViewById(R.id.calendar);
        mHasDatadays = new ArrayList<>();
        cal = Calendar.getInstance();
        // Nothing is tapped yet, so this is today at midnight, the form the picked days come in.
        today = mCalendarView.getClickedDate();
        bitmapUtils = new BitmapUtils(getActivity());

        // Runs only after mName, mAvatar and mBookView are bound, because initView writes to them.
        initView();
        mCalendarView.setOnMonthChangedListener(new ExtendedCalendarView.OnMonthChangedListener() {
            @Override
            public void onMonthChangedListener(String month) {
                // The month string from the calendar is passed unchanged to getReferralList.
                curMonth = month;
                // Old markers are cleared and redrawn before the request, and the panel is hidden,
                // because the earlier selection may not belong to the new data.
                mHasDatadays.clear();
                mCalendarView.refreshCalendar();
                mBookView.setVisibility(View.GONE);
                NetworkProvider.getReferralList(new NetworkCallbackListener<ReferralList>() {
                    @Override
                    public void onSuccess(ReferralList response) {
                        if (response != null && response.data != null) {
                            mReferralList = response.data.referralList;
                            mBookedInfo = response.data.bookedInfo;
                            // The header is set from the server's booking only on the first
                            // successful load. Later month changes leave it as it is.
                            if (firstInitMonth) {
                                firstInitMonth = false;
                                changebookedTitle();
                            }

                            // A null map returns before setDaysData, so the calendar keeps the
                            // empty markers drawn above.
                            if (mReferralList == null) {
                                return;
                            }
                            for (String key : mReferralList.keySet()) {

                                ReferralList.ReferralOneDayInfo oneDay = mReferralList.get(key);
                                if (oneDay != null) {
                                    Date date = null;
                                    try {
                                        // A key that does not parse is logged and skipped, so it
                                        // gets no marker.
                                        date = mDateFormat.parse(key);

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        continue;
                                    }

                                    // Both dates sit at midnight, so equality means the same day.
                                    // Firing the selection again refreshes the panel with the
                                    // counts just loaded.
                                    Date clickDate = mCalendarView.getClickedDate();
                                    if (date.compareTo(clickDate) == 0) { // 设置数据后重新选中已点击的日期
                                        if (mCalendarView.mDaySelectedListener != null) {
                                            mCalendarView.mDaySelectedListener.onDaySelected(date);
                                        }
                                    }


                                    cal.setTime(date);
                                    // Counts are strings, so a day counts as full only when each
                                    // half is exactly "0" or has no count.
                                    boolean nonData = (oneDay.amLeft == null || oneDay.amLeft.equals("0"))
                                            && (oneDay.pmLeft == null || oneDay.pmLeft.equals("0"));
                                    // The month comes from Calendar.MONTH, which is zero-based, so
                                    // January is 0. nonData marks the day as full.
                                    Day day = new Day(mContext, cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), nonData);
                                    mHasDatadays.add(day);
                                }
                            }
                        } else {
                            MethodUtils.showToast("获取出诊信息失败", false);
                        }
                        // The markers are pushed and redrawn on success and on failure alike.
                        // After a failure the list is the one emptied at the start of the month
                        // change.
                        mCalendarView.setDaysData(mHasDatadays);
                        mCalendarView.refreshCalendar();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        MethodUtils.showToast("没有数据", false);
                        mCalendarView.setDaysData(mHasDatadays);
                        mCalendarView.refreshCalendar();
                    }
                }, curMonth, ReferralList.class);

            }
        });


        mCalendarView.setOnDaySelectedListener(new ExtendedCalendarView.OnDaySelectedListener() {
            @Override
            public void onDaySelected(Date day) {
                // mCurDate is set before the lookup, and the add button sends it. On a day without
                // a schedule the panel is hidden, so no add can be sent.
                mCurDate = mDateFormat.format(day);
                oneDay = null;
                // The lookup is assigned inside the condition, so oneDay holds the entry whenever
                // execution continues past this check.
                if (mReferralList == null || (oneDay = mReferralList.get(mCurDate)) == null) {
                    mBookView.setVisibility(View.GONE);
                    return;
                }

                if (oneDay.amLeft == null && oneDay.pmLeft == null) { //当天没有排班
                    mBookView.setVisibility(View.GONE);
                } else {
                    mBookView.setVisibility(View.VISIBLE);
                    // Each selection first re-enables all controls, because the day selected
                    // before may have disabled some of them.
                    mBtnAm.setEnabled(true);
                    mBtnPm.setEnabled(true);
                    mBtnAdd.setEnabled(true);
                    if (oneDay.amLeft.equals("0")) {
                        mBtnAm.setEnabled(false);
                    }
                    mCountAm.setText("还剩" + oneDay.amLeft + "个名额");
                    if (oneDay.pmLeft.equals("0")) {
                        mBtnPm.setEnabled(false);
                    }
                    mCountPm.setText("还剩" + oneDay.pmLeft + "个名额");
                    // Morning is checked unless it is "0". For example, amLeft "0" and pmLeft "3"
                    // leave morning disabled and afternoon checked.
                    if (oneDay.amLeft.equals("0")) {
                        mCheckGroup.check(R.id.pm_btn);
                    } else {
                        mCheckGroup.check(R.id.am_btn);
                    }
                    // When both halves are "0", nothing is left checked and adding is turned off.
                    if (oneDay.amLeft.equals("0") && oneDay.pmLeft.equals("0")) {
                        mCheckGroup.clearCheck();
                        mBtnAdd.setEnabled(false);
                    }

                    //先判断加号状况
                    if ((mBookedInfo != null && mBookedInfo.booked.equals("1")) ||
                            day.compareTo(today) < 0) {
                        // An existing booking or a past day locks all controls and overrides the
                        // enabling above.
                        mBtnAdd.setEnabled(false);
                        mBtnAm.setEnabled(false);
                        mBtnPm.setEnabled(false);
                    }
                }
            }
        });
        // Both listeners are set before the rebuild, so any month-change or selection callback
        // raised while building is handled.
        mCalendarView.rebuildCalendar();


        return view;
    }

    /**
     * True until the first successful month fetch has updated the header.
     */
    private boolean firstInitMonth = true;

    /**
     * Reads the doctor's name and avatar address from the fragment arguments, so the arguments
     * bundle has to be set. A missing key leaves that view untouched.
     */
    private void initView() {
        Bundle bundle = getArguments();
        if (bundle.getString("doctor_name") != null) {
            mName.setText(bundle.getString("doctor_name"));
        }
        if (bundle.getString("doctor_avator") != null) {
            bitmapUtils.display(mAvatar, bundle.getString("doctor_avator"));
        }
        mBookView.setVisibility(View.GONE);
    }


    /**
     * Does nothing while mBookedInfo is null. For booked "1" with amPm "1", it shows the prefix,
     * the date in month-day form, "下午" and the closing text. If the date does not parse, the text
     * keeps only the "请于" prefix.
     */
    public void changebookedTitle() {
        if (mBookedInfo != null) {
            if (mBookedInfo.booked.equals("1")) {
                mLayoutNotAdd.setVisibility(View.GONE);
                StringBuilder builder = new StringBuilder("请于");
                String string = "上午";
                if (mBookedInfo.amPm.equals("1")) {
                    string = "下午";
                }
                try {
                    builder.append(mStrDateFormat.format(mDateFormat.parse(mBookedInfo.date))).append(string).append("到院复诊");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mTvAddTitle.setText(builder.toString());
                mLayoutAdded.setVisibility(View.VISIBLE);
                // The booking panel is hidden whenever the booked message is shown.
                mBookView.setVisibility(View.GONE);
            } else {
                mLayoutAdded.setVisibility(View.GONE);
                mLayoutNotAdd.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText("复诊加号");
    }
}
