package com.baidu.im.frame;

/**
 * Told when a task starts and when it ends; seq is that of the reply, or 0 when no reply came.
 */
public interface TaskCallback {
	public void onTaskStart(String taskName);

	public void onTaskEnd(String taskName, int seq, Packet result);
}
