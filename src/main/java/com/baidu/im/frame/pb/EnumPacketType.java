/*
 * Gives the four EPacketType kinds the wire numbers 1 to 4 and converts in both directions for
 * protobuf's lite runtime. internalValueMap delegates to valueOf.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * <pre>
 * 协议类型
 * </pre>
 *
 * Protobuf enum {@code EPacketType}
 */
public final class  EnumPacketType{

	private EnumPacketType() {}

	public enum EPacketType implements Internal.EnumLite {
		REQUEST(0, 1),
		RESPONSE(1, 2),
		NOTIFYCATION(2, 3),
		CUSTOM(3, 4);


		/**
		 * <code>REQUEST = 1;</code>
		 */
		public static final int REQUEST_VALUE = 1;
		/**
		 * <code>RESPONSE = 2;</code>
		 */
		public static final int RESPONSE_VALUE = 2;
		/**
		 * <code>NOTIFYCATION = 3;</code>
		 */
		public static final int NOTIFYCATION_VALUE = 3;
		/**
		 * <code>CUSTOM = 4;</code>
		 */
		public static final int CUSTOM_VALUE = 4;

		public final int getNumber() { return value; }

		/**
		 * For example, valueOf(2) returns RESPONSE, while valueOf(0) and valueOf(5) return null.
		 * Code that switches on the result must handle null before dereferencing it.
		 */
		public static EPacketType valueOf(int value) {
			switch (value) {
				case 1: return REQUEST;
				case 2: return RESPONSE;
				case 3: return NOTIFYCATION;
				case 4: return CUSTOM;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<EPacketType> internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * internalGetValueMap hands out this shared lookup object, which keeps no table of its
		 * own.
		 */
		private static Internal.EnumLiteMap<EPacketType> internalValueMap =
				new Internal.EnumLiteMap<EPacketType>() {
					public EPacketType findValueByNumber(int number) {
						return EPacketType.valueOf(number);
					}
				};

		private final int value;

		/**
		 * getNumber returns this second argument. It must agree with REQUEST_VALUE through
		 * CUSTOM_VALUE and with the valueOf cases.
		 */
		private EPacketType(int index, int value) {
			this.value = value;
		}

	}

	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}
}
