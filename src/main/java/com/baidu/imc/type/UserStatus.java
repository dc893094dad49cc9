package com.baidu.imc.type;

/**
 * Whether the current user is logged in to the IM server.
 */
public enum UserStatus {
    ONLINE,
    OFFLINE
}
