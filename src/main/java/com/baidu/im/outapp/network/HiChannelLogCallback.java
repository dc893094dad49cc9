/*
 * Forwards log messages from the hichannel layer to Logger under the tag HiChannel, with one
 * method per level (d, e, i, w). Each method decodes the raw bytes as UTF-8 and logs the text at
 * the matching level.
 */
package com.baidu.im.outapp.network;

import com.baidu.im.frame.utils.Logger;
import com.baidu.im.outapp.network.hichannel.ILogCallback;

import java.io.UnsupportedEncodingException;

/**
 * 获取hichannel内部日志
 *
 */
public class HiChannelLogCallback extends ILogCallback {

	@Override
	public void d(byte[] data, int len) {
		// This stays empty if decoding fails, so an empty message is still logged at this level
		// after the error.
		String str = "";
		try {
			str = new String(data,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			Logger.e("HiChannel", "",e);
		}
		Logger.d("HiChannel", str);
	}

	@Override
	public void e(byte[] data, int len) {
		String str = "";
		try {
			str = new String(data,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			Logger.e("HiChannel", "",e);
		}
		Logger.e("HiChannel", str);
	}

	@Override
	public void i(byte[] data, int len) {
		String str = "";
		try {
			str = new String(data,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			Logger.e("HiChannel", "",e);
		}
		Logger.i("HiChannel", str);
	}

	@Override
	public void w(byte[] data, int len) {
		String str = "";
		try {
			str = new String(data,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			Logger.e("HiChannel", "",e);
		}
		Logger.w("HiChannel", str);
	}

}
