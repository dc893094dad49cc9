package com.baidu.im.frame;

/**
 * A unit of work that runs at once and returns its result.
 */
public interface Processor {
	public Packet process();
}
