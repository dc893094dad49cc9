/*
 * Stand-in for xUtils 2 BitmapUtils (not served by any registry), written for this project: loads
 * an http(s) URL or a local file (path or file:// URI) into a view on a background thread, with a
 * disk cache of one file per URL (named by the MD5 of the URL) under the app's cache dir.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.core.BitmapSize;
import com.lidroid.xutils.util.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

public class BitmapUtils {

    private static final ExecutorService EXECUTOR = HttpUtils.newPool(3, "xUtils-bitmap");
    private static final int TIMEOUT = 15 * 1000;
    // the last URI asked for each view, so that a recycled view shows only its latest image
    // (read and written on the main thread only)
    private static final Map<View, String> LATEST = new WeakHashMap<>();

    private final Context context;
    private final File cacheDir;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BitmapUtils(Context context) {
        this.context = context;
        cacheDir = new File(context.getCacheDir(), "xBitmapCache");
    }

    public void display(View view, String uri) {
        display(view, uri, null);
    }

    public void display(final View view, final String uri, BitmapDisplayConfig config) {
        if (view == null || TextUtils.isEmpty(uri)) {
            return;
        }
        LATEST.put(view, uri);
        BitmapSize maxSize = config != null ? config.getBitmapMaxSize() : null;
        if (maxSize == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            maxSize = new BitmapSize(metrics.widthPixels, metrics.heightPixels);
        }
        final BitmapSize max = maxSize;
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = decode(localFile(uri), max);
            } catch (Exception e) {
                Log.w("BitmapUtils", "cannot load " + uri + ": " + e);
            }
            final Bitmap result = bitmap;
            mainHandler.post(() -> {
                if (result == null || !uri.equals(LATEST.get(view))) {
                    return;
                }
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageBitmap(result);
                } else {
                    view.setBackground(new BitmapDrawable(view.getResources(), result));
                }
            });
        });
    }

    /** The cached file of a downloaded URL, or null when it is not in the disk cache. */
    public File getBitmapFileFromDiskCache(String uri) {
        File file = cacheFile(uri);
        return file.exists() ? file : null;
    }

    private File localFile(String uri) throws Exception {
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            File file = cacheFile(uri);
            if (!file.exists()) {
                HttpUtils.fetch(uri, file, TIMEOUT);
            }
            return file;
        }
        return new File(uri.startsWith("file://") ? uri.substring("file://".length()) : uri);
    }

    private File cacheFile(String uri) {
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(uri.getBytes(StandardCharsets.UTF_8))) {
                name.append(String.format("%02x", b));
            }
            return new File(cacheDir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decodes file, down-sampled by a power of two until it fits in max; null if it is no image. */
    private static Bitmap decode(File file, BitmapSize max) throws IOException {
        byte[] data;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            IOUtils.copy(in, out);
            data = out.toByteArray();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (max.getWidth() > 0 && max.getHeight() > 0
                && (options.outWidth / sample > max.getWidth() || options.outHeight / sample > max.getHeight())) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
