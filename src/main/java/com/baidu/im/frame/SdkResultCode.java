package com.baidu.im.frame;

/**
 * Result codes the SDK reports to its callers; getCode() is what a failed callback receives, and only
 * SUCCESS is 0.
 */
public enum SdkResultCode {
	SUCCESS(0),
	UNKNOWN_ERROR(1),
	SERVER_ERROR(2),
	PARAM_ERROR(3),
	SEND_TIME_OUT(4),
	NO_SESSION_ID_FAILURE(5),
	EMPTY_PUSH(6),
	CHANNEL_SERVER_ERROR(7),
	CHANNEL_DISPATCH_ERROR(8),
	SESSION_ERROR(9),
	SESSION_OTHER_ERROR(10),
	INVALID_APIKEY_SECRET_KEY(11),
	UNREGISTERED_APP(12),
	TOKEN_ERROR(13),
	CONFIG_UPDATE_ERROR(14),
	// the server logged the user out
	USER_LOGOUT_NOTIFY(15);

	private final int code;

	SdkResultCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
