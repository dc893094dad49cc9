/*
 * Callback pair: onRequestStart takes no argument, while onRequestSuccess receives a Packet.
 */
package com.baidu.im.frame.callback;

import com.baidu.im.frame.Packet;

public interface OnRequestListener {
	public void onRequestStart();
	public void onRequestSuccess(Packet packet);
}
