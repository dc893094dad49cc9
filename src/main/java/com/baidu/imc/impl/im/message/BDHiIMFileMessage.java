package com.baidu.imc.impl.im.message;

/**
 * A file message. The content's files carry no field the client reads, so they are kept as they came.
 */
public class BDHiIMFileMessage extends BDHiIMCustomMessage {

    public BDHiIMFileMessage() {
        super(BDHI_IMMESSAGE_TYPE.FILE, "file");
    }
}
