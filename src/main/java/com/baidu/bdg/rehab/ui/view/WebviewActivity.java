package com.baidu.bdg.rehab.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.dao.Doctor;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.ui.ConversationActivity;
import com.baidu.bdg.rehab.ui.HomeActivity;
import com.baidu.bdg.rehab.ui.TestConversationActivity;
import com.baidu.bdg.rehab.ui.baseui.BaseActivity;
import com.baidu.bdg.rehab.utils.ActivityUtil;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.NetworkUtil;
import com.baidu.bdg.rehab.utils.Variables;
import com.baidu.imc.IMPlusSDK;
import com.baidu.imc.message.IMInboxEntry;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebviewActivity extends BaseActivity {

    // URLs with this scheme are handled natively instead of being loaded
    private static final String BDAPI_PREFFIX = "native://";

    private WebView mWebView;

    /**
     * Intent extra keys; onNewIntent reads the URL and title keys only when no parcelled client is
     * found under PARAM_HASHMAP.
     */
    public static final String PARAM_URL = "param_url";
    public static final String PARAM_TITLE = "param_title";
    public static final String PARAM_WEBCLIENT = "param_client";
    /**
     * Key under which onNewIntent looks for a parcelled MyWebViewClient; when present, its url and
     * title are used instead of the PARAM_URL and PARAM_TITLE extras.
     */
    public static final String PARAM_HASHMAP = "param_hash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        mWebView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and DOM storage are turned on for the loaded pages.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // Plain HTTP content is never loaded into a secure page. That method exists only from
            // API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webSettings.setPluginState(WebSettings.PluginState.ON);
        // LOAD_NO_CACHE sends every load to the network, which is why onNewIntent checks
        // connectivity before loading.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        Intent intent = getIntent();
        // The launch intent goes through the same handler as later intents, so the URL, title,
        // client and cookie setup lives in one place.
        if (intent != null) {
            onNewIntent(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A parcelled client brings its own url and title; otherwise a default client is made and
        // the plain string extras are used, which are null if the sender left them out.
        MyWebViewClient webViewClient = intent.getParcelableExtra(PARAM_HASHMAP);
        String url;
        String title;
        if (webViewClient != null) {
            url = webViewClient.url;
            title = webViewClient.title;
        } else {
            webViewClient = new MyWebViewClient();
            url = intent.getStringExtra(PARAM_URL);
            title = intent.getStringExtra(PARAM_TITLE);
        }
        mTitle.setText(title);

        // With no connection nothing is loaded and only a toast is shown; the client and cookie
        // are still set up below.
        if (NetworkUtil.isConnected()) {
            mWebView.loadUrl(url);
        } else {
            MethodUtils.showToast(getResources().getString(R.string.network_error),
                    false);
        }

        // Context is not part of the parcel, so an unparcelled client has it null until it is set
        // here; handleAction and addContact need it to start activities and open preferences.
        webViewClient.context = WebviewActivity.this;
        mWebView.setWebViewClient(webViewClient);
        // The chrome client only defers to the default alert handling.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        // Runs on every intent, so the session cookie is written again each time a page is opened.
        synCookies();
    }

    private void synCookies() {
        // createInstance has to run before CookieSyncManager.getInstance below; sync then flushes
        // the cookie to storage.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The session cookie goes to the backend's host, whose pages need the patient's session.
        cookieManager.setCookie(NetworkProvider.DEPLOYMENT, MethodUtils.getCookie());
        CookieSyncManager.getInstance().sync();
    }

    /**
     * WebViewClient that can also travel in an Intent: only title and url are parcelled, and
     * context stays null until the activity sets it.
     */
    public static class MyWebViewClient extends WebViewClient implements Parcelable {

        private static final String TAG = "MyWebViewClient";
        /**
         * Default title, kept when the no-argument constructor is used.
         */
        public String title = "关联医生";
        public String url = "";
        public Context context = null;

        public MyWebViewClient() {
        }

        /**
         * Reads the fields in the exact order writeToParcel wrote them; changing one order without
         * the other swaps title and url.
         */
        protected MyWebViewClient(Parcel in) {
            this.title = in.readString();
            this.url = in.readString();
        }

        public MyWebViewClient(String title, String url) {
            this.title = title;
            this.url = url;
        }

        /**
         * Required by the Parcelable contract so that getParcelableExtra can rebuild the client.
         */
        public static Creator<MyWebViewClient> CREATOR = new Creator<MyWebViewClient>() {
            @Override
            public MyWebViewClient createFromParcel(Parcel in) {
                return new MyWebViewClient(in);
            }

            @Override
            public MyWebViewClient[] newArray(int size) {
                return new MyWebViewClient[size];
            }
        };

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes the WebView abandon any page with a certificate error instead of
            // showing it.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean nativeAction = false;
            Log.d("webview-uri", url);
            if (url.startsWith(BDAPI_PREFFIX)) {
                nativeAction = true;
            } else {
                nativeAction = false;
            }

            if (nativeAction) {
                if (url.startsWith(BDAPI_PREFFIX)) {
                    String param = url.substring(BDAPI_PREFFIX.length());
                    try {
                        URI objUri = new URI(url);
                        String action = objUri.getHost();

                        if (!TextUtils.isEmpty(action)) {
                            handleAction(action);
                        }
                        Log.d(TAG, "test");
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }

            }
            return nativeAction;
        }

        /**
         * Appends an entry with NAME, ID and TYPE "USER" to a JSON array kept under CONTACTS in
         * preferences named after the current IM user. Nothing is deduplicated, so adding the same
         * ID twice leaves two entries; stored text that is not a JSON array throws JSONException,
         * which is logged, and nothing is written.
         */
        private void addContact(String name, String hiId) {
            SharedPreferences contactsShaPrefs = context.getSharedPreferences(
                    "IMSDK" + IMPlusSDK.getImpClient().getCurrentUserID(),
                    Context.MODE_PRIVATE);
            String contactsString = contactsShaPrefs.getString(
                    "CONTACTS", "");
            JSONArray contacts = null;
            try {
                if (TextUtils.isEmpty(contactsString)) {
                    contacts = new JSONArray();
                } else {
                    contacts = new JSONArray(contactsString);
                }

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("NAME", name);
                jsonObject.put("ID", hiId);
                jsonObject.put("TYPE",
                        "USER");
                contacts.put(jsonObject);

                contactsShaPrefs = context.getSharedPreferences(
                        "IMSDK" + IMPlusSDK.getImpClient().getCurrentUserID(),
                        Context.MODE_PRIVATE);
                // commit writes synchronously, so the new list is stored when this returns.
                contactsShaPrefs.edit()
                        .putString("CONTACTS", contacts.toString()).commit();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        private void handleAction(String action) {
            // Actions other than "im" and "associate" are ignored.
            switch (action) {
                case "im":
                    // When Variables.ifShowExp is set, the test conversation screen opens without
                    // any network call.
                    if (Variables.ifShowExp) {
                        ActivityUtil.showActivity(context, TestConversationActivity.class, true);
                    } else {
                        NetworkProvider.getDoctorMsg(Doctor.class, new NetworkCallbackListener<Doctor>() {
                            @Override
                            public void onSuccess(Doctor response) {
                                // A response missing any level of the doctor data is dropped
                                // silently, with no screen opened and no toast.
                                if (response != null && response.doctorData != null && response.doctorData.doctorMsg != null) {
                                    Doctor.DoctorMsg msg = response.doctorData.doctorMsg;
                                    List<IMInboxEntry> entries = IMPlusSDK.getImpClient().getIMInbox().getIMInboxEntryList();
                                    boolean exsit = false;

                                    String doctorHiId = msg.hiId;
                                    String conversationId = "";
                                    String myName = Variables.mPatientName;
                                    String myId = IMPlusSDK.getImpClient().getCurrentUserID();

                                    // Inbox IDs carry a type prefix, e.g. "USER:123" gives "123";
                                    // if several entries match, the last one's ID is kept because
                                    // the loop does not stop early.
                                    for (IMInboxEntry entry : entries) {
                                        String hiId = entry.getID().split(":")[1];
                                        if (doctorHiId.equals(hiId)) {
                                            conversationId = entry.getID();
                                            exsit = true;
                                        }
                                    }

                                    // With no existing conversation, a new ID is built in the same
                                    // "USER:" form the inbox uses.
                                    if (!exsit) {
                                        conversationId = "USER:" + msg.hiId;
                                    }

                                    // ConversationActivity gets the conversation ID, the patient's
                                    // name and IM user ID, and the doctor details as extras.
                                    Intent i = new Intent(context, ConversationActivity.class);
                                    i.putExtra("CONVERSATION_ID", conversationId);
                                    i.putExtra("CURRENT_ACCOUNT", myName);
                                    i.putExtra("CURRENT_ID", myId);
                                    i.putExtra("DOCTOR", msg);
                                    context.startActivity(i);
                                }
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                // Any request failure shows a network error toast.
                                MethodUtils.showToast("网络异常，请检查网络连接", false);
                            }
                        });
                    }


                    break;
                case "associate":
                    ActivityUtil.showActivity(context, HomeActivity.class, true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public int describeContents() {
            // 0 because the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(url);
        }

    }
}
