/*
 * Callback taking a decoded down packet, or raw bytes paired with a Messenger.
 */
package com.baidu.im.frame.outapp;

import android.os.Messenger;

import com.baidu.im.frame.pb.ObjDownPacket;

public interface DownPacketListener {

	void onDownPacket(ObjDownPacket.DownPacket packet);
	
	void onBytes(byte[] bytes, Messenger messenger);
}
