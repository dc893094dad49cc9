package com.baidu.imc.listener;

import com.baidu.imc.message.IMInboxEntry;

/**
 * Told when a conversation of the inbox changes: a message came or went, or it was read.
 */
public interface IMInboxListener {

    void onInboxEntryChanged(IMInboxEntry entry);
}
