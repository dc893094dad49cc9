/*
 * Handles channel registration. execute only reports immediate success. handleResponse decodes a
 * RegChannel reply, stores the channel key in the session's channel store, which HeartbeatTask
 * reads, and then notifies the callback and listener.
 */
package com.baidu.im.session.channel;

import com.baidu.im.frame.TaskCallback;
import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.ResponseHandler;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.callback.OnResponseListener;
import com.baidu.im.frame.pb.ObjDownPacket;
import com.baidu.im.frame.pb.ObjUpPacket;
import com.baidu.im.frame.pb.ProRegChannel;
import com.baidu.im.frame.Packet;
import com.baidu.im.frame.RequestTask;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.frame.utils.ResultConverter;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Task for the RegChannel request. execute builds and sends no packet.
 */
public class RegChannelTask implements ResponseHandler, RequestTask {

	private OnResponseListener listener = null;
	private TaskCallback callback = null;
	
	public RegChannelTask(OnResponseListener listener, TaskCallback callback, PrefsStore pref) {
		this.listener = listener;
		this.callback = callback;
	}

	public String getTaskName() {
		return "RegChannel";
	}

	/**
	 * No packet is built or sent here. Both start and end are reported at once with SUCCESS, and
	 * the listener gets onRequestEnd.
	 */
	@Override
	public Packet execute() {

		if (callback != null) {
			callback.onTaskStart(getTaskName());
		}

		if(callback != null){
			callback.onTaskEnd(getTaskName(), 0, new Packet(SdkResultCode.SUCCESS));
		}
		if (listener != null) {
			listener.onRequestEnd();
		}
		return new Packet(SdkResultCode.SUCCESS);
	}

	@Override
	public Packet handleResponse(ObjDownPacket.DownPacket downPacket, ObjUpPacket.UpPacket response) {
		SdkResultCode result = ResultConverter.convertDownPacket(getTaskName(), downPacket);
		// A code of 0 is the success case. Only then is the payload decoded and the key stored.
		if (result.getCode() == 0) {
			try {
				// If parsing throws, the key is left unchanged and onRequestEnd is skipped. The
				// code after the catch still reports the converted result.
				ProRegChannel.RegChannelRsp rsp = ProRegChannel.RegChannelRsp.parseFrom(downPacket.getBizPackage().getBizData());
				InAppManager2.getInstance().getSessionManager()
						.getChannelStore().setChannelKey(rsp.getChannelKey());
				Logger.log("RegChannel success, channelkey=" + rsp.getChannelKey());
				// On success the listener gets onRequestEnd here and then onResponse below.
				if (listener != null) {					
					listener.onRequestEnd();
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		} 
		// This runs for every result code, so the callback and listener see failures as well as
		// successes.
		callback.onTaskEnd(getTaskName(), 0, new Packet(result));
		listener.onResponse(new Packet(result));
		return new Packet(result);
	}

}
