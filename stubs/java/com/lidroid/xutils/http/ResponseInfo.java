/*
 * Stand-in for xUtils 2 (not served by any registry), written for this project: the result of a
 * request (the body as a String, or the downloaded File).
 */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
