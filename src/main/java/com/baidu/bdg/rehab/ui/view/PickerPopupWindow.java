/*
 * Popup shown at the bottom of a parent view, with up to two NumberPickers that display
 * caller-supplied string arrays, plus a title and two buttons. PickerBuilder collects texts,
 * ranges and listeners, and create passes it to the constructor, which reads each setting once, so
 * later builder changes don't reach a created window. A null range hides that picker, and a button
 * without a supplied listener just dismisses the popup. getValue joins the current entries of the
 * visible pickers, and the value-change listener receives that same string.
 */
package com.baidu.bdg.rehab.ui.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;

public class PickerPopupWindow extends PopupWindow {

    private TextView mRightButton;
    private TextView mLeftButton;
    private TextView mTitleText;
    private NumberPicker mNumberPickerLeft;
    private NumberPicker mNumberPickerRight;
    private TextView mDividingLine;
    private OnValueChangedListener mOnValueChangedListener;

    /**
     * Everything is configured here from the builder; leaving a text null or empty keeps the text
     * defined in the layout.
     */
    public PickerPopupWindow(Activity act, PickerBuilder builder) {
        super(act);

        View view = View.inflate(act, R.layout.picker_popup_window_layout, null);
        this.setContentView(view);

        mLeftButton = (TextView) view.findViewById(R.id.left_butotn);
        mRightButton = (TextView) view.findViewById(R.id.right_butotn);
        mTitleText = (TextView) view.findViewById(R.id.title);
        mNumberPickerLeft = (NumberPicker) view.findViewById(R.id.left_picker);
        mNumberPickerRight = (NumberPicker) view.findViewById(R.id.right_picker);
        mDividingLine = (TextView) view.findViewById(R.id.divider);

        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key input while shown; outside touchable so touches outside
        // its window are reported to it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        mRightButton.setClickable(true);
        mLeftButton.setClickable(true);

        // Without a supplied listener each button only dismisses the popup; a supplied listener
        // replaces that behavior and must call dismiss itself if closing is wanted.
        if (builder.mLeftButtonClickListener != null) {
            mLeftButton.setOnClickListener(builder.mLeftButtonClickListener);
        } else {
            mLeftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        if (builder.mRightButtonClickListener != null) {
            mRightButton.setOnClickListener(builder.mRightButtonClickListener);
        } else {
            mRightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        if (!TextUtils.isEmpty(builder.mLeftButtonText)) {
            mLeftButton.setText(builder.mLeftButtonText);
        }

        if (!TextUtils.isEmpty(builder.mRightButtonText)) {
            mRightButton.setText(builder.mRightButtonText);
        }

        if(builder.mOnValueChangedListener != null) {
            this.mOnValueChangedListener = builder.mOnValueChangedListener;
        }


        // A null left range hides the left picker and the divider together; the divider is also
        // hidden below when the right range is null, so it only shows between two pickers.
        if (builder.mLeftRange == null) {
            mNumberPickerLeft.setVisibility(View.GONE);
            mDividingLine.setVisibility(View.GONE);
        } else {
            // Pickers hold array indexes 0 to length-1 and show the strings as labels, so a range
            // needs at least one entry. The start is the middle index: a length of 5 starts at
            // index 2, and a length of 4 also starts at index 2.
            mNumberPickerLeft.setMinValue(0);
            mNumberPickerLeft.setMaxValue(builder.mLeftRange.length - 1);
            mNumberPickerLeft.setDisplayedValues(builder.mLeftRange);
            mNumberPickerLeft.setValue(builder.mLeftRange.length / 2);
            mNumberPickerLeft.setOnValueChangedListener(
                    new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                            if (mOnValueChangedListener != null) {
                                // The listener gets the combined text from getValue, not only this
                                // picker's new entry.
                                mOnValueChangedListener.onValueCHanged(getValue());
                            }
                        }
                    });
            // The divider text is set only when a left picker exists, since getValue appends it
            // right after the left entry.
            if (!TextUtils.isEmpty(builder.mDividlerText)) {
                mDividingLine.setText(builder.mDividlerText);
            }
        }
        if (!TextUtils.isEmpty(builder.mTitleText)) {
            mTitleText.setText(builder.mTitleText);
        }
        if (builder.mRightRange == null) {
            mDividingLine.setVisibility(View.GONE);
            mNumberPickerRight.setVisibility(View.GONE);
        } else {
            mNumberPickerRight.setMinValue(0);
            mNumberPickerRight.setMaxValue(builder.mRightRange.length - 1);
            mNumberPickerRight.setDisplayedValues(builder.mRightRange);
            mNumberPickerRight.setValue(builder.mRightRange.length / 2);
            mNumberPickerRight.setOnValueChangedListener(
                    new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                            if (mOnValueChangedListener != null) {
                                mOnValueChangedListener.onValueCHanged(getValue());
                            }
                        }
                    });
        }
        this.update();
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindew(View parent) {

        // Calling this again while the popup is showing closes it, so one control can toggle the
        // picker.
        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Builds the left label, then the divider text, then the right label, from the visible
     * pickers. For example, left {"150","160","170"} at index 1, divider "." and right {"0","5"}
     * at index 1 give "160.5"; with only a right picker the result is just its label.
     */
    public String getValue() {
        StringBuilder result = new StringBuilder();

        if(mNumberPickerLeft.getVisibility() == View.VISIBLE) {
            result.append(mNumberPickerLeft.getDisplayedValues()[mNumberPickerLeft.getValue()]);
            // Only the left picker's visibility is checked, so the divider's text is appended even
            // when the divider is hidden because no right range was given.
            result.append(mDividingLine.getText());
        }
        if(mNumberPickerRight.getVisibility() == View.VISIBLE) {
            result.append(mNumberPickerRight.getDisplayedValues()[mNumberPickerRight.getValue()]);
        }

        return result.toString();

    }

    /**
     * Replaces the right button's listener set at construction, including the default dismiss.
     */
    public void setRightButtonListener(View.OnClickListener listener){
        mRightButton.setOnClickListener(listener);
    }

    /**
     * Fields are public and may be set directly; each setter returns the builder, so calls can be
     * chained before create.
     */
    public static class PickerBuilder {
        public String mLeftButtonText;
        public String mTitleText;
        public String mRightButtonText;
        public String mDividlerText;
        public String[] mLeftRange;
        public String[] mRightRange;
        public View.OnClickListener mLeftButtonClickListener = null;
        public View.OnClickListener mRightButtonClickListener = null;
        public OnValueChangedListener mOnValueChangedListener = null;

        /**
         * The activity handed to the popup's constructor, which uses it to inflate the layout.
         */
        public Activity mAct;

        public PickerBuilder(Activity act) {
            this.mAct = act;
        }

        public PickerBuilder setLeftButtonText(String leftButtonText) {
            mLeftButtonText = leftButtonText;
            return this;
        }

        public PickerBuilder setRightButtonText(String rightButtonText) {
            mRightButtonText = rightButtonText;
            return this;
        }

        public PickerBuilder setTitle(String titleText) {
            mTitleText = titleText;
            return this;
        }
        public PickerBuilder setDividerText(String dividerText) {
            mDividlerText = dividerText;
            return this;
        }

        public PickerBuilder setLeftButtonClickListener(View.OnClickListener leftButtonClickListener) {
            mLeftButtonClickListener = leftButtonClickListener;
            return this;
        }

        public PickerBuilder setRightButtonClickListener(View.OnClickListener rightButtonClickListener) {
            mRightButtonClickListener = rightButtonClickListener;
            return this;
        }

        public PickerBuilder setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
            mOnValueChangedListener = onValueChangedListener;
            return this;
        }

        public PickerBuilder setLeftRange(String[] leftRange) {
            mLeftRange = leftRange;
            return this;
        }

        public PickerBuilder setRightRange(String[] rightRange) {
            mRightRange = rightRange;
            return this;
        }

        public PickerPopupWindow create() {
            PickerPopupWindow popupWindow = new PickerPopupWindow(mAct, this);
            return popupWindow;
        }
    }

    /**
     * Called with the combined value, as built by getValue, after either picker changes.
     */
    public interface OnValueChangedListener {
        void onValueCHanged(String value);
    }
}
