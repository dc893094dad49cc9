package com.baidu.imc.client;

import com.baidu.imc.message.IMInboxEntry;

import java.util.List;

/**
 * The current user's conversations.
 */
public interface IMInbox {

    List<IMInboxEntry> getIMInboxEntryList();
}
