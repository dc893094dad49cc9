/*
 * Maps the eight EPlatformType constants to wire numbers that are distinct powers of two, from 1
 * to 128, and back again for protobuf's lite runtime. getNumber returns a constant's number and
 * valueOf matches a number exactly. internalValueMap forwards lookups to valueOf.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * <pre>
 * 平台类型
 * </pre>
 *
 * Protobuf enum {@code EPlatformType}
 */
public final class  EnumPlatformType{

	private EnumPlatformType() {}

	public enum EPlatformType implements Internal.EnumLite {
		WINDOWS(0, 1),
		MAC(1, 2),
		_NIX(2, 4),
		ANDROID(3, 8),
		IOS(4, 16),
		WP(5, 32),
		WEB(6, 64),
		WINDOW_MOBILE(7, 128);


		/**
		 * <code>WINDOWS = 1;</code>
		 */
		public static final int WINDOWS_VALUE = 1;
		/**
		 * <code>MAC = 2;</code>
		 */
		public static final int MAC_VALUE = 2;
		/**
		 * <pre>
		 * 一般指服务器
		 * </pre>
		 *
		 * <code>_NIX = 4;</code>
		 */
		public static final int _NIX_VALUE = 4;
		/**
		 * <code>ANDROID = 8;</code>
		 */
		public static final int ANDROID_VALUE = 8;
		/**
		 * <code>IOS = 16;</code>
		 */
		public static final int IOS_VALUE = 16;
		/**
		 * <pre>
		 * 微软手机系统
		 * </pre>
		 *
		 * <code>WP = 32;</code>
		 */
		public static final int WP_VALUE = 32;
		/**
		 * <code>WEB = 64;</code>
		 */
		public static final int WEB_VALUE = 64;
		/**
		 * <code>WINDOW_MOBILE = 128;</code>
		 */
		public static final int WINDOW_MOBILE_VALUE = 128;

		public final int getNumber() { return value; }

		/**
		 * Matches single powers of two only. valueOf(8) returns ANDROID, but a combined value such
		 * as 24 (8 + 16) or a non-power such as 3 returns null, so such a value has to be split
		 * into single bits before calling this.
		 */
		public static EPlatformType valueOf(int value) {
			switch (value) {
				case 1: return WINDOWS;
				case 2: return MAC;
				case 4: return _NIX;
				case 8: return ANDROID;
				case 16: return IOS;
				case 32: return WP;
				case 64: return WEB;
				case 128: return WINDOW_MOBILE;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<EPlatformType> internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * This stateless lookup is shared by all callers and returned by internalGetValueMap.
		 */
		private static Internal.EnumLiteMap<EPlatformType> internalValueMap =
				new Internal.EnumLiteMap<EPlatformType>() {
					public EPlatformType findValueByNumber(int number) {
						return EPlatformType.valueOf(number);
					}
				};

		private final int value;

		/**
		 * The second argument is the power-of-two number. A new constant needs a distinct number
		 * kept in step with its *_VALUE field and a valueOf case, since duplicate case labels in
		 * valueOf would not compile.
		 */
		private EPlatformType(int index, int value) {
			this.value = value;
		}

	}

	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}
}
