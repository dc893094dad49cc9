/*
 * Mutable record that ties a task, its callback and its int hash to a TaskQueue. Only the queue
 * reference is fixed at construction.
 */
package com.baidu.im.task;

import com.baidu.im.frame.BaseTask;
import com.baidu.im.sdk.IMessageCallback;

class TaskHolder {

    public BaseTask task;

    public IMessageCallback callback;

    public int hash;

    final TaskQueue queue;

    TaskHolder(TaskQueue queue) {
        this.queue = queue;
        task = null;
        callback = null;
        hash = 0;
    }
}
