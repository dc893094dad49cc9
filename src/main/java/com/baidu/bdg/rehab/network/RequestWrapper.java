/*
 * Bundles an HTTP method, URL, params and callback into one object that
 * HTTPManager.addToRequestQueue reads through its getters. The constructor wraps the caller's
 * NetworkCallbackListener and result class in a CustomRequestCallBack, and adds a Cookie header
 * from MethodUtils.getCookie to the params.
 */
package com.baidu.bdg.rehab.network;

import com.baidu.bdg.rehab.utils.MethodUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class RequestWrapper<T> {
    private HttpRequest.HttpMethod httpMethod;
    private RequestParams requestParams;
    private RequestCallBack<T> requestCallBack;
    private String url;

    /**
     * 包装一层，把cookie加上
     *
     * @param httpMethod
     * @param url
     * @param requestParams
     * @param listener
     * @param mClass
     */
    public RequestWrapper(HttpRequest.HttpMethod httpMethod, String url, RequestParams requestParams,
            NetworkCallbackListener listener, Class mClass) {
        this.httpMethod = httpMethod;
        this.requestCallBack = new CustomRequestCallBack<>(mClass, listener);
        this.requestParams = requestParams;
        this.url = url;
        // Null params are replaced by an empty RequestParams, so the Cookie header is added in
        // every case.
        if (this.requestParams == null) {
            this.requestParams = new RequestParams();
        }
        this.requestParams.addHeader("Cookie", MethodUtils.getCookie());
    }

    public HttpRequest.HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(HttpRequest.HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    public RequestParams getRequestParams() {
        return requestParams;
    }

    /**
     * Replacing the params after construction drops the object that carries the Cookie header, so
     * the new params go out without it unless the caller adds one.
     */
    public void setRequestParams(RequestParams requestParams) {
        this.requestParams = requestParams;
    }

    public RequestCallBack<T> getRequestCallBack() {
        return requestCallBack;
    }

    public void setRequestCallBack(RequestCallBack<T> requestCallBack) {
        this.requestCallBack = requestCallBack;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
