/*
 * Abstract holder for an HTTP-style reply: subclasses pass the status code, declared content
 * length and body stream to the constructor and read these protected fields directly.
 */
package com.baidu.imc.impl.im.response;

import java.io.InputStream;

public abstract class BaseResponse {
    
    protected long contentLength;
    protected InputStream stream;
    protected int statusCode;
    
    public int getStatusCode() {
        return statusCode;
    }
    
    public BaseResponse(int statusCode, long contentLength, InputStream stream) {
        this.statusCode = statusCode;
        this.contentLength = contentLength;
        this.stream = stream;
    }
}
