package com.baidu.im.frame;

/**
 * The result of a task or request: an SDK result code and, for a reply, the business data it carried.
 */
public class Packet {

	private final SdkResultCode resultCode;
	private final byte[] data;

	public Packet(SdkResultCode resultCode) {
		this(resultCode, null);
	}

	public Packet(SdkResultCode resultCode, byte[] data) {
		this.resultCode = resultCode;
		this.data = data;
	}

	public SdkResultCode getResultCode() {
		return resultCode;
	}

	public byte[] getData() {
		return data;
	}
}
