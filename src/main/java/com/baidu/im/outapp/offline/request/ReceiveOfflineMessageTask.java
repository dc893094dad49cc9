package com.baidu.im.outapp.offline.request;

import com.baidu.im.frame.Packet;
import com.baidu.im.frame.RequestTask;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.pb.EnumPacketType.EPacketType;
import com.baidu.im.frame.pb.ObjDownPacket.DownPacket;
import com.baidu.im.frame.pb.ProPush;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.message.cache.MessageManager;
import com.baidu.im.outapp.OutAppHub;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * A push that came while no app was bound. A message push (CUSTOM, its data a PushMsgs) has each message
 * announced by the ordered message-id broadcast, which wakes the app to fetch it; anything else, or a push
 * without messages, is EMPTY_PUSH.
 */
public class ReceiveOfflineMessageTask implements RequestTask {

	private final DownPacket packet;

	public ReceiveOfflineMessageTask(DownPacket packet) {
		this.packet = packet;
	}

	@Override
	public Packet execute() {
		if (packet.getBizPackage().getPacketType() != EPacketType.CUSTOM) {
			return new Packet(SdkResultCode.EMPTY_PUSH);
		}
		ProPush.PushMsgs push;
		try {
			push = ProPush.PushMsgs.parseFrom(packet.getBizPackage().getBizData());
		} catch (InvalidProtocolBufferException e) {
			Logger.error("ReceiveOfflineMessage", e);
			return new Packet(SdkResultCode.PARAM_ERROR);
		}
		if (push.getMsgsCount() == 0) {
			return new Packet(SdkResultCode.EMPTY_PUSH);
		}
		for (ProPush.PushOneMsg msg : push.getMsgsList()) {
			MessageManager.broadcastMessageId(OutAppHub.getInstance().getContext(), String.valueOf(msg.getMsgId()));
		}
		return new Packet(SdkResultCode.SUCCESS);
	}
}
