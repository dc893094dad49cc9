package com.baidu.im.frame;

import android.os.Handler;
import android.os.Looper;

import com.baidu.im.frame.utils.Logger;

/**
 * Calls its listener once when the reply to its owner's request has not come TIMEOUT_MS after start;
 * stop cancels that.
 */
public class TimeoutTimer {
	public static final long TIMEOUT_MS = 30 * 1000;
	private static final Handler handler = new Handler(Looper.getMainLooper());

	private final ResponseHandler owner;
	private final TimeoutListener listener;
	private final Runnable timeout = new Runnable() {
		@Override
		public void run() {
			Logger.w("TimeoutTimer", "no reply for " + owner.getClass().getSimpleName());
			listener.onTimeout();
		}
	};

	public TimeoutTimer(ResponseHandler owner, TimeoutListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	public void start() {
		handler.removeCallbacks(timeout);
		handler.postDelayed(timeout, TIMEOUT_MS);
	}

	public void stop() {
		handler.removeCallbacks(timeout);
	}
}
