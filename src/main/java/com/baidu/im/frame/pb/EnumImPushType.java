/*
 * Numbers the three EImPushType kinds 1 to 3 and maps them in both directions. getNumber goes from
 * constant to number and valueOf goes from number to constant. internalValueMap passes lookups
 * from protobuf's lite runtime straight to valueOf.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code EImPushType}
 */
public final class  EnumImPushType{

	private EnumImPushType() {}

	public enum EImPushType implements Internal.EnumLite {
		IM_PUSH_CHAT_MSG(0, 1),
		IM_PUSH_CHAT_MSG_RECV_ACK(1, 2),
		IM_PUSH_CHAT_MSG_READ_ACK(2, 3);


		/**
		 * <code>IM_PUSH_CHAT_MSG = 1;</code>
		 */
		public static final int IM_PUSH_CHAT_MSG_VALUE = 1;
		/**
		 * <code>IM_PUSH_CHAT_MSG_RECV_ACK = 2;</code>
		 */
		public static final int IM_PUSH_CHAT_MSG_RECV_ACK_VALUE = 2;
		/**
		 * <code>IM_PUSH_CHAT_MSG_READ_ACK = 3;</code>
		 */
		public static final int IM_PUSH_CHAT_MSG_READ_ACK_VALUE = 3;

		public final int getNumber() { return value; }

		/**
		 * A number with no case, such as 0 or 4, returns null instead of throwing, so the caller
		 * decides how to treat a push kind it does not recognise.
		 */
		public static EImPushType valueOf(int value) {
			switch (value) {
				case 1: return IM_PUSH_CHAT_MSG;
				case 2: return IM_PUSH_CHAT_MSG_RECV_ACK;
				case 3: return IM_PUSH_CHAT_MSG_READ_ACK;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<EImPushType> internalGetValueMap() {
			return internalValueMap;
		}
		private static Internal.EnumLiteMap<EImPushType> internalValueMap =
				new Internal.EnumLiteMap<EImPushType>() {
					public EImPushType findValueByNumber(int number) {
						return EImPushType.valueOf(number);
					}
				};

		private final int value;

		/**
		 * The second argument is the wire number. It must agree with the matching *_VALUE field
		 * and valueOf case.
		 */
		private EImPushType(int index, int value) {
			this.value = value;
		}

	}

	/**
	 * No extensions are declared, so the registry passed in is untouched.
	 */
	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}
}
