/*
 * Returns true for null or a zero-length string; whitespace-only strings count as non-empty.
 */
package com.baidu.im.frame.utils;

public class StringUtil {
	public static boolean isNullOrEmpty(String string){
		return (string==null || string.isEmpty());
	}
}
