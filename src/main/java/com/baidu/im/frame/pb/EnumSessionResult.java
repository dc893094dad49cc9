/*
 * Maps the session result codes onto a protobuf-lite enum. getNumber gives the wire code, and
 * valueOf(int) and the value map go the other way, both through the same switch.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class EnumSessionResult {
    private EnumSessionResult() {
    }

    public enum ESessionResult implements Internal.EnumLite {
        /**
         * Each constant passes its position and then its wire code, and the position is discarded,
         * so ordinal() and getNumber() differ; for example, SESSION_OFFLINE has ordinal 5 but
         * number 10110.
         */
        SESSION_SUCCESS(0, 0), //成功
        SESSION_PARAM_ERROR(1, 10100), //参数错误
        SESSION_TOKEN_NOT_EXIST(2, 10101), //token不存在
        SESSION_INVALID_APIKEY_SECRET_KEY(3, 10102), //无效的APIKEY和SECRET_KEY
        SESSION_APP_NOT_EXIST(4, 10103),//APP不存在
        SESSION_OFFLINE(5, 10110), //session已经下线
        SESSION_SESSION_NOT_EXIST(6, 10120), //Session不存在
        SESSION_BACKEND_SEVER_NOT_ALLOW(7, 10130), // 后台服务器不允许使用会话
        SESSION_SERVER_ERROR(8, 10190), //内部错误
        ;

        /**
         * As compile-time constants these can serve as case labels. Each must match the code
         * passed to its enum constant and the matching case in valueOf.
         */
        public final static int SESSION_SUCCESS_VALUE = 0;
        public final static int SESSION_PARAM_ERROR_VALUE = 10100;
        public final static int SESSION_TOKEN_NOT_EXIST_VALUE = 10101;
        public final static int SESSION_INVALID_APIKEY_SECRET_KEY_VALUE = 10102;
        public final static int SESSION_APP_NOT_EXIST_VALUE = 10103;
        public final static int SESSION_OFFLINE_VALUE = 10110;
        public final static int SESSION_SESSION_NOT_EXIST_VALUE = 10120;
        public final static int SESSION_BACKEND_SEVER_NOT_ALLOW_VALUE = 10130;
        public final static int SESSION_SERVER_ERROR_VALUE = 10190;

        @Override
        public final int getNumber() {
            return value;
        }

        public static ESessionResult valueOf(int value) {
            // Only the nine listed codes resolve; any other code, such as 10104 or 10191, returns
            // null, so callers must check the result before using it.
            switch (value) {
                case 0:
                    return SESSION_SUCCESS;
                case 10100:
                    return SESSION_PARAM_ERROR;
                case 10101:
                    return SESSION_TOKEN_NOT_EXIST;
                case 10102:
                    return SESSION_INVALID_APIKEY_SECRET_KEY;
                case 10103:
                    return SESSION_APP_NOT_EXIST;
                case 10110:
                    return SESSION_OFFLINE;
                case 10120:
                    return SESSION_SESSION_NOT_EXIST;
                case 10130:
                    return SESSION_BACKEND_SEVER_NOT_ALLOW;
                case 10190:
                    return SESSION_SERVER_ERROR;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ESessionResult> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Lets protobuf-lite code resolve a number through valueOf itself, so the map and valueOf
         * always agree.
         */
        private static Internal.EnumLiteMap<ESessionResult> internalValueMap =
                new Internal.EnumLiteMap<ESessionResult>() {
                    public ESessionResult findValueByNumber(int number) {
                        return ESessionResult.valueOf(number);
                    }
                };

        private final int value;

        private ESessionResult(int index, int value) {
            this.value = value;
        }
    }

    /**
     * There is nothing to register, and the method leaves the registry unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
