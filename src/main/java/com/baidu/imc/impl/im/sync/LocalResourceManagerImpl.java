/*
 * Maps file ids to paths in the local files folder and computes a file's MD5 as lowercase hex.
 * Both calls run on the caller's thread.
 */
package com.baidu.imc.impl.im.sync;

import com.baidu.im.frame.utils.Logger;
import com.baidu.imc.client.LocalResourceManager;
import com.baidu.imc.impl.im.util.SdCardFiles;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Files of messages in the SDK's files folder on the SD card, each under its id.
 */
public class LocalResourceManagerImpl implements LocalResourceManager {

    @Override
    public String getFilePath(String fileId) {
        return SdCardFiles.getFilePath(fileId);
    }

    @Override
    public String getMd5(String path) {
        // The stream is closed by try-with-resources even when reading fails, and any failure
        // gives null instead of a checksum.
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // Reads in 8 KiB chunks so large files never sit wholly in memory; read returns -1 at
            // the end, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0;) {
                md5.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                // Each digest byte becomes exactly two hex digits, so the result is 32 characters;
                // a byte of -1 formats as "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            Logger.error("LocalResourceManager", e);
            return null;
        }
    }
}
