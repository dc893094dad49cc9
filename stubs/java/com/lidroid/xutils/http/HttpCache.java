/*
 * Stand-in for xUtils 2 (not served by any registry), written for this project: the in-memory
 * cache of GET response bodies per URL, each kept until its own expiry time.
 */
package com.lidroid.xutils.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpCache {

    private final Map<String, Cached> cache = new ConcurrentHashMap<>();

    /** The body cached for url, or null when there is none or it has expired. */
    public String get(String url) {
        Cached cached = cache.get(url);
        return cached != null && cached.expires > System.currentTimeMillis() ? cached.body : null;
    }

    /** Keeps body for url during expiry milliseconds. */
    public void put(String url, String body, long expiry) {
        cache.put(url, new Cached(System.currentTimeMillis() + expiry, body));
    }

    /** Drops every cached body, so the next GETs go to the server. */
    public void clear() {
        cache.clear();
    }

    private static final class Cached {
        final long expires;
        final String body;

        Cached(long expires, String body) {
            this.expires = expires;
            this.body = body;
        }
    }
}
