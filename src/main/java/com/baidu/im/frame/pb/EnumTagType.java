/*
 * Defines whether a tag applies to a user or to a device, as a protobuf-lite enum. getNumber gives
 * the wire number, and valueOf(int) and the value map turn it back into a constant.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class EnumTagType {
    private EnumTagType() {
    }

    public enum ETagType implements Internal.EnumLite {
        /**
         * The first argument is only the position and is discarded; the stored wire number is one
         * higher, so TAG_DEVICE has ordinal 1 but number 2.
         */
        TAG_USER(0, 1),//用户标签
        TAG_DEVICE(1, 2),//设备标签
        ;

        public final static int TAG_USER_VALUE = 1;
        public final static int TAG_DEVICE_VALUE = 2;

        @Override
        public final int getNumber() {
            return value;
        }

        public static ETagType valueOf(int value) {
            // Any number other than 1 or 2, including 0, returns null.
            switch (value) {
                case 1:
                    return TAG_USER;
                case 2:
                    return TAG_DEVICE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ETagType> internalGetValueMap() {
            return internalValueMap;
        }

        private static Internal.EnumLiteMap<ETagType> internalValueMap =
                new Internal.EnumLiteMap<ETagType>() {
                    public ETagType findValueByNumber(int number) {
                        return ETagType.valueOf(number);
                    }
                };

        private final int value;

        private ETagType(int index, int value) {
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
