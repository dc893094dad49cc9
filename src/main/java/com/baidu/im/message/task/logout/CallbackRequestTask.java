package com.baidu.im.message.task.logout;

import com.baidu.im.frame.BaseTask;
import com.baidu.im.frame.Packet;
import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.message.cache.MessageManager;
import com.baidu.im.sdk.IMessageCallback;
import com.baidu.im.session.channel.HeartbeatTask;
import com.baidu.im.task.TaskQueue;

/**
 * Keeps the session alive (CoreSession.Heartbeat): runs HeartbeatTask, whose result comes back through its
 * task callback, and marks the heartbeat pending until a successful reply clears it.
 */
public class CallbackRequestTask extends BaseTask {

    private final PrefsStore prefs;
    private final MessageManager messages;
    private final TaskQueue queue;

    public CallbackRequestTask(PrefsStore prefs, MessageManager messages, TaskQueue queue) {
        this.prefs = prefs;
        this.messages = messages;
        this.queue = queue;
    }

    @Override
    public String getTaskName() {
        return "Heartbeat";
    }

    @Override
    public Packet execute(IMessageCallback callback) {
        beginTask(callback, null, messages, queue);
        InAppManager2.getInstance().getSessionManager().setHeartbeatPending(true);
        return new HeartbeatTask(prefs, null, this, false).execute();
    }
}
