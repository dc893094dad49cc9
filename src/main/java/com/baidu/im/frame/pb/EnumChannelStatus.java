/*
 * Maps the two EChannelStatus states to the wire numbers 1 and 2 and back. For protobuf's lite
 * runtime, getNumber serves for writing and internalValueMap, which calls valueOf, serves for
 * reading.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code EChannelStatus}
 */
public final class  EnumChannelStatus{

	private EnumChannelStatus() {}

	public enum EChannelStatus implements Internal.EnumLite {
		CHANNEL_UNLINK(0, 1),
		CHANNEL_NORMAL(1, 2);


		/**
		 * <code>CHANNEL_UNLINK = 1;</code>
		 */
		public static final int CHANNEL_UNLINK_VALUE = 1;
		/**
		 * <code>CHANNEL_NORMAL = 2;</code>
		 */
		public static final int CHANNEL_NORMAL_VALUE = 2;

		public final int getNumber() { return value; }

		/**
		 * Returns null for 0 and for anything above 2, so an unset or unknown number does not fall
		 * back to either state.
		 */
		public static EChannelStatus valueOf(int value) {
			switch (value) {
				case 1: return CHANNEL_UNLINK;
				case 2: return CHANNEL_NORMAL;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<EChannelStatus> internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * One instance is shared by every caller. It holds no mapping of its own, so any change to
		 * valueOf shows up here.
		 */
		private static Internal.EnumLiteMap<EChannelStatus> internalValueMap =
				new Internal.EnumLiteMap<EChannelStatus>() {
					public EChannelStatus findValueByNumber(int number) {
						return EChannelStatus.valueOf(number);
					}
				};

		private final int value;

		/**
		 * The number kept here is the one getNumber returns.
		 */
		private EChannelStatus(int index, int value) {
			this.value = value;
		}

	}

	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}
}
