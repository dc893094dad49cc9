package com.baidu.im.frame;

import android.text.TextUtils;

import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.inapp.InAppRequest;
import com.baidu.im.frame.pb.ObjDownPacket;
import com.baidu.im.frame.pb.ObjUpPacket;
import com.baidu.im.frame.utils.CallbackDispatcher;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.frame.utils.ResultConverter;
import com.baidu.im.message.cache.MessageManager;
import com.baidu.im.message.cache.PendingCallback;
import com.baidu.im.message.send.SendMessageTask;
import com.baidu.im.outapp.network.MethodName;
import com.baidu.im.outapp.network.PacketCodec;
import com.baidu.im.outapp.network.ServiceName;
import com.baidu.im.sdk.BinaryMessage;
import com.baidu.im.sdk.IMessageCallback;
import com.baidu.im.sdk.ImMessage;
import com.baidu.im.task.TaskQueue;
import com.google.protobuf.ByteString;

/**
 * Root of the tasks TaskDispatcher builds. A task begins under its hash, under which MessageManager keeps
 * its caller's callback, and finishTask hands the result to that callback once. A request task sends with
 * request (PacketCodec and InAppRequest, no session needed) or sendInSession (SendMessageTask); the reply,
 * a failed send or the time-out comes to onTaskEnd, and a successful reply is applied by onReply first.
 */
public abstract class BaseTask implements ResponseHandler, TimeoutListener, TaskCallback {

	private int hash;
	private TaskQueue queue;
	private PacketSender sender;
	private TimeoutTimer timer;

	public abstract String getTaskName();

	public abstract Packet execute(IMessageCallback callback);

	protected void beginTask(int hash) {
		this.hash = hash;
		Logger.d(getTaskName(), "task " + hash + " begins");
	}

	/** Begins with the callback kept for the result, and the task kept in the queue until it ends. */
	protected void beginTask(IMessageCallback callback, ImMessage message, MessageManager messages, TaskQueue queue) {
		beginTask(hashCode());
		this.queue = queue;
		messages.registerCallback(hash, message, callback);
		queue.add(hash, this, callback);
	}

	protected void finishTask(int seq, Packet result) {
		Logger.debug(getTaskName() + " ends, seq " + seq, result.getResultCode().getCode());
		if (queue != null) {
			queue.remove(hash);
		}
		PendingCallback pending = new MessageManager().takeCallback(hash);
		if (pending != null) {
			if (result.getResultCode() == SdkResultCode.SUCCESS) {
				new CallbackDispatcher().notifySuccess(pending.callback, getTaskName(), result.getData());
			} else {
				new CallbackDispatcher().notifyFailure(pending.callback, result.getResultCode().getCode());
			}
		}
	}

	/** Applies a successful reply and returns the task's result. */
	protected Packet onReply(Packet reply) {
		return reply;
	}

	protected Packet request(MethodName method, ByteString body) {
		return request(method, body, this);
	}

	/** Sends CoreSession.method with body, in the session if there is one; handler gets the reply. */
	protected Packet request(MethodName method, ByteString body, ResponseHandler handler) {
		onTaskStart(getTaskName());
		ObjUpPacket.UpPacket.Builder builder = ObjUpPacket.UpPacket.newBuilder();
		builder.setServiceName(ServiceName.CoreSession.name());
		builder.setMethodName(method.name());
		String sessionId = InAppManager2.getInstance().getSessionManager().getSession().getSessionId();
		if (!TextUtils.isEmpty(sessionId)) {
			builder.setSessionId(sessionId);
		}
		sender = new InAppRequest(handler);
		timer = new TimeoutTimer(handler, this);
		timer.start();
		if (sender.send(PacketCodec.buildUpPacket(body, builder))) {
			return new Packet(SdkResultCode.SUCCESS);
		}
		Packet failure = new Packet(SdkResultCode.SERVER_ERROR);
		onTaskEnd(getTaskName(), 0, failure);
		return failure;
	}

	/** Sends the message in the current session through SendMessageTask. */
	protected Packet sendInSession(BinaryMessage message, PrefsStore prefs) {
		String sessionId = InAppManager2.getInstance().getSessionManager().getSession().getSessionId();
		return new SendMessageTask(message, sessionId, prefs, null, this).process();
	}

	@Override
	public Packet handleResponse(ObjDownPacket.DownPacket down, ObjUpPacket.UpPacket up) {
		Packet reply = new Packet(ResultConverter.convertDownPacket(getTaskName(), down),
				down.getBizPackage().getBizData().toByteArray());
		onTaskEnd(getTaskName(), down.getSeq(), reply);
		return reply;
	}

	@Override
	public void onTimeout() {
		sender.cancel();
		onTaskEnd(getTaskName(), 0, new Packet(SdkResultCode.SEND_TIME_OUT));
	}

	@Override
	public void onTaskStart(String taskName) {
		Logger.d(taskName, "request sent");
	}

	@Override
	public void onTaskEnd(String taskName, int seq, Packet result) {
		if (timer != null) {
			timer.stop();
		}
		finishTask(seq, result.getResultCode() == SdkResultCode.SUCCESS ? onReply(result) : result);
	}
}
