package com.baidu.imc.impl.im.message;

/**
 * Kind of a message's content. Stored by name(), so the names stay as they are.
 */
public enum BDHI_IMMESSAGE_TYPE {
    TEXT,
    IMAGE,
    VOICE,
    FILE,
    CUSTOM
}
