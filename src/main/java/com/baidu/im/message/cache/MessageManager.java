/*
 * Front end to the static MessageStore and CallbackStore caches. The message methods reject a null
 * or empty id before they delegate, and the callback methods pass the int hash straight through.
 * Both stores are static, so every MessageManager instance sees the same messages and callbacks. A
 * callback put with registerCallback comes back through takeCallback, which also removes it from
 * the store.
 */
package com.baidu.im.message.cache;

import android.content.Context;
import android.content.Intent;

import com.baidu.im.frame.inapp.InAppBroadcast;
import com.baidu.im.frame.utils.StringUtil;
import com.baidu.im.sdk.IMessageCallback;
import com.baidu.im.sdk.ImMessage;

/**
 * 消息管理器
 */
public class MessageManager {
    
    public void initialize() {
    }

    /**
     * 资源销毁函数
     */
    public void destroy() {
    }

    /**
     * 发送携带消息id的有序广播
     * @param messageId
     */
    public static void broadcastMessageId(Context context, String messageId) {
        // A null context, or a null or empty id, sends nothing and reports no error.
        if (context != null && messageId != null && !messageId.isEmpty()) {
            Intent intent = new Intent(InAppBroadcast.getBroadcastFilter());
            intent.putExtra("messageId", messageId);
            // The broadcast is ordered and needs no receiver permission, so receivers that match
            // the filter run one at a time, and any of them may stop further delivery.
            context.sendOrderedBroadcast(intent, null);    
        }
    }

    /**
     * 存储消息,用于存储对外存储的message实例
     * 
     * @param id 消息id
     * @param message 消息内容
     */
    public void storeMessage(String id, ImMessage message) {
        if (!StringUtil.isNullOrEmpty(id)) {
            MessageStore.putMessage(id, message);
        }
    }

    /**
     * 获取缓存的消息
     * 
     * @param id 消息id
     * @return 消息对象
     */
    public ImMessage findMessage(String id) {
        if (StringUtil.isNullOrEmpty(id)) {
            return null;
        }
        return MessageStore.getMessage(id);
    }

    /**
     * 移除缓存的消息
     * 
     * @param messageId 消息id
     * @return 返回移除的消息
     */
    public ImMessage removeMessage(String messageId) {
        if (StringUtil.isNullOrEmpty(messageId)) {
            return null;
        }
        return MessageStore.removeById(messageId);
    }

    /**
     * 丢弃指定id的消息
     * 
     * @param messageId 要丢弃的消息的id
     * @return 返回丢弃的消息
     */
    public ImMessage discardMessage(String messageId) {
        if (StringUtil.isNullOrEmpty(messageId)) {
            return null;
        }
        // Does the same removal as removeMessage, and gives null if the id was never stored or was
        // already removed.
        return MessageStore.removeById(messageId);
    }

    /**
     * 根据hashCode注册监听事件
     * 
     * @param hash 任务的唯一id
     * @param message 消息内容
     */
    public void registerCallback(int hash, ImMessage message, IMessageCallback callback) {
        CallbackStore.putCallback(hash, message, callback);
    }

    /**
     * 移除callback,释放内存
     */
    public PendingCallback takeCallback(int hashCode) {
        // Gives null for an unknown hash, or for a hash that was already taken.
        return CallbackStore.removeCallback(hashCode);
    }

}
