package com.baidu.imc.impl.im.message;

import com.baidu.im.frame.pb.ObjMsgContent;

/**
 * A message of a kind the client does not show; its content is kept as it came.
 */
public class BDHiIMCustomMessage extends BDHiIMMessage {

    private ObjMsgContent.MsgContent content = ObjMsgContent.MsgContent.getDefaultInstance();

    public BDHiIMCustomMessage() {
        this(BDHI_IMMESSAGE_TYPE.CUSTOM, "custom");
    }

    /** A kind whose content the client keeps as it came, as a custom message's. */
    BDHiIMCustomMessage(BDHI_IMMESSAGE_TYPE type, String name) {
        super(type, name);
    }

    @Override
    void readContent(ObjMsgContent.MsgContent content) {
        this.content = content;
    }

    @Override
    void writeContent(ObjMsgContent.MsgContent.Builder content) {
        content.mergeFrom(this.content);
    }
}
