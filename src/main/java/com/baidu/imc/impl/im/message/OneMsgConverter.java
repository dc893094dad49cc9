/*
 * Maps between the server's OneMsg and BDHiIMMessage in both directions. On receive it picks the
 * subclass from what the content holds, copies the header fields, keeps the content bytes as body
 * and lets the subclass read its part. On send it has the subclass write a fresh content, stores
 * those bytes as body and builds a OneMsg from the header fields. Parse failures of raw bytes are
 * logged, never thrown.
 */
package com.baidu.imc.impl.im.message;

import com.baidu.im.frame.pb.EnumChatType.EChatType;
import com.baidu.im.frame.pb.ObjMsgContent;
import com.baidu.im.frame.pb.ObjOneMsg;
import com.baidu.im.frame.utils.Logger;
import com.baidu.imc.type.AddresseeType;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Converts between the server's OneMsg and the client's messages. The kind of a message follows its
 * content: voices, images, files, then texts; anything else is custom.
 */
public class OneMsgConverter {

    /**
     * Example: a content with one voice and two texts becomes a BDHiIMVoiceMessage. The texts stay
     * only inside body, since only the voice is read into fields.
     */
    public static BDHiIMMessage convertServerMsg(ObjOneMsg.OneMsg msg) {
        ObjMsgContent.MsgContent content = msg.getContent();
        BDHiIMMessage message;
        if (content.getVoicesCount() > 0) {
            message = new BDHiIMVoiceMessage();
        } else if (content.getImagesCount() > 0) {
            message = new BDHiIMImageMessage();
        } else if (content.getFilesCount() > 0) {
            message = new BDHiIMFileMessage();
        } else if (content.getTextsCount() > 0) {
            message = new BDHiIMTextMessage();
        } else {
            message = new BDHiIMCustomMessage();
        }
        // Group and service chats map to GROUP and SERVICE; every other chat type, P2P included,
        // becomes USER.
        switch (msg.getChatType()) {
            case CHAT_P2G:
                message.setAddresseeType(AddresseeType.GROUP);
                break;
            case CHAT_PA:
                message.setAddresseeType(AddresseeType.SERVICE);
                break;
            default:
                message.setAddresseeType(AddresseeType.USER);
        }
        message.setAddresseeID(msg.getToId());
        message.setAddresserID(msg.getFromId());
        message.setAddresserName(msg.getFromName());
        message.setMsgSeq(msg.getSeq());
        message.setClientMessageID(msg.getClientMsgID());
        message.setSendTime(msg.getSendTime());
        message.setServerTime(msg.getServerTime());
        message.setCompatibleText(msg.getCompatibleText());
        message.setNotificationText(msg.getNotifyText());
        message.setExtra(msg.getExtra());
        // Overrides the subclass's own view, so a voice-kind message may carry a different view
        // string.
        message.setMsgView(msg.getView());
        message.setMsgTemplate(msg.getMsgTemplate());
        message.setPreviousMsgID(msg.getPreviousSeq());
        // Stores the content's bytes, not the whole OneMsg, and comes before readContent so body
        // holds every part of the content, including the parts the subclass ignores.
        message.setBody(content.toByteArray());
        message.readContent(content);
        return message;
    }

    /**
     * Returns null for bytes that are no OneMsg.
     */
    public static BDHiIMMessage convertServerMsg(byte[] data) {
        // Failure yields null rather than a custom message, so callers must check for it.
        try {
            return convertServerMsg(ObjOneMsg.OneMsg.parseFrom(data));
        } catch (InvalidProtocolBufferException e) {
            Logger.error("OneMsgConverter", e);
            return null;
        }
    }

    /**
     * Fills the message's own fields from its content bytes.
     */
    public static void convertServerMsgContent(BDHiIMMessage message, byte[] body) {
        // On bad bytes the message keeps its current field values, and the caller is not told.
        try {
            message.readContent(ObjMsgContent.MsgContent.parseFrom(body));
        } catch (InvalidProtocolBufferException e) {
            Logger.error("OneMsgConverter", e);
        }
    }

    /**
     * The OneMsg that carries the message to the server, with what the server has given it so far.
     */
    public static ObjOneMsg.OneMsg convertClientMsg(BDHiIMMessage message) {
        // The content is rebuilt from the subclass's fields, so parts kept only in body are not
        // sent unless the subclass writes them back, as a custom message merges its kept content.
        ObjMsgContent.MsgContent.Builder content = ObjMsgContent.MsgContent.newBuilder();
        message.writeContent(content);
        // Refreshes body so the stored bytes match exactly what this call sends.
        message.setBody(content.build().toByteArray());
        // addresseeID, addresserID and msgView must be non-null here, since the protobuf setters
        // reject null. Addresser name, notification text, extra, template and previous id are not
        // sent, and isRealTime is always true.
        ObjOneMsg.OneMsg.Builder msg = ObjOneMsg.OneMsg.newBuilder()
                .setChatType(message.getAddresseeType() == AddresseeType.GROUP ? EChatType.CHAT_P2G
                        : message.getAddresseeType() == AddresseeType.SERVICE ? EChatType.CHAT_PA : EChatType.CHAT_P2P)
                .setToId(message.getAddresseeID()).setFromId(message.getAddresserID())
                .setClientMsgID(message.getClientMessageID()).setSendTime(message.getSendTime())
                .setSeq(message.getMsgSeq()).setServerTime(message.getServerTime()).setIsRealTime(true)
                .setView(message.getMsgView()).setContent(content);
        // The only optional field, so a message without compatible text still converts.
        if (message.getCompatibleText() != null) {
            msg.setCompatibleText(message.getCompatibleText());
        }
        return msg.build();
    }
}
