/*
 * Carries what HttpSender.send returns: the response entity and the status code. When no response
 * arrived, it holds 400 and no entity.
 */
package com.baidu.imc.impl.im.msgtype.http;

import org.apache.http.HttpEntity;

public class HttpResult
{
    public void setEntity(HttpEntity entity)
    {
        this.entity = entity;
    }

    public HttpEntity getEntity()
    {
        return entity;
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }

    private HttpEntity entity;

    private int statusCode;
}
