/*
 * Defines the two tag operations, add and delete, as a protobuf-lite enum whose wire numbers start
 * at 1. getNumber and valueOf(int) convert between constants and those numbers.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class EnumTagOpType {
    private EnumTagOpType() {
    }

    public enum ETagOPType implements Internal.EnumLite {
        /**
         * Each wire number is the ordinal plus one; for example, OP_DEL has ordinal 1 and number
         * 2, so getNumber, not ordinal(), gives the code.
         */
        OP_ADD(0, 1),//添加
        OP_DEL(1, 2),//删除
        ;

        public final static int OP_ADD_VALUE = 1;
        public final static int OP_DEL_VALUE = 2;

        @Override
        public final int getNumber() {
            return value;
        }

        public static ETagOPType valueOf(int value) {
            // Zero, or any number other than 1 and 2, returns null.
            switch (value) {
                case 1:
                    return OP_ADD;
                case 2:
                    return OP_DEL;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ETagOPType> internalGetValueMap() {
            return internalValueMap;
        }

        private static Internal.EnumLiteMap<ETagOPType> internalValueMap =
                new Internal.EnumLiteMap<ETagOPType>() {
                    public ETagOPType findValueByNumber(int number) {
                        return ETagOPType.valueOf(number);
                    }
                };

        private final int value;

        private ETagOPType(int index, int value) {
            this.value = value;
        }
    }

    /**
     * This is empty because there are no extensions to register.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
