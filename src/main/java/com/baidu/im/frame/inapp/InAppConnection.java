package com.baidu.im.frame.inapp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.baidu.im.frame.BaseRequest;
import com.baidu.im.frame.ConnectionState;
import com.baidu.im.frame.Packet;
import com.baidu.im.frame.PacketTransport;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.callback.OnReceiveListener;
import com.baidu.im.frame.pb.EnumImPushType;
import com.baidu.im.frame.pb.EnumNotifyType;
import com.baidu.im.frame.pb.EnumPacketType;
import com.baidu.im.frame.pb.ObjBizDownPacket;
import com.baidu.im.frame.pb.ObjDownPacket;
import com.baidu.im.frame.pb.ObjUpPacket;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.outapp.OutAppService;
import com.baidu.im.outapp.network.PacketCodec;
import com.baidu.im.sdk.IMessageCallback;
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
 * service's Messenger is set when the app binds to the service (bind); the app then registers with
 * MSG_REGISTER (arg1 its app id, replyTo the dispatcher's Messenger), and the service tells it the
 * channel's key and state as MSG_STATUS (KEY_CHANNEL, KEY_STATE, each only when it has changed). A
 * message push (CUSTOM, IM_PUSH_CHAT_MSG) goes to the push listener with its PushMsgs data, the result of a
 * logout notify (USER_LOGOUT_NOTIFY) to the logout callback.
 */
public class InAppConnection implements PacketTransport, ServiceConnection {
	public static final int MSG_PACKET = 1;
	public static final int MSG_STATUS = 2;
	public static final int MSG_REGISTER = 3;
	public static final String KEY_PACKET = "packet";
	public static final String KEY_CHANNEL = "channelKey";
	public static final String KEY_STATE = "state";

	private final Map<Integer, BaseRequest> pending = Collections.synchronizedMap(new HashMap<Integer, BaseRequest>());
	private final Handler dispatcher = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_STATUS) {
				onStatus(msg.getData());
				return;
			}
			try {
				onDownPacket(PacketCodec.parseDownPacket(msg.getData().getByteArray(KEY_PACKET)));
			} catch (InvalidProtocolBufferException e) {
				Logger.error("InAppConnection", e);
			}
		}
	};
	private final Messenger replyTo = new Messenger(dispatcher);
	private Messenger service;
	private OnReceiveListener pushListener;
	private IMessageCallback logoutCallback;

	public Handler getDispatcher() {
		return dispatcher;
	}

	public void setService(Messenger service) {
		this.service = service;
	}

	public void setPushListener(OnReceiveListener listener) {
		pushListener = listener;
	}

	public void setLogoutCallback(IMessageCallback callback) {
		logoutCallback = callback;
	}

	/** Starts the IM service, so that it outlives the app's binding, and binds to it. */
	public void bind(Context context) {
		Intent intent = new Intent(context, OutAppService.class);
		context.startService(intent);
		context.bindService(intent, this, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		if (binder == null) {
			// no service answered the binding (a host without the IM service): the app stays unbound
			return;
		}
		setService(new Messenger(binder));
		Message msg = Message.obtain(null, MSG_REGISTER,
				InAppManager2.getInstance().getSessionManager().getAppConfig().getAppId(), 0);
		msg.replyTo = replyTo;
		try {
			service.send(msg);
		} catch (RemoteException e) {
			Logger.error("InAppConnection", e);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		setService(null);
		InAppManager2.getInstance().getSessionManager().onConnectionStateChanged(ConnectionState.Disconnected);
	}

	/** The channel's new key comes first, so the key is registered before the session starts. */
	void onStatus(Bundle status) {
		InAppManager manager = InAppManager2.getInstance().getSessionManager();
		if (status.containsKey(KEY_CHANNEL)) {
			manager.updateChannelKey(status.getString(KEY_CHANNEL));
		}
		if (status.containsKey(KEY_STATE)) {
			manager.onConnectionStateChanged(ConnectionState.valueOf(status.getString(KEY_STATE)));
		}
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
				tasks.sendUploadNotify(biz.getBizData(), logoutCallback);
			} else if (type == EnumNotifyType.ENotifyType.CONFIG_CHANGED_NOTIFY) {
				tasks.sendConfigNotify(biz.getBizData());
			} else if (type == EnumNotifyType.ENotifyType.UPLOAD_LOG_NOTIFY) {
				tasks.sendTaskBytes(biz.getBizData());
			}
		} else if (biz.getPacketType() == EnumPacketType.EPacketType.CUSTOM
				&& biz.getBizCode() == EnumImPushType.EImPushType.IM_PUSH_CHAT_MSG_VALUE && pushListener != null) {
			pushListener.onReceive(new Packet(SdkResultCode.SUCCESS, biz.getBizData().toByteArray()));
		} else {
			Logger.w("InAppConnection", "no request waits for seq " + down.getSeq());
		}
	}
}
