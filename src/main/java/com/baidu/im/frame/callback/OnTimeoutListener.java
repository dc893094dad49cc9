/*
 * Callback interface whose one method, onTimeout, receives a Packet.
 */
package com.baidu.im.frame.callback;

import com.baidu.im.frame.Packet;

public interface OnTimeoutListener {
	public void onTimeout(Packet packet);
}
