/*
 * Sends the login as JSON and, on a reply, saves the session and evaluates the status again.
 * execute passes the LoginMessage to beginTask and sends its account and token as a UTF-8 JSON
 * body. onReply reads the session id and uid from the reply's UTF-8 JSON and saves them with the
 * same account and token, then calls evaluateStatus. Both methods turn a JSON failure into a
 * result packet instead of throwing.
 */
package com.baidu.im.message.task.logout;

import com.baidu.im.frame.BaseTask;
import com.baidu.im.frame.Packet;
import com.baidu.im.frame.SdkResultCode;
import com.baidu.im.frame.inapp.InAppManager;
import com.baidu.im.frame.inapp.InAppManager2;
import com.baidu.im.frame.utils.Logger;
import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.message.cache.MessageManager;
import com.baidu.im.outapp.network.MethodName;
import com.baidu.im.sdk.IMessageCallback;
import com.baidu.im.sdk.LoginMessage;
import com.baidu.im.task.TaskQueue;
import com.google.protobuf.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs a user in (CoreSession.UserLogin). No protocol message of the tree covers it, so the body is the
 * JSON {"account","token"} and the reply's data the JSON {"sessionId","uid"}; the session is saved with
 * them and the status becomes logged in.
 */
public class UserLoginTask extends BaseTask {

    /**
     * The same object gives both the request body and the saved session, so the account and token
     * that are stored are the ones that were sent.
     */
    private final LoginMessage login;
    private final MessageManager messages;
    private final TaskQueue queue;

    public UserLoginTask(LoginMessage login, PrefsStore prefs, MessageManager messages, TaskQueue queue) {
        this.login = login;
        this.messages = messages;
        this.queue = queue;
    }

    @Override
    public String getTaskName() {
        return "UserLogin";
    }

    @Override
    public Packet execute(IMessageCallback callback) {
        beginTask(callback, login, messages, queue);
        try {
            // On Android, putting a null value removes the key, so a null account or token is left
            // out of the body and does not fail.
            JSONObject body = new JSONObject().put("account", login.getAccountId()).put("token", login.getToken());
            return request(MethodName.UserLogin, ByteString.copyFromUtf8(body.toString()));
        } catch (JSONException e) {
            Logger.error(getTaskName(), e);
            Packet failure = new Packet(SdkResultCode.PARAM_ERROR);
            // No request went out, so no reply will reach onReply; the task has to be finished
            // here as well as returned.
            finishTask(0, failure);
            return failure;
        }
    }

    @Override
    protected Packet onReply(Packet reply) {
        try {
            // getString and getLong throw if a key is missing, and getLong also accepts a numeric
            // string: "uid":"42" gives 42.
            JSONObject rsp = new JSONObject(ByteString.copyFrom(reply.getData()).toStringUtf8());
            InAppManager manager = InAppManager2.getInstance().getSessionManager();
            manager.saveSession(rsp.getString("sessionId"), login.getAccountId(), login.getToken(), rsp.getLong("uid"));
            // This runs after saveSession, so the evaluation sees the session that was just saved.
            manager.evaluateStatus();
            return reply;
        } catch (JSONException e) {
            Logger.error(getTaskName(), e);
            // Both keys are read as arguments before saveSession runs, so a missing key saves
            // nothing.
            return new Packet(SdkResultCode.SERVER_ERROR);
        }
    }
}
