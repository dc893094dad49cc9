/*
 * Builds one task object per request, calls its execute with the caller's callback or with null,
 * and returns the task's hashCode as the request id. The login and request tasks share the
 * dispatcher's PrefsStore, MessageManager and single TaskQueue. Because of that, cancelTask,
 * resetTaskState and the prepare step all act on the queue those tasks hold. The config and
 * log-upload notify tasks get only the notify bytes and the session. The logout notify handler
 * gets only the bytes and the message manager.
 */
package com.baidu.im.task;

import com.baidu.im.frame.BaseTask;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.message.cache.MessageManager;
import com.baidu.im.message.task.binary.BinaryMessageTask;
import com.baidu.im.message.task.logout.BackgroundRequestTask;
import com.baidu.im.message.task.logout.CallbackRequestTask;
import com.baidu.im.logout.LoginTask;
import com.baidu.im.message.task.logout.ManagedRequestTask;
import com.baidu.im.message.task.logout.PreparedRequestTask;
import com.baidu.im.message.task.logout.SessionRequestTask;
import com.baidu.im.message.task.logout.UserLoginTask;
import com.baidu.im.logout.UserLogoutNotifyHandler;
import com.baidu.im.task.notify.ConfigChangeNotifyTask;
import com.baidu.im.task.notify.TaskNotify;
import com.baidu.im.task.notify.UploadLogNotifyTask;
import com.baidu.im.sdk.BinaryMessage;
import com.baidu.im.sdk.IMessageCallback;
import com.baidu.im.sdk.LoginMessage;
import com.google.protobuf.ByteString;

/**
 * 管理所有需要创建的Task
 * 
 */
public class TaskDispatcher {

    private PrefsStore session = null;

    private MessageManager messageManager = null;

    /**
     * There is one queue per dispatcher, and every queue-using task built here shares it. A hash
     * from another dispatcher would reach a different queue.
     */
    private TaskQueue taskState = new TaskQueue();

    public TaskDispatcher(PrefsStore localSession, MessageManager messageManager) {
        session = localSession;
        this.messageManager = messageManager;
    }

    public void destroy() {

    }

    public int sendBinary(BinaryMessage binary, IMessageCallback callback) {
        BaseTask imTask = new BinaryMessageTask(binary, session, messageManager, taskState);
        // The returned int is the caller's only handle on the task, and it is the value that
        // cancelTask takes. The Packet returned by execute is dropped and not returned.
        int hashCode = imTask.hashCode();

        imTask.execute(callback);
        return hashCode;
    }

    public int sendLogin(LoginMessage Login, IMessageCallback messageCallback) {

        BaseTask task = new UserLoginTask(Login, session, messageManager, taskState);
        int hashCode = task.hashCode();
        Logger.info("UserLogin", "UserLogin is called");
        task.execute(messageCallback);
        return hashCode;

    }

    /**
     * Forwards to the shared TaskQueue, so only hashes of tasks that were given this dispatcher's
     * queue can be matched there.
     */
    public void cancelTask(int hashCode) {
        taskState.cancel(hashCode);
    }

    // 配置中心通知
    public int sendConfigNotify(ByteString notifyBytes) {
        BaseTask task = new ConfigChangeNotifyTask(notifyBytes, session);
        // Passes a null callback, so the caller gets back only the task hash.
        task.execute(null);
        return task.hashCode();
    }

    public int sendUploadNotify(ByteString notifyBytes, IMessageCallback callback) {
        // Runs UserLogoutNotifyHandler on the notify bytes with the message manager rather than
        // the session. The caller's callback is forwarded to it.
        BaseTask task = new UserLogoutNotifyHandler(notifyBytes, messageManager);
        task.execute(callback);
        return task.hashCode();
    }

    // 日志上传
    public int sendTaskBytes(ByteString notifyBytes) {
        // Treats the bytes as an upload-log notify and executes it with a null callback.
        BaseTask task = new UploadLogNotifyTask(notifyBytes, session);
        task.execute(null);
        return task.hashCode();
    }

    public int sendCallbackRequest(IMessageCallback callback) {
        BaseTask task = new CallbackRequestTask(session, messageManager, taskState);
        int hashCode = task.hashCode();
        task.execute(callback);
        return hashCode;
    }

    public int sendSessionRequest(IMessageCallback callback) {
        BaseTask task = new SessionRequestTask(session, messageManager, taskState);
        int hashCode = task.hashCode();
        task.execute(callback);
        return hashCode;
    }

    public int sendLoginTask(IMessageCallback callback) {
        BaseTask task = new LoginTask(session, messageManager, taskState);
        int hashCode = task.hashCode();
        task.execute(callback);
        return hashCode;
    }

    public int sendBackgroundRequest() {
        BaseTask task = new BackgroundRequestTask(session, messageManager, taskState);
        task.execute(null);
        return task.hashCode();
    }

    public int sendTaskNotify() {
        BaseTask task = new TaskNotify(session, taskState);
        task.execute(null);
        return task.hashCode();
    }

    public void resetTaskState() {
        // Acts on the queue shared by all queue-using tasks this dispatcher built, not on one
        // task.
        taskState.reset();
    }

    public int sendManagedRequest(IMessageCallback callback) {
        BaseTask task = new ManagedRequestTask(session, messageManager, taskState);
        int hash = task.hashCode();
        task.execute(callback);
        return hash;
    }

    // 先准备任务队列,再执行任务
    public int sendPreparedRequest(IMessageCallback callback) {
        BaseTask task = new PreparedRequestTask(session, messageManager, taskState);
        int hash = task.hashCode();
        // The task already holds a reference to the queue at construction, so prepare only has to
        // happen before execute, not before the task is built.
        taskState.prepare();
        task.execute(callback);
        return hash;
    }

}
