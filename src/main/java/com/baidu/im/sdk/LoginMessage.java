package com.baidu.im.sdk;

/**
 * A user's login: the account id and the token the app's server gave for it.
 */
public class LoginMessage implements ImMessage {

	private final String accountId;
	private final String token;

	public LoginMessage(String accountId, String token) {
		this.accountId = accountId;
		this.token = token;
	}

	public String getAccountId() {
		return accountId;
	}

	public String getToken() {
		return token;
	}
}
