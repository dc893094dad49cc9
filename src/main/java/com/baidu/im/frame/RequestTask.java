package com.baidu.im.frame;

/**
 * A request that is sent by execute; the returned packet says only whether it went out.
 */
public interface RequestTask {
	public Packet execute();
}
