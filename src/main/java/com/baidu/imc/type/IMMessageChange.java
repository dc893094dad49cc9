package com.baidu.imc.type;

/**
 * What changed on a message already known (MessageListener.onMessageChanged).
 */
public enum IMMessageChange {
    STATUS
}
