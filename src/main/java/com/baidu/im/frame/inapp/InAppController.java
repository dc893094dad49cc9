/*
 * Contract for app setup, session and connection state. In InAppManager, initialize must come
 * before any status or store call, because it supplies the PrefsStore those calls read and write.
 */
package com.baidu.im.frame.inapp;

import com.baidu.im.frame.ConnectionState;
import com.baidu.im.frame.utils.PrefsStore;

public interface InAppController {

	public AppInfo getAppConfig();

	public ChannelInfo getChannelStore();

	public void setAppInfo(int appid, String deviceId, int deviceTypeId);

	public void setListener(StatusListener l);

	public void initialize(String apiKey, PrefsStore store);

	public void saveSession(String sessionId, String accountId, String token, long uid);

	public void onNetworkChanged(boolean connected);

	public void onConnectionStateChanged(ConnectionState state);

	public void updateChannelKey(String channelKey);

	public void resetSession(String sessionId);

	public void destroy();

	public int getStatus();

	public SessionInfo getSession();

	public void onAppResume();

	public void onAppStart();

	public void onAppForeground();

}
