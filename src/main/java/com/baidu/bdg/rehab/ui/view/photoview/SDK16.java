/*
 * Wraps View.postOnAnimation, which needs API 16, so a runnable can be scheduled for the next
 * animation frame.
 */
package com.baidu.bdg.rehab.ui.view.photoview;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
