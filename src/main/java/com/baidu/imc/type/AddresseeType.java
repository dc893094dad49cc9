package com.baidu.imc.type;

/**
 * Whom a conversation is with. Stored by name(), so the names stay as they are.
 */
public enum AddresseeType {
    USER,
    GROUP,
    SERVICE
}
