package com.baidu.im.sdk;

/**
 * Receives a request's result: the description and data of a success, or the SdkResultCode code of a
 * failure.
 */
public interface IMessageResultCallback extends IMessageCallback {
	public void onSuccess(String description, byte[] info);

	public void onFail(int errorCode);
}
