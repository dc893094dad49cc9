/*
 * Turns NetworkProvider's callback-style requests into blocking calls for tests. await hands the
 * request a listener that stores the answer, then turns the main looper until that answer appears
 * or 15 seconds pass, and a failure comes back as an AssertionError thrown on the test thread.
 * login builds on await: it runs the SMS code exchange and keeps the resulting cookie for later
 * requests.
 */
package com.baidu.bdg.rehab;

import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/** Runs a NetworkProvider request and waits, turning the main looper, for its answer. */
public final class Calls {

    /**
     * The lambda receives the listener that await builds and must pass it to the NetworkProvider
     * call it makes.
     */
    public interface Request<T extends ErrorInfo> {
        void send(NetworkCallbackListener<T> listener);
    }

    public static <T extends ErrorInfo> T await(Request<T> request) {
        // Holds either the successful answer or an AssertionError made from a failure, which is
        // why it is typed Object rather than T.
        final AtomicReference<Object> answer = new AtomicReference<>();
        request.send(new NetworkCallbackListener<T>() {
            @Override
            public void onSuccess(T t) {
                answer.set(t);
            }

            @Override
            public void onFailure(String err) {
                answer.set(new AssertionError("request failed: " + err));
            }
        });
        long end = System.currentTimeMillis() + 15000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            // Callbacks posted to the main looper run only while it is idled here, so without this
            // step no answer could arrive. The 15 s limit is measured in wall-clock time.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (answer.get() instanceof AssertionError) {
            throw (AssertionError) answer.get();
        }
        // A null passed to onSuccess cannot be told apart from silence, so it also ends here,
        // after the full 15 s.
        if (answer.get() == null) {
            throw new AssertionError("no answer");
        }
        @SuppressWarnings("unchecked") T result = (T) answer.get();
        return result;
    }

    /** Logs the phone in on the backend with the SMS code it sent, as the code screen does, and keeps the cookie. */
    public static void login(stub.backend.BackendServer server, String phone) {
        final com.baidu.bdg.rehab.dao.VerifyData code = await(l -> com.baidu.bdg.rehab.network.NetworkProvider
                .getVerifyCode(l, com.baidu.bdg.rehab.dao.VerifyData.class, phone, 1));
        final java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("phone", phone);
        // Read only after getVerifyCode has answered, because the server knows the code once it
        // has sent it; trans_id ties the login to that send.
        params.put("code", server.lastSmsCode(phone));
        params.put("trans_id", code.data.transID);
        com.baidu.bdg.rehab.dao.LoginData login = await(l -> com.baidu.bdg.rehab.network.NetworkProvider
                .login(params, com.baidu.bdg.rehab.dao.LoginData.class, l));
        if (login.error != 0) {
            throw new AssertionError("login failed: " + login.errorMessage);
        }
        // Kept for the requests that follow; without it they run without a session, as BackendTest
        // shows after cleanCookie.
        com.baidu.bdg.rehab.utils.MethodUtils.setCookie(login.cookie);
    }

    private Calls() {
    }
}
