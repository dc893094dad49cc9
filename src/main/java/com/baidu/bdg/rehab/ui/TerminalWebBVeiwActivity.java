package com.baidu.bdg.rehab.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.lidroid.xutils.http.client.util.URLEncodedUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.List;

import org.apache.http.NameValuePair;

public class TerminalWebBVeiwActivity extends BaseActivity {
	public static final String URL = "url";
	public static final String TITLE = "title";
	private static final String REQUEST_CODE = "request_code";
	private static final String BDAPI_PREFFIX = "native://";
	public String mURL;
	public String mTitleString;
	/**
	 * Static, so every instance shares one dialog until onStop clears it.
	 */
	private static ProgressDialog mypDialog;
	private static final String TAG = "webview";

	private int mRequestCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mURL = getIntent().getStringExtra(URL);
		mTitleString = getIntent().getStringExtra(TITLE);
		// 0 when the intent carries no request code, which means closing sets no result.
		mRequestCode = getIntent().getIntExtra(REQUEST_CODE, 0);
		mTitle.setText(mTitleString);

		webView = new WebView(this);
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setAllowFileAccess(true);
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSetting.setSupportZoom(true);
		webSetting.setBuiltInZoomControls(true);
		webSetting.setUseWideViewPort(true);
		webSetting.setSupportMultipleWindows(false);
		webSetting.setLoadWithOverviewMode(true);
		webSetting.setAppCacheEnabled(true);
		webSetting.setDatabaseEnabled(true);
		webSetting.setDomStorageEnabled(true);
		webSetting.setGeolocationEnabled(true);
		webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
		webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
		webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);

		webView.setClickable(true);
		// Returning false leaves every touch to the WebView's own handling.
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		webView.setWebChromeClient(webChromeClient);
		webView.setWebViewClient(mWebViewClient);
		// Cookies are set before loadUrl so the first request already carries them.
		synCookies();

		webView.loadUrl(mURL);
		setContentView(webView);
	}

	public WebViewClient mWebViewClient = new WebViewClient() {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.d(TAG, "======== shouldOverrideUrlLoading url : " + url);
			boolean result = false;
			try {
				result = interceptUrl(url);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			return result;
		}

	};

	private WebView webView;

	private boolean interceptUrl(String url) throws MalformedURLException {
		if (url.startsWith(BDAPI_PREFFIX)) {
			String fullUrl = URLDecoder.decode(url);
			List<NameValuePair> infos = null;
			try {
				infos = URLEncodedUtils.parse(new URI(fullUrl));
			} catch (URISyntaxException e1) {
				e1.printStackTrace();
			}
			try {
				if (fullUrl.startsWith("native://toast")) {
					String action="";
					String type="";
          String text="";
          // Names that are absent leave their value as "". If the URI did not parse, infos is null
          // and the exception from this loop is caught and logged below.
          for (NameValuePair p : infos) {
            switch(p.getName()) {
            	case "action":
              	action = p.getValue();
              	break;
            	case "type":
              	type = p.getValue();
              	break;
            	case "text":
              	text = p.getValue();
              	break;
            }
          }
          handleAction(type, action, text);
				} else if (fullUrl.startsWith("native://closeWebview")) {

					// Closes after 300 ms and sets RESULT_OK only when the screen was launched
					// with request code 1001.
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {

							if(1001==mRequestCode){
								setResult(Activity.RESULT_OK);
							}
							finish();
						}

					}, 300);
				}
			} catch (Exception e) {
				Log.d(TAG, "handleAction e = " + e.toString());
			}

		}

		return url.startsWith(BDAPI_PREFFIX);
	}
	
	private Handler uiHandler = new Handler();

	/**
	 * type "text" toasts a non-empty text; type "loading" with action "1" shows the dialog and "0"
	 * hides it after 300 ms; other values do nothing.
	 */
	private void handleAction(String type, String action, String text) {
		switch (type) {
		case "text":
			if (text.length() > 0)
				MethodUtils.showToast(text, false);
			break;

		case "loading":
			switch (action) {
			case "0":
				uiHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						getLoadingDialog(mContext).hide();
					}

				}, 300);
				break;
			case "1":
				getLoadingDialog(mContext).show();
				break;
			default:
				break;
			}

		default:

			break;
		}

	}

	public static void show(Activity act, String title, String url) {
		Intent intent = new Intent(act, TerminalWebBVeiwActivity.class);
		intent.putExtra(TITLE, title);
		intent.putExtra(URL, url);
		// Only this exact title launches for a result; the extra and the request code are both
		// 1001, which is what the close handler checks.
		if(title.equals("量表")){
			intent.putExtra(REQUEST_CODE, 1001);
			act.startActivityForResult(intent, 1001);
		}else{
			act.startActivity(intent);
		}
	}

	@Override
	protected boolean showActionBar() {
		return true;
	}

	public WebChromeClient webChromeClient = new WebChromeClient();

	private Context mContext;

      //**********************
      //Synchronize cookie to Webview
      //**********************
    private void synCookies() {
        // createInstance must run before getInstance().sync() below.
        CookieSyncManager.createInstance(this);
        
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The app's cookie string is set for the NetworkProvider.DEPLOYMENT address.
        cookieManager.setCookie(NetworkProvider.DEPLOYMENT, MethodUtils.getCookie());
        CookieSyncManager.getInstance().sync();
    }

	/**
	 * Built with the first context passed in; later calls return that same dialog whatever context
	 * they pass, until onStop nulls it. It can be cancelled with the back key.
	 */
	public static ProgressDialog getLoadingDialog(Context context) {
		if (mypDialog == null) {
			mypDialog = new ProgressDialog(context, 0);
			mypDialog.setTitle("");
			// 设置ProgressDialog提示信息
			mypDialog.setMessage("请等待...");
			// 设置ProgressDialog 是否可以按退回按键取消
			mypDialog.setCancelable(true);
		}
		return mypDialog;
	}

	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {
		// Records this activity as the context for the loading dialog; the context argument is not
		// stored.
		mContext = this;
		return super.onCreateView(parent, name, context, attrs);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Dismissing the dialog and then nulling it makes the next screen build a new dialog with
		// its own context.
		getLoadingDialog(mContext).dismiss();
		mypDialog = null;
	}
	private static String URL_TEST = "http://survey-demo.example/raw/master/demo/index.html";

}
