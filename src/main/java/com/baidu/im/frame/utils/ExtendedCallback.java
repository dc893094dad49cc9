package com.baidu.im.frame.utils;

import com.baidu.im.sdk.IMessageCallback;

/**
 * A callback that wants only whether its request succeeded.
 */
public interface ExtendedCallback extends IMessageCallback {
	public void onSuccess();

	public void onFail(int errorCode);
}
