/*
 * Stand-in for the Tencent X5 browser SDK's browser-UI callbacks (not served by any registry):
 * the stand-in WebView gives its platform view the default android.webkit.WebChromeClient.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {
}
