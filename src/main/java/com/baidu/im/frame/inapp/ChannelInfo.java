package com.baidu.im.frame.inapp;

/**
 * Key for the IM channel; the getter never returns null.
 */
public interface ChannelInfo {

	/**
	 * 获得当前的channelKey
	 * 
	 * @return
	 */
	public String getChannelKey();

	/**
	 * 设置当前的IM channelKey
	 * 
	 * @param key
	 */
	public void setChannelKey(String key);
}
