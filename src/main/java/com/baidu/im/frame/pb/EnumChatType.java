/*
 * Binds the three EChatType constants to the wire numbers 1 to 3. getNumber, valueOf and the
 * shared internalValueMap keep the number-to-constant mapping in one switch for protobuf's lite
 * runtime.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code EChatType}
 */
public final class  EnumChatType{

	private EnumChatType() {}

	public enum EChatType implements Internal.EnumLite {
		CHAT_P2P(0, 1),
		CHAT_P2G(1, 2),
		CHAT_PA(2, 3);


		/**
		 * <code>CHAT_P2P = 1;</code>
		 */
		public static final int CHAT_P2P_VALUE = 1;
		/**
		 * <code>CHAT_P2G = 2;</code>
		 */
		public static final int CHAT_P2G_VALUE = 2;
		/**
		 * <code>CHAT_PA = 3;</code>
		 */
		public static final int CHAT_PA_VALUE = 3;

		public final int getNumber() { return value; }

		/**
		 * For example, valueOf(2) returns CHAT_P2G while valueOf(4) returns null, so callers
		 * decoding numbers from elsewhere must handle the null.
		 */
		public static EChatType valueOf(int value) {
			switch (value) {
				case 1: return CHAT_P2P;
				case 2: return CHAT_P2G;
				case 3: return CHAT_PA;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<EChatType> internalGetValueMap() {
			return internalValueMap;
		}
		private static Internal.EnumLiteMap<EChatType> internalValueMap =
				new Internal.EnumLiteMap<EChatType>() {
					public EChatType findValueByNumber(int number) {
						return EChatType.valueOf(number);
					}
				};

		private final int value;

		/**
		 * A new constant needs the same number here, in a *_VALUE field and in a valueOf case.
		 */
		private EChatType(int index, int value) {
			this.value = value;
		}

	}

	/**
	 * No extensions are declared, so the registry passed in is left unchanged.
	 */
	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}
}
