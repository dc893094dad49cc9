/*
 * Compresses files into zip archives in two ways. zipFiles and zipFile(File, File) write one
 * archive through the recursive private zipFile, which walks directories and names each entry by
 * its path below the top item. zipFile(File) instead cuts a single file's bytes into consecutive
 * parts and writes each part as its own archive beside the source. It reads one shared input
 * stream, so each part starts where the last one stopped. SpecificLogUploadTransaction uses this
 * split form.
 */
package com.baidu.hi.plugin.logcenter.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

    /**
     * 缓冲区大小
     */
    private static final int BUFF_SIZE = 1024 * 1024; // 1M Byte

    /**
     * Appended to the source's absolute path, after any part number.
     */
    private static final String ZIP_EXT = ".zip";

    /**
     * Each split part stops taking reads once it has written this many uncompressed bytes. The
     * part count is the source length divided by it, rounded up.
     */
    private static final int MAX_SIZE = 4096 * 1024; // 4096kb = 4M

    /**
     * @param resFileList 要进行压缩的文件集合列表
     * @param zipFile     将要保存为的压缩文件zip
     * @throws IOException
     * @describe 批量压缩文件。
     */
    public static void zipFiles(Collection<File> resFileList, File zipFile) throws IOException {
        ZipOutputStream zipout = null;
        try {
            zipout = new ZipOutputStream(new BufferedOutputStream(
                    new FileOutputStream(zipFile), BUFF_SIZE));
            // Every listed item goes into the same archive; a directory in the list adds its files
            // under its own name.
            for (File resFile : resFileList) {
                zipFile(resFile, zipout, "");
            }
        } finally {
            if (zipout != null) {
                zipout.close();
            }
        }
    }

    /**
     * @param resFile 需要压缩的文件（夹）
     * @param zipFile 压缩后的文件
     * @throws IOException
     * @describe 一个文件进行压缩(一个文件一个文件的压缩)
     */
    public static void zipFile(File resFile, File zipFile) throws IOException {
        if(zipFile != null){
            // An existing archive at the target path is deleted before the new one is written.
            FileUtil.deleteFile(zipFile);
        }

        ZipOutputStream zipout = null;
        try {
            zipout = new ZipOutputStream(new BufferedOutputStream(
                    new FileOutputStream(zipFile), BUFF_SIZE));
            zipFile(resFile, zipout, "");
        } finally {
            if (zipout != null) {
                zipout.close();
            }
        }
    }

    /**
     * @param resFile   需要压缩的文件（夹）
     * @param zipout    压缩的目的文件
     * @param rootpath  压缩的文件路径
     * @throws FileNotFoundException 找不到文件时抛出
     * @throws IOException           当压缩过程出错时抛出
     * @describe 压缩文件
     */
    private static void zipFile(File resFile, ZipOutputStream zipout, String rootpath)
            throws FileNotFoundException, IOException {
        // Entry names grow from the top item: zipping directory logs that holds a.txt gives
        // rootpath logs, then logs plus the separator plus a.txt for the entry.
        rootpath = rootpath + (rootpath.trim().length() == 0 ? "" : File.separator) + resFile.getName();
        BufferedInputStream in = null;
        try {
            // Directories add no entry of their own, so an empty directory leaves nothing in the
            // archive.
            if (resFile.isDirectory()) {
                File[] fileList = resFile.listFiles();
                for (File file : fileList) {
                    zipFile(file, zipout, rootpath);
                }
            } else {
                byte buffer[] = new byte[BUFF_SIZE];
                in = new BufferedInputStream(new FileInputStream(resFile), BUFF_SIZE);
                // Each file's bytes go into one entry, copied in reads of up to BUFF_SIZE.
                zipout.putNextEntry(new ZipEntry(rootpath));
                int realLength;
                while ((realLength = in.read(buffer)) != -1) {
                    zipout.write(buffer, 0, realLength);
                }
                in.close();
                zipout.flush();
                zipout.closeEntry();
            }
        } finally {
            // Closes the input again when copying threw before the close inside the try.
            if (in != null) {
                in.close();
            }
        }
    }


    /**
     * Splits the source file into zip archives holding at most MAX_SIZE bytes each.
     */
    public static List<File> zipFile(File srcFile) throws IOException {
        List<File> targetFiles = null;
        // A null or missing source returns null; a directory returns an empty list.
        if (srcFile != null && srcFile.exists()) {
            targetFiles = new ArrayList<File>();
            if (!srcFile.isDirectory()) {
                long srcFileSize = srcFile.length();
                // Example: a 10 MiB source gives 10 / 4 = 2 with a remainder, so size becomes 3
                // parts; a zero-length file gives 0 parts and an empty list.
                int size = (int) (srcFileSize / MAX_SIZE);
                if (srcFileSize % MAX_SIZE > 0) {
                    size += 1;
                }
                byte[] buffer = new byte[BUFF_SIZE];
                BufferedInputStream in = null;
                try {
                    in = new BufferedInputStream(new FileInputStream(srcFile), BUFF_SIZE);
                    for (int i = 0; i < size; i++) {
                        File targetFile = new File(srcFile.getAbsoluteFile()
                                + (i == 0 ? "" : Integer.toString(i)) + ZIP_EXT);
                        if (targetFile.exists()) {
                            FileUtil.deleteFile(targetFile);
                        }
                        ZipOutputStream zipout = null;
                        try {
                            zipout = new ZipOutputStream(
                                    new BufferedOutputStream(new FileOutputStream(targetFile), BUFF_SIZE));
                            ZipEntry zipEntry = new ZipEntry(
                                    srcFile.getName() + (i == 0 ? "" : Integer.toString(i)));
                            zipout.putNextEntry(zipEntry);
                            int realLength;
                            long alreadZipedSize = 0;
                            // The size check runs before each read, and the input stream is shared
                            // across parts, so the next part continues from the first unread byte.
                            while (alreadZipedSize < MAX_SIZE && (realLength = in.read(buffer)) != -1) {
                                zipout.write(buffer, 0, realLength);
                                alreadZipedSize += realLength;
                            }
                            zipout.flush();
                            zipout.closeEntry();
                            zipout.close();

                            // A part is listed only after its archive has been closed without
                            // error.
                            targetFiles.add(targetFile);
                        } finally {
                            // Closes the part again if writing failed; close errors here are
                            // printed, not rethrown, so the original exception still propagates.
                            if (zipout != null) {
                                try {
                                    zipout.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return targetFiles;
    }

}
