package com.baidu.imc.impl.im.message;

import com.baidu.im.frame.pb.ObjMsgContent;

/**
 * A file message. The content's files carry no field the client reads, so they are kept as they came.
 */
public class BDHiIMFileMessage extends BDHiIMMessage {

    private ObjMsgContent.MsgContent content = ObjMsgContent.MsgContent.getDefaultInstance();

    public BDHiIMFileMessage() {
        super(BDHI_IMMESSAGE_TYPE.FILE, "file");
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
