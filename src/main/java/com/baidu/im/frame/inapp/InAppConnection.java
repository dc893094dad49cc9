package com.baidu.im.frame.inapp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.baidu.im.frame.BaseRequest;
import com.baidu.im.frame.PacketTransport;
import com.baidu.im.frame.pb.EnumNotifyType;
import com.baidu.im.frame.pb.EnumPacketType;
import com.baidu.im.frame.pb.ObjBizDownPacket;
import com.baidu.im.frame.pb.ObjDownPacket;
import com.baidu.im.frame.pb.ObjUpPacket;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.outapp.network.PacketCodec;
import com.baidu.im.task.TaskDispatcher;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's connection to the IM service. A request goes to the service's Messenger as a MSG_PACKET
 * message holding the UpPacket bytes under KEY_PACKET, with the dispatcher's Messenger as replyTo; the
 * service answers the same way with DownPacket bytes. A reply goes to the request that sent its seq; a
 * NOTIFYCATION packet no request waits for is a server notify, whose bizCode is its ENotifyType. The
 * service's Messenger is set when the app binds to the service.
 */
public class InAppConnection implements PacketTransport {
	public static final int MSG_PACKET = 1;
	public static final String KEY_PACKET = "packet";

	private final Map<Integer, BaseRequest> pending = Collections.synchronizedMap(new HashMap<Integer, BaseRequest>());
	private final Handler dispatcher = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			try {
				onDownPacket(PacketCodec.parseDownPacket(msg.getData().getByteArray(KEY_PACKET)));
			} catch (InvalidProtocolBufferException e) {
				Logger.error("InAppConnection", e);
			}
		}
	};
	private final Messenger replyTo = new Messenger(dispatcher);
	private Messenger service;

	public Handler getDispatcher() {
		return dispatcher;
	}

	public void setService(Messenger service) {
		this.service = service;
	}

	@Override
	public boolean send(BaseRequest request, ObjUpPacket.UpPacket packet) {
		if (service == null) {
			return false;
		}
		pending.put(packet.getSeq(), request);
		Message msg = Message.obtain(null, MSG_PACKET);
		Bundle data = new Bundle();
		data.putByteArray(KEY_PACKET, packet.toByteArray());
		msg.setData(data);
		msg.replyTo = replyTo;
		try {
			service.send(msg);
			return true;
		} catch (RemoteException e) {
			Logger.error("InAppConnection", e);
			pending.remove(packet.getSeq());
			return false;
		}
	}

	@Override
	public void cancel(BaseRequest request) {
		pending.remove(request.getPacket().getSeq());
	}

	void onDownPacket(ObjDownPacket.DownPacket down) {
		BaseRequest request = pending.remove(down.getSeq());
		ObjBizDownPacket.BizDownPackage biz = down.getBizPackage();
		if (request != null) {
			request.onResponse(down);
		} else if (biz.getPacketType() == EnumPacketType.EPacketType.NOTIFYCATION) {
			TaskDispatcher tasks = InAppManager2.getInstance().getTaskDispatcher();
			EnumNotifyType.ENotifyType type = EnumNotifyType.ENotifyType.valueOf(biz.getBizCode());
			if (type == EnumNotifyType.ENotifyType.LOGOUT_NOTIFY) {
				tasks.sendUploadNotify(biz.getBizData(), null);
			} else if (type == EnumNotifyType.ENotifyType.CONFIG_CHANGED_NOTIFY) {
				tasks.sendConfigNotify(biz.getBizData());
			} else if (type == EnumNotifyType.ENotifyType.UPLOAD_LOG_NOTIFY) {
				tasks.sendTaskBytes(biz.getBizData());
			}
		} else {
			Logger.w("InAppConnection", "no request waits for seq " + down.getSeq());
		}
	}
}
