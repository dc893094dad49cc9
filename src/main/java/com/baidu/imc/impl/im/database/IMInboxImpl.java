/*
 * Keeps one user's messages and per-conversation entries in the two tables, and tells the shared
 * listener lists of each change. saveMessage is the main path: it stores the message, then finds
 * or creates the peer's entry, updates its last message, receive marks and unread count, saves it
 * and notifies the inbox listeners. Paging and getLatestSeq read through the same two utilities.
 * The delete methods remove a conversation's messages and flag its entry ineffective.
 */
package com.baidu.imc.impl.im.database;

import android.content.ContentValues;
import android.content.Context;

import com.baidu.imc.callback.PageableResult;
import com.baidu.imc.client.IMInbox;
import com.baidu.imc.impl.im.message.BDHiIMMessage;
import com.baidu.imc.impl.im.message.IMInboxEntryImpl;
import com.baidu.imc.impl.im.message.OneMsgConverter;
import com.baidu.imc.impl.im.sync.MessageListener;
import com.baidu.imc.listener.IMInboxListener;
import com.baidu.imc.message.IMInboxEntry;
import com.baidu.imc.message.IMMessage;
import com.baidu.imc.message.IMTransientMessage;
import com.baidu.imc.type.AddresseeType;
import com.baidu.imc.type.IMMessageStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The inbox of one user over the user's message (IMMessageDBUtil) and conversation (InboxDbUtil)
 * tables. A conversation is kept under the other side of its messages: the addressee of a message
 * the user sent, the addresser of one the user received. Without a user it is empty.
 */
public class IMInboxImpl implements IMInbox {

    private final String userID;
    private final IMMessageDBUtil messages;
    private final InboxDbUtil inbox;
    /**
     * These are the caller's lists, held by reference. ImpClient passes the same lists to each
     * inbox it builds, so listeners stay registered when the user changes.
     */
    private final List<MessageListener> messageListeners;
    private final List<IMInboxListener> inboxListeners;

    public IMInboxImpl(Context context, String userID, List<MessageListener> messageListeners,
                       List<IMInboxListener> inboxListeners) {
        this.userID = userID;
        this.messages = IMMessageDBUtil.getInstance(context, userID);
        this.inbox = InboxDbUtil.getInstance(context, userID);
        this.messageListeners = messageListeners;
        this.inboxListeners = inboxListeners;
    }

    @Override
    public void saveInboxEntries(List<IMInboxEntry> inboxEntries) {
        for (IMInboxEntry entry : inboxEntries) {
            inbox.save((IMInboxEntryImpl) entry);
        }
    }

    /**
     * Keeps the message and brings its conversation up to date: a later message becomes its latest,
     * and a new one received unread counts as unread.
     */
    @Override
    public long saveMessage(IMMessage message) {
        BDHiIMMessage msg = (BDHiIMMessage) message;
        // A message counts as received when the user is not its addresser. unread is worked out
        // before the save sets an id, so a message saved again with its id already set, as on a
        // status change, is not counted twice.
        boolean received = !userID.equals(msg.getAddresserID());
        boolean unread = received && msg.getMessageID() == 0 && msg.getStatus() == IMMessageStatus.UNREAD;
        msg.setMessageID(messages.saveMessage(msg));

        // The peer is the other side either way: u sending to p and p sending to u both land on
        // p's entry.
        String peer = received ? msg.getAddresserID() : msg.getAddresseeID();
        IMInboxEntryImpl entry = inbox.findByAddressee(msg.getAddresseeType(), peer);
        if (entry == null) {
            entry = new IMInboxEntryImpl();
            entry.setAddresseeType(msg.getAddresseeType());
            entry.setAddresseeID(peer);
            entry.setAddresseeName(received ? msg.getAddresserName() : msg.getAddresseeName());
        }
        BDHiIMMessage last = entry.getLastMessage();
        // A message with seq 0, one not yet numbered by the server such as one still SENDING,
        // always becomes the latest. An older message never replaces a newer one: with a last seq
        // of 12, seq 10 leaves the body at 12, while seq 12 saved again replaces it.
        if (last == null || msg.getMsgSeq() == 0 || msg.getMsgSeq() >= last.getMsgSeq()) {
            entry.setMsgBody(OneMsgConverter.convertClientMsg(msg).toByteArray());
            entry.setLastMessage(msg);
        }
        if (received) {
            // The max keeps these marks from moving back when an older message arrives late: a
            // mark of 12 and a message of seq 10 keep 12.
            entry.setLastReceiveMessageID(Math.max(entry.getLastReceiveMessageID(), msg.getMsgSeq()));
            entry.setLastReceiveMessageTime(Math.max(entry.getLastReceiveMessageTime(), msg.getServerTime()));
        }
        if (unread) {
            entry.setUnreadCount(entry.getUnreadCount() + 1);
        }
        // Clears the flag the delete methods set, so a deleted conversation shows again once a
        // message comes for it.
        entry.setIneffective(false);
        inbox.save(entry);
        changed(entry);
        return msg.getMessageID();
    }

    @Override
    public long getUnreadMessageCount() {
        long count = 0;
        for (IMInboxEntry entry : getIMInboxEntryList()) {
            count += entry.getUnreadCount();
        }
        return count;
    }

    @Override
    public IMInboxEntry getInboxEntry(AddresseeType addresseeType, String addresseeID) {
        return inbox.findByAddressee(addresseeType, addresseeID);
    }

    /**
     * Empties the conversation: its messages go, the entry stays without them.
     */
    @Override
    public void clearInboxEntry(AddresseeType addresseeType, String addresseeID) {
        messages.deleteMessages(addresseeType, addresseeID);
        IMInboxEntryImpl entry = inbox.findByAddressee(addresseeType, addresseeID);
        if (entry != null) {
            entry.setMsgBody(null);
            entry.setLastMessage(null);
            entry.setUnreadCount(0);
            inbox.save(entry);
            changed(entry);
        }
    }

    @Override
    public void deleteIMInboxEntry(AddresseeType addresseeType, String addresseeID) {
        messages.deleteMessages(addresseeType, addresseeID);
        IMInboxEntryImpl entry = inbox.findByAddressee(addresseeType, addresseeID);
        // The entry is fetched before the mark so the listeners get that object with its flag set.
        // They are told only when markIneffectiveByAddressee returns true.
        if (inbox.markIneffectiveByAddressee(addresseeType, addresseeID)) {
            entry.setIneffective(true);
            changed(entry);
        }
    }

    /**
     * The id is the entry's getID(), "<addressee type>:<addressee id>".
     */
    @Override
    public void deleteIMInboxEntry(String iMInboxEntryId) {
        // The limit of 2 keeps any later colons in the id: "T:a:b" gives the type name T and the
        // id "a:b". An unknown type name makes valueOf throw IllegalArgumentException. An id with
        // no colon leaves a single element, so key[1] throws ArrayIndexOutOfBoundsException.
        String[] key = iMInboxEntryId.split(":", 2);
        deleteIMInboxEntry(AddresseeType.valueOf(key[0]), key[1]);
    }

    @Override
    public void deleteAllIMInboxEntry() {
        // The list is read once, before the mark, so the same entries both lose their messages and
        // are reported to the listeners afterwards.
        List<IMInboxEntry> entries = getIMInboxEntryList();
        for (IMInboxEntry entry : entries) {
            IMInboxEntryImpl impl = (IMInboxEntryImpl) entry;
            messages.deleteMessages(impl.getAddresseeType(), impl.getAddresseeID());
        }
        inbox.markAllIneffective();
        for (IMInboxEntry entry : entries) {
            ((IMInboxEntryImpl) entry).setIneffective(true);
            changed(entry);
        }
    }

    @Override
    public List<IMInboxEntry> getIMInboxEntryList() {
        List<IMInboxEntry> entries = new ArrayList<IMInboxEntry>();
        if (inbox != null) {
            entries.addAll(inbox.findIneffective());
        }
        return entries;
    }

    @Override
    public IMMessage getLatestMessage(AddresseeType addresseeType, String addresseeID) {
        return messages.getLatestMessage(addresseeType, addresseeID);
    }

    @Override
    public void deleteMessage(long messageID) {
        messages.deleteMessage(messageID);
    }

    @Override
    public IMMessage getMessageById(long messageId) {
        return messages.getMessageById(messageId);
    }

    /**
     * The conversation's messages from the skip-th on, oldest first.
     */
    @Override
    public PageableResult<IMMessage> getPagedMessages(AddresseeType addresseeType, String addresseeID, int skip,
                                                      int limit) {
        List<IMMessage> all = new ArrayList<IMMessage>();
        if (messages != null) {
            all.addAll(messages.getMessages(addresseeType, addresseeID));
        }
        // Both ends are clamped to the size, and the long sum keeps a large limit from overflowing
        // int. With 5 messages, skip 3 and limit 10 give indexes 3 to 5, while skip 8 gives an
        // empty page.
        int from = Math.min(skip, all.size());
        int to = (int) Math.min((long) from + limit, all.size());
        return new PageableResult<IMMessage>(new ArrayList<IMMessage>(all.subList(from, to)));
    }

    /**
     * The limit latest messages of the conversation before the one with seq fromSeq, oldest first.
     */
    @Override
    public PageableResult<IMMessage> getPagedMessagesBefore(AddresseeType addresseeType, String addresseeID,
                                                            long fromSeq, int limit) {
        List<IMMessage> before = new ArrayList<IMMessage>();
        for (BDHiIMMessage msg : messages.getMessages(addresseeType, addresseeID)) {
            // A seq above 0 leaves out messages that have no seq yet, such as ones still being
            // sent.
            if (msg.getMsgSeq() > 0 && msg.getMsgSeq() < fromSeq) {
                before.add(msg);
            }
        }
        // Takes the tail of the list: with 7 messages before fromSeq and a limit of 3, from is 4
        // and the page holds the 5th to 7th. A limit above the count gives all of them.
        int from = Math.max(0, before.size() - limit);
        return new PageableResult<IMMessage>(new ArrayList<IMMessage>(before.subList(from, before.size())));
    }

    /**
     * The conversation is read up to the message with seq sinceSeq: those received are READ, and
     * what the other side sent after it stays unread.
     */
    @Override
    public void updateInboxEntry(long sinceSeq, AddresseeType addresseeType, String addresseeID) {
        ContentValues read = new ContentValues();
        read.put("msgStatus", IMMessageStatus.READ.name());
        // Only messages the peer sent are set READ: those whose addresserID is the peer, whose
        // status is still UNREAD and whose seq is at most sinceSeq.
        messages.update(read, "addresseeType=? and addresserID=? and msgStatus=? and msgSeq<=?",
                new String[] { addresseeType.name(), addresseeID, IMMessageStatus.UNREAD.name(), Long.toString(sinceSeq) });
        IMInboxEntryImpl entry = inbox.findByAddressee(addresseeType, addresseeID);
        if (entry != null) {
            int unread = 0;
            // The count is taken again from the table after the update rather than decremented.
            // With unread seqs 5, 6 and 9 and a sinceSeq of 7, 5 and 6 become READ and the count
            // is 1.
            for (BDHiIMMessage msg : messages.getMessages(addresseeType, addresseeID)) {
                if (addresseeID.equals(msg.getAddresserID()) && msg.getStatus() == IMMessageStatus.UNREAD) {
                    unread++;
                }
            }
            entry.setLastReadMessageID(sinceSeq);
            entry.setLastReadMessageTime(System.currentTimeMillis());
            entry.setUnreadCount(unread);
            inbox.save(entry);
            changed(entry);
        }
    }

    @Override
    public void addInboxListener(IMInboxListener inboxListener) {
        inboxListeners.add(inboxListener);
    }

    @Override
    public void removeInboxListener(IMInboxListener inboxListener) {
        inboxListeners.remove(inboxListener);
    }

    /**
     * Shown to the message listeners as it comes, and not kept.
     */
    @Override
    public void addTransientMessage(IMTransientMessage message) {
        // The inbox listeners are not told of it.
        for (MessageListener listener : messageListeners) {
            listener.onNewMessageReceived(message);
        }
    }

    /**
     * The highest seq kept of the conversation with peer, or of all conversations when peer is null.
     */
    public long getLatestSeq(String peer) {
        long seq = 0;
        // Uses each matching entry's latest stored message. With latest seqs 4 and 9 and a null
        // peer the result is 9, and with no entries it is 0. ImpClient sends this value as the
        // "after" of its QueryMsgs request.
        for (IMInboxEntry entry : getIMInboxEntryList()) {
            IMInboxEntryImpl impl = (IMInboxEntryImpl) entry;
            if (peer == null || peer.equals(impl.getAddresseeID())) {
                BDHiIMMessage latest = messages.getLatestMessage(impl.getAddresseeType(), impl.getAddresseeID());
                seq = Math.max(seq, latest == null ? 0 : latest.getMsgSeq());
            }
        }
        return seq;
    }

    /**
     * Each listener is told in list order; the list is the one shared with ImpClient.
     */
    private void changed(IMInboxEntry entry) {
        for (IMInboxListener listener : inboxListeners) {
            listener.onInboxEntryChanged(entry);
        }
    }
}
