package com.baidu.im.frame.inapp;

/**
 * Told of each change of the session status (the values of InAppManager).
 */
public interface StatusListener {
	public void onStatusChanged(int oldStatus, int newStatus);
}
