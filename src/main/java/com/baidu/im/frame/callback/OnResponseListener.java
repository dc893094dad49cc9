/*
 * Callback pair: onResponse receives a Packet, while onRequestEnd takes no argument.
 */
package com.baidu.im.frame.callback;

import com.baidu.im.frame.Packet;

public interface OnResponseListener
{
	public void onResponse(Packet packet);
	public void onRequestEnd();
}
