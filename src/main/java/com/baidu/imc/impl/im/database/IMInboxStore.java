/*
 * Declares the storage contract for inbox entries and the messages behind them, with conversations
 * addressed by an AddresseeType plus an addressee ID string. Messages are saved, deleted and
 * fetched by a long ID. Conversation history can be paged by skip and limit or before a sequence
 * value. Callers can also register and unregister IMInboxListener instances.
 */
package com.baidu.imc.impl.im.database;

import com.baidu.imc.callback.PageableResult;
import com.baidu.imc.listener.IMInboxListener;
import com.baidu.imc.message.IMInboxEntry;
import com.baidu.imc.message.IMMessage;
import com.baidu.imc.message.IMTransientMessage;
import com.baidu.imc.type.AddresseeType;

import java.util.List;

public interface IMInboxStore {
    
    void saveInboxEntries(List<IMInboxEntry> inboxEntries);
    
    long saveMessage(IMMessage message);
    
    long getUnreadMessageCount();
    
    IMInboxEntry getInboxEntry(AddresseeType addresseeType, String addresseeID);
    
    void clearInboxEntry(AddresseeType addresseeType, String addresseeID);
    
    void deleteIMInboxEntry(AddresseeType addresseeType, String addresseeID);
    
    void deleteIMInboxEntry(String iMInboxEntryId);
    
    void deleteAllIMInboxEntry();
    
    List<IMInboxEntry> getIMInboxEntryList();
    
    IMMessage getLatestMessage(AddresseeType addresseeType, String addresseeID);
    
    void deleteMessage(long messageID);
    
    IMMessage getMessageById(long messageId);
    
    /**
     * Pages by offset: skip counts rows from the start of the conversation and limit caps the page
     * size.
     */
    PageableResult<IMMessage> getPagedMessages(AddresseeType addresseeType, String addresseeID, int skip, int limit);
    
    /**
     * Pages by position rather than offset: fromSeq is a sequence value to page back from, and
     * limit caps the page size.
     */
    PageableResult<IMMessage> getPagedMessagesBefore(AddresseeType addresseeType, String addresseeID, long fromSeq,
                                                     int limit);
    
    void updateInboxEntry(long sinceSeq, AddresseeType addresseeType, String addresseeID);
    
    void addInboxListener(IMInboxListener inboxListener);
    
    void removeInboxListener(IMInboxListener inboxListener);
    
    void addTransientMessage(IMTransientMessage message);
}
