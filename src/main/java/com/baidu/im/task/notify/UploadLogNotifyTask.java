/*
 * Task that hands an upload-log notify payload to UploadLogNotifyHandler and returns its Packet.
 * The work is wrapped in beginTask and finishTask on every path.
 */
package com.baidu.im.task.notify;

import com.baidu.im.frame.Packet;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.BaseTask;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.message.task.notify.handler.UploadLogNotifyHandler;
import com.baidu.im.sdk.IMessageCallback;
import com.google.protobuf.ByteString;

/**
 * 上传日志通知任务
 *
 */
public class UploadLogNotifyTask extends BaseTask {

    // 业务参数部分
    private ByteString notifyBytes = null;

    private PrefsStore session = null;

    public UploadLogNotifyTask(ByteString notifyBytes, PrefsStore session) {
        this.notifyBytes = notifyBytes;
        this.session = session;
    }

    @Override
    public String getTaskName() {
        return "UploadLogNotify";
    }

    @Override
    public Packet execute(IMessageCallback callback) {
        beginTask(hashCode());

        Packet sResult = null;
        // Both notifyBytes and session must be non-null. Otherwise no handler is built, and a
        // PARAM_ERROR packet is finished and returned.
        if (notifyBytes == null || session == null) {
            sResult = new Packet(SdkResultCode.PARAM_ERROR);
        } else {
            UploadLogNotifyHandler response = new UploadLogNotifyHandler(notifyBytes);
            sResult = response.process();
            // A non-SUCCESS code is logged but not altered, so the caller still gets the handler's
            // own result code.
            switch (sResult.getResultCode()) {
                case SUCCESS:
                    break;
                default:
                    Logger.error("UploadLogNotify", "Upload log notify error.");
                    break;
            }
        }

        finishTask(0, sResult);
        return sResult;
    }
}
