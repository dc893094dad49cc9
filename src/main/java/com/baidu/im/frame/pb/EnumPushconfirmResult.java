/*
 * Maps the result codes of a push confirmation onto a protobuf-lite enum. getNumber turns a
 * constant into its wire code, and valueOf(int) or the value map turns a code back into a
 * constant. The outer class only holds the enum and an empty extension hook.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class EnumPushconfirmResult {
    private EnumPushconfirmResult() {
    }

    public enum EPushConfirmResult implements Internal.EnumLite {
        /**
         * The first argument is the declaration position, and the constructor drops it; only the
         * second argument, the wire code, is kept.
         */
        CONFIRM_SUCCESS(0, 0), //成功
        CONFIRM_PARAM_ERROR(1, 10400), //参数错误
        CONFIRM_SERVER_ERROR(2, 10401), //服务端内部错误
        CONFIRM_HALF_SUCCESS(3, 10402), //部分成功
        ;

        public final static int CONFIRM_SUCCESS_VALUE = 0;
        public final static int CONFIRM_PARAM_ERROR_VALUE = 10400;
        public final static int CONFIRM_SERVER_ERROR_VALUE = 10401;
        public final static int CONFIRM_HALF_SUCCESS_VALUE = 10402;

        @Override
        public final int getNumber() {
            return value;
        }

        public static EPushConfirmResult valueOf(int value) {
            // The codes are sparse, so lookup uses a switch; an unknown code such as 10403 yields
            // null rather than an exception.
            switch (value) {
                case 0:
                    return CONFIRM_SUCCESS;
                case 10400:
                    return CONFIRM_PARAM_ERROR;
                case 10401:
                    return CONFIRM_SERVER_ERROR;
                case 10402:
                    return CONFIRM_HALF_SUCCESS;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<EPushConfirmResult> internalGetValueMap() {
            return internalValueMap;
        }

        private static Internal.EnumLiteMap<EPushConfirmResult> internalValueMap =
                new Internal.EnumLiteMap<EPushConfirmResult>() {
                    public EPushConfirmResult findValueByNumber(int number) {
                        return EPushConfirmResult.valueOf(number);
                    }
                };

        private final int value;

        private EPushConfirmResult(int index, int value) {
            this.value = value;
        }
    }

    /**
     * There are no extensions to add, so the registry is left unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
