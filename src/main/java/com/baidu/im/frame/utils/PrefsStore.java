/*
 * Wraps three SharedPreferences files opened by initialize: one named by the caller's tag for
 * PrefKey values, one named seq for the device token and channel key, and one named apikey used
 * only for the appId int. Before initialize, or after a call with a null context, every getter
 * returns its default and no setter writes anything; the PrefKey setters then return false. Writes
 * use commit, so they are saved before the setter returns and its result reports success.
 */
package com.baidu.im.frame.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

	private SharedPreferences prefs;

	private SharedPreferences apiKeyPrefs = null;

	private SharedPreferences seqPrefs;

	private int pendingCount = 0;
	private Context context = null;

	public synchronized void setDeviceToken(String token) {
		if (seqPrefs != null) {
			SharedPreferences.Editor localEditor = seqPrefs.edit();
			localEditor.putString("deviceToken", token);
			localEditor.commit();
		}

	}

	private Context resolveContext(Context context) {
		return context;
	}

	/**
	 * Returns an empty string when no token is stored or the seq file is not open.
	 */
	public synchronized String getDeviceToken() {
		if (seqPrefs != null) {
			return seqPrefs.getString("deviceToken", "");
		}
		return "";
	}

	public synchronized void setChannelkey(String channelKey) {
		if (seqPrefs != null) {
			seqPrefs.edit().putString("channelkey", channelKey).commit();
		}
	}

	public synchronized String getChannelkey() {
		if (seqPrefs != null) {
			return seqPrefs.getString("channelkey", "");
		}
		return "";
	}
	
	public String getString(PrefKey key) {
		if (prefs != null) {
			return prefs.getString(key.name(), "");
		}
		return "";
	}

	public boolean getBoolean(PrefKey key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(PrefKey key, boolean defaultValue) {
		if (prefs != null) {
			return prefs.getBoolean(key.name(), defaultValue);
		}
		return defaultValue;
	}

	public int getInt(PrefKey key) {
		return getInt(key, 0);
	}

	/**
	 * appId is read from the apikey file once it is open; every other key, and appId before that
	 * file exists, comes from the main file.
	 */
	public int getInt(PrefKey key, int defaultValue) {
		int result = defaultValue;
		if (key == PrefKey.appId && apiKeyPrefs != null) {
			result = apiKeyPrefs.getInt(key.name(), defaultValue);
		} else if (prefs != null) {
			result = prefs.getInt(key.name(), defaultValue);
		}
		return result;
	}

	public boolean setString(PrefKey key, String val) {
		boolean result = false;
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(key.name(), val);
			result = editor.commit();
		}
		return result;
	}

	public boolean setBoolean(PrefKey key, boolean val) {
		boolean result = false;
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(key.name(), val);
			result = editor.commit();
		}
		return result;
	}

	public boolean setLong(PrefKey key, long val) {
		boolean result = false;
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong(key.name(), val);
			result = editor.commit();
		}

		return result;
	}

	/**
	 * appId is written only to the apikey file and never to the main file, so this returns false
	 * for appId while that file is not open.
	 */
	public boolean setInt(PrefKey key, int val) {
		boolean result = false;
		if (key == PrefKey.appId && apiKeyPrefs != null) {
			SharedPreferences.Editor editor = apiKeyPrefs.edit();
			editor.putInt(key.name(), val);
			result = editor.commit();
		} else if (key != PrefKey.appId && prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(key.name(), val);
			result = editor.commit();
		}
		return result;
	}

	/**
	 * Each file is opened only by the first call that finds it unset, so later calls with another
	 * tag keep the first file. A null tag leaves the main file unopened while the other two still
	 * open.
	 */
	public void initialize(Context context, String tag) {

		if (context == null) {
			return;
		}
		this.context = context;
		if (tag != null && prefs == null) {
			prefs = context.getSharedPreferences(tag, Context.MODE_MULTI_PROCESS
					| Context.MODE_PRIVATE);
		}

		if (seqPrefs == null) {
			seqPrefs = resolveContext(context).getSharedPreferences(
					"seq",
					Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE
							);
		}

		if (apiKeyPrefs == null) {
			apiKeyPrefs = context.getSharedPreferences("apikey",
					Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);
		}
	}

}
