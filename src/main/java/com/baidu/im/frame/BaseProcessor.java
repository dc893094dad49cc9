package com.baidu.im.frame;

import com.baidu.im.sdk.IMessageCallback;

/**
 * A task that does its work at once in process: execute runs it, registerProcessor begins it and
 * onProcessResult finishes it.
 */
public abstract class BaseProcessor extends BaseTask {

	public abstract Packet process(IMessageCallback callback);

	public abstract String getProcessorName();

	@Override
	public String getTaskName() {
		return getProcessorName();
	}

	@Override
	public Packet execute(IMessageCallback callback) {
		return process(callback);
	}

	protected void registerProcessor(int hash) {
		beginTask(hash);
	}

	protected void onProcessResult(int hash, Packet result) {
		finishTask(0, result);
	}
}
