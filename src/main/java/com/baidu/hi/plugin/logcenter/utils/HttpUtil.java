/*
 * Both public methods build the whole request body in memory and hand it to post, which sends it
 * over HttpURLConnection and reads the reply. getPostResponse assembles the multipart body itself,
 * with part writing each boundary and header and copy adding field and file bytes. Any
 * IOException, and a JSONException in params, is logged and becomes {"", ""}.
 */
package com.baidu.hi.plugin.logcenter.utils;

import com.baidu.hi.plugin.logcenter.DebugLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

/**
 * POSTs for the log uploads. Both return {content, response code}, "" for what did not come.
 */
public class HttpUtil {
    /**
     * Starts each part and, followed by "--", ends the body.
     */
    private static final String BOUNDARY = "----LogCenterFormBoundary";

    /** POSTs data as the body, as text unless a content type is given. */
    public static String[] GetPostResponse(String url, String data, Map<String, String> headers, String contentType,
                                           int timeoutMs) {
        try {
            // Sent as UTF-8 bytes, so the fixed length set in post counts bytes, not characters.
            return post(url, data.getBytes("UTF-8"), headers,
                    contentType != null ? contentType : "text/plain; charset=UTF-8", timeoutMs);
        } catch (IOException e) {
            DebugLogUtil.e("Post to " + url + " failed.", e);
            // Failures before a status arrives, such as a connect time-out, leave the code empty
            // as well.
            return new String[] {"", ""};
        }
    }

    /**
     * POSTs the file as multipart form data in the part "file", with a field for each member of params, a
     * JSON object that may be followed by "&".
     */
    public static String[] getPostResponse(String url, File file, int timeoutMs, String params) {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // "{\"a\":1}&" becomes "{\"a\":1}"; text that is not a JSON object throws
            // JSONException, caught below.
            JSONObject fields = new JSONObject(params.endsWith("&") ? params.substring(0, params.length() - 1) : params);
            for (Iterator<String> keys = fields.keys(); keys.hasNext();) {
                String key = keys.next();
                part(body, "name=\"" + key + "\"");
                // optString turns numbers and booleans into text, so {"a":1} sends the field a
                // with value "1".
                body.write(fields.optString(key).getBytes("UTF-8"));
            }
            // The file is always the last part, after every field.
            part(body, "name=\"file\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream");
            InputStream in = new FileInputStream(file);
            try {
                copy(in, body);
            } finally {
                in.close();
            }
            // The closing boundary ends with "--", marking the end of the multipart body.
            body.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
            return post(url, body.toByteArray(), null, "multipart/form-data; boundary=" + BOUNDARY, timeoutMs);
        } catch (IOException | JSONException e) {
            DebugLogUtil.e("Post " + file + " to " + url + " failed.", e);
            return new String[] {"", ""};
        }
    }

    private static void part(ByteArrayOutputStream body, String disposition) throws IOException {
        // The first part gets no leading CRLF; every later one starts with CRLF, which ends the
        // content of the part before it.
        body.write(((body.size() > 0 ? "\r\n" : "") + "--" + BOUNDARY + "\r\nContent-Disposition: form-data; "
                + disposition + "\r\n\r\n").getBytes("UTF-8"));
    }

    private static String[] post(String url, byte[] body, Map<String, String> headers, String contentType,
                                 int timeoutMs) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Sets the exact Content-Length so the body streams without buffering; it has to come
            // before getOutputStream.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int code = connection.getResponseCode();
            // For codes of 400 or more the body comes from the error stream, which can be null,
            // hence the check below.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            if (in != null) {
                copy(in, content);
                in.close();
            }
            // A 200 reply with the body "ok" gives {"ok", "200"}.
            return new String[] {content.toString("UTF-8"), String.valueOf(code)};
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Stops at the end of the stream, where read returns -1.
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
    }
}
