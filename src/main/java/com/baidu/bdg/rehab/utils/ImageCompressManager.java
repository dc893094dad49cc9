/*
 * Decodes an image from a temporary path, rotates it according to its EXIF data, and saves it as a
 * JPEG at a path derived from the image id. It then copies the source EXIF tags onto the new file.
 * The result is the saved path, or an empty string on failure. A single shared instance is reached
 * through getInstance.
 */
package com.baidu.bdg.rehab.utils;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class ImageCompressManager {

    private static final String TAG = ImageCompressManager.class.getSimpleName();

    private ImageCompressManager() {}

    /**
     * The JVM initializes this holder only when getInstance first touches it, so the single
     * instance is created lazily and thread-safely without locking.
     */
    private static class InstanceCreator {

        public static ImageCompressManager mInstance = new ImageCompressManager();

    }

    public static ImageCompressManager getInstance() {

        return InstanceCreator.mInstance;
    }

    /**
     * Returns the destination path on success. It returns an empty string when the source is
     * missing, decoding fails, or any later step throws; in that last case the destination is also
     * passed to ImageUtil.deleteImg.
     */
    public String compressAndSaveImage(boolean isBabyViewUrl, String imageId,
                                       String tmpImgPath, boolean isForDisplay, boolean isForIcon) {

        String destFilePath = ImageUtil.getImagePath(imageId);

        // When a baby-view temp file already sits at the destination path, nothing is re-encoded.
        if (isBabyViewUrl && destFilePath != null && destFilePath.equals(tmpImgPath)) {
            return destFilePath;
        }

        FileOutputStream out = null;
        Bitmap bitmap = null;
        Bitmap rotatedBitmap = null;
        try {

            File tmpImgFile = new File(tmpImgPath);
            if (!tmpImgFile.exists()) {
                destFilePath = "";
                return destFilePath;
            }

            /*getParentFile".getParentFile()取得路径的父路径，此处就是底层只创建文件不存在，
            但上层路径必须存在。*/
            File destFile = new File(destFilePath);
            // createNewFile needs an existing parent directory, so the directories are made first.
            // An existing non-empty file is kept here and overwritten by the stream below.
            if (!destFile.getParentFile().exists()) {
                destFile.getParentFile().mkdirs();
                destFile.createNewFile();
            }
            else if (!destFile.exists() || destFile.length() <= 0) {
                destFile.createNewFile();
            }

            bitmap = ImageUtil.decodeFileDescriptor(tmpImgPath, isForDisplay, true);
            if (bitmap == null) {

                // 返回空的图片路径
                destFilePath = "";
                return destFilePath;
            }

            // If rotation fails, even with OutOfMemoryError, the unrotated bitmap is saved
            // instead.
            try {
                rotatedBitmap = ImageUtil.processExifTransform(tmpImgPath, bitmap);
            }
            catch (Exception e) {
                rotatedBitmap = bitmap;
                Log.e(TAG, "compressAndSaveImage-" + e);
            }
            catch (OutOfMemoryError e) {
                rotatedBitmap = bitmap;
                Log.e(TAG, "compressAndSaveImage-" + e);
            }

            // Dimensions are read after rotation, so a 4000x3000 photo turned 90 degrees records
            // width 3000 and height 4000.
            int width = (rotatedBitmap != null ? rotatedBitmap : bitmap).getWidth();
            int height = (rotatedBitmap != null ? rotatedBitmap : bitmap).getHeight();
            out = new FileOutputStream(destFilePath);
            if (null != out && null != rotatedBitmap) {
                // isForIcon=true 时照片用来上传服务器，需节省带宽，所以质量要低一些
	            if (isForIcon) {
		            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
	            } else {
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                out.flush();
                out.close();
            }

            // 将照片的EXIF信息拷贝到目标图片中
            ExifInterface to = new ExifInterface(destFilePath);
            ExifUtil exifUtil = new ExifUtil(tmpImgPath);
            ExifData exifData = exifUtil.readExifInfo();
            exifData.writeExifInfo(to);

            if (height != -1 && width != -1) {
                // Orientation is reset to 1 because the pixels are already rotated; keeping the
                // source value would make viewers rotate the image a second time.
                to.setAttribute("Orientation", "1");
                to.setAttribute("ImageWidth", width + "");
                to.setAttribute("ImageLength", height + "");
            }

            to.saveAttributes();
        }
        catch (Exception ex) {
            Log.e(TAG, "compressAndSaveImage-" + ex);
            ImageUtil.deleteImg(destFilePath);
            destFilePath = "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    Log.e(TAG, "compressAndSaveImage-" + e);
                }
            }
            // When rotation fell back, bitmap and rotatedBitmap are the same object, and the
            // isRecycled check stops it from being recycled twice.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (rotatedBitmap != null && !rotatedBitmap.isRecycled()) {
                rotatedBitmap.recycle();
            }
        }

        return destFilePath;

    }

}
