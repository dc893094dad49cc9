package com.baidu.imc.impl.im.message;

import com.baidu.im.frame.pb.ObjMsgContent;

/**
 * An image message. The content's images carry no field the client reads, so they are kept as they came.
 */
public class BDHiIMImageMessage extends BDHiIMMessage {

    private ObjMsgContent.MsgContent content = ObjMsgContent.MsgContent.getDefaultInstance();

    public BDHiIMImageMessage() {
        super(BDHI_IMMESSAGE_TYPE.IMAGE, "image");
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
