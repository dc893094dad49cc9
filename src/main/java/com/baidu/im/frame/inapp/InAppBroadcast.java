package com.baidu.im.frame.inapp;

/**
 * The broadcast that tells the app's receivers a message id.
 */
public class InAppBroadcast {

	public static String getBroadcastFilter() {
		return "com.baidu.im.frame.inapp.MESSAGE";
	}
}
