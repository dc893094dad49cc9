/*
 * Turns an HttpRequest2 into an Apache HttpClient request and executes it. It picks the method
 * object, copies headers and chooses the entity: a form-encoded params body wins over a raw stream
 * body, and only POST and PUT get an entity. Then it tries up to getRetryCount times and wraps the
 * result in an HttpResult. A fresh DefaultHttpClient is created for each call.
 */
package com.baidu.imc.impl.im.msgtype.http;

import com.baidu.im.frame.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * http请求发送类
 */
public class HttpSender
{
    /**
     * 发送Http请求
     */
    public static HttpResult send(HttpRequest2 request)
    {
        DefaultHttpClient httpClient = new DefaultHttpClient();

        try
        {
            HttpRequestBase httpMethod = null;

            // The comparisons are case-sensitive; the same checks are repeated below to pick which
            // request type receives the entity.
            if (request.getMethod().equals("POST"))
            {
                httpMethod = new HttpPost(request.getUrl());
            }
            else if (request.getMethod().equals("GET"))
            {
                httpMethod = new HttpGet(request.getUrl());
            }
            else if (request.getMethod().equals("PUT"))
            {
                httpMethod = new HttpPut(request.getUrl());
            }

            Map<String, String> headers = request.getHeaders();
            if (headers != null)
            {
                Iterator it = headers.keySet().iterator();
                while (it.hasNext())
                {
                    String name = (String)it.next();
                    // setHeader replaces any earlier header of the same name on this request.
                    httpMethod.setHeader(name, headers.get(name));
                }

            }
            HttpEntity body = null;
            // A stream with a length of 0 or less is ignored, so the request goes out with no body
            // unless params are set.
            if (request.getBody() != null && request.getBodyLength() > 0)
            {
                body = new InputStreamEntity(request.getBody(), request.getBodyLength());
            }
            Map<String, String> params = request.getParams();
            // Params replace any stream body. For example, {"a": "1 2"} is sent as "a=1+2" in
            // UTF-8.
            if (params != null)
            {
                List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
                Set<Entry<String, String>> entrySet = params.entrySet();
                for (Iterator<Entry<String, String>> iterator = entrySet.iterator(); iterator.hasNext();)
                {
                    Entry<String, String> entry = iterator.next();
                    nvps.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
                }
                try
                {
                    body = new UrlEncodedFormEntity(nvps, "utf-8");
                }
                catch (UnsupportedEncodingException e)
                {
                    // If encoding fails, body keeps its previous value, either the stream entity
                    // or null.
                    Logger.e("BossHttpClient", e);
                }
            }

            // GET requests never get the entity, even if a body or params were supplied.
            if (request.getMethod().equals("POST"))
            {
                HttpPost httpPost = (HttpPost)httpMethod;
                if (body != null)
                {
                    httpPost.setEntity(body);
                }
            }
            else if (request.getMethod().equals("PUT"))
            {
                HttpPut httpPut = (HttpPut)httpMethod;
                if (body != null)
                {
                    httpPut.setEntity(body);
                }
            }

            HttpResponse httpResponse = null;
            //默认请求重试次数为1次
            int retryCount = 0;
            // getRetryCount is the total number of attempts: 1 means a single try, and 0 or less
            // means none. Exceptions from execute are logged and count as a failed attempt.
            while (httpResponse == null && retryCount < request.getRetryCount())
            {
                try
                {
                    httpResponse = httpClient.execute(httpMethod);
                }
                catch (Exception e)
                {
                    Logger.e("BossHttpClient", e);
                }
                ++retryCount;
            }

            HttpResult httpResult = new HttpResult();
            // Callers see 400 both for a real server 400 and for a request that got no response at
            // all.
            if (httpResponse == null)
            {
                httpResult.setStatusCode(400);
            }
            else
            {
                // The entity is not read or consumed here; the caller owns reading its content.
                httpResult.setEntity(httpResponse.getEntity());
                httpResult.setStatusCode(httpResponse.getStatusLine().getStatusCode());
            }
            return httpResult;
        }
        finally
        {
        }

    }
}
