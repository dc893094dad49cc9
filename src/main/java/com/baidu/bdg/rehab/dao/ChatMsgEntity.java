package com.baidu.bdg.rehab.dao;

/**
 * One chat message as the chat list shows it. msgType is true for a message from the doctor and
 * false for one the patient sent; a voice message's text is its length, and status tells how the
 * sending of the patient's message stands.
 */
public class ChatMsgEntity {
    private String id;
    private String date;
    private String text;
    private boolean msgType;
    private boolean voice;
    private String status;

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

    public boolean isVoice() {
        return voice;
    }

    public void setVoice(boolean voice) {
        this.voice = voice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
