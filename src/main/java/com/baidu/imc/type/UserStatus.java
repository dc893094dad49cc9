package com.baidu.imc.type;

/**
 * Whether the current user is signed in to the IM service.
 */
public enum UserStatus {
    ONLINE,
    OFFLINE
}
