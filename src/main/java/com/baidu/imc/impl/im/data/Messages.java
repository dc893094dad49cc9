package com.baidu.imc.impl.im.data;

import com.baidu.imc.impl.im.message.BDHiIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of one server reply, in the order they were placed, and how many came.
 */
public class Messages {

    private final List<BDHiIMMessage> msgs = new ArrayList<BDHiIMMessage>();
    private int msgRecved;

    public void prependMsg(BDHiIMMessage msg) {
        msgs.add(0, msg);
    }

    public void appendMsg(BDHiIMMessage msg) {
        msgs.add(msg);
    }

    public List<BDHiIMMessage> getMsgs() {
        return msgs;
    }

    public void setMsgRecved(int msgRecved) {
        this.msgRecved = msgRecved;
    }
}
