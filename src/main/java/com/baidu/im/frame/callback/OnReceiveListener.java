/*
 * Callback interface whose one method, onReceive, receives a Packet.
 */
package com.baidu.im.frame.callback;

import com.baidu.im.frame.Packet;

public interface OnReceiveListener {
	public void onReceive(Packet packet);
}
