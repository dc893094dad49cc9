package com.baidu.im.outapp.network;

/**
 * Services an UpPacket names (serviceName is the constant's name()).
 */
public enum ServiceName {
	// session and channel requests of the SDK
	CoreSession,
	// messages the caller serializes itself
	CoreMsg
}
