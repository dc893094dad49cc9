/*
 * Process-wide message cache kept in a static synchronized map from string id to ImMessage. Its
 * methods are package-private, so code outside this package reaches it through MessageManager.
 */
package com.baidu.im.message.cache;

import com.baidu.im.frame.utils.StringUtil;
import com.baidu.im.sdk.ImMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 存储IM消息
 */
public class MessageStore {

    private static Map<String, ImMessage> messages = Collections.synchronizedMap(new HashMap<String, ImMessage>());

    static void putMessage(String id, ImMessage message) {
        // A null message is never stored, so a null from getMessage means the id is absent or
        // empty.
        if (!StringUtil.isNullOrEmpty(id) && message != null) {
            messages.put(id, message);
        }
    }

    static ImMessage getMessage(String id) {
        if (StringUtil.isNullOrEmpty(id)) {
            return null;
        }
        return messages.get(id);
    }

    static ImMessage removeById(String id) {
        if (StringUtil.isNullOrEmpty(id)) {
            return null;
        }
        return messages.remove(id);
    }

}
