/*
 * Routes a success or failure to a callback according to its runtime type: an
 * IMessageResultCallback gets the content, info or error code and a log line, an ExtendedCallback
 * gets onSuccess() with no arguments or onFail(errorCode), and any other object, including null,
 * gets nothing.
 */
package com.baidu.im.frame.utils;

import com.baidu.im.sdk.IMessageCallback;
import com.baidu.im.sdk.IMessageResultCallback;

public class CallbackDispatcher {
    public void notifySuccess(IMessageCallback callback, String content, byte[] info) {
        // Tested first, so an object implementing both interfaces receives only the
        // IMessageResultCallback call.
        if (callback instanceof IMessageResultCallback) {
            Logger.info("callback onSuccess: description=" + content);
            ((IMessageResultCallback) callback).onSuccess(content, info);
        } else if (callback instanceof ExtendedCallback) {
            ((ExtendedCallback) callback).onSuccess();
        }
    }

    public void notifyFailure(IMessageCallback callback, int errorCode) {
        if (callback instanceof IMessageResultCallback) {
            Logger.info("callback onFail: errorCode=" + errorCode);
            ((IMessageResultCallback) callback).onFail(errorCode);
        } else if (callback instanceof ExtendedCallback) {
            ((ExtendedCallback) callback).onFail(errorCode);
        }
    }
}
