package com.baidu.bdg.rehab.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.baidu.bdg.rehab.R;

/**
 * Dialog with one text field and a save button. The save listener may be set before or after
 * show(); getEditContent gives the typed text.
 */
public class TextEditDialog extends Dialog {

    private EditText mEditText;
    private View mSaveButton;
    private View.OnClickListener mOnSaveClickListener;

    public TextEditDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_edit_text);
        mEditText = (EditText) findViewById(R.id.edit_text);
        mSaveButton = findViewById(R.id.save);
        mSaveButton.setOnClickListener(mOnSaveClickListener);
    }

    public void setOnSaveClickListener(View.OnClickListener listener) {
        mOnSaveClickListener = listener;
        if (mSaveButton != null) {
            mSaveButton.setOnClickListener(listener);
        }
    }

    public CharSequence getEditContent() {
        return mEditText == null ? "" : mEditText.getText();
    }
}
