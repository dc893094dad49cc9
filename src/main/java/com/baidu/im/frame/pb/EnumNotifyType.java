/*
 * Numbers the three ENotifyType kinds 1 to 3 and maps them between constant and number for
 * protobuf's lite runtime. internalValueMap forwards lookups to valueOf.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * <pre>
 * 客户端服务器通知信息
 * </pre>
 *
 * Protobuf enum {@code ENotifyType}
 */
public final class  EnumNotifyType{

	private EnumNotifyType() {}

	public enum ENotifyType implements Internal.EnumLite {
		LOGOUT_NOTIFY(0, 1),
		CONFIG_CHANGED_NOTIFY(1, 2),
		UPLOAD_LOG_NOTIFY(2, 3);


		/**
		 * <code>LOGOUT_NOTIFY = 1;</code>
		 */
		public static final int LOGOUT_NOTIFY_VALUE = 1;
		/**
		 * <code>CONFIG_CHANGED_NOTIFY = 2;</code>
		 */
		public static final int CONFIG_CHANGED_NOTIFY_VALUE = 2;
		/**
		 * <code>UPLOAD_LOG_NOTIFY = 3;</code>
		 */
		public static final int UPLOAD_LOG_NOTIFY_VALUE = 3;

		public final int getNumber() { return value; }

		/**
		 * valueOf(1) gives LOGOUT_NOTIFY and valueOf(3) gives UPLOAD_LOG_NOTIFY. Any other number
		 * gives null, so the caller must handle an unrecognised kind rather than rely on a
		 * default.
		 */
		public static ENotifyType valueOf(int value) {
			switch (value) {
				case 1: return LOGOUT_NOTIFY;
				case 2: return CONFIG_CHANGED_NOTIFY;
				case 3: return UPLOAD_LOG_NOTIFY;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<ENotifyType> internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * Stateless, so each call re-runs the switch in valueOf.
		 */
		private static Internal.EnumLiteMap<ENotifyType> internalValueMap =
				new Internal.EnumLiteMap<ENotifyType>() {
					public ENotifyType findValueByNumber(int number) {
						return ENotifyType.valueOf(number);
					}
				};

		private final int value;

		/**
		 * Keep this second argument equal to the matching *_VALUE field and valueOf case.
		 */
		private ENotifyType(int index, int value) {
			this.value = value;
		}

	}

	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}
}
