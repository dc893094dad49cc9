/*
 * Callback interface whose one method, onSend, receives a Packet.
 */
package com.baidu.im.frame.callback;

import com.baidu.im.frame.Packet;

public interface OnSendListener {
	public void onSend(Packet packet);
}
