package com.baidu.bdg.rehab;

import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/** Runs a NetworkProvider request and waits, turning the main looper, for its answer. */
public final class Calls {

    public interface Request<T extends ErrorInfo> {
        void send(NetworkCallbackListener<T> listener);
    }

    public static <T extends ErrorInfo> T await(Request<T> request) {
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
        if (answer.get() == null) {
            throw new AssertionError("no answer");
        }
        @SuppressWarnings("unchecked") T result = (T) answer.get();
        return result;
    }

    private Calls() {
    }
}
