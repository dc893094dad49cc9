package com.baidu.im.message.cache;

import com.baidu.im.sdk.IMessageCallback;
import com.baidu.im.sdk.ImMessage;

/**
 * 存储IM消息监听事件
 */
public class PendingCallback {

    /**
     * 消息对象
     */
    public ImMessage message;
    
    /**
     * 消息回调监听
     */
    public IMessageCallback callback;
}
