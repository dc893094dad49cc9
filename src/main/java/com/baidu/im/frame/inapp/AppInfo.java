package com.baidu.im.frame.inapp;

/**
 * Values are read from persistent storage at each call.
 */
public interface AppInfo {
	/**
	 * 返回业务appId
	 * 
	 * @return 返回业务appId
	 */
	public int getAppId();

	/**
	 * 返回apiKey
	 * 
	 * @return
	 */
	public String getApiKey();

	/**
	 * 返回设备Id
	 * 
	 * @return 返回设备Id
	 */
	public String getDeviceId();
}
