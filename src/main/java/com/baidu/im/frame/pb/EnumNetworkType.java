/*
 * Maps the six ENetworkType constants to the wire numbers 1 to 6 and back for protobuf's lite
 * runtime. getNumber gives a constant's number and valueOf turns a number into a constant.
 * internalValueMap wraps valueOf so generic parsing code can do the same.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code ENetworkType}
 */
public final class  EnumNetworkType{

	private EnumNetworkType() {}

	public enum ENetworkType implements Internal.EnumLite {
		APN_WWW(0, 1),
		APN_WIFI(1, 2),
		APN_2G(2, 3),
		APN_3G(3, 4),
		APN_4G(4, 5),
		APN_UNKNOWN(5, 6);


		/**
		 * <code>APN_WWW = 1;</code>
		 */
		public static final int APN_WWW_VALUE = 1;
		/**
		 * <code>APN_WIFI = 2;</code>
		 */
		public static final int APN_WIFI_VALUE = 2;
		/**
		 * <code>APN_2G = 3;</code>
		 */
		public static final int APN_2G_VALUE = 3;
		/**
		 * <code>APN_3G = 4;</code>
		 */
		public static final int APN_3G_VALUE = 4;
		/**
		 * <code>APN_4G = 5;</code>
		 */
		public static final int APN_4G_VALUE = 5;
		/**
		 * <code>APN_UNKNOWN = 6;</code>
		 */
		public static final int APN_UNKNOWN_VALUE = 6;

		public final int getNumber() { return value; }

		/**
		 * APN_UNKNOWN (6) is a real constant and differs from the null returned for numbers with
		 * no case, such as 0 or 7. Callers that want a fallback must map null themselves.
		 */
		public static ENetworkType valueOf(int value) {
			switch (value) {
				case 1: return APN_WWW;
				case 2: return APN_WIFI;
				case 3: return APN_2G;
				case 4: return APN_3G;
				case 5: return APN_4G;
				case 6: return APN_UNKNOWN;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<ENetworkType> internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * This stateless lookup is shared by all callers and returned by internalGetValueMap.
		 */
		private static Internal.EnumLiteMap<ENetworkType> internalValueMap =
				new Internal.EnumLiteMap<ENetworkType>() {
					public ENetworkType findValueByNumber(int number) {
						return ENetworkType.valueOf(number);
					}
				};

		private final int value;

		/**
		 * The stored second argument is the wire number. Numbering starts at 1, so 0 has no
		 * constant.
		 */
		private ENetworkType(int index, int value) {
			this.value = value;
		}
	}

	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}
}
