/*
 * Keeps one voice clip's file id, MD5, size and length, read from the content's first voice and
 * written back as a single voice.
 */
package com.baidu.imc.impl.im.message;

import com.baidu.im.frame.pb.ObjMsgContent;
import com.baidu.im.frame.pb.ObjVoice;

/**
 * A voice message: the clip's id on the server's file store, its MD5, size and length in seconds.
 */
public class BDHiIMVoiceMessage extends BDHiIMMessage {

    /**
     * Both strings start empty so a message written before they are set passes no null to the
     * protobuf setters in writeContent.
     */
    private String voiceId = "";
    private String md5 = "";
    private int size;
    private int timeLen;

    public BDHiIMVoiceMessage() {
        super(BDHI_IMMESSAGE_TYPE.VOICE, "voice");
    }

    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

    @Override
    void readContent(ObjMsgContent.MsgContent content) {
        // With no voice in the content the fields keep their earlier values, for a new message the
        // empty strings and zeros.
        if (content.getVoicesCount() > 0) {
            ObjVoice.Voice voice = content.getVoices(0);
            voiceId = voice.getVoiceId();
            md5 = voice.getMd5();
            size = voice.getSize();
            timeLen = voice.getTimeLen();
        }
    }

    @Override
    void writeContent(ObjMsgContent.MsgContent.Builder content) {
        // Writes exactly one voice, whatever this message read, so any further voices in a
        // received content are not sent back.
        content.addVoices(ObjVoice.Voice.newBuilder().setVoiceId(voiceId).setMd5(md5).setSize(size).setTimeLen(timeLen));
    }
}
