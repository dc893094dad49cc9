/*
 * Holds one message for the client: its addressing, sequence numbers, times, texts and the raw
 * content bytes. Each subclass fixes its kind and view through the constructor and implements
 * readContent and writeContent. OneMsgConverter calls readContent after filling the common fields
 * from a server message, or from stored body bytes, and calls writeContent when building the
 * outgoing OneMsg. Every field except messageType and msgView starts at its Java default, apart
 * from addresseeType (USER) and status (UNREAD).
 */
package com.baidu.imc.impl.im.message;

import com.baidu.im.frame.pb.ObjMsgContent;
import com.baidu.imc.message.IMMessage;
import com.baidu.imc.type.AddresseeType;
import com.baidu.imc.type.IMMessageStatus;

/**
 * A message as the client keeps it: the fields of the server's OneMsg (msgView is its view, "text",
 * "voice", ...), its content (body, the MsgContent bytes) and its row in im_msg. Each kind reads and
 * writes its own part of the content.
 */
public abstract class BDHiIMMessage implements IMMessage {

    /**
     * OneMsgConverter never sets this, so a message it builds carries 0 here.
     */
    private long messageID;
    private String addresseeID;
    private String addresseeName;
    /**
     * Defaults to USER, which convertClientMsg sends as a one-to-one chat; the setter accepts
     * null, and convertClientMsg also sends null as one-to-one.
     */
    private AddresseeType addresseeType = AddresseeType.USER;
    private String addresserID;
    private String addresserName;
    /**
     * Filled from the OneMsg's seq on receive and sent back as seq, so a message not yet numbered
     * by the server sends 0.
     */
    private long msgSeq;
    private long clientMessageID;
    private BDHI_IMMESSAGE_TYPE messageType;
    /**
     * Starts UNREAD for both received and composed messages; neither conversion in OneMsgConverter
     * reads or writes it.
     */
    private IMMessageStatus status = IMMessageStatus.UNREAD;
    private long sendTime;
    private long serverTime;
    /**
     * Only this optional text is skipped by convertClientMsg when null; the other strings it sends
     * must be non-null.
     */
    private String compatibleText;
    private String notificationText;
    private String extra;
    /**
     * The serialized MsgContent, not the whole OneMsg. convertServerMsg sets it from the received
     * content, and convertClientMsg overwrites it with the freshly written content on each send.
     */
    private byte[] body;
    /**
     * Starts as the subclass's view name, but convertServerMsg replaces it with whatever view the
     * server sent.
     */
    private String msgView;
    private String msgTemplate;
    /**
     * Taken from the OneMsg's previousSeq on receive; convertClientMsg does not send it.
     */
    private long previousMsgID;
    /**
     * None of the flag or ext fields is touched by either conversion in OneMsgConverter.
     */
    private boolean ineffective;
    private String ext0;
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;

    /**
     * Both values are required by the subclass; nothing here checks them for null.
     */
    protected BDHiIMMessage(BDHI_IMMESSAGE_TYPE messageType, String msgView) {
        this.messageType = messageType;
        this.msgView = msgView;
    }

    /** Takes this kind's part of the content. */
    abstract void readContent(ObjMsgContent.MsgContent content);

    /** Puts this kind's part into the content. */
    abstract void writeContent(ObjMsgContent.MsgContent.Builder content);

    public long getMessageID() {
        return messageID;
    }

    public void setMessageID(long messageID) {
        this.messageID = messageID;
    }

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

    public AddresseeType getAddresseeType() {
        return addresseeType;
    }

    public void setAddresseeType(AddresseeType addresseeType) {
        this.addresseeType = addresseeType;
    }

    public String getAddresserID() {
        return addresserID;
    }

    public void setAddresserID(String addresserID) {
        this.addresserID = addresserID;
    }

    public String getAddresserName() {
        return addresserName;
    }

    public void setAddresserName(String addresserName) {
        this.addresserName = addresserName;
    }

    public long getMsgSeq() {
        return msgSeq;
    }

    public void setMsgSeq(long msgSeq) {
        this.msgSeq = msgSeq;
    }

    public long getClientMessageID() {
        return clientMessageID;
    }

    public void setClientMessageID(long clientMessageID) {
        this.clientMessageID = clientMessageID;
    }

    public BDHI_IMMESSAGE_TYPE getMessageType() {
        return messageType;
    }

    public void setMessageType(BDHI_IMMESSAGE_TYPE messageType) {
        this.messageType = messageType;
    }

    public IMMessageStatus getStatus() {
        return status;
    }

    public void setStatus(IMMessageStatus status) {
        this.status = status;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getCompatibleText() {
        return compatibleText;
    }

    public void setCompatibleText(String compatibleText) {
        this.compatibleText = compatibleText;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Returns the stored array itself, so changes to it show in this message.
     */
    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public String getMsgView() {
        return msgView;
    }

    public void setMsgView(String msgView) {
        this.msgView = msgView;
    }

    public String getMsgTemplate() {
        return msgTemplate;
    }

    public void setMsgTemplate(String msgTemplate) {
        this.msgTemplate = msgTemplate;
    }

    public long getPreviousMsgID() {
        return previousMsgID;
    }

    public void setPreviousMsgID(long previousMsgID) {
        this.previousMsgID = previousMsgID;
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
