/*
 * Keeps one conversation's inbox state: the peer's type, id and name, read and receive positions,
 * an unread count and the latest message. The latest message appears twice, as msgBody bytes and
 * as lastMessage, and each has its own setter, so keeping the two in step is up to the caller.
 * getID derives the conversation's key from the addressee type and id, so entries for the same
 * peer share one ID.
 */
package com.baidu.imc.impl.im.message;

import com.baidu.imc.impl.im.util.AddresseeKeys;
import com.baidu.imc.message.IMInboxEntry;
import com.baidu.imc.type.AddresseeType;

/**
 * One conversation as im_inbox keeps it: with whom, its latest message (msgBody, the OneMsg bytes),
 * how far it was read and received, and how many messages are unread.
 */
public class IMInboxEntryImpl implements IMInboxEntry {

    /**
     * The read and receive positions are each kept as a message id plus a time, and are set
     * separately.
     */
    private long lastReadMessageID;
    private long lastReadMessageTime;
    private long lastReceiveMessageID;
    private long lastReceiveMessageTime;
    /**
     * Set only through the setter, never counted or updated from the other fields here.
     */
    private int unreadCount;
    /**
     * No default, unlike BDHiIMMessage, so getID receives null until the type is set.
     */
    private AddresseeType addresseeType;
    private String addresseeID;
    private String addresseeName;
    /**
     * OneMsgConverter.convertServerMsg(byte[]) parses this kind of bytes back into a message,
     * returning null if they are no OneMsg.
     */
    private byte[] msgBody;
    /**
     * Independent of msgBody: setting one does not change the other.
     */
    private BDHiIMMessage lastMessage;
    private boolean ineffective;
    private String ext0;
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;

    @Override
    public String getID() {
        // The ID changes whenever the type or addressee id changes, so an entry keyed by it must
        // be stored again after either is set.
        return AddresseeKeys.toKey(addresseeType, addresseeID);
    }

    public long getLastReadMessageID() {
        return lastReadMessageID;
    }

    public void setLastReadMessageID(long lastReadMessageID) {
        this.lastReadMessageID = lastReadMessageID;
    }

    public long getLastReadMessageTime() {
        return lastReadMessageTime;
    }

    public void setLastReadMessageTime(long lastReadMessageTime) {
        this.lastReadMessageTime = lastReadMessageTime;
    }

    public long getLastReceiveMessageID() {
        return lastReceiveMessageID;
    }

    public void setLastReceiveMessageID(long lastReceiveMessageID) {
        this.lastReceiveMessageID = lastReceiveMessageID;
    }

    public long getLastReceiveMessageTime() {
        return lastReceiveMessageTime;
    }

    public void setLastReceiveMessageTime(long lastReceiveMessageTime) {
        this.lastReceiveMessageTime = lastReceiveMessageTime;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public AddresseeType getAddresseeType() {
        return addresseeType;
    }

    public void setAddresseeType(AddresseeType addresseeType) {
        this.addresseeType = addresseeType;
    }

    @Override
    public String getAddresseeID() {
        return addresseeID;
    }

    public void setAddresseeID(String addresseeID) {
        this.addresseeID = addresseeID;
    }

    public String getAddresseeName() {
        return addresseeName;
    }

    public void setAddresseeName(String addresseeName) {
        this.addresseeName = addresseeName;
    }

    public byte[] getMsgBody() {
        return msgBody;
    }

    public void setMsgBody(byte[] msgBody) {
        this.msgBody = msgBody;
    }

    @Override
    public BDHiIMMessage getLastMessage() {
        return lastMessage;
    }

    /**
     * The returned message is the instance passed in, not a copy.
     */
    public void setLastMessage(BDHiIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public boolean isIneffective() {
        return ineffective;
    }

    public void setIneffective(boolean ineffective) {
        this.ineffective = ineffective;
    }

    public String getExt0() {
        return ext0;
    }

    public void setExt0(String ext0) {
        this.ext0 = ext0;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }
}
