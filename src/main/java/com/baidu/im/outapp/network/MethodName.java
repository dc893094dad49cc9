package com.baidu.im.outapp.network;

/**
 * Methods an UpPacket names (methodName is the constant's name()); all but SendData are CoreSession's.
 */
public enum MethodName {
	RegApp,
	AppLogin,
	RegChannel,
	UserLogin,
	UserLogout,
	Heartbeat,
	SetAppStatus,
	GetConfig,
	SendData
}
