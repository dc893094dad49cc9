/*
 * Receives an xUtils HTTP response as a string and turns it into an object of the caller's class
 * T. onSuccess hands the body to a pool thread, where Jackson parses it. The parsed object or the
 * parse error is then posted through a Handler back to the thread that built the callback. HTTP
 * failures and progress go to the listener straight from the calling thread. When the listener is
 * null, results are dropped.
 */
package com.baidu.bdg.rehab.network;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CustomRequestCallBack<T extends ErrorInfo> extends RequestCallBack<String> {

    /**
     * Static pool shared by every instance, so at most five responses parse at once and the rest
     * wait in its queue.
     */
    private static Executor sExecutor = Executors.newFixedThreadPool(5);

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so a callback must
     * be created on a thread that has one, normally the main thread.
     */
    private Handler mHandler= new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private final NetworkCallbackListener<T> mListener;
    private final Class<T> mClazz;

    /**
     * Written in onSuccess before the parse task is queued; the task reads it on a pool thread.
     */
    private ResponseInfo<String> mResponse;

    public CustomRequestCallBack(Class<T> clazz, NetworkCallbackListener<T> listener) {
        mClazz = clazz;
        mListener = listener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        mResponse = responseInfo;
        sExecutor.execute(new ParseTask());
    }

    @Override
    public void onFailure(HttpException error, final String msg) {
        if (mListener != null) {
            mListener.onFailure(msg);
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        if (mListener != null) {
            mListener.onLoading(total, current, isUploading);
        }
    }

    /**
     * If the response or its body is null, the task ends without calling the listener.
     */
    private class ParseTask implements Runnable {
        @Override
        public void run() {
            if (mResponse != null && mResponse.result != null) {
                try {
                    String rawJsonData = mResponse.result;
                    // strip a leading byte order mark
                    if (rawJsonData.startsWith("\uFEFF")) {
                        rawJsonData = rawJsonData.substring(1);
                    }

                    Log.d("http_json", rawJsonData);

                    ObjectMapper mapper = new ObjectMapper();

                    // Tolerant settings: unknown JSON fields are ignored, and an empty string or
                    // empty array in place of an object maps to null. A single value is wrapped
                    // where an array is expected, so {"items": {...}} fills a list field with one
                    // element.
                    mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
                    mapper.enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);
                    mapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
                    mapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);

                    final T respnseObject = mapper.readValue(rawJsonData, mClazz);

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onSuccess(respnseObject);
                            }
                        }
                    });
                } catch (JsonParseException e) {
                    Log.e("Jackson", e.getMessage());
                    postFailure(e.getMessage());
                } catch (JsonMappingException e) {
                    Log.e("Jackson", e.getMessage());
                    postFailure(e.getMessage());
                } catch (IOException e) {
                    Log.e("Jackson", e.getMessage());
                    postFailure(e.getMessage());
                }
            }
        }

        private void postFailure(final String msg) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onFailure(msg);
                    }
                }
            });
        }
    }


}
