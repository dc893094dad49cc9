/*
 * Handles a server notice that the user was logged out. It parses the optional protobuf payload
 * for a cause, wraps that cause in a USER_LOGOUT_NOTIFY packet, releases the database and resets
 * the session. It then delivers the packet to the callback it registered under its own hash code.
 */
package com.baidu.im.logout;

import com.baidu.im.frame.BaseProcessor;
import com.baidu.im.frame.Packet;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.inapp.InAppManager;
import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.pb.ProUserLogoutNotify;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.message.cache.MessageManager;
import com.baidu.im.sdk.IMessageCallback;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public class UserLogoutNotifyHandler extends BaseProcessor {

    public UserLogoutNotifyHandler(final ByteString notifyData,
                                   final MessageManager messageSender) {
        this.notifyData = notifyData;
        this.messageSender = messageSender;
    }

    @Override
    public Packet process(final IMessageCallback callback) {
        ProUserLogoutNotify.LogoutNotify notify = null;
        byte[] errCode = null;

        // Both registrations use hashCode() as the key, so the result reported later reaches this
        // callback.
        registerProcessor(hashCode());
        this.messageSender.registerCallback(hashCode(), null, callback);

        //解析帐号被踢的消息
        if (this.notifyData != null) {
            try {
                // If parsing fails, notify stays null, so the packet is built with a null cause.
                notify = ProUserLogoutNotify.LogoutNotify.parseFrom(notifyData);
            } catch (InvalidProtocolBufferException e) {
                Logger.e(getProcessorName(), "Receive logout notify error. Cannot parse byteString.");
            }
        }

        if (notify != null) {
            errCode = notify.getCauseBytes().toByteArray();
        }

        Packet packet = new Packet(SdkResultCode.USER_LOGOUT_NOTIFY, errCode);

        //释放数据库
        InAppManager2.getInstance().getDatabaseManager().release();
        // the user's session is gone: a guest session until the next user login
        InAppManager manager = InAppManager2.getInstance().getSessionManager();
        // The reset comes before evaluateStatus so that the status check sees the reset session.
        manager.resetSession(manager.getSession().getSessionId());
        manager.evaluateStatus();

        //回调连接通知
        onProcessResult(hashCode(), packet);

        // The packet given to the callback is also returned.
        return packet;
    }

    @Override
    public String getProcessorName() {
        // Used as the log tag when parsing fails.
        return "UserLogoutNotify";
    }

    private ByteString notifyData;
    private MessageManager messageSender;
}
