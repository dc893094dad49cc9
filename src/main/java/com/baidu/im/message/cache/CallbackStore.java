/*
 * Keeps pending message callbacks in one static synchronized map keyed by an int task hash, so
 * every caller in the process shares the same entries.
 */
package com.baidu.im.message.cache;

import android.annotation.SuppressLint;

import com.baidu.im.sdk.IMessageCallback;
import com.baidu.im.sdk.ImMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CallbackStore {

    @SuppressLint("UseSparseArrays")
    private static Map<Integer, PendingCallback> callbacks = Collections.synchronizedMap(new HashMap<Integer, PendingCallback>());

    static void putCallback(int hash, ImMessage message, IMessageCallback callback) {
        PendingCallback pendingCallback = new PendingCallback();
        pendingCallback.message = message;
        pendingCallback.callback = callback;
        // Putting a hash that is already present replaces the earlier entry, and that earlier
        // message and callback can no longer be taken.
        callbacks.put(hash, pendingCallback);
    }

    static PendingCallback removeCallback(int hash) {
        // Returns null for an unknown hash, and also for a hash that has already been removed
        // once.
        return callbacks.remove(hash);
    }
}
