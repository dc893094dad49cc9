/*
 * Keeps the session status as an int in the PrefsStore and moves it among six states in response
 * to app setup, network, connection and channel-key events. It owns a ChannelStore, an
 * AppConfigStore and a SessionStore; the last two write through its storage field, so initialize
 * must run before any status or store call. Every status change goes through setStatus, which
 * persists the value and tells the StatusListener only when it differs. Connection changes also
 * drive the session client and the connection callbacks on the InAppManager2 singleton.
 */
package com.baidu.im.frame.inapp;

import com.baidu.im.frame.ConnectionState;
import com.baidu.im.frame.utils.PrefKey;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.frame.utils.Logger;

public class InAppManager implements InAppController {
	// 会话状态值
	private static final int APP_NOT_INITIALIZED = 1;
	private static final int APP_REGISTERED = 2;
	private static final int APP_INITIALIZED = 3;
	private static final int NOT_AUTHENTICATED = 4;
	private static final int AUTHENTICATED_GUEST = 5;
	private static final int AUTHENTICATED_LOGIN = 6;

	private ChannelStore channelStore = new ChannelStore(this);
	private AppConfigStore appConfig = new AppConfigStore(this);
	private SessionStore session = new SessionStore(this);
	/**
	 * Last state seen by onConnectionStateChanged; it starts null, so the first call with a
	 * non-null state counts as a change.
	 */
	private ConnectionState connectionState;
	private StatusListener listener = null;
	/**
	 * Package-visible so the stores can write through it; null until initialize assigns it.
	 */
	PrefsStore storage = null;
	/**
	 * Held only in memory and never persisted, so each new instance starts with false.
	 */
	private boolean heartbeatPending = false;

	@Override
	public AppInfo getAppConfig() {
		return appConfig;
	}

	@Override
	public ChannelInfo getChannelStore() {
		return channelStore;
	}

	@Override
	public void setAppInfo(int appid, String deviceId, int deviceTypeId) {
		appConfig.setAppId(appid);
		appConfig.setDeviceId(deviceId);
		appConfig.setDeviceTypeId(deviceTypeId);
	}

	@Override
	public void setListener(StatusListener l) {
		listener = l;
	}

	@Override
	public void initialize(String apiKey, PrefsStore store) {
		// Must be assigned first, because the stored apiKey read below comes from this store; a
		// null apiKey throws on the equals call.
		storage = store;
		// 判断提供的apiKey是否与上次保存的相同
		if (!apiKey.equals(appConfig.getApiKey())) {
			// 清空所有配置信息，包括session信息。
			channelStore.clear();
			appConfig.clear();
			// Clearing the session rewrites the sessionId, uid, accountId, token and createTime
			// keys in storage.
			session.clear();
			// 设置新的apiKey
			appConfig.setApiKey(apiKey);

			// 需要重新注册app
			this.setStatus(APP_NOT_INITIALIZED);

		} else {
			// 从缓存中读取状态
			// 已认证或未认证的状态回到已初始化状态
			switch (getStatus()) {
			// APP_REGISTERED, APP_INITIALIZED and any unlisted value stay as they are; only the
			// three session states are pulled back.
			case APP_NOT_INITIALIZED:
				break;
			case AUTHENTICATED_LOGIN:
			case AUTHENTICATED_GUEST:
			case NOT_AUTHENTICATED:
				setStatus(APP_INITIALIZED);
				break;
			}
		}
	}

	@Override
	public void saveSession(String sessionId, String accountId, String token, long uid) {
		session.save(sessionId, accountId, token, uid);
	}

	@Override
	public void onNetworkChanged(boolean connected) {
		if (connected) {
			// 网络连接后清除会话并重置状态。
			updateSession();
		} else {
			// 网络断开后根据会话信息更新状态。
			evaluateStatus();
		}

	}

	@Override
	public void onConnectionStateChanged(ConnectionState state) {
		// Every non-Connected state resets the status, even when repeated; setStatus stores it
		// again, but the listener hears only a real change.
		if (state != ConnectionState.Connected) {
			this.setStatus(APP_NOT_INITIALIZED);
		} else {
			if (connectionState != state) {
				// 连接建立后进入已注册状态并恢复会话
				this.setStatus(APP_REGISTERED);
				// Picks between resuming and starting a session according to the singleton's own
				// connection check.
				if (InAppManager2.getInstance().isConnected()) {
					InAppManager2.getInstance().getSessionClient().resumeSession();
				} else {
					InAppManager2.getInstance().getSessionClient().startSession(null);
				}
			}
		}
		if (connectionState != state) {
			// 回调状态
			InAppManager2.getInstance().notifyConnectionStateChanged(state);
		}
		// Stored last so both comparisons above see the previous state.
		connectionState = state;
	}

	@Override
	public void updateChannelKey(String channelKey) {
		// 保存新提供的channelKey
		channelStore.setChannelKey(channelKey);
		// The session client is told only after the new key is in the store.
		InAppManager2.getInstance().getSessionClient().onChannelKeyChanged();
		switch (getStatus()) {
		// Only APP_NOT_INITIALIZED moves here. For example, after initialize has wiped the config,
		// appId reads 0 and the status becomes APP_REGISTERED, while a stored appId of 5 gives
		// APP_INITIALIZED.
		case APP_NOT_INITIALIZED:
			// 已有appId时进入已初始化状态，否则进入已注册状态。
			if (appConfig.getAppId() > 0) {
				this.setStatus(APP_INITIALIZED);
			} else {
				this.setStatus(APP_REGISTERED);
			}
			break;
		}
	}

	@Override
	public void resetSession(String sessionId) {
		// 重置会话信息
		session.startGuestSession(sessionId);
	}

	@Override
	public void destroy() {
		// Drops straight to APP_INITIALIZED from any state, including APP_NOT_INITIALIZED.
		this.setStatus(APP_INITIALIZED);
	}

	@Override
	public int getStatus() {
		// Read from storage on each call, so the value survives restarts and requires storage to
		// be set.
		return storage.getInt(PrefKey.sessionStatus);
	}

	public void setStatus(int status) {
		int oldStatus = getStatus();

		Logger.log("Set Status ..................." + oldStatus + ">>>>>>" + status);

		// Written even when unchanged; the listener fires only on a real transition, for example 2
		// to 3 but not 3 to 3.
		storage.setInt(PrefKey.sessionStatus, status);
		if (status != oldStatus) {
			if (listener != null) {
				listener.onStatusChanged(oldStatus, status);
			}
		}
	}

	@Override
	public SessionInfo getSession() {
		return session;
	}

	/**
	 * Clears the session, then pulls any of the three session states back to APP_INITIALIZED;
	 * APP_NOT_INITIALIZED and APP_REGISTERED stay.
	 */
	public void updateSession() {
		// 清除会话
		session.clear();
		switch (getStatus()) {
		case AUTHENTICATED_LOGIN:
		case AUTHENTICATED_GUEST:
		case NOT_AUTHENTICATED:
			// 已认证或未认证的状态回到已初始化状态
			this.setStatus(APP_INITIALIZED);
			break;
		}
	}

	/**
	 * Login is tested first. A non-empty sessionId with uid 0 gives AUTHENTICATED_GUEST, with
	 * another uid AUTHENTICATED_LOGIN, and no sessionId gives NOT_AUTHENTICATED; right after
	 * updateSession this always yields NOT_AUTHENTICATED.
	 */
	public void evaluateStatus() {
		if (this.session.isLoggedIn()) {
			this.setStatus(AUTHENTICATED_LOGIN);
		} else if (this.session.isGuest()) {
			this.setStatus(AUTHENTICATED_GUEST);
		} else {
			this.setStatus(NOT_AUTHENTICATED);
		}
	}

	/**
	 * All three lifecycle hooks act like a network reconnect: they clear the session and demote
	 * session states.
	 */
	@Override
	public void onAppResume() {
		updateSession();
	}

	@Override
	public void onAppStart() {
		updateSession();

	}

	@Override
	public void onAppForeground() {
		updateSession();
	}

	/** Set while a heartbeat waits for its successful reply. */
	public void setHeartbeatPending(boolean pending) {
		heartbeatPending = pending;
	}

	public boolean isHeartbeatPending() {
		return heartbeatPending;
	}

}
