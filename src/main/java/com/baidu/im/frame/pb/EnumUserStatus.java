/*
 * Defines three user states, not logged in, online and offline, as a protobuf-lite enum. getNumber
 * gives the wire number, and valueOf(int) or the value map turns it back into a state.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class EnumUserStatus {
    private EnumUserStatus() {
    }

    public enum EUserStatus implements Internal.EnumLite {
        /**
         * Wire numbers run from 1 to 3, one above the declaration position, which is passed first
         * and then discarded; for example, USER_OFFLINE has ordinal 2 and number 3.
         */
        USER_NULL(0, 1),//用户状态 未登录
        USER_ONLINE(1, 2),//在线状态
        USER_OFFLINE(2, 3), //离线状态
        ;

        public final static int USER_NULL_VALUE = 1;
        public final static int USER_ONLINE_VALUE = 2;
        public final static int USER_OFFLINE_VALUE = 3;

        @Override
        public final int getNumber() {
            return value;
        }

        public static EUserStatus valueOf(int value) {
            // Any number other than 1, 2 or 3, including 0, returns null rather than a default
            // state.
            switch (value) {
                case 1:
                    return USER_NULL;
                case 2:
                    return USER_ONLINE;
                case 3:
                    return USER_OFFLINE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<EUserStatus> internalGetValueMap() {
            return internalValueMap;
        }

        private static Internal.EnumLiteMap<EUserStatus> internalValueMap =
                new Internal.EnumLiteMap<EUserStatus>() {
                    public EUserStatus findValueByNumber(int number) {
                        return EUserStatus.valueOf(number);
                    }
                };

        private final int value;

        private EUserStatus(int index, int value) {
            this.value = value;
        }
    }

    /**
     * This is empty, so registering these types adds nothing.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
