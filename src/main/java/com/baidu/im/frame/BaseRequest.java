/*
 * send stores the packet, then hands itself and the packet to the transport, which later calls
 * onResponse with the reply; onResponse posts the callback to the handler, so it runs on that
 * handler's thread and receives the stored packet with the reply.
 */
package com.baidu.im.frame;

import android.os.Handler;

import com.baidu.im.frame.pb.ObjDownPacket;
import com.baidu.im.frame.pb.ObjUpPacket;

/**
 * One request sent through a transport; its reply is handed to the callback on the handler's thread.
 */
public class BaseRequest implements PacketSender {

	private final PacketTransport transport;
	private final Handler handler;
	private final ResponseHandler callback;
	private ObjUpPacket.UpPacket packet;

	public BaseRequest(PacketTransport transport, Handler handler, ResponseHandler callback) {
		this.transport = transport;
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	public boolean send(ObjUpPacket.UpPacket packet) {
		this.packet = packet;
		return transport.send(this, packet);
	}

	@Override
	public void cancel() {
		// Before send there is nothing for the transport to drop, so cancel does nothing.
		if (packet != null) {
			transport.cancel(this);
		}
	}

	public ObjUpPacket.UpPacket getPacket() {
		return packet;
	}

	public void onResponse(final ObjDownPacket.DownPacket down) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.handleResponse(down, packet);
			}
		});
	}
}
