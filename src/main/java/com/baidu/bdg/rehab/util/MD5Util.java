/*
 * Computes MD5 digests as hexadecimal strings, either of a string's bytes or of a file's contents
 * read in 1 KB blocks. Failures give null instead of an exception. getMD5 formats the hex with the
 * uppercase table below, while getFileMD5 hands the digest to HexUtil.
 */
package com.baidu.bdg.rehab.util;

import android.text.TextUtils;

import com.baidu.bdg.rehab.utils.HexUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * Uppercase hex digits indexed by a 4-bit value, so each digest byte becomes two characters.
     */
    private static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Returns null for a null or empty source or when digesting fails. Otherwise it returns a
     * 32-character uppercase string, because MD5 yields 16 bytes.
     */
    public static final String getMD5(String source) {

        String s = null;
        if (!TextUtils.isEmpty(source)) {
            try {
                // getBytes() with no argument encodes using the platform default charset.
                byte[] btInput = source.getBytes();
                // 获得MD5摘要算法的 MessageDigest 对象
                MessageDigest mdInst = MessageDigest.getInstance("MD5");
                // 使用指定的字节更新摘要
                mdInst.update(btInput);
                // 获得密文
                byte[] md = mdInst.digest();
                // 把密文转换成十六进制的字符串形式
                int j = md.length;
                char str[] = new char[j * 2];
                int k = 0;
                for (int i = 0; i < j; i++) {
                    byte byte0 = md[i];
                    // The high nibble comes first. The unsigned shift followed by the 0xf mask
                    // keeps only 4 bits, even for negative bytes. For example, byte 0xA7 gives 'A'
                    // and then '7'.
                    str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                    str[k++] = hexDigits[byte0 & 0xf];
                }
                s = new String(str);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return s;

    }

    /**
     * Returns null if the file cannot be opened or read, or if MD5 is unavailable; those
     * exceptions are swallowed.
     */
    public static String getFileMD5(File file) {
        FileInputStream fin = null;
        String md5 = null;
        try {
            fin = new FileInputStream(file);
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");

            int readBytes;
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, and zero-length reads are skipped.
            while ((readBytes = fin.read(buffer, 0, 1024)) >= 0) {
                if (readBytes > 0) {
                    md5Digest.update(buffer, 0, readBytes);
                }
            }
            md5 = HexUtil.hex(md5Digest.digest());
        } catch (FileNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {
        } catch (IOException e) {

        } finally {
            // Closes the stream on every path and ignores any failure to close it.
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {

                }
            }
        }

        return md5;
    }
}
