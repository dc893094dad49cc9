/*
 * Keeps the current session's id, account, token, uid and creation time in fields and writes each
 * change through to the owning manager's PrefsStore. Getters return only the fields, and the
 * constructor does not read stored values back. The uid encodes the session kind: 0 marks a guest,
 * Long.MAX_VALUE is the empty value set by the constructor and clear, and any other value with a
 * session id counts as logged in.
 */
package com.baidu.im.frame.inapp;

import android.text.TextUtils;

import com.baidu.im.frame.utils.PrefKey;

class SessionStore implements SessionInfo {
	final InAppManager manager;

	SessionStore(InAppManager manager) {
		this.manager = manager;
		this.sessionId = null;
		this.uid = Long.MAX_VALUE;
		this.accountId = null;
		this.token = null;
		// Sets fields directly rather than through setters, so nothing is written to storage and
		// construction works before storage exists.
		this.createTime = System.currentTimeMillis();
	}

	@Override
	public boolean isLoggedIn() {
		String id = getSessionId();
		long uid1 = getUid();
		// For example, save("s1", "a", "t", 42) makes this true; startGuestSession("s2") sets uid
		// 0, so isGuest is true instead; clear nulls the id, so both are false.
		if (!TextUtils.isEmpty(id) && uid1 != 0) {
			return true;
		} else {
			return false;
		}

	}

	public boolean isGuest() {
		String id = getSessionId();
		long uid1 = getUid();
		if (!TextUtils.isEmpty(id) && uid1 == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void clear() {

		setSessionId(null);

		setUid(Long.MAX_VALUE);

		setAccountId(null);

		setToken(null);

		// createTime is refreshed rather than zeroed, so a cleared session still carries a time.
		setCreateTime(System.currentTimeMillis());

	}

	public void setUid(long uid) {
		this.uid = uid;
		manager.storage.setLong(PrefKey.uid, uid);
	}

	public void save(String sessionId, String accountId, String token, long uid) {
		this.setSessionId(sessionId);
		this.setUid(uid);
		this.setAccountId(accountId);
		this.setToken(token);
		this.setCreateTime(System.currentTimeMillis());
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
		manager.storage.setLong(PrefKey.createTime, createTime);
	}

	@Override
	public String getAccountId() {
		return accountId;
	}

	@Override
	public String getSessionId() {
		return sessionId;
	}

	@Override
	public String getToken() {
		return token;
	}

	@Override
	public long getUid() {
		return uid;
	}

	public void startGuestSession(String sessionId) {
		this.setSessionId(sessionId);
		// A uid of 0 is what isGuest checks for, while a non-empty session id keeps isLoggedIn
		// false.
		this.setUid(0);
		this.setAccountId(null);
		this.setToken(null);
		this.setCreateTime(System.currentTimeMillis());
	}

	private String sessionId;
	private String accountId;
	private String token;
	private long uid;
	private long createTime;

	public void setSessionId(String id) {
		sessionId = id;
		// 将sessionId保存在缓存中
		manager.storage.setString(PrefKey.sessionId, id);
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
		manager.storage.setString(PrefKey.accountId, accountId);
	}

	public void setToken(String token) {
		this.token = token;
		manager.storage.setString(PrefKey.token, token);
	}

}
