package com.baidu.bdg.rehab.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;

/**
 * A screen for typing one piece of text. The caller may pass a title (extra "title") and the
 * current text (extra "text"); "完成" returns the edited text under "text" with RESULT_OK.
 * VoiceInputActivity adds dictation into the same box.
 */
public class TextInputActivity extends BaseActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TEXT = "text";

    protected EditText inputEditView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inputtext_layout);
        inputEditView = (EditText) findViewById(R.id.input_text);
        String text = getIntent().getStringExtra(EXTRA_TEXT);
        if (text != null) {
            inputEditView.setText(text);
            inputEditView.setSelection(text.length());
        }
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
    }

    @Override
    protected void setRightView() {
        super.setRightView();
        mRightText.setText("完成");
        mRightText.setVisibility(View.VISIBLE);
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(EXTRA_TEXT, inputEditView.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
