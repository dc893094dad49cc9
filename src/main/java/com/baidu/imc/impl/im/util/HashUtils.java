package com.baidu.imc.impl.im.util;

/**
 * 使用 JDK 的 String.hashCode() 实现的 Hash
 */
public class HashUtils {
    /**
     * Hashes the concatenation, so ("ab","c") and ("a","bc") give the same value.
     */
    public static String hash(String src, String dest){
        return Integer.toString((src + dest).hashCode());
    }
}
