package com.baidu.imc.impl.im.message;

/**
 * An image message. The content's images carry no field the client reads, so they are kept as they came.
 */
public class BDHiIMImageMessage extends BDHiIMCustomMessage {

    public BDHiIMImageMessage() {
        super(BDHI_IMMESSAGE_TYPE.IMAGE, "image");
    }
}
