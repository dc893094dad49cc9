/*
 * Asks for one app to be marked offline by running SetAppOfflineTask with the stored app id,
 * logging any non-SUCCESS result and returning the packet unchanged.
 */
package com.baidu.im.outapp.offline;

import com.baidu.im.frame.Packet;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.outapp.offline.request.SetAppOfflineTask;

public class SetOfflineStatusTask {
	
	private int appId = 0;

	public SetOfflineStatusTask(int appId) {
		this.appId = appId;
	}
	
	public Packet execute() {
		SetAppOfflineTask task = new SetAppOfflineTask(appId);
		Packet pkt = task.execute();
		
		switch (pkt.getResultCode()) {
		case SUCCESS:
			break;
		default:
			Logger.log("Set offline app status error.");
			break;
		}

		return pkt;
	}
}
