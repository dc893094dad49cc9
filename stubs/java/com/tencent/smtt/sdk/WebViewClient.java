/*
 * Stand-in for the Tencent X5 browser SDK's page-loading callbacks (not served by any registry):
 * the stand-in WebView asks it whether to take over each URL the page navigates to.
 */
package com.tencent.smtt.sdk;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
