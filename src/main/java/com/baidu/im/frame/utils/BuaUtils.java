/*
 * Builds a DeviceTypeInfo from the Build fields and, when a context is given, the screen size and
 * active network type. fillBua merges that message's bytes into a BUA builder, so each field lands
 * in the BUA field with the same tag number.
 */
package com.baidu.im.frame.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.baidu.im.frame.pb.EnumPlatformType;
import com.baidu.im.frame.pb.ObjBua;
import com.baidu.im.frame.pb.ObjDeviceTypeInfo;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Describes this device for the server: the BUA of every up packet, and the device type of RegApp.
 */
public class BuaUtils {

	/** The BUA carries the device type description, field for field. */
	public static void fillBua(Context context, ObjBua.BUA.Builder builder) {
		try {
			// A parse failure is only logged, and the BUA is still sent.
			builder.mergeFrom(getDeviceTypeInfo(context).toByteString());
		} catch (InvalidProtocolBufferException e) {
			Logger.error("BuaUtils", e);
		}
	}

	public static ObjDeviceTypeInfo.DeviceTypeInfo getDeviceTypeInfo(Context context) {
		ObjDeviceTypeInfo.DeviceTypeInfo.Builder info = ObjDeviceTypeInfo.DeviceTypeInfo.newBuilder();
		info.setPlatform(EnumPlatformType.EPlatformType.ANDROID);
		// String.valueOf turns a null Build field into "null", because a protobuf setter throws on
		// null.
		info.setModel(String.valueOf(Build.MODEL));
		info.setOs(String.valueOf(Build.VERSION.RELEASE));
		info.setDisplay(String.valueOf(Build.DISPLAY));
		info.setManu(String.valueOf(Build.MANUFACTURER));
		// With a null context, the screen size and network stay unset.
		if (context != null) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			info.setScreenSize(metrics.widthPixels + "x" + metrics.heightPixels);
			NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			info.setNetwork(network == null ? "NONE" : String.valueOf(network.getTypeName()));
		}
		return info.build();
	}
}
