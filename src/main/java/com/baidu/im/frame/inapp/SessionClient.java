package com.baidu.im.frame.inapp;

import android.text.TextUtils;

import com.baidu.im.frame.utils.CallbackDispatcher;
import com.baidu.im.sdk.IMessageCallback;
import com.baidu.im.sdk.IMessageResultCallback;
import com.baidu.im.task.TaskDispatcher;

/**
 * Brings the app's session up on the channel through the session tasks of TaskDispatcher.
 */
public class SessionClient {
	private final TaskDispatcher dispatcher;

	SessionClient(TaskDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	/**
	 * Registers the app when it has no device id yet (RegApp), then logs it in on the channel (AppLogin);
	 * the callback gets the end result.
	 */
	public void startSession(final IMessageCallback callback) {
		if (!TextUtils.isEmpty(InAppManager2.getInstance().getSessionManager().getAppConfig().getDeviceId())) {
			dispatcher.sendLoginTask(callback);
			return;
		}
		dispatcher.sendSessionRequest(new IMessageResultCallback() {
			@Override
			public void onSuccess(String description, byte[] info) {
				dispatcher.sendLoginTask(callback);
			}

			@Override
			public void onFail(int errorCode) {
				new CallbackDispatcher().notifyFailure(callback, errorCode);
			}
		});
	}

	/** Keeps the session the app still holds alive on the new connection (Heartbeat). */
	public void resumeSession() {
		dispatcher.sendCallbackRequest(null);
	}

	/** Registers the new channel key with the device token (RegChannel). */
	public void onChannelKeyChanged() {
		dispatcher.sendManagedRequest(null);
	}
}
