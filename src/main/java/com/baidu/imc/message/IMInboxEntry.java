package com.baidu.imc.message;

/**
 * One conversation in the inbox.
 */
public interface IMInboxEntry {

    /**
     * The conversation id, "<addressee type>:<addressee id>", for example "USER:123".
     */
    String getID();

    String getAddresseeID();

    int getUnreadCount();

    /**
     * The conversation's latest message, or null.
     */
    IMMessage getLastMessage();
}
