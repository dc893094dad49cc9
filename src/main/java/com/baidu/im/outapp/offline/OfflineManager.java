/*
 * Runs out-of-app work: each of the three task methods builds a fresh task for a heartbeat, an
 * incoming packet or an app-offline request, runs it at once on the caller's thread, discards its
 * result packet and returns the task's identity hash code as an id.
 */
package com.baidu.im.outapp.offline;

import com.baidu.im.frame.outapp.ClientRegistry;
import com.baidu.im.frame.pb.ObjDownPacket.DownPacket;
import com.baidu.im.frame.utils.PrefsStore;

/**************************************************************************
 * Runs the offline (out-of-app) tasks.
 * 
 **************************************************************************/
public class OfflineManager {


	private PrefsStore session = null;
	
	public void setSession(ClientRegistry creg, PrefsStore sess) {
		session = sess;
	}
	
	public int sendHeartbeat() {
		 OfflineHeartbeatTask task = new OfflineHeartbeatTask(session);
		 // The id is read before execute runs, so it is returned even when the task reports an
		 // error.
		 int id = task.hashCode();
		 task.execute();
		 
		 return id;
	}
	
	public void destroy() {

	}
	
	public int handlePacket(DownPacket pkt) {
		OfflineMessageTask task = new OfflineMessageTask(pkt);
		task.execute();
		return task.hashCode();
	}
	
	public int setAppOffline(int appId) {
		SetOfflineStatusTask task = new SetOfflineStatusTask(appId);	
		int id = task.hashCode();
		task.execute();
		return id;
	}
}
