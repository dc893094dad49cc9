/*
 * Sends the server a SetAppStatus request that puts the app online. execute registers the
 * callback, a new MessageManager and the queue through BaseTask.beginTask. It then builds the
 * request from the session manager's app config and channel store, and returns the Packet that
 * request gives for the request's bytes.
 */
package com.baidu.im.task.notify;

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
 * Notifies the server the app is in the foreground again (CoreSession.SetAppStatus APP_ONLINE for its
 * app id on the channel), the counterpart of BackgroundRequestTask.
 */
public class TaskNotify extends BaseTask {

    /**
     * Used only to hand to beginTask on each execute.
     */
    private final TaskQueue queue;

    public TaskNotify(PrefsStore prefs, TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public String getTaskName() {
        return "SetAppOnline";
    }

    @Override
    public Packet execute(IMessageCallback callback) {
        beginTask(callback, null, new MessageManager(), queue);
        InAppManager manager = InAppManager2.getInstance().getSessionManager();
        ProSetAppStatus.SetAppStatusReq.Builder req = ProSetAppStatus.SetAppStatusReq.newBuilder();
        req.setStatus(EnumAppStatus.EAppStatus.APP_ONLINE);
        // Exactly one app id goes into the repeated appIds field: the one in this session's app
        // config.
        req.addAppIds(manager.getAppConfig().getAppId());
        req.setChannelKey(manager.getChannelStore().getChannelKey());
        return request(MethodName.SetAppStatus, req.build().toByteString());
    }
}
