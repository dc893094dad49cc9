package com.baidu.im.frame.outapp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.baidu.im.frame.BaseRequest;
import com.baidu.im.frame.ConnectionState;
import com.baidu.im.frame.PacketTransport;
import com.baidu.im.frame.inapp.InAppConnection;
import com.baidu.im.frame.pb.ObjDownPacket;
import com.baidu.im.frame.pb.ObjUpPacket;
import com.baidu.im.frame.utils.ChannelCode;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.outapp.OutAppHub;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM service's end of the Messenger IPC (InAppConnection is the app's). An app registers with
 * MSG_REGISTER (arg1 its app id) and hears the channel's key and state as MSG_STATUS; its MSG_PACKET
 * requests go out on the channel under a seq of the service's own, and each reply goes back to it under
 * the app's seq. The service's own requests (OutAppChannel) wait here by seq too. A packet no one waits for
 * is a push: it goes to every registered app, or, while none is, to the OfflineManager. All of it runs on
 * the handler's thread.
 */
public class OutAppDispatcher implements PacketTransport {

	/** An app's request on its way: who sent it, under which seq. */
	private static class Relay {
		final Messenger client;
		final int seq;

		Relay(Messenger client, int seq) {
			this.client = client;
			this.seq = seq;
		}
	}

	private final ClientRouter router = new ClientRouter();
	private final Map<Integer, Object> waiting = new HashMap<Integer, Object>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == InAppConnection.MSG_REGISTER) {
				router.register(msg.arg1, msg.replyTo);
				ConnectionState state = OutAppHub.getInstance().getChannel().getState();
				String key = state == ConnectionState.Connected ? OutAppHub.getInstance().getChannelKey() : null;
				sendStatus(msg.replyTo, key, state);
			} else if (msg.what == InAppConnection.MSG_PACKET) {
				relay(msg.getData().getByteArray(InAppConnection.KEY_PACKET), msg.replyTo);
			}
		}
	};
	private final Messenger messenger = new Messenger(handler);

	public Handler getHandler() {
		return handler;
	}

	/** What the apps bind to. */
	public Messenger getMessenger() {
		return messenger;
	}

	@Override
	public boolean send(BaseRequest request, ObjUpPacket.UpPacket packet) {
		waiting.put(packet.getSeq(), request);
		if (OutAppHub.getInstance().getChannel().send(packet)) {
			return true;
		}
		waiting.remove(packet.getSeq());
		return false;
	}

	@Override
	public void cancel(BaseRequest request) {
		waiting.remove(request.getPacket().getSeq());
	}

	private void relay(byte[] bytes, Messenger client) {
		ObjUpPacket.UpPacket up;
		try {
			up = ObjUpPacket.UpPacket.parseFrom(bytes);
		} catch (InvalidProtocolBufferException e) {
			Logger.error("OutAppDispatcher", e);
			return;
		}
		int seq = OutAppHub.getInstance().getSeqID();
		waiting.put(seq, new Relay(client, up.getSeq()));
		if (!OutAppHub.getInstance().getChannel().send(up.toBuilder().setSeq(seq).build())) {
			waiting.remove(seq);
			reply(client, ObjDownPacket.DownPacket.newBuilder().setSeq(up.getSeq())
					.setChannelCode(ChannelCode.CHANNEL_DISPATCH_ERROR.getValue()).build());
		}
	}

	/** A frame from the channel, from the library's thread. */
	public void onDownPacket(final ObjDownPacket.DownPacket down) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Object target = down.getSeq() == 0 ? null : waiting.remove(down.getSeq());
				if (target instanceof BaseRequest) {
					((BaseRequest) target).onResponse(down);
				} else if (target instanceof Relay) {
					reply(((Relay) target).client, down.toBuilder().setSeq(((Relay) target).seq).build());
				} else if (router.getClients().isEmpty()) {
					OutAppHub.getInstance().getOfflineManager().handlePacket(down);
				} else {
					for (Messenger client : clients()) {
						reply(client, down);
					}
				}
			}
		});
	}

	/** Tells every registered app the channel's new key or state (either may be null). */
	public void sendStatus(final String channelKey, final ConnectionState state) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (Messenger client : clients()) {
					sendStatus(client, channelKey, state);
				}
			}
		});
	}

	/** Forgets every registered app; returns their app ids. */
	public List<Integer> removeClients() {
		List<Integer> ids = new ArrayList<Integer>();
		for (ClientEntry client : router.getClients()) {
			ids.add(client.getId());
		}
		router.destroy();
		return ids;
	}

	private List<Messenger> clients() {
		List<Messenger> clients = new ArrayList<Messenger>();
		for (ClientEntry client : router.getClients()) {
			clients.add(client.getMessenger());
		}
		return clients;
	}

	private static void sendStatus(Messenger client, String channelKey, ConnectionState state) {
		Message msg = Message.obtain(null, InAppConnection.MSG_STATUS);
		Bundle data = new Bundle();
		if (!TextUtils.isEmpty(channelKey)) {
			data.putString(InAppConnection.KEY_CHANNEL, channelKey);
		}
		if (state != null) {
			data.putString(InAppConnection.KEY_STATE, state.name());
		}
		msg.setData(data);
		send(client, msg);
	}

	private static void reply(Messenger client, ObjDownPacket.DownPacket down) {
		Message msg = Message.obtain(null, InAppConnection.MSG_PACKET);
		Bundle data = new Bundle();
		data.putByteArray(InAppConnection.KEY_PACKET, down.toByteArray());
		msg.setData(data);
		send(client, msg);
	}

	private static void send(Messenger client, Message msg) {
		try {
			client.send(msg);
		} catch (RemoteException e) {
			Logger.error("OutAppDispatcher", e);
		}
	}
}
