/*
 * Reports whether the device's active network is connected, using the system ConnectivityManager
 * reached through the application instance.
 */
package com.baidu.bdg.rehab.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.bdg.rehab.RehabApplication;

/**
 * 网络工具<br>
 * 需要权限
 * <pre>
 * &lt;uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" /&gt;
 * </pre>
 */
public class NetworkUtil {

	/**
	 * 是否已连接网路
	 */
	public static boolean isConnected(){

		NetworkInfo info = getNetworkInfo();
		return info != null && info.isConnected();
	}
	
	
	/**
	 * Returns null when no network is active, and isConnected treats that as disconnected.
	 */
	private static NetworkInfo getNetworkInfo(){
		ConnectivityManager con = (ConnectivityManager) RehabApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = con.getActiveNetworkInfo();
		return net;
	}

}
