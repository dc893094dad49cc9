/*
 * A process-wide holder of the SDK's PrefsStore, which setPrefs replaces.
 */
package com.baidu.im.frame.utils;

/**
 * Holds the SDK's PrefsStore, the one InAppManager2.initialize opened.
 */
public class PrefsManager {
	private static final PrefsManager instance = new PrefsManager();

	/**
	 * Until setPrefs runs, this store has never been initialized.
	 */
	private PrefsStore prefs = new PrefsStore();

	public static PrefsManager getInstance() {
		return instance;
	}

	public PrefsStore getPrefs() {
		return prefs;
	}

	public void setPrefs(PrefsStore prefs) {
		this.prefs = prefs;
	}
}
