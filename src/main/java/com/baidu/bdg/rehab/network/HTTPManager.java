/*
 * Keeps one shared xUtils HttpUtils client, created once, and sends wrapped requests and file
 * downloads through it. Callers get the instance from getInsHttpManager, build a RequestWrapper
 * and pass it to addToRequestQueue. Every non-GET request empties the library's static HTTP cache
 * before it is sent.
 */
package com.baidu.bdg.rehab.network;

import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

/**
 * app的http请求的管理类
 */
public class HTTPManager {
    public HttpUtils httpUtils;

    private HTTPManager() {
        // Cached GET responses expire after 10000 ms.
        httpUtils = new HttpUtils(100000);
        httpUtils.configCurrentHttpCacheExpiry(10000);
    }

    public static HTTPManager getInsHttpManager() {
        return HttpManagerCreator.M_HTTP_MANAGER_INSTANCE;
    }

    public <T> void addToRequestQueue(RequestWrapper<T> req) {
        Log.d("http", req.getUrl());
        // A POST changes the server's data, so the GET answers cached before it are dropped.
        if (req.getHttpMethod() != HttpRequest.HttpMethod.GET) {
            HttpUtils.sHttpCache.clear();
        }
        httpUtils.send(req.getHttpMethod(), req.getUrl(), req.getRequestParams(), req.getRequestCallBack());
    }

    public void downloadFile(String url, String path, RequestCallBack<File> callBack) {
        httpUtils.download(url, path, callBack);
    }

    private static class HttpManagerCreator {
        /**
         * The holder class is initialized only on first access, so the JVM creates the instance
         * lazily and exactly once, even across threads.
         */
        private static final HTTPManager M_HTTP_MANAGER_INSTANCE = new HTTPManager();
    }

}
