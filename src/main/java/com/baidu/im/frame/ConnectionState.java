package com.baidu.im.frame;

/**
 * State of the channel to the IM server.
 */
public enum ConnectionState {
	Connected,
	Disconnected,
	Closed
}
