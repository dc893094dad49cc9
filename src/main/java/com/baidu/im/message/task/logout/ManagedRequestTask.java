package com.baidu.im.message.task.logout;

import com.baidu.im.frame.BaseTask;
import com.baidu.im.frame.Packet;
import com.baidu.im.frame.callback.OnResponseListener;
import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.pb.ProRegChannel;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.message.cache.MessageManager;
import com.baidu.im.outapp.network.MethodName;
import com.baidu.im.sdk.IMessageCallback;
import com.baidu.im.session.channel.RegChannelTask;
import com.baidu.im.task.TaskQueue;

/**
 * Registers the channel (CoreSession.RegChannel with the channel key and the device token). The reply is
 * managed by RegChannelTask, which stores the key the server returns and reports to this task.
 */
public class ManagedRequestTask extends BaseTask implements OnResponseListener {

    private final PrefsStore prefs;
    private final MessageManager messages;
    private final TaskQueue queue;

    public ManagedRequestTask(PrefsStore prefs, MessageManager messages, TaskQueue queue) {
        this.prefs = prefs;
        this.messages = messages;
        this.queue = queue;
    }

    @Override
    public String getTaskName() {
        return "RegChannel";
    }

    @Override
    public Packet execute(IMessageCallback callback) {
        beginTask(callback, null, messages, queue);
        ProRegChannel.RegChannelReq.Builder req = ProRegChannel.RegChannelReq.newBuilder();
        req.setChannelKey(InAppManager2.getInstance().getSessionManager().getChannelStore().getChannelKey());
        req.setDeviceToken(prefs.getDeviceToken());
        return request(MethodName.RegChannel, req.build().toByteString(), new RegChannelTask(this, this, prefs));
    }

    // RegChannelTask reports the result to onTaskEnd as well, which finishes this task.
    @Override
    public void onResponse(Packet packet) {
    }

    @Override
    public void onRequestEnd() {
    }
}
