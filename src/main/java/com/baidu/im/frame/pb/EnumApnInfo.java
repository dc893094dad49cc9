/*
 * Maps the five EAPNInfo constants to the wire numbers 1 to 5 and back again. Each constant stores
 * its number through the constructor, and getNumber reads it out. valueOf turns a number into a
 * constant. The shared internalValueMap hands lookups to valueOf so protobuf's lite runtime can
 * resolve numbers while parsing.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code EAPNInfo}
 */
public final class  EnumApnInfo{

	private EnumApnInfo() {}

	public enum EAPNInfo implements Internal.EnumLite {
		CHINA_MOBILE(0, 1),
		CHINA_UNICOM(1, 2),
		CHINA_TELECOM(2, 3),
		OTHER(3, 4),
		NETWORK_UNKNOWN(4, 5);


		/**
		 * <code>CHINA_MOBILE = 1;</code>
		 */
		public static final int CHINA_MOBILE_VALUE = 1;
		/**
		 * <code>CHINA_UNICOM = 2;</code>
		 */
		public static final int CHINA_UNICOM_VALUE = 2;
		/**
		 * <code>CHINA_TELECOM = 3;</code>
		 */
		public static final int CHINA_TELECOM_VALUE = 3;
		/**
		 * <code>OTHER = 4;</code>
		 */
		public static final int OTHER_VALUE = 4;
		/**
		 * <code>NETWORK_UNKNOWN = 5;</code>
		 */
		public static final int NETWORK_UNKNOWN_VALUE = 5;

		public final int getNumber() { return value; }

		/**
		 * Returns null for any number outside 1 to 5, such as valueOf(0) or valueOf(6), so callers
		 * must check the result; valueOf(3) gives CHINA_TELECOM.
		 */
		public static EAPNInfo valueOf(int value) {
			switch (value) {
				case 1: return CHINA_MOBILE;
				case 2: return CHINA_UNICOM;
				case 3: return CHINA_TELECOM;
				case 4: return OTHER;
				case 5: return NETWORK_UNKNOWN;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<EAPNInfo> internalGetValueMap() {
			return internalValueMap;
		}
		private static Internal.EnumLiteMap<EAPNInfo> internalValueMap =
				new Internal.EnumLiteMap<EAPNInfo>() {
					public EAPNInfo findValueByNumber(int number) {
						return EAPNInfo.valueOf(number);
					}
				};

		private final int value;

		/**
		 * Only the second argument is kept. It must match the *_VALUE field of the same name and
		 * that constant's case in valueOf, or a number will not round-trip.
		 */
		private EAPNInfo(int index, int value) {
			this.value = value;
		}


	}

	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}
}
