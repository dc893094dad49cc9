/*
 * Builds upstream UpPacket messages and parses downstream DownPacket messages for the msf
 * protocol. The buildUpPacket overloads fill in default arguments and reach the five-argument
 * form. That form wraps the business bytes in a REQUEST BizUpPackage and stamps the sequence, app
 * id, uid and optional device info, all read from InAppManager2.
 */
package com.baidu.im.outapp.network;

import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.inapp.SeqProvider;
import com.baidu.im.frame.pb.EnumPacketType;
import com.baidu.im.frame.pb.ObjBizUpPackage;
import com.baidu.im.frame.pb.ObjBua;
import com.baidu.im.frame.pb.ObjDownPacket.DownPacket;
import com.baidu.im.frame.pb.ObjUpPacket.UpPacket;
import com.baidu.im.frame.utils.BuaUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 对msf协议进行编解码
 *
 */
public final class PacketCodec {
	public static boolean enabled = true;
	
	/** 默认带设备信息 */
	public static UpPacket buildUpPacket(ByteString bizData,
			UpPacket.Builder builder) {
		return buildUpPacket(bizData, true, builder);
	}
	
	/** 可选择是否带设备信息 */
	public static UpPacket buildUpPacket(ByteString bizData, boolean hasBUA,
			UpPacket.Builder builder) {
		// This defaults encrypt to false and sysPackage to true.
		return buildUpPacket(bizData, hasBUA, false,true,builder);
	}

	/** 组装完整的上行包 */
	public static UpPacket buildUpPacket(ByteString bizData, boolean hasBUA, boolean encrypt, boolean sysPackage,
			UpPacket.Builder builder) {
		// The caller's builder is filled in place, so any fields it already set that are not
		// overwritten here stay in the built packet.
		ObjBizUpPackage.BizUpPackage.Builder bizBuilder = ObjBizUpPackage.BizUpPackage
				.newBuilder();
		bizBuilder.setPacketType(EnumPacketType.EPacketType.REQUEST);
		bizBuilder.setBusiData(bizData);
		
		builder.setBizPackage(bizBuilder.build());
		// Each call draws its sequence number from SeqProvider.
		builder.setSeq(SeqProvider.getSeq());
		builder.setAppId(InAppManager2.getInstance().getSessionManager()
				.getAppConfig().getAppId());
		builder.setUid(InAppManager2.getInstance().getSessionManager()
				.getSession().getUid());
		if (hasBUA) {
			ObjBua.BUA.Builder buaBuilder = ObjBua.BUA.newBuilder();
			BuaUtils.fillBua(InAppManager2
					.getInstance().getContext(), buaBuilder);
			builder.setBua(buaBuilder.build());
		}
		builder.setSysPackage(sysPackage);
		return builder.build();
	}

	/**
	 * 将二进制解析成DownPacket
	 * 
	 * @param data
	 *            byte[]
	 * @return 解析出的DownPacket
	 * @throws com.google.protobuf.InvalidProtocolBufferException
	 */
	public static DownPacket parseDownPacket(byte[] data)
			throws InvalidProtocolBufferException {
		// This throws InvalidProtocolBufferException on bytes that are not a valid DownPacket,
		// which callers must handle.
		return DownPacket.parseFrom(data);

	}
}
