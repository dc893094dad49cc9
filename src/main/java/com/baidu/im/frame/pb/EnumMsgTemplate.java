/*
 * Numbers the five EMsgTemplate constants 1 to 5 and converts between constant and number for
 * protobuf's lite runtime. Each constant keeps its number from the constructor, and getNumber
 * returns it. valueOf reverses the mapping with a switch. internalValueMap, reached through
 * internalGetValueMap, delegates to valueOf.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * <pre>
 * 消息类型配置
 * </pre>
 *
 * Protobuf enum {@code EMsgTemplate}
 */
public final class  EnumMsgTemplate{

	private EnumMsgTemplate() {}

	public enum EMsgTemplate implements Internal.EnumLite {
		MSG_TEMPLATE_SIMPLE_TEXT(0, 1),
		MSG_TEMPLATE_SIMPLE_IMAGE(1, 2),
		MSG_TEMPLATE_SIMPLE_VOICE(2, 3),
		MSG_TEMPLATE_SIMPLE_FILE(3, 4),
		MSG_TEMPLATE_SIMPLE_DATA(4, 5);


		/**
		 * <code>MSG_TEMPLATE_SIMPLE_TEXT = 1;</code>
		 */
		public static final int MSG_TEMPLATE_SIMPLE_TEXT_VALUE = 1;
		/**
		 * <code>MSG_TEMPLATE_SIMPLE_IMAGE = 2;</code>
		 */
		public static final int MSG_TEMPLATE_SIMPLE_IMAGE_VALUE = 2;
		/**
		 * <code>MSG_TEMPLATE_SIMPLE_VOICE = 3;</code>
		 */
		public static final int MSG_TEMPLATE_SIMPLE_VOICE_VALUE = 3;
		/**
		 * <code>MSG_TEMPLATE_SIMPLE_FILE = 4;</code>
		 */
		public static final int MSG_TEMPLATE_SIMPLE_FILE_VALUE = 4;
		/**
		 * <code>MSG_TEMPLATE_SIMPLE_DATA = 5;</code>
		 */
		public static final int MSG_TEMPLATE_SIMPLE_DATA_VALUE = 5;

		public final int getNumber() { return value; }

		/**
		 * For example, valueOf(4) returns MSG_TEMPLATE_SIMPLE_FILE, while valueOf(0) or valueOf(6)
		 * returns null. A number with no constant reads as null until both a constant and a case
		 * are added.
		 */
		public static EMsgTemplate valueOf(int value) {
			switch (value) {
				case 1: return MSG_TEMPLATE_SIMPLE_TEXT;
				case 2: return MSG_TEMPLATE_SIMPLE_IMAGE;
				case 3: return MSG_TEMPLATE_SIMPLE_VOICE;
				case 4: return MSG_TEMPLATE_SIMPLE_FILE;
				case 5: return MSG_TEMPLATE_SIMPLE_DATA;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<EMsgTemplate> internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * One instance is shared for all lookups. It keeps no table, so valueOf is the single
		 * source of the mapping.
		 */
		private static Internal.EnumLiteMap<EMsgTemplate> internalValueMap =
				new Internal.EnumLiteMap<EMsgTemplate>() {
					public EMsgTemplate findValueByNumber(int number) {
						return EMsgTemplate.valueOf(number);
					}
				};

		private final int value;

		/**
		 * The second argument must match the *_VALUE field of the same name and its case in
		 * valueOf, or getNumber and valueOf will disagree.
		 */
		private EMsgTemplate(int index, int value) {
			this.value = value;
		}

	}

	/**
	 * No extensions are declared, so the registry is left unchanged.
	 */
	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}
}
