/*
 * Callback interface whose one method, onComplete, receives a Packet.
 */
package com.baidu.im.frame.callback;

import com.baidu.im.frame.Packet;

public interface OnCompleteListener {
	public void onComplete(Packet packet);
}
