/*
 * Stand-in for xUtils 2 (not served by any registry), written for this project: closing and
 * copying streams.
 */
package com.lidroid.xutils.util;

import android.database.Cursor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IOUtils {

    private IOUtils() {
    }

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable ignored) {
                // nothing to do
            }
        }
    }

    /** Copies in to out and returns the number of bytes; closes neither. */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int n; (n = in.read(buffer)) != -1; total += n) {
            out.write(buffer, 0, n);
        }
        return total;
    }
}
