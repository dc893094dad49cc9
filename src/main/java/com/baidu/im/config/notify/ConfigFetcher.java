package com.baidu.im.config.notify;

import com.baidu.im.frame.Packet;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.TaskCallback;
import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.utils.PrefKey;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.message.send.SendMessageTask;
import com.baidu.im.outapp.network.MethodName;
import com.baidu.im.outapp.network.ServiceName;
import com.baidu.im.sdk.BinaryMessage;
import com.google.protobuf.ByteString;

/**
 * Fetches the IM config (CoreSession.GetConfig in the session, no body). The reply's data is the config
 * as JSON, with its "timestamp"; it is stored under PrefKey.imConfig, where LocalConfig reads it.
 */
public class ConfigFetcher implements TaskCallback {

    private final PrefsStore prefs;

    public ConfigFetcher(PrefsStore prefs) {
        this.prefs = prefs;
    }

    public Packet fetchConfig() {
        BinaryMessage request = new BinaryMessage(ServiceName.CoreSession.name(), MethodName.GetConfig.name(), new byte[0]);
        String sessionId = InAppManager2.getInstance().getSessionManager().getSession().getSessionId();
        return new SendMessageTask(request, sessionId, prefs, null, this).process();
    }

    @Override
    public void onTaskStart(String taskName) {
    }

    @Override
    public void onTaskEnd(String taskName, int seq, Packet result) {
        if (result.getResultCode() == SdkResultCode.SUCCESS) {
            prefs.setString(PrefKey.imConfig, ByteString.copyFrom(result.getData()).toStringUtf8());
        }
    }
}
