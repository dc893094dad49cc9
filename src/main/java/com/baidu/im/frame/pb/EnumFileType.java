/*
 * Converts the three EFileType kinds between constants and the wire numbers 1 to 3 for protobuf's
 * lite runtime. valueOf is the single lookup, and internalValueMap uses it too.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code EFileType}
 */
public final class  EnumFileType{

	private EnumFileType() {}

	public enum EFileType implements Internal.EnumLite {
		FILE_IMAGE(0, 1),
		FILE_VOICE(1, 2),
		FILE_CUSTOM(2, 3);


		/**
		 * <code>FILE_IMAGE = 1;</code>
		 */
		public static final int FILE_IMAGE_VALUE = 1;
		/**
		 * <code>FILE_VOICE = 2;</code>
		 */
		public static final int FILE_VOICE_VALUE = 2;
		/**
		 * <code>FILE_CUSTOM = 3;</code>
		 */
		public static final int FILE_CUSTOM_VALUE = 3;

		public final int getNumber() { return value; }

		/**
		 * valueOf(1) yields FILE_IMAGE and valueOf(3) yields FILE_CUSTOM. Zero, negative numbers
		 * and numbers above 3 yield null.
		 */
		public static EFileType valueOf(int value) {
			switch (value) {
				case 1: return FILE_IMAGE;
				case 2: return FILE_VOICE;
				case 3: return FILE_CUSTOM;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<EFileType> internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * internalGetValueMap returns this map so generic protobuf code can look up an EFileType
		 * by number without naming the type.
		 */
		private static Internal.EnumLiteMap<EFileType> internalValueMap =
				new Internal.EnumLiteMap<EFileType>() {
					public EFileType findValueByNumber(int number) {
						return EFileType.valueOf(number);
					}
				};

		private final int value;

		/**
		 * getNumber reads back this second argument.
		 */
		private EFileType(int index, int value) {
			this.value = value;
		}

	}

	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}
}
