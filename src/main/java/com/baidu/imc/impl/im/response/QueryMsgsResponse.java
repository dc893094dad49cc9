/*
 * Decodes a message-query reply into a Messages collection. The constructor parses only when code
 * is 0 and data is non-null, so getMessages returns null in every other case. It also returns null
 * when mergeFrom fails.
 */
package com.baidu.imc.impl.im.response;

import com.baidu.im.frame.pb.ProQueryMsgs;
import com.baidu.im.frame.utils.Logger;
import com.baidu.imc.impl.im.data.Messages;
import com.baidu.imc.impl.im.message.BDHiIMMessage;
import com.baidu.imc.impl.im.message.OneMsgConverter;
import com.google.protobuf.InvalidProtocolBufferException;

public class QueryMsgsResponse extends BaseResult {
    private Messages messages;

    public QueryMsgsResponse(String description, byte[] data, int code) {
        super(description, data, code);
        if ((code == 0) && (getData() != null)) {
            process();
        }

    }

    public void process() {
        Logger.debug(getLabel() + " code:" + code);
        try {
            ProQueryMsgs.QueryMsgsRsp.Builder builder = ProQueryMsgs.QueryMsgsRsp.newBuilder();
            builder.mergeFrom(data);
            messages = new Messages();
            // A prev of 0 means no message has been seen yet, so the first message takes its own
            // sequence and is appended.
            long prev = 0;
            // messages with a lower sequence than the previous one go to the front
            for (int i = 0; i < builder.getMsgsCount(); i++) {
                BDHiIMMessage msg = OneMsgConverter.convertServerMsg(builder.getMsgs(i));
                long msgSeq = msg.getMsgSeq();
                if (0 == prev) {
                    prev = msgSeq;
                }
                // Each message is compared only with the one just before it; for sequences 5, 6,
                // 3, both 5 and 6 are appended, and 3 is prepended because it is lower than 6.
                if (msgSeq < prev) {
                    messages.prependMsg(msg);
                } else {
                    messages.appendMsg(msg);
                }
                prev = msgSeq;
            }
            // Records the raw count from the reply, which is also the number of converted messages
            // added.
            messages.setMsgRecved(builder.getMsgsCount());
        } catch (InvalidProtocolBufferException e) {

            // A parse error from mergeFrom is logged and not rethrown, leaving messages null.
            Logger.error(getLabel(), e);
        }

    }

    public String getLabel() {

        return "QueryMsgsResponse";
    }

    public Messages getMessages() {
        return messages;
    }
}
