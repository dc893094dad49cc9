package com.baidu.im.logout;

import com.baidu.im.frame.BaseTask;
import com.baidu.im.frame.Packet;
import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.pb.ProAppLogin;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.message.cache.MessageManager;
import com.baidu.im.outapp.network.MethodName;
import com.baidu.im.sdk.IMessageCallback;
import com.baidu.im.task.TaskQueue;

/**
 * Logs the app in on the channel (CoreSession.AppLogin with the channel key). Once it is, the session
 * status is evaluated again: not authenticated until a user logs in.
 */
public class LoginTask extends BaseTask {

    private final MessageManager messages;
    private final TaskQueue queue;

    public LoginTask(PrefsStore prefs, MessageManager messages, TaskQueue queue) {
        this.messages = messages;
        this.queue = queue;
    }

    @Override
    public String getTaskName() {
        return "AppLogin";
    }

    @Override
    public Packet execute(IMessageCallback callback) {
        beginTask(callback, null, messages, queue);
        ProAppLogin.AppLoginReq.Builder req = ProAppLogin.AppLoginReq.newBuilder();
        req.setChannelKey(InAppManager2.getInstance().getSessionManager().getChannelStore().getChannelKey());
        return request(MethodName.AppLogin, req.build().toByteString());
    }

    @Override
    protected Packet onReply(Packet reply) {
        InAppManager2.getInstance().getSessionManager().evaluateStatus();
        return reply;
    }
}
