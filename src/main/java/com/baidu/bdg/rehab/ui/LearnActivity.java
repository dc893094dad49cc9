/*
 * Shows a screen with a title whose body is either a web page or plain text. `show()` packs the
 * content, the title and a web/text flag into the Intent. `onCreate` reads them back and
 * `initViews` picks which of the two views to show. In web mode the content is loaded as a URL;
 * otherwise it is set as the text.
 */
package com.baidu.bdg.rehab.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.utils.MethodUtils;

public class LearnActivity extends BaseActivity {
    private static String TITLE_STRING = "title";
    private static String CONTENT_STRING = "content";
    private static String TYPE_STRING = "is_web";
    private String mTitleString;
    private String mContent;
    private boolean mIsWeb;

    private TextView mText;
    private WebView mWebView;

    /**
     * Callers must pass a URL as content when `isWeb` is true, because `initViews` loads it with
     * `loadUrl`.
     */
    public static void show(Context context, String content, String title, boolean isWeb) {
        Intent intent = new Intent(context, LearnActivity.class);
        intent.putExtra(CONTENT_STRING, content);
        intent.putExtra(TITLE_STRING, title);
        intent.putExtra(TYPE_STRING, isWeb);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is read before `super.onCreate`, so it is already set if the base setup calls
        // the overridden `setTitle`. `getExtras()` must not be null, which holds when the screen
        // is started through `show()`.
        mTitleString = getIntent().getExtras().getString(TITLE_STRING);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        mContent = getIntent().getExtras().getString(CONTENT_STRING);
        // A missing flag defaults to true, so the content is treated as a URL.
        mIsWeb = getIntent().getBooleanExtra(TYPE_STRING, true);

        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean showActionBar() {
        return true;
    }

    @Override
    protected void setTitle() {
        super.setTitle();

        // `mTitle`, `mLeftView` and `mRightLayout` come from `BaseActivity`. The left view acts as
        // a back button that closes this screen.
        mTitle.setText(mTitleString);
        mLeftView.setVisibility(View.VISIBLE);
        mLeftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRightLayout.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("deprecation")
    private void initViews() {
        mText = (TextView)findViewById(R.id.text);
        mWebView = (WebView)findViewById(R.id.webview);
        if (mIsWeb) {
            mWebView.setVisibility(View.VISIBLE);
            mText.setVisibility(View.GONE);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            // Links clicked in the page load in this same WebView instead of being handed to
            // another app.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Any page-load error shows the network-error toast. The WebView stays
                    // visible.
                    MethodUtils.showToast(getResources().getString(R.string.network_error), false);
                }
            });
            mWebView.loadUrl(mContent);
        } else {
            mWebView.setVisibility(View.GONE);
            mText.setVisibility(View.VISIBLE);
            mText.setText(mContent);
        }
    }

}
