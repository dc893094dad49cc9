/*
 * Builds a SetAppStatusReq that marks this app offline under its app id and the channel key. It
 * sends the request through BaseTask.request as SetAppStatus. The app id and key come from the
 * session manager when execute runs, not when the task is created.
 */
package com.baidu.im.message.task.logout;

import com.baidu.im.frame.BaseTask;
import com.baidu.im.frame.Packet;
import com.baidu.im.frame.inapp.InAppManager;
import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.pb.EnumAppStatus;
import com.baidu.im.frame.pb.ProSetAppStatus;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.message.cache.MessageManager;
import com.baidu.im.outapp.network.MethodName;
import com.baidu.im.sdk.IMessageCallback;
import com.baidu.im.task.TaskQueue;

/**
 * Tells the server the app went to the background (CoreSession.SetAppStatus APP_OFFLINE for its app id
 * on the channel), so its messages are pushed as offline ones.
 */
public class BackgroundRequestTask extends BaseTask {

    private final MessageManager messages;
    private final TaskQueue queue;

    public BackgroundRequestTask(PrefsStore prefs, MessageManager messages, TaskQueue queue) {
        this.messages = messages;
        this.queue = queue;
    }

    @Override
    public String getTaskName() {
        return "SetAppOffline";
    }

    @Override
    public Packet execute(IMessageCallback callback) {
        // beginTask receives the callback, no message, and the shared message manager and queue
        // before the request is built.
        beginTask(callback, null, messages, queue);
        InAppManager manager = InAppManager2.getInstance().getSessionManager();
        ProSetAppStatus.SetAppStatusReq.Builder req = ProSetAppStatus.SetAppStatusReq.newBuilder();
        req.setStatus(EnumAppStatus.EAppStatus.APP_OFFLINE);
        // Only this app's id is listed, so the other apps on the channel keep their status.
        req.addAppIds(manager.getAppConfig().getAppId());
        // This is the key held when the task runs, so a key changed after the task was queued is
        // still the one sent.
        req.setChannelKey(manager.getChannelStore().getChannelKey());
        return request(MethodName.SetAppStatus, req.build().toByteString());
    }
}
