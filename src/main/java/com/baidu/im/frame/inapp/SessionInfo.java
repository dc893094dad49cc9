package com.baidu.im.frame.inapp;

/**
 * A session is logged in with a non-empty session id and a non-zero uid.
 */
public interface SessionInfo {

	/**
	 * 判断当前会话是否已登录
	 * 
	 * @return 如果已登录回true，否则回false
	 */
	public boolean isLoggedIn();

	/**
	 * 清除当前会话信息
	 */
	public void clear();

	/**
	 * 获得当前用户的accountId
	 * 
	 * @return 用户的accountId
	 */
	public String getAccountId();

	/**
	 * 获得服务器提供的sessionId
	 * 
	 * @return sessionId
	 */
	public String getSessionId();

	/**
	 * 获得token
	 * 
	 * @return token
	 */
	public String getToken();

	/**
	 * 获得当前用户的uid
	 * 
	 * @return uid
	 */
	public long getUid();

}
