/*
 * Sends one heartbeat request and reports its outcome to an optional TaskCallback and
 * OnReceiveListener. execute builds the request, starts the TimeoutTimer and hands the packet to
 * an InAppRequest sender. Only a failed send is reported from inside execute. Otherwise the result
 * arrives later through handleResponse, or through onTimeout if no reply comes first. On every
 * reporting path the callback is told before the listener.
 */
package com.baidu.im.session.channel;

import android.os.SystemClock;
import android.text.TextUtils;

import com.baidu.im.frame.TaskCallback;
import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.inapp.InAppRequest;
import com.baidu.im.frame.ResponseHandler;
import com.baidu.im.frame.PacketSender;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.callback.OnReceiveListener;
import com.baidu.im.frame.pb.ObjDownPacket;
import com.baidu.im.frame.pb.ObjUpPacket;
import com.baidu.im.frame.pb.ProHeartbeat;
import com.baidu.im.frame.Packet;
import com.baidu.im.frame.RequestTask;
import com.baidu.im.frame.TimeoutListener;
import com.baidu.im.frame.TimeoutTimer;
import com.baidu.im.frame.utils.AppUtils;
import com.baidu.im.frame.utils.PrefKey;
import com.baidu.im.frame.utils.PrefsManager;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.frame.utils.ResultConverter;
import com.baidu.im.outapp.network.MethodName;
import com.baidu.im.outapp.network.PacketCodec;
import com.baidu.im.outapp.network.ServiceName;

public class HeartbeatTask implements ResponseHandler, RequestTask, TimeoutListener {

	private PacketSender sender = null;
	private OnReceiveListener listener = null;
	private TaskCallback callback = null;
	private boolean encrypted = false;
	/**
	 * Created with this object as its listener. After a successful send, whichever comes first,
	 * handleResponse or onTimeout, ends the task.
	 */
	private TimeoutTimer timer = null;

	public HeartbeatTask(PrefsStore pref, OnReceiveListener listener, TaskCallback callback, boolean encrypted) {
		// The sender is given this object, which is also the ResponseHandler whose handleResponse
		// receives the reply.
		this.sender = new InAppRequest(this);
		this.timer = new TimeoutTimer(this, this);
		this.listener = listener;
		this.callback = callback;
		this.encrypted = encrypted;
	}
	
	public String getTaskName() {
		return "Heartbeat";
	}
	
	@Override
	// 发送请求
	public Packet execute() {

		if (callback != null) {
			callback.onTaskStart(getTaskName());
		}

		ProHeartbeat.HeartbeatReq.Builder req = ProHeartbeat.HeartbeatReq
				.newBuilder();
		ProHeartbeat.HeartbeatInfo.Builder info = ProHeartbeat.HeartbeatInfo.newBuilder();
		// true为后台，false为前台
		info.setBackground(AppUtils.isBackground(InAppManager2.getInstance().getContext()));
		
		ObjUpPacket.UpPacket.Builder upPacket = ObjUpPacket.UpPacket.newBuilder();
		upPacket.setServiceName(ServiceName.CoreSession.name());
		upPacket.setMethodName(MethodName.Heartbeat.name());
		// The session id is read fresh on each execute, so a heartbeat sent before a session
		// exists carries none.
		String sessionId = InAppManager2.getInstance().getSessionManager()
				.getSession().getSessionId();
		// An empty or null id is left out of both the packet header and the heartbeat info, rather
		// than being set as an empty value.
		if (!TextUtils.isEmpty(sessionId)) {
			upPacket.setSessionId(sessionId);

			info.setSessionId(sessionId);
		}
		info.setAppId(InAppManager2.getInstance().getSessionManager().getAppConfig().getAppId());
		req.addInfo(info.build());
		// The channel key comes from the shared channel store, where RegChannelTask writes it on a
		// successful registration.
		req.setChannelKey(InAppManager2.getInstance().getSessionManager().getChannelStore()
				.getChannelKey());
		// The inverse of the encrypted flag is passed to the codec.
		ObjUpPacket.UpPacket requestPacket = PacketCodec.buildUpPacket(req.build().toByteString(), !encrypted, upPacket);
		// The timer starts before sending, so the time-out also covers a send that stalls. A
		// failed send or handleResponse stops it.
		timer.start();
		Packet result;
		if (!sender.send(requestPacket)) {
			timer.stop();
			result = new Packet(SdkResultCode.SERVER_ERROR);
		}else{
			result = new Packet(SdkResultCode.SUCCESS);
		}
		
		// Only a failed send is reported here. A SUCCESS result means only that the packet was
		// handed off, and listeners hear about it later.
		if (result.getResultCode() != SdkResultCode.SUCCESS) {
			if (callback != null) {
				callback.onTaskEnd(getTaskName(), 0, result);
			}
			if (listener != null) {
				listener.onReceive(result);
			}
		}
		return result;

	}

	@Override
	public void onTimeout() {
		// Cancels the pending request. Both the callback and the listener then get a SEND_TIME_OUT
		// packet, and there is no retry.
		sender.cancel();
		if (callback != null) {
			callback.onTaskEnd(getTaskName(), 0,
					new Packet(SdkResultCode.SEND_TIME_OUT));
		}
		if (listener != null) {
			listener.onReceive(new Packet(SdkResultCode.SEND_TIME_OUT));
		}
	}

	@Override
	//收到返回数据
	public Packet handleResponse(ObjDownPacket.DownPacket downPacket, ObjUpPacket.UpPacket response) {
		// The manager is notified of every reply before the result code is checked, so even an
		// error reply counts here.
		InAppManager2.getInstance().onHeartbeatResponse();
		// 任务执行结束，关闭定时器
		timer.stop();
		
		// The time is taken from elapsedRealtime, which counts from boot and is not changed by
		// wall-clock adjustments.
		PrefsManager.getInstance().getPrefs()
				.setLong(PrefKey.lastHeartbeatTime, SystemClock.elapsedRealtime());

		SdkResultCode result = ResultConverter.convertDownPacket(getTaskName(), downPacket);
		// The session's pending-heartbeat flag is cleared only on SUCCESS. After an error reply it
		// stays as it was.
		if (result == SdkResultCode.SUCCESS) {
			InAppManager2.getInstance().getSessionManager().setHeartbeatPending(false);
		}
		
		Packet ret = new Packet(result);
		if (callback != null) {
			// Uses the reply's sequence number, or 0 when there is no down packet.
			callback.onTaskEnd(getTaskName(), downPacket != null ? downPacket.getSeq():0, ret);
		}

		if (listener != null) {
			listener.onReceive(ret);
		}

		return ret;
	}

}
