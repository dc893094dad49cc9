package com.baidu.im.sdk;

/**
 * A request whose body the caller has already serialized, for the given service and method.
 */
public class BinaryMessage implements ImMessage {

	private final String serviceName;
	private final String methodName;
	private final byte[] data;

	public BinaryMessage(String serviceName, String methodName, byte[] data) {
		this.serviceName = serviceName;
		this.methodName = methodName;
		this.data = data;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getMethodName() {
		return methodName;
	}

	public byte[] getData() {
		return data;
	}
}
