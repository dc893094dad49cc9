/*
 * Reads and writes app identity values (apiKey, appId, clientId, packageName, deviceId,
 * deviceTypeId) as keys in the owning InAppManager's PrefsStore, keeping no copy in memory. Every
 * access goes through manager.storage, so it only works once InAppManager.initialize has assigned
 * that store.
 */
package com.baidu.im.frame.inapp;

import com.baidu.im.frame.utils.PrefKey;

class AppConfigStore implements AppInfo {
	final InAppManager manager;

	AppConfigStore(InAppManager manager) {
		this.manager = manager;
	}

	/**
	 * Resets the identity keys to 0 or null but leaves the apiKey; InAppManager.initialize calls
	 * this and then stores the new key itself.
	 */
	public void clear() {
		setAppId(0);
		setClientId(0);
		setPackageName(null);
		setClientId(0);
		setDeviceId(null);
		setDeviceTypeId(0);
	}

	public void setPackageName(String name) {
		manager.storage.setString(PrefKey.packageName, name);
	}

	public void setApiKey(String apiKey) {
		manager.storage.setString(PrefKey.apiKey, apiKey);
	}

	public void setDeviceId(String id) {
		manager.storage.setString(PrefKey.deviceId, id);
	}

	@Override
	public String getApiKey() {
		return manager.storage.getString(PrefKey.apiKey);
	}

	@Override
	public int getAppId() {
		return manager.storage.getInt(PrefKey.appId);
	}

	@Override
	public String getDeviceId() {
		return manager.storage.getString(PrefKey.deviceId);
	}

	public void setAppId(int id) {
		manager.storage.setInt(PrefKey.appId, id);
	}

	public void setClientId(int id) {
		manager.storage.setInt(PrefKey.clientId, id);
	}

	public void setDeviceTypeId(int deviceTypeId) {
		manager.storage.setInt(PrefKey.deviceTypeId, deviceTypeId);
	}

}
