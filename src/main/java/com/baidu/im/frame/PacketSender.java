package com.baidu.im.frame;

import com.baidu.im.frame.pb.ObjUpPacket;

public interface PacketSender {
	/** Returns whether the packet went out. */
	public boolean send(ObjUpPacket.UpPacket packet);

	/** Stops waiting for the reply. */
	public void cancel();
}
