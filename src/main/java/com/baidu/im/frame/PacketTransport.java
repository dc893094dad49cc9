package com.baidu.im.frame;

import com.baidu.im.frame.pb.ObjUpPacket;

/**
 * What a BaseRequest goes out through: the app's connection to the IM service, or the service's own
 * dispatcher. It keeps the request until the reply with the packet's seq comes back, and hands that reply
 * to BaseRequest.onResponse.
 */
public interface PacketTransport {
	public boolean send(BaseRequest request, ObjUpPacket.UpPacket packet);

	public void cancel(BaseRequest request);
}
