/*
 * Stand-in for xUtils 2 (not served by any registry), written for this project: the headers and
 * body parameters of a request.
 */
package com.lidroid.xutils.http;

import com.lidroid.xutils.util.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only headers and body parameters, and writes them straight to an HttpURLConnection. The
 * xUtils 2 RequestParams also takes query-string parameters and a ready-made body entity, and it
 * gives its body to Apache HttpClient as an entity.
 */
public class RequestParams {

    private final List<String[]> headers = new ArrayList<>();
    // name and value (a String or a File), in the order they were added
    private final List<Object[]> bodyParams = new ArrayList<>();

    public void addHeader(String name, String value) {
        headers.add(new String[] {name, value});
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new Object[] {name, value});
    }

    public void addBodyParameter(String name, File file) {
        bodyParams.add(new Object[] {name, file});
    }

    /**
     * Sets the headers on conn and, when withBody, writes the body: urlencoded while every
     * parameter is a String, multipart/form-data as soon as one is a File.
     */
    public void writeTo(HttpURLConnection conn, boolean withBody) throws IOException {
        for (String[] header : headers) {
            conn.addRequestProperty(header[0], header[1] == null ? "" : header[1]);
        }
        if (!withBody) {
            return;
        }
        boolean multipart = false;
        for (Object[] param : bodyParams) {
            multipart |= param[1] instanceof File;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (multipart) {
            String boundary = "----xUtilsBoundary" + Long.toHexString(System.nanoTime());
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            for (Object[] param : bodyParams) {
                String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param[0] + "\"";
                if (param[1] instanceof File) {
                    File file = (File) param[1];
                    write(body, head + "; filename=\"" + file.getName()
                            + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                    try (InputStream in = new FileInputStream(file)) {
                        IOUtils.copy(in, body);
                    }
                } else {
                    write(body, head + "\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n"
                            + (param[1] == null ? "" : param[1]));
                }
                write(body, "\r\n");
            }
            write(body, "--" + boundary + "--\r\n");
        } else {
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            StringBuilder form = new StringBuilder();
            for (Object[] param : bodyParams) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode((String) param[0], "UTF-8"))
                        .append('=').append(URLEncoder.encode(param[1] == null ? "" : (String) param[1], "UTF-8"));
            }
            write(body, form.toString());
        }
        conn.setDoOutput(true);
        conn.setFixedLengthStreamingMode(body.size());
        try (OutputStream out = conn.getOutputStream()) {
            body.writeTo(out);
        }
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }
}
