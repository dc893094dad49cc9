/*
 * Defines the two EBindApnsTokenResult outcomes, success as 0 and failure as 10500. It converts
 * between these constants and their numbers for protobuf's lite runtime, and internalValueMap
 * forwards number lookups to valueOf.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code EBindApnsTokenResult}
 */
public final class  EnumBindApnsTokenResult{

	private EnumBindApnsTokenResult() {}

	public enum EBindApnsTokenResult implements Internal.EnumLite {
		BIND_SUCCESS(0, 0),
		BIND_FAILED(1, 10500);


		/**
		 * <code>BIND_SUCCESS = 0;</code>
		 */
		public static final int BIND_SUCCESS_VALUE = 0;
		/**
		 * <code>BIND_FAILED = 10500;</code>
		 */
		public static final int BIND_FAILED_VALUE = 10500;

		public final int getNumber() { return value; }

		/**
		 * Matches exactly 0 or 10500. Nearby numbers such as 1 or 10501 give null rather than
		 * BIND_FAILED, so a nonzero code cannot be read as failure through this method.
		 */
		public static EBindApnsTokenResult valueOf(int value) {
			switch (value) {
				case 0: return BIND_SUCCESS;
				case 10500: return BIND_FAILED;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<EBindApnsTokenResult> internalGetValueMap() {
			return internalValueMap;
		}
		private static Internal.EnumLiteMap<EBindApnsTokenResult> internalValueMap =
				new Internal.EnumLiteMap<EBindApnsTokenResult>() {
					public EBindApnsTokenResult findValueByNumber(int number) {
						return EBindApnsTokenResult.valueOf(number);
					}
				};

		private final int value;

		/**
		 * The numbers here are not sequential, so this second argument must be kept in step with
		 * the *_VALUE fields and the valueOf cases by hand.
		 */
		private EBindApnsTokenResult(int index, int value) {
			this.value = value;
		}


	}

	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}
}
