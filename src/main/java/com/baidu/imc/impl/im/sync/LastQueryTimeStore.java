/*
 * Keeps the last inbox-pull timestamp in a SharedPreferences file named after the user ID. Call
 * initialize first: until then, reads return 0 and writes are dropped.
 */
package com.baidu.imc.impl.im.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 
 * 时间戳的本地化存储类
 *
 */
public class LastQueryTimeStore {
	private AtomicBoolean initialized = new AtomicBoolean(false);
	private SharedPreferences prefs;

	public void reset() {
		prefs = null;
		initialized.set(false);
	}

	/**
	 * 读取拉取会话列表的时间戳
	 */
	public long getLastQueryInboxTime() {
		long ret = 0;
		if (prefs != null) {
			ret = prefs.getLong("lastQueryInboxTime", 0);
		} else {
			// Clearing the flag lets a later initialize call open the preferences, since prefs is
			// still missing.
			initialized.set(false);
		}
		return ret;
	}
	
	/**
	 * 更新拉取会话列表的时间戳
	 */
	public void setLastQueryInboxTime(long time) {
		if (prefs != null) {
			prefs.edit().putLong("lastQueryInboxTime", time).commit();
		} else {
			initialized.set(false);
		}
	}

	/**
	 * 初始化
	 */
	public void initialize(Context context, String userID) {
		// compareAndSet lets only the first call with a context and a non-empty user ID open
		// prefs; later calls are ignored until reset.
		if (context != null && !TextUtils.isEmpty(userID) && initialized.compareAndSet(false, true)) {
			prefs = context.getSharedPreferences(userID, Context.MODE_PRIVATE);
		}
	}
}
