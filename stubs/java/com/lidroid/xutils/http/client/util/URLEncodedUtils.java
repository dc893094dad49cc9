/*
 * Stand-in for xUtils 2 (not served by any registry), written for this project: hands on to
 * httpclient's URLEncodedUtils.
 */
package com.lidroid.xutils.http.client.util;

import org.apache.http.NameValuePair;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class URLEncodedUtils {

    private URLEncodedUtils() {
    }

    /** The query parameters of the URI, decoded as UTF-8. */
    public static List<NameValuePair> parse(URI uri) {
        return org.apache.http.client.utils.URLEncodedUtils.parse(uri, StandardCharsets.UTF_8);
    }
}
