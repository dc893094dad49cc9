package com.baidu.im.message.task.logout;

import com.baidu.im.frame.BaseTask;
import com.baidu.im.frame.Packet;
import com.baidu.im.frame.inapp.InAppManager;
import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.message.cache.MessageManager;
import com.baidu.im.outapp.network.MethodName;
import com.baidu.im.outapp.network.ServiceName;
import com.baidu.im.sdk.BinaryMessage;
import com.baidu.im.sdk.IMessageCallback;
import com.baidu.im.task.TaskQueue;

/**
 * Logs the user out (CoreSession.UserLogout in the session, no body: the packet's session id and uid say
 * who), after the queue has ended the user's waiting tasks. The session then goes on as a guest's.
 */
public class PreparedRequestTask extends BaseTask {

    private final PrefsStore prefs;
    private final MessageManager messages;
    private final TaskQueue queue;

    public PreparedRequestTask(PrefsStore prefs, MessageManager messages, TaskQueue queue) {
        this.prefs = prefs;
        this.messages = messages;
        this.queue = queue;
    }

    @Override
    public String getTaskName() {
        return "UserLogout";
    }

    @Override
    public Packet execute(IMessageCallback callback) {
        beginTask(callback, null, messages, queue);
        return sendInSession(new BinaryMessage(ServiceName.CoreSession.name(), MethodName.UserLogout.name(), new byte[0]), prefs);
    }

    @Override
    protected Packet onReply(Packet reply) {
        InAppManager manager = InAppManager2.getInstance().getSessionManager();
        manager.resetSession(manager.getSession().getSessionId());
        manager.evaluateStatus();
        return reply;
    }
}
