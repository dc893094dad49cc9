package com.baidu.imc.impl.im.util;

import com.baidu.imc.type.AddresseeType;

/**
 * Generate unique key from given "AddresseeType" and "AddresseeID"
 */
public class AddresseeKeys {
    /**
     * Returns null on null input; e.g. USER with "42" gives "USER:42".
     */
    public static String toKey(AddresseeType addresseeType, String addresseeID) {
        if (addresseeType == null || addresseeID == null) {
            return null;
        }
        return addresseeType.name() + ":" + addresseeID;
    }
}
