/*
 * Registers the app with the server and keeps the device ids the server assigns. execute passes
 * the callback, message manager and queue to beginTask, then builds a RegAppReq and sends it as
 * RegApp. The request takes the api key from the session manager's app config, the key from its
 * channel store, and the signature and device type from the context. The reply comes to onReply,
 * and the packet it returns is the task's result; a reply that fails to parse becomes SERVER_ERROR
 * and leaves the stored app info as it was.
 */
package com.baidu.im.message.task.logout;

import android.content.Context;

import com.baidu.im.frame.BaseTask;
import com.baidu.im.frame.Packet;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.inapp.InAppManager;
import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.pb.ObjDeviceInfo;
import com.baidu.im.frame.pb.ProRegApp;
import com.baidu.im.frame.utils.BuaUtils;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.frame.utils.SignatureUtil;
import com.baidu.im.message.cache.MessageManager;
import com.baidu.im.outapp.network.MethodName;
import com.baidu.im.sdk.IMessageCallback;
import com.baidu.im.task.TaskQueue;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Registers the app for a session (CoreSession.RegApp): its api key, the channel key, its signature and
 * this device's type. The reply's device id and device type id are stored with the app's config.
 */
public class SessionRequestTask extends BaseTask {

    /**
     * Used only in beginTask; the task keeps no other state.
     */
    private final MessageManager messages;
    private final TaskQueue queue;

    public SessionRequestTask(PrefsStore prefs, MessageManager messages, TaskQueue queue) {
        this.messages = messages;
        this.queue = queue;
    }

    @Override
    public String getTaskName() {
        return "RegApp";
    }

    @Override
    public Packet execute(IMessageCallback callback) {
        beginTask(callback, null, messages, queue);
        InAppManager manager = InAppManager2.getInstance().getSessionManager();
        Context context = InAppManager2.getInstance().getContext();
        ProRegApp.RegAppReq.Builder req = ProRegApp.RegAppReq.newBuilder();
        req.setApiKey(manager.getAppConfig().getApiKey());
        req.setChannelKey(manager.getChannelStore().getChannelKey());
        // The device info is the protobuf default instance, so none of its fields are set; only
        // the device type info describes this device.
        req.setDeviceInfo(ObjDeviceInfo.DeviceInfo.getDefaultInstance());
        req.setSign(SignatureUtil.getAppSignatureKey(context));
        req.setDeviceTypeInfo(BuaUtils.getDeviceTypeInfo(context));
        return request(MethodName.RegApp, req.build().toByteString());
    }

    @Override
    protected Packet onReply(Packet reply) {
        try {
            // Bytes that are not a valid RegAppRsp throw InvalidProtocolBufferException, which is
            // caught below.
            ProRegApp.RegAppRsp rsp = ProRegApp.RegAppRsp.parseFrom(reply.getData());
            InAppManager manager = InAppManager2.getInstance().getSessionManager();
            // The app id comes from the local app config; only the device id and the device type
            // id come from the server.
            manager.setAppInfo(manager.getAppConfig().getAppId(), rsp.getDeviceId(), rsp.getDeviceTypeId());
            return reply;
        } catch (InvalidProtocolBufferException e) {
            Logger.error(getTaskName(), e);
            // The reply is dropped, and the caller gets SERVER_ERROR instead.
            return new Packet(SdkResultCode.SERVER_ERROR);
        }
    }
}
