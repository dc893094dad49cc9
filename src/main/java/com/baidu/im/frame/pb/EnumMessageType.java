/*
 * Maps the two EMessageType kinds to the wire numbers 1 and 2 and back for protobuf's lite
 * runtime. internalValueMap forwards number lookups to valueOf.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code EMessageType}
 */
public final class  EnumMessageType{

	private EnumMessageType() {}

	public enum EMessageType implements Internal.EnumLite {
		NORMAL_MSG(0, 1),
		SYS_NOTIFY_MSG(1, 2);


		/**
		 * <code>NORMAL_MSG = 1;</code>
		 */
		public static final int NORMAL_MSG_VALUE = 1;
		/**
		 * <code>SYS_NOTIFY_MSG = 2;</code>
		 */
		public static final int SYS_NOTIFY_MSG_VALUE = 2;

		public final int getNumber() { return value; }

		/**
		 * Only 1 and 2 match; every other number, including 0, returns null.
		 */
		public static EMessageType valueOf(int value) {
			switch (value) {
				case 1: return NORMAL_MSG;
				case 2: return SYS_NOTIFY_MSG;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<EMessageType> internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * Holds no state, so each lookup runs the switch in valueOf again.
		 */
		private static Internal.EnumLiteMap<EMessageType> internalValueMap =
				new Internal.EnumLiteMap<EMessageType>() {
					public EMessageType findValueByNumber(int number) {
						return EMessageType.valueOf(number);
					}
				};

		private final int value;

		/**
		 * getNumber returns the number kept here. Keep it in step with NORMAL_MSG_VALUE and
		 * SYS_NOTIFY_MSG_VALUE.
		 */
		private EMessageType(int index, int value) {
			this.value = value;
		}
	}

	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}
}
