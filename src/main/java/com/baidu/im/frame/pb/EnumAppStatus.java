/*
 * Pairs the three EAppStatus constants with the wire numbers 1 to 3 for protobuf's lite runtime.
 * getNumber gives a constant's number and valueOf goes the other way. internalValueMap wraps
 * valueOf for number lookups during parsing.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code EAppStatus}
 */
public final class  EnumAppStatus{

	private EnumAppStatus() {}

	public enum EAppStatus implements Internal.EnumLite {
		APP_NULL(0, 1),
		APP_ONLINE(1, 2),
		APP_OFFLINE(2, 3);


		/**
		 * <code>APP_NULL = 1;</code>
		 */
		public static final int APP_NULL_VALUE = 1;
		/**
		 * <code>APP_ONLINE = 2;</code>
		 */
		public static final int APP_ONLINE_VALUE = 2;
		/**
		 * <code>APP_OFFLINE = 3;</code>
		 */
		public static final int APP_OFFLINE_VALUE = 3;

		public final int getNumber() { return value; }

		/**
		 * Any number but 1, 2 or 3 yields null. APP_NULL is the constant for 1, so the null that
		 * valueOf(0) returns is a different result from APP_NULL.
		 */
		public static EAppStatus valueOf(int value) {
			switch (value) {
				case 1: return APP_NULL;
				case 2: return APP_ONLINE;
				case 3: return APP_OFFLINE;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<EAppStatus> internalGetValueMap() {
			return internalValueMap;
		}
		private static Internal.EnumLiteMap<EAppStatus> internalValueMap =
				new Internal.EnumLiteMap<EAppStatus>() {
					public EAppStatus findValueByNumber(int number) {
						return EAppStatus.valueOf(number);
					}
				};

		private final int value;

		/**
		 * getNumber returns the second argument stored here, and it must equal the matching
		 * *_VALUE field.
		 */
		private EAppStatus(int index, int value) {
			this.value = value;
		}

	}

	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}
}
