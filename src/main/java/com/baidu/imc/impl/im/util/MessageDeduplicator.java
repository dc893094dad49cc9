/*
 * Reports whether a message was already seen, keyed by account, the two parties in sorted order
 * and the timestamp, and remembers the most recent 500 keys.
 */
package com.baidu.imc.impl.im.util;

import android.text.TextUtils;

/**
 * 消息去重</br>
 * 使用基于 LRU 的缓存实现
 */
public class MessageDeduplicator {
    private LruCache<String, Object> cache;

    public MessageDeduplicator(){
        this.cache = new LruCache<String, Object>(500);
    }

    public boolean isDuplicate(String account, String src, String dest, long timestamp, Object message) {
        // Incomplete input counts as a duplicate, so callers drop it instead of caching it.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(src) || TextUtils.isEmpty(dest) || timestamp <= -1) {
            return true;
        }
        String key;
        // Ordering the parties makes both directions match: account "a", src "y", dest "x" and
        // timestamp 5 give "a:x:y5".
        if (dest.compareTo(src) < 0) {
            key = account + ":" + dest + ":" + src + timestamp;
        } else {
            key = account + ":" + src + ":" + dest + timestamp;
        }
        if (!cache.containsKey(key)) {
            cache.put(key, message);
            return false;
        } else {
            return true;
        }
    }

    public void clear(){
        cache.clear();
    }
}
