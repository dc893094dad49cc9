/*
 * Gathers app-wide helpers: the session cookie kept through ValueStorage, one shared toast, the
 * experience-mode dialog, dip conversion, soft keyboard control, and phone, manifest and sex-code
 * lookups. Several members read or write static state in Variables or ValueStorage, so
 * ValueStorage must be initialised before the cookie methods run, and RehabApplication must supply
 * a context before showToast or dip2px.
 */
package com.baidu.bdg.rehab.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.baidu.bdg.rehab.RehabApplication;
import com.baidu.bdg.rehab.ui.LoginActivity;
import com.baidu.bdg.rehab.ui.QrActivity;
import com.baidu.bdg.rehab.util.MD5Util;

import java.io.File;

public class MethodUtils {

    private static final String KEY_COOKIE = "cookie";

    /**
     * The session cookie kept from the login answer; "" when logged out, never null.
     */
    public static String getCookie() {
        String cookie = ValueStorage.getString(KEY_COOKIE);
        return cookie == null ? "" : cookie;
    }

    public static void setCookie(String cookie) {
        // null is stored as "", so the stored value and getCookie agree on the logged-out case.
        ValueStorage.put(KEY_COOKIE, cookie == null ? "" : cookie);
    }

    public static void cleanCookie() {
        setCookie("");
    }

    public static String getFileMD5(File file) {
        return MD5Util.getFileMD5(file);
    }

    /**
     * One toast for the whole app: a new text replaces the one showing.
     */
    public static void showToast(String text, boolean isLong) {
        int duration = isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // The toast is made once with the application context and kept in Variables.gToast; later
        // calls change its text and duration and show it again, so messages do not queue up.
        if (Variables.gToast == null) {
            Variables.gToast = Toast.makeText(RehabApplication.getContext(), text, duration);
        } else {
            Variables.gToast.setText(text);
            Variables.gToast.setDuration(duration);
        }
        Variables.gToast.show();
    }

    /**
     * Tells the user that the experience mode can't do this, and offers to leave it for the
     * screen it was entered from (Variables.expFrom: 0 the login screen, 1 the QR screen).
     */
    public static void alertExpDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage("体验模式下无法使用该功能")
                .setNegativeButton("取消", null)
                .setPositiveButton(Variables.expFrom == 1 ? "去关联医生" : "去登录",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Leaves experience mode before opening the chosen screen; the
                                // last argument passes whether the context is an Activity.
                                Variables.ifShowExp = false;
                                ActivityUtil.showActivity(context, Variables.expFrom == 1
                                        ? QrActivity.class : LoginActivity.class, context instanceof Activity);
                            }
                        })
                .show();
    }

    public static int dip2px(int dip) {
        float density = RehabApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3 dip at density 1.5 is 4.5, giving 5 px.
        return (int) (dip * density + 0.5f);
    }

    public static void showSoftInput(View view) {
        // The view is focused first because the input method shows for the focused view.
        view.requestFocus();
        getInputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view) {
        // Closes the keyboard by the view's window token, so the view need not be the focused one.
        getInputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager getInputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneValid(String phone) {
        // matches needs the whole string to fit, so spaces, a + prefix or a twelfth digit fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * A meta-data value of the application in the manifest, or null.
     */
    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString also gives null when the key holds a non-string value, such as a
            // number written in the manifest.
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getDispSex(String sex) {
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        }
        // Any other code, including null, is returned as it is.
        return sex;
    }
}
