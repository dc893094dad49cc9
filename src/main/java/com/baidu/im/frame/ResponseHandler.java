package com.baidu.im.frame;

import com.baidu.im.frame.pb.ObjDownPacket;
import com.baidu.im.frame.pb.ObjUpPacket;

/**
 * Receives the server's reply (down) to the packet it sent (up).
 */
public interface ResponseHandler {
	public Packet handleResponse(ObjDownPacket.DownPacket down, ObjUpPacket.UpPacket up);
}
