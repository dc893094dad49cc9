/*
 * Stand-in for xUtils 2 HttpUtils (not served by any registry), written for this project: real
 * HTTP over HttpURLConnection on a background thread, callbacks on the main thread, and GET
 * responses kept in the shared sHttpCache per URL for the configured expiry, whatever is posted.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpCache;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    private static final ExecutorService EXECUTOR = newPool(3, "xUtils-http");

    /** GET responses of every instance; clear() makes the next GETs go to the server. */
    public static final HttpCache sHttpCache = new HttpCache();

    private final int timeout;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile long cacheExpiry = 60 * 1000;

    /** timeout: the connect and read timeout in milliseconds. */
    public HttpUtils(int timeout) {
        this.timeout = timeout;
    }

    /** How long, in milliseconds, a successful GET response is answered from memory. */
    public void configCurrentHttpCacheExpiry(long expiry) {
        cacheExpiry = expiry;
    }

    /** Sends the request; the body comes back to callBack as a UTF-8 String. */
    @SuppressWarnings("unchecked")
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
            final RequestCallBack<T> callBack) {
        final boolean get = method == HttpRequest.HttpMethod.GET;
        EXECUTOR.execute(() -> {
            try {
                String body = get ? sHttpCache.get(url) : null;
                if (body == null) {
                    HttpURLConnection conn = connect(url, method.name(), timeout, params);
                    try (InputStream in = conn.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        IOUtils.copy(in, out);
                        body = new String(out.toByteArray(), "UTF-8");
                    } finally {
                        conn.disconnect();
                    }
                    if (get && cacheExpiry > 0) {
                        sHttpCache.put(url, body, cacheExpiry);
                    }
                }
                final ResponseInfo<T> info = new ResponseInfo<>((T) body);
                mainHandler.post(() -> callBack.onSuccess(info));
            } catch (Exception e) {
                fail(callBack, e);
            }
        });
    }

    /** GETs url into the file target and gives that file to callBack. */
    public void download(final String url, final String target, final RequestCallBack<File> callBack) {
        EXECUTOR.execute(() -> {
            try {
                final File file = new File(target);
                final long size = fetch(url, file, timeout);
                mainHandler.post(() -> {
                    callBack.onLoading(size, size, false);
                    callBack.onSuccess(new ResponseInfo<>(file));
                });
            } catch (Exception e) {
                fail(callBack, e);
            }
        });
    }

    private void fail(final RequestCallBack<?> callBack, final Exception e) {
        final String msg = e.getMessage() != null ? e.getMessage() : e.toString();
        mainHandler.post(() -> callBack.onFailure(new HttpException(msg, e), msg));
    }

    /** Opens url, sends params, and returns the connection once the status is below 300. */
    static HttpURLConnection connect(String url, String method, int timeout, RequestParams params)
            throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        conn.setRequestMethod(method);
        if (params != null) {
            params.writeTo(conn, "POST".equals(method));
        }
        int code = conn.getResponseCode();
        if (code >= 300) {
            String reason = conn.getResponseMessage();
            conn.disconnect();
            throw new IOException("HTTP " + code + (reason != null ? " " + reason : ""));
        }
        return conn;
    }

    /** GETs url into target (through a temporary file beside it) and returns its size. */
    static long fetch(String url, File target, int timeout) throws IOException {
        HttpURLConnection conn = connect(url, "GET", timeout, null);
        try {
            File dir = target.getAbsoluteFile().getParentFile();
            dir.mkdirs();
            File tmp = File.createTempFile("xUtils", ".tmp", dir);
            try {
                long size;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                    size = IOUtils.copy(in, out);
                }
                if (!tmp.renameTo(target)) {
                    throw new IOException("cannot write " + target);
                }
                return size;
            } finally {
                tmp.delete();
            }
        } finally {
            conn.disconnect();
        }
    }

    static ExecutorService newPool(int threads, final String name) {
        return Executors.newFixedThreadPool(threads, r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
