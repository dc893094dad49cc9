/*
 * Hands out message IDs from one shared instance. Each ID is the current time in milliseconds
 * shifted left by 20 bits, plus a counter that starts at zero and grows by one on each call.
 */
package com.baidu.imc.impl.im.util;

import com.baidu.im.frame.utils.Logger;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 消息 Id 生成器
 */
public class MessageIdGenerator {
    /**
     * 单例
     */
    private static volatile MessageIdGenerator instance;

    public static MessageIdGenerator getInstance() {
        if (instance == null) {
            synchronized (MessageIdGenerator.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating two instances.
                if (instance == null) {
                    instance = new MessageIdGenerator();
                }
            }
        }
        return instance;
    }

    /**
     * 用于消息索引的自增变量
     */
    private AtomicInteger increment;

    private MessageIdGenerator() {
        this.increment = new AtomicInteger(0);
    }

    /**
     * 获取下一个消息 Id
     */
    public long nextId() {
        long nowTime = System.currentTimeMillis();
        // The shift leaves the low 20 bits for the counter: a time of 1000 gives 1048576000, and
        // while the counter is 0, 1 and 2 the IDs are 1048576000, 1048576001 and 1048576002.
        long basementId = nowTime << 20;
        long clientMessageId = basementId + this.increment.getAndIncrement();
        Logger.log("MessageIDGenerator[nowtime]" + nowTime + "[basementID]" + basementId + "[clientMessageID]" + clientMessageId);
        return clientMessageId;
    }
}
