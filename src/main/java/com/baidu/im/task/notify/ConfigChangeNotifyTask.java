/*
 * Task that passes a config-change notify payload and the session to ConfigChangeNotifyHandler and
 * returns that handler's Packet. execute wraps the work in beginTask and finishTask, and both are
 * called on every path, including bad input.
 */
package com.baidu.im.task.notify;

import com.baidu.im.frame.Packet;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.BaseTask;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.config.notify.ConfigChangeNotifyHandler;
import com.baidu.im.sdk.IMessageCallback;
import com.google.protobuf.ByteString;

/**
 * 配置文件变更任务
 * 
 */
public class ConfigChangeNotifyTask extends BaseTask {

    // 业务参数部分
    private ByteString notifyBytes = null;

    private PrefsStore session = null;

    public ConfigChangeNotifyTask(ByteString notifyBytes, PrefsStore session) {
        this.notifyBytes = notifyBytes;
        this.session = session;
    }

    @Override
    public String getTaskName() {
        return "ConfigChangeNotify";
    }

    @Override
    public Packet execute(IMessageCallback callback) {
        beginTask(hashCode());

        Packet sResult = null;
        // If either argument is null, the handler is skipped and a PARAM_ERROR packet is built,
        // which still goes through finishTask and is returned.
        if (notifyBytes == null || session == null) {
            sResult = new Packet(SdkResultCode.PARAM_ERROR);
        } else {
            ConfigChangeNotifyHandler response = new ConfigChangeNotifyHandler(notifyBytes, session);
            sResult = response.process();
            // Any result code other than SUCCESS is only logged. The packet is finished and
            // returned unchanged, so the caller still sees the handler's code.
            switch (sResult.getResultCode()) {
                case SUCCESS:
                    break;
                default:
                    Logger.error("ConfigChangeNotify", "Receive config change notify error.");
                    break;
            }
        }

        finishTask(0, sResult);

        return sResult;
    }
}
