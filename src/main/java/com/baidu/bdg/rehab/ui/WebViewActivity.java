package com.baidu.bdg.rehab.ui;

import android.content.Intent;

import com.baidu.bdg.rehab.ui.view.WebviewActivity;

/**
 * The web page screen opened with the extras "title" and "link" (the home banners). It is the
 * same screen as ui.view.WebviewActivity, which reads them as param_title and param_url.
 */
public class WebViewActivity extends WebviewActivity {

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent.hasExtra("link")) {
            intent.putExtra(PARAM_URL, intent.getStringExtra("link"));
            intent.putExtra(PARAM_TITLE, intent.getStringExtra("title"));
        }
        super.onNewIntent(intent);
    }
}
