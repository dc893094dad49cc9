/*
 * Builds and shows a date-only picker dialog whose confirm button writes the picked day into a
 * caller's TextView using the same yyyy-MM-dd pattern used to parse the start value. The
 * constructor stores the start text and the future-date rule; each dateTimePicKDialog call
 * inflates a fresh picker and reads them.
 */
package com.baidu.bdg.rehab.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date picker dialog that writes the chosen date into a TextView as yyyy-MM-dd. The picker starts
 * at initDateTime (same format), or today when it is empty or does not parse. With noFutureDate,
 * today is the latest date that can be picked.
 */
public class DateTimePickDialogUtil {

    private final Activity mActivity;
    private final String mInitDateTime;
    private final boolean mNoFutureDate;
    /**
     * This one format both parses mInitDateTime and formats the result, so a value written by this
     * dialog can be passed back in as the next start date.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");

    public DateTimePickDialogUtil(Activity activity, String initDateTime, boolean noFutureDate) {
        mActivity = activity;
        mInitDateTime = initDateTime;
        mNoFutureDate = noFutureDate;
    }

    public AlertDialog dateTimePicKDialog(final TextView inputDate) {
        LinearLayout layout = (LinearLayout) mActivity.getLayoutInflater().inflate(R.layout.date_time_picker, null);
        final DatePicker datePicker = (DatePicker) layout.findViewById(R.id.datepicker);
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mInitDateTime)) {
            try {
                // On a parse failure the exception is only printed, and the calendar keeps the
                // current date it was created with.
                calendar.setTime(mFormat.parse(mInitDateTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // No change listener is registered; the picker's values are read only when the confirm
        // button is pressed.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        if (mNoFutureDate) {
            // The limit is the current instant at the moment the dialog is built, so today stays
            // selectable but later days do not.
            datePicker.setMaxDate(System.currentTimeMillis());
        }
        return new AlertDialog.Builder(mActivity)
                .setTitle("选择日期")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar c = Calendar.getInstance();
                        // The picker's month is zero-based like Calendar's, so the values pass
                        // straight through; a picker month of 0 is formatted as 01. The fresh
                        // Calendar keeps the current time of day, which the date-only pattern
                        // drops.
                        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        inputDate.setText(mFormat.format(c.getTime()));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
