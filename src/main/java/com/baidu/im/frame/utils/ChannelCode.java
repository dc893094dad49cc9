package com.baidu.im.frame.utils;

/**
 * DownPacket.channelCode: how the channel server handled the packet.
 */
public enum ChannelCode {
	CHANNEL_SUCCESS(0),
	CHANNEL_DISPATCH_ERROR(1),
	CHANNEL_AUTHENTICATION_ERROR(2);

	private final int value;

	ChannelCode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/** Returns null for a value that is none of these. */
	public static ChannelCode fromValue(int value) {
		for (ChannelCode code : values()) {
			if (code.value == value) {
				return code;
			}
		}
		return null;
	}
}
