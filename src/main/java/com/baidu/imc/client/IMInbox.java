package com.baidu.imc.client;

import com.baidu.imc.impl.im.database.IMInboxStore;

/**
 * The current user's conversations and their messages.
 */
public interface IMInbox extends IMInboxStore {
}
