package com.baidu.imc.impl.im.message;

import com.baidu.im.frame.pb.ObjMsgContent;

/**
 * A message of a kind the client does not show; its content is kept as it came.
 */
public class BDHiIMCustomMessage extends BDHiIMMessage {

    private ObjMsgContent.MsgContent content = ObjMsgContent.MsgContent.getDefaultInstance();

    public BDHiIMCustomMessage() {
        super(BDHI_IMMESSAGE_TYPE.CUSTOM, "custom");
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
