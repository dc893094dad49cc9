/*
 * Fixed-size map that drops the least recently used entry once it holds more than capacity keys;
 * every access goes through a synchronized method, so one cache can be shared between threads.
 */
package com.baidu.imc.impl.im.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 基于 LinkedHashMap 的最近最少使用 cache
 */
public class LruCache<K, V> {
    int capacity;
    private LinkedHashMap<K, V> map;

    protected LruCache(int capacity) {
        this.capacity = capacity;
        // The map is sized so it never rehashes before eviction: capacity 500 gives ceil(666.7) +
        // 1 = 668 buckets, which hold 501 entries under the 0.75 load factor.
        int initMapCapacity = (int) Math.ceil(capacity / 0.75f) + 1;
        this.map = new LinkedHashMap<K, V>(initMapCapacity, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > LruCache.this.capacity;
            }
        };
    }

    protected synchronized void put(K key, V value) {
        map.put(key, value);
    }

    protected synchronized void clear() {
        map.clear();
    }

    protected synchronized boolean containsKey(K key) {
        return map.containsKey(key);
    }
}
