package com.baidu.im.frame.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The IM config last fetched from the server (ConfigFetcher), kept as its JSON under PrefKey.imConfig.
 */
public class LocalConfig {

	/** The config's "timestamp", the server time it was last changed; 0 when none is stored. */
	public static long getLastModifiedTime() {
		String config = PrefsManager.getInstance().getPrefs().getString(PrefKey.imConfig);
		if (StringUtil.isNullOrEmpty(config)) {
			return 0;
		}
		try {
			return new JSONObject(config).optLong("timestamp");
		} catch (JSONException e) {
			Logger.error("LocalConfig", e);
			return 0;
		}
	}
}
