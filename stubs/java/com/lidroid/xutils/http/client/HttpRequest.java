/*
 * Stand-in for xUtils 2 (not served by any registry), written for this project: holds the request
 * methods HttpUtils.send takes.
 */
package com.lidroid.xutils.http.client;

public final class HttpRequest {

    public enum HttpMethod { GET, POST }

    private HttpRequest() {
    }
}
