/*
 * Holds the settings HttpSender reads to build one request: URL, headers, method, form params,
 * body stream with its length, and a progress listener. Method defaults to "GET", and the retry
 * count stays 1 because no setter changes it. Setters can be called in any order before send. When
 * params are set, HttpSender sends them in place of the body stream.
 */
package com.baidu.imc.impl.im.msgtype.http;

import com.baidu.imc.impl.im.transfer.listener.ProgressListener2;

import java.io.InputStream;
import java.util.Map;

public class HttpRequest2
{
    
    /**
     * Leaves the method at "GET" and params null, so HttpSender sends no form body.
     */
    public HttpRequest2(String url, Map<String, String> headers)
    {
        this.url = url;
        this.headers = headers;
    }

    /**
     * HttpSender compares the method case-sensitively against "POST", "GET" and "PUT", so it must
     * be given in upper case.
     */
    public HttpRequest2(String url, Map<String, String> headers, String method, Map<String, String> params)
    {
        this.url = url;
        this.headers = headers;
        this.method = method;
        this.params = params;
    }

    /**
     * 设置HTTP请求的Body长度,如果小于等于0表示Body无效.
     * @param bodyLength Body长度
     */
    public void setBodyLength(int bodyLength)
    {
        this.bodyLength = bodyLength;
    }

    /**
     * 设置执行Progress监听器.
     * @param listener 监听器
     */
    public void setProgressListener(ProgressListener2 listener)
    {
        this.progressListener = listener;
    }

    /**
     * 设置HTTP请求的Body.
     * @param body HTTP Body流
     */
    public void setBody(InputStream body)
    {
        this.body = body;
    }

    /**
     * 获取HTTP Header集合
     * @return Header集合
     */
    public Map<String, String> getHeaders()
    {
        return headers;
    }

    /**
     * 获取HTTP Params集合
     * @return Params集合
     */
    public Map<String, String> getParams()
    {
        return params;
    }

    /**
     * 获取该请求在服务端访问失败情况下重新访问的重试次数
     * @return 重复请求次数(1表示不重试)
     */
    public int getRetryCount()
    {
        return retryCount;
    }


    /**
     * 获取请求Body内容
     * @return 请求Body
     */
    public InputStream getBody()
    {
        return body;
    }

    /**
     * 获取请求Body长度
     * @return 请求Body长度
     */
    public int getBodyLength()
    {
        return bodyLength;
    }

    /**
     * 获取执行进度监听对象
     * @return 监听对象
     */
    public ProgressListener2 getProgressListener()
    {
        return progressListener;
    }

    public String getMethod()
    {
        return method;
    }

    public String getUrl()
    {
        return url;
    }

    private Map<String, String> headers = null;

    private String method = "GET";

    private String url;

    private Map<String, String> params = null;

    private int bodyLength = 0;

    private InputStream body;

    private boolean proxyEnabled = true;

    private int retryCount = 1;

    private int timeout = 20 * 1000;

    private String proxyHost = null;

    private int proxyPort = 3128;

    private ProgressListener2 progressListener = null;
}
