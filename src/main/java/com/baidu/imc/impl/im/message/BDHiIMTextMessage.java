/*
 * Keeps one text string, read from the content's first text and written back as a single text.
 */
package com.baidu.imc.impl.im.message;

import com.baidu.im.frame.pb.ObjMsgContent;
import com.baidu.im.frame.pb.ObjText;

/**
 * A text message: the content's first text.
 */
public class BDHiIMTextMessage extends BDHiIMMessage {

    private String text;

    public BDHiIMTextMessage() {
        super(BDHI_IMMESSAGE_TYPE.TEXT, "text");
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    void readContent(ObjMsgContent.MsgContent content) {
        // Extra texts are dropped, and content with no text reads as an empty string rather than
        // null.
        text = content.getTextsCount() > 0 ? content.getTexts(0).getContent() : "";
    }

    @Override
    void writeContent(ObjMsgContent.MsgContent.Builder content) {
        // The text must be set before sending: a new message holds null, which the protobuf setter
        // rejects. The text always goes out under id "1".
        content.addTexts(ObjText.Text.newBuilder().setTextId("1").setContent(text));
    }
}
