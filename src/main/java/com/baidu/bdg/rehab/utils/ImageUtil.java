/*
 * Builds image paths on external storage and decodes, shrinks and rotates pictures read from
 * files. decodeFileDescriptor reads only the size first, picks a power-of-two sample size, then
 * decodes and optionally scales down; processExifTransform rotates an already decoded bitmap by
 * its file's EXIF tag.
 */
package com.baidu.bdg.rehab.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class ImageUtil {

    /** Longest side of a decoded picture kept for upload; pictures for display fit the screen. */
    private static final int MAX_UPLOAD_SIDE = 1280;

    /**
     * Plain concatenation; neither the folder nor the file is checked or created.
     */
    public static String getImagePath(String imageId) {
        return Environment.getExternalStorageDirectory().getPath() + "/rehab/image/" + imageId;
    }

    /**
     * Decodes the file down-sampled so that its longest side fits the screen (isForDisplay) or
     * MAX_UPLOAD_SIDE; with fitExactly the result is scaled down to that size as well.
     */
    public static Bitmap decodeFileDescriptor(String path, boolean isForDisplay, boolean fitExactly) {
        int maxSide = MAX_UPLOAD_SIDE;
        // Falls back to MAX_UPLOAD_SIDE while the screen size is still unknown (0).
        if (isForDisplay && Math.max(Variables.screenWidthForPortrait, Variables.screenHeightForPortrait) > 0) {
            maxSide = Math.max(Variables.screenWidthForPortrait, Variables.screenHeightForPortrait);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight; no pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        // A file BitmapFactory cannot read leaves the sizes non-positive, so null is returned.
        if (longest <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles the sample while halving again still leaves at least maxSide: a 4000 px side
        // with maxSide 1280 gives 2 (2000 px), since 4000 / 4 = 1000 is below 1280.
        while (longest / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || !fitExactly) {
            return bitmap;
        }
        // Continuing the example, 1280 / 2000 = 0.64 brings the 2000 px side down to 1280; a scale
        // of 1 or more leaves the bitmap as decoded.
        float scale = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        // createScaledBitmap may return the same object, which must then not be recycled.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Turns the bitmap upright by the EXIF orientation of the file it came from.
     */
    public static Bitmap processExifTransform(String path, Bitmap bitmap) throws IOException {
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                // Normal, missing, flipped and transposed orientations return the input unchanged.
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static boolean deleteImg(String path) {
        // False for null, a missing file or a failed delete.
        return path != null && new File(path).delete();
    }
}
