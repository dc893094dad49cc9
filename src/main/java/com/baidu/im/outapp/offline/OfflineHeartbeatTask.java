/*
 * Sends one offline heartbeat by running a HeartbeatRequestTask and hands back its result packet,
 * logging a message when the result code is anything other than SUCCESS.
 */
package com.baidu.im.outapp.offline;

import com.baidu.im.frame.Packet;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.outapp.offline.request.HeartbeatRequestTask;

/**************************************************************************
 * Sends an offline heartbeat.
 * 
 **************************************************************************/
public class OfflineHeartbeatTask  {
	
	public OfflineHeartbeatTask(PrefsStore sess) {

	}
	
	public Packet execute() {
		HeartbeatRequestTask task = new HeartbeatRequestTask();
		Packet pkt = task.execute();
		
		switch (pkt.getResultCode()) {
		case SUCCESS:
			break;
		default:
			Logger.log("send Offline heartbeat error.");
			break;
		}

		// The packet is returned whether or not the send worked, so callers must check its result
		// code themselves.
		return pkt;
	}
}
