package com.baidu.bdg.rehab.dao;

/**
 * One chat message as the chat list shows it. msgType is true for a message from the doctor and
 * false for one the patient sent.
 */
public class ChatMsgEntity {
    private String id;
    private String date;
    private String text;
    private boolean msgType;

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getMsgType() {
        return msgType;
    }

    public void setMsgType(boolean msgType) {
        this.msgType = msgType;
    }
}
