/*
 * Callback taking a down packet or a status string.
 */
package com.baidu.im.frame.outapp;

import com.baidu.im.frame.pb.ObjDownPacket;

public interface RouterCallback {

	public void onPacket(ObjDownPacket.DownPacket packet);
	public void onStatus(String status);
}
