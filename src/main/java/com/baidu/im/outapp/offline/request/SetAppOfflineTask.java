/*
 * Builds and sends a request that sets one app's status to offline, and turns the server's reply
 * into a result packet. execute wraps a SetAppStatusReq inside a BizUpPackage, which becomes the
 * payload of an UpPacket addressed to the CoreSession service's SetAppStatus method and sent over
 * an OutAppChannel. The channel is given this object as its response handler, so handleResponse is
 * where the reply is converted into a result code.
 */
package com.baidu.im.outapp.offline.request;

import com.baidu.im.frame.Packet;
import com.baidu.im.frame.PacketSender;
import com.baidu.im.frame.RequestTask;
import com.baidu.im.frame.ResponseHandler;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.outapp.OutAppChannel;
import com.baidu.im.frame.pb.EnumAppStatus.EAppStatus;
import com.baidu.im.frame.pb.EnumPacketType.EPacketType;
import com.baidu.im.frame.pb.ObjBizUpPackage.BizUpPackage;
import com.baidu.im.frame.pb.ObjDownPacket.DownPacket;
import com.baidu.im.frame.pb.ObjUpPacket.UpPacket;
import com.baidu.im.frame.pb.ProSetAppStatus.SetAppStatusReq;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.frame.utils.ResultConverter;
import com.baidu.im.outapp.OutAppHub;
import com.baidu.im.outapp.network.MethodName;
import com.baidu.im.outapp.network.ServiceName;

public class SetAppOfflineTask implements ResponseHandler, RequestTask{

	private PacketSender sender = null;
	private int appId = 0;
	

	public SetAppOfflineTask(int appId) {
		sender = new OutAppChannel(this);
		this.appId = appId;
	}
	
	@Override
	public Packet handleResponse(DownPacket in, UpPacket out) {
		String tag = getLogTag();
		Logger.i(tag, "set App offline");

		Packet pkt = new Packet(ResultConverter.convertDownPacket(tag, in));
		return pkt;
	}

	public String getLogTag() {
		return "OutAppSetAppOffLine";
	}

	@Override
	public Packet execute() {
		SetAppStatusReq.Builder req = SetAppStatusReq.newBuilder();
		req.setStatus(EAppStatus.APP_OFFLINE);
		// The same app id goes both into the request body and, below, into the packet header.
		req.addAppIds(appId);
		// The channel key and sequence number are read from the OutAppHub singleton at send time.
		req.setChannelKey(OutAppHub.getInstance().getChannelKey());

		BizUpPackage.Builder busi_pkt = BizUpPackage.newBuilder();
		busi_pkt.setPacketType(EPacketType.REQUEST);
		busi_pkt.setBusiData(req.build().toByteString());
		BizUpPackage busi_pkt_build = busi_pkt.build();

		UpPacket.Builder pkt = UpPacket.newBuilder();
		pkt.setBizPackage(busi_pkt_build);
		pkt.setServiceName(ServiceName.CoreSession.name());
		pkt.setMethodName(MethodName.SetAppStatus.name());
		pkt.setSeq(OutAppHub.getInstance().getSeqID());
		pkt.setAppId(appId);
		pkt.setSysPackage(true);
		UpPacket pkt_build = pkt.build();


		// execute reports only whether the packet was handed off: false becomes SEND_TIME_OUT and
		// true becomes SUCCESS, so the server's own answer is seen only in handleResponse.
		boolean st = sender.send(pkt_build);
		if (!st) 
			return new Packet(SdkResultCode.SEND_TIME_OUT);

		return new Packet(SdkResultCode.SUCCESS);
	}

}
