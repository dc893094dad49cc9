/*
 * Passes a received down packet to ReceiveOfflineMessageTask and returns its result, logging an
 * empty push apart from other non-SUCCESS results so the two can be told apart in logs.
 */
package com.baidu.im.outapp.offline;

import com.baidu.im.frame.Packet;
import com.baidu.im.frame.pb.ObjDownPacket.DownPacket;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.outapp.offline.request.ReceiveOfflineMessageTask;

public class OfflineMessageTask {
	DownPacket pkt;

	public OfflineMessageTask(DownPacket pkt) {

		this.pkt = pkt;
	}

	public Packet execute() {
		ReceiveOfflineMessageTask task = new ReceiveOfflineMessageTask(pkt);
		Packet packet = task.execute();

		switch (packet.getResultCode()) {
		case SUCCESS:
			break;
		case EMPTY_PUSH:
			Logger.log("Receive a offline empty push.");
			break;
		default:
			Logger.log("Receive offline message error.");
			break;
		}

		return packet;
	}
}
