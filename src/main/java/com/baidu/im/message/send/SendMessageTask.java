/*
 * Sends one BinaryMessage as an up packet through an InAppRequest and reports the result to a
 * TaskCallback and an OnErrorListener. process builds the packet header, requires a session id,
 * starts the timeout timer and sends. Only a failure to send is reported there. The final outcome
 * comes from handleResponse when a reply arrives, or from onTimeout if the timer fires first. The
 * timer is shared by these paths, and each path that ends the task stops it or cancels the sender.
 */
package com.baidu.im.message.send;

import android.text.TextUtils;

import com.baidu.im.frame.callback.OnErrorListener;
import com.baidu.im.frame.TaskCallback;
import com.baidu.im.frame.inapp.InAppRequest;
import com.baidu.im.frame.PacketSender;
import com.baidu.im.frame.ResponseHandler;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.pb.ObjDownPacket;
import com.baidu.im.frame.pb.ObjUpPacket;
import com.baidu.im.frame.Packet;
import com.baidu.im.frame.Processor;
import com.baidu.im.frame.TimeoutListener;
import com.baidu.im.frame.TimeoutTimer;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.frame.utils.ResultConverter;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.outapp.network.MethodName;
import com.baidu.im.outapp.network.PacketCodec;
import com.baidu.im.outapp.network.ServiceName;
import com.baidu.im.sdk.BinaryMessage;
import com.google.protobuf.ByteString;

/**
 * 
 * 实时消息发送请求任务类
 * 
 */
public class SendMessageTask implements ResponseHandler, Processor, TimeoutListener {

    /**
     * The sender is built with this task as its handler, so replies to the sent packet arrive in
     * handleResponse.
     */
    private PacketSender sender = new InAppRequest(this);

    /**
     * Started in process just before sending. It is stopped by handleResponse or by a failed send,
     * so only an unanswered send reaches onTimeout.
     */
    private TimeoutTimer timer = null;

    private OnErrorListener listener = null;
    private TaskCallback callback = null;
    private BinaryMessage message;
    private String sessionId;

    public SendMessageTask(BinaryMessage message, String sessionId, PrefsStore callbackHandler,
            OnErrorListener listener, TaskCallback tasksManagerCallback) {
        this.message = message;
        this.sessionId = sessionId;
        this.listener = listener;
        this.callback = tasksManagerCallback;
        this.timer = new TimeoutTimer(this, this);
    }

    @Override
    public Packet handleResponse(ObjDownPacket.DownPacket down, ObjUpPacket.UpPacket up) {
        // Stopping first keeps a task that already got its reply from also being reported as timed
        // out.
        timer.stop();

        Packet resultPacket = null;
        // A null down packet becomes SERVER_ERROR with no payload. A non-null one carries the
        // converted result code and the raw bytes of the biz data.
        if (down != null) {
            Logger.log("Send message callback is called");
            resultPacket = new Packet(ResultConverter.convertDownPacket(getTaskName(), down),
                    down.getBizPackage().getBizData().toByteArray());
        } else {
            resultPacket = new Packet(SdkResultCode.SERVER_ERROR);
        }

        if (callback != null) {
            // The sequence number comes from the reply, or 0 when there is none.
            callback.onTaskEnd(getTaskName(), down != null ? down.getSeq() : 0, resultPacket);
        }

        if (listener != null) {
            // onError receives the packet whatever its result code, including successful replies,
            // so listeners must check the code.
            listener.onError(resultPacket);
        }

        return resultPacket;
    }

    public String getTaskName() {
        // 每个Task用一个任务名，以区分任务
        return "SendMessage";
    }

    @Override
    public Packet process() {

        if (callback != null) {
            callback.onTaskStart(getTaskName());
        }

        ObjUpPacket.UpPacket.Builder builder = ObjUpPacket.UpPacket.newBuilder();
        // 消息未同时指定服务名和方法名时使用默认值
        if (!TextUtils.isEmpty(message.getServiceName()) && !TextUtils.isEmpty(message.getMethodName())) {
            builder.setServiceName(message.getServiceName());
            builder.setMethodName(message.getMethodName());
        } else {
            builder.setServiceName(ServiceName.CoreMsg.name());
            builder.setMethodName(MethodName.SendData.name());
        }

        Packet result = null;
        // Without a session id, no timer is started and nothing is sent. The task ends at once
        // with NO_SESSION_ID_FAILURE.
        if (!TextUtils.isEmpty(sessionId)) {
            builder.setSessionId(sessionId);
            timer.start();
            ObjUpPacket.UpPacket up = PacketCodec.buildUpPacket(ByteString.copyFrom(message.getData()), true, false,
                    false, builder);
            // SUCCESS here only means the packet was handed to the sender; the final result comes
            // later from handleResponse or onTimeout.
            if (sender.send(up)) {
                result = new Packet(SdkResultCode.SUCCESS);
            } else {
                // The send failed right away, so the timer is stopped to prevent a second, timeout
                // report for the same task.
                timer.stop();
                result = new Packet(SdkResultCode.SERVER_ERROR);
            }

        } else {
            Logger.log("Send message error. Can not get seesionId.");
            result = new Packet(SdkResultCode.NO_SESSION_ID_FAILURE);
        }

        // Only failures are reported right away. On success the callback and listener hear back
        // later from handleResponse or onTimeout.
        if (result.getResultCode() != SdkResultCode.SUCCESS) {
            if (callback != null) {
                callback.onTaskEnd(getTaskName(), 0, result);
            }

            if (listener != null) {

                listener.onError(result);

            }
        }

        return result;

    }

    @Override
    public void onTimeout() {
        // The pending request is cancelled before reporting, and the timeout is reported with
        // sequence 0 because no reply packet exists.
        sender.cancel();
        Packet timeOutPacket = new Packet(SdkResultCode.SEND_TIME_OUT);

        if (callback != null) {
            callback.onTaskEnd(getTaskName(), 0, timeOutPacket);
        }
        if (listener != null) {
            listener.onError(timeOutPacket);
        }

    }

}
