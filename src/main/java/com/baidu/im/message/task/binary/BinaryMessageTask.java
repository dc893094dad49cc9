package com.baidu.im.message.task.binary;

import com.baidu.im.frame.BaseTask;
import com.baidu.im.frame.Packet;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.message.cache.MessageManager;
import com.baidu.im.sdk.BinaryMessage;
import com.baidu.im.sdk.IMessageCallback;
import com.baidu.im.task.TaskQueue;

/**
 * Sends a caller's binary message in the session through SendMessageTask: its own service and method
 * (CoreMsg.SendData when it names none) with its data. The reply's data goes to the callback.
 */
public class BinaryMessageTask extends BaseTask {

    private final BinaryMessage message;
    private final PrefsStore prefs;
    private final MessageManager messages;
    private final TaskQueue queue;

    public BinaryMessageTask(BinaryMessage message, PrefsStore prefs, MessageManager messages, TaskQueue queue) {
        this.message = message;
        this.prefs = prefs;
        this.messages = messages;
        this.queue = queue;
    }

    @Override
    public String getTaskName() {
        return "BinaryMessage";
    }

    @Override
    public Packet execute(IMessageCallback callback) {
        beginTask(callback, message, messages, queue);
        return sendInSession(message, prefs);
    }
}
