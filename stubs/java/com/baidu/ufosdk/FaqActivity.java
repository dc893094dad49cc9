/*
 * Stand-in for the user-feedback SDK's FAQ screen (not served by any registry): a title and a
 * few fixed questions and answers, built in code.
 */
package com.baidu.ufosdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class FaqActivity extends Activity {

    private static final String[] FAQ = {
            "如何关联医生？\n在首页点击扫一扫，扫描医生的二维码。",
            "如何上传病历？\n在首页进入病历，拍照或从相册选择病历图片。",
            "如何修改个人资料？\n在“我”页面点击要修改的项目。",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("常见问题");
        title.setTextSize(20);
        layout.addView(title);
        for (String item : FAQ) {
            TextView line = new TextView(this);
            line.setText(item);
            line.setPadding(0, pad, 0, 0);
            layout.addView(line);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(layout);
        setContentView(scroll);
    }
}
