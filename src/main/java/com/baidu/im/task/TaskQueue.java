package com.baidu.im.task;

import com.baidu.im.frame.BaseTask;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.utils.CallbackDispatcher;
import com.baidu.im.message.cache.MessageManager;
import com.baidu.im.sdk.IMessageCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tasks TaskDispatcher started whose result has not come yet, by hash. A cancelled task's callback
 * is dropped, so its result, if it still comes, reaches no one.
 */
public class TaskQueue {
    private final Map<Integer, TaskHolder> tasks = Collections.synchronizedMap(new HashMap<Integer, TaskHolder>());

    public void add(int hash, BaseTask task, IMessageCallback callback) {
        TaskHolder holder = new TaskHolder(this);
        holder.hash = hash;
        holder.task = task;
        holder.callback = callback;
        tasks.put(hash, holder);
    }

    public void remove(int hash) {
        tasks.remove(hash);
    }

    public void cancel(int hash) {
        if (tasks.remove(hash) != null) {
            new MessageManager().takeCallback(hash);
        }
    }

    /** Cancels every waiting task. */
    public void reset() {
        for (TaskHolder holder : waiting()) {
            cancel(holder.hash);
        }
    }

    /** Ends every waiting task with SESSION_ERROR, before a request that ends the session they run in. */
    public void prepare() {
        for (TaskHolder holder : waiting()) {
            cancel(holder.hash);
            new CallbackDispatcher().notifyFailure(holder.callback, SdkResultCode.SESSION_ERROR.getCode());
        }
    }

    private List<TaskHolder> waiting() {
        synchronized (tasks) {
            return new ArrayList<TaskHolder>(tasks.values());
        }
    }
}
