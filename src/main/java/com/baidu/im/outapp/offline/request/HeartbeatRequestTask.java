/*
 * Builds a system UpPacket that carries a HeartbeatReq and sends it through an OutAppChannel. The
 * reply comes to handleResponse, which stamps the heartbeat time in the hub's prefs and turns the
 * down packet into the result.
 */
package com.baidu.im.outapp.offline.request;

import android.os.SystemClock;

import com.baidu.im.frame.Packet;
import com.baidu.im.frame.PacketSender;
import com.baidu.im.frame.RequestTask;
import com.baidu.im.frame.ResponseHandler;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.outapp.OutAppChannel;
import com.baidu.im.frame.pb.EnumPacketType.EPacketType;
import com.baidu.im.frame.pb.ObjBizUpPackage.BizUpPackage;
import com.baidu.im.frame.pb.ObjDownPacket.DownPacket;
import com.baidu.im.frame.pb.ObjUpPacket.UpPacket;
import com.baidu.im.frame.pb.ProHeartbeat.HeartbeatReq;
import com.baidu.im.frame.utils.PrefKey;
import com.baidu.im.frame.utils.ResultConverter;
import com.baidu.im.outapp.OutAppHub;
import com.baidu.im.outapp.network.MethodName;
import com.baidu.im.outapp.network.ServiceName;

/**
 * The service's own heartbeat on the channel (CoreSession.Heartbeat with the channel key), sent like
 * SetAppOfflineTask; the time of each reply is kept as the service's last heartbeat.
 */
public class HeartbeatRequestTask implements ResponseHandler, RequestTask {

	/**
	 * The channel is given this task, which is the ResponseHandler for the reply.
	 */
	private PacketSender sender = new OutAppChannel(this);

	@Override
	public Packet execute() {
		HeartbeatReq req = HeartbeatReq.newBuilder().setChannelKey(OutAppHub.getInstance().getChannelKey()).build();
		UpPacket.Builder pkt = UpPacket.newBuilder();
		pkt.setBizPackage(BizUpPackage.newBuilder().setPacketType(EPacketType.REQUEST).setBusiData(req.toByteString()));
		pkt.setServiceName(ServiceName.CoreSession.name());
		pkt.setMethodName(MethodName.Heartbeat.name());
		// The seq comes from the hub's counter, which never gives 0, so the reply can't be taken
		// for a push.
		pkt.setSeq(OutAppHub.getInstance().getSeqID());
		pkt.setSysPackage(true);
		// A send the channel refuses is reported as SEND_TIME_OUT right away; nothing here retries
		// it.
		return new Packet(sender.send(pkt.build()) ? SdkResultCode.SUCCESS : SdkResultCode.SEND_TIME_OUT);
	}

	@Override
	public Packet handleResponse(DownPacket in, UpPacket out) {
		// elapsedRealtime counts from boot and ignores changes to the wall clock. It is stored
		// before the reply's result is checked, so an error reply still counts as a heartbeat.
		OutAppHub.getInstance().getPrefs().setLong(PrefKey.lastHeartbeatTime, SystemClock.elapsedRealtime());
		return new Packet(ResultConverter.convertDownPacket("OutAppHeartbeat", in));
	}
}
