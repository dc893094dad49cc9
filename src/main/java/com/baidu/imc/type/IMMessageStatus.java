package com.baidu.imc.type;

/**
 * Where a message stands. Stored by name(), so the names stay as they are. A message sent from here
 * goes SENDING, then SENT or FAILED; a received one is UNREAD until its conversation is read.
 */
public enum IMMessageStatus {
    SENDING,
    SENT,
    FAILED,
    UNREAD,
    READ
}
