/*
 * Shows short toasts only while the static enabled flag is true. showToast uses the InAppManager2
 * context if present, otherwise the OutAppHub context, and logs any exception instead of throwing.
 * showShortToast starts a thread that posts to the main looper, and there one shared Toast is
 * cancelled, retargeted and shown.
 */
package com.baidu.im.frame.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.outapp.OutAppHub;

public class ToastUtil {
	public static boolean enabled = false;
	/**
	 * Bound to the main looper, so toast work posted here runs on the UI thread whichever thread
	 * calls showShortToast.
	 */
	static Handler handler = new Handler(Looper.getMainLooper());
	static Toast toast=null;
    static Object toastLock=new Object();
	public static void showToast(final String text) {
		if(enabled){
			try {
				if(InAppManager2.getInstance().getContext()!=null) {
					showShortToast(InAppManager2.getInstance().getContext(), text);
				}
				else if(OutAppHub.getInstance().getContext()!=null) {
					showShortToast(OutAppHub.getInstance().getContext(), text);
				}
			} catch(Exception e){
				Logger.error("ToastUtil", e);		    			    
			}
		}
	}

    private static void showToastInThread(final Context context, final String text, final int duration) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The first toast keeps the context it was created with; later calls only
                        // replace its text and duration, and cancel() drops a toast still showing
                        // before the new one appears.
                        synchronized (toastLock){
                    	    if(toast!=null){
                    		    toast.cancel();
                    		    toast.setText(text);
                    		    toast.setDuration(duration);
                    	    }else{
                    		    toast=Toast.makeText(context, text, duration);
                    	    }
                    	    toast.show();
                        }
                    }
                });
            }
        }).start();
    }

    public static void showShortToast(Context context, String text) {
        showToastInThread(context, text, Toast.LENGTH_SHORT);
    }
}
