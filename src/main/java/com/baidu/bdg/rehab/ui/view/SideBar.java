/*
 * Draws a fixed column of 27 index labels and turns touch position into a label. onDraw splits the
 * height into equal cells and colours the chosen one. onTouchEvent maps the finger's y to a cell,
 * reports it to the listener and the optional TextView only when the cell changes, and clears the
 * choice when the finger lifts or the gesture is cancelled.
 */
package com.baidu.bdg.rehab.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;

/**
 * Vertical A-Z and # index bar. Touching or sliding over it reports the letter under the finger
 * and shows it in the given TextView until the finger lifts.
 */
public class SideBar extends View {

    private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener mListener;
    private TextView mTextView;
    /**
     * -1 means no label is chosen, so nothing is drawn in the select colour.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColor;
    private int mSelectColor;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SideBar);
        float size = a.getDimension(R.styleable.SideBar_text_size, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mTextColor = a.getColor(R.styleable.SideBar_text_color, 0xff666666);
        mSelectColor = a.getColor(R.styleable.SideBar_text_select_color, 0xff3399ff);
        a.recycle();
        mPaint.setTextSize(size);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a height of 540 gives cells 20 px tall.
        float cell = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean from the cell middle
        // centres each glyph vertically in its cell.
        float baseline = cell / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? mSelectColor : mTextColor);
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Lifting or cancelling hides the bubble and clears the highlight but does not call the
        // listener.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            if (mTextView != null) {
                mTextView.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // Uses the same cell split as onDraw: with height 540, y = 45 gives (45/540)*27 = 2.25,
        // which becomes 2, so "C". A y just above the top truncates toward zero and still gives 0;
        // values outside 0..26 are ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Checking index != mChoose means sliding within one cell fires the listener only once.
        if (index != mChoose && index >= 0 && index < LETTERS.length) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (mTextView != null) {
                mTextView.setText(LETTERS[index]);
                mTextView.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        // Every event is consumed, including ones outside the range, so the view keeps receiving
        // the move events of the gesture.
        return true;
    }
}
