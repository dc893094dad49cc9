/*
 * Callback interface whose one method, onError, receives a Packet.
 */
package com.baidu.im.frame.callback;

import com.baidu.im.frame.Packet;

public interface OnErrorListener {
	public void onError(Packet packet);
}
