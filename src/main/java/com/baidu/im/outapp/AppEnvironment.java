package com.baidu.im.outapp;

import com.baidu.im.config.ChannelType;

/**************************************************************************
 * Enumeration of the different available environments
 * 
 **************************************************************************/
public enum AppEnvironment {
	/*********************************************************************
	 * The product service environment
	 *********************************************************************/
	PRODUCT("PRODUCT"),
	
	/*********************************************************************
	 * The development service environment.
	 *********************************************************************/
	DEVELOP("DEVELOP");
	
	/*********************************************************************
	 * The environment value
	 *********************************************************************/
	private String value;
	
	
	/**************************************************************************
	 * Constructor of the class AppEnvironment
	 * @param val The environment value
	 * 
	 **************************************************************************/
	AppEnvironment(String val) {
		value = val;
	}
	
	/**************************************************************************
	 * Get the environment enum by a string value
	 * @param val The value
	 **************************************************************************/
	public static AppEnvironment fromValue(String val) {
		// Both constants are checked in declaration order; the first match wins.
		for (AppEnvironment e : AppEnvironment.values()) {
			// Case is ignored, so "develop" yields DEVELOP. A null val never matches, so it yields
			// null rather than throwing.
			if (e.getValue().equalsIgnoreCase(val)) {
				return e;
			}
		}
		// Any unknown or null value ends here, so callers must check for null before using the
		// result.
		return null;
	}
	
	/**************************************************************************
	 * Get the environment value
	 **************************************************************************/
	protected String getValue() {
		// Protected, so only this package and subclasses see the raw string that fromValue matches
		// against.
		return this.value;
	}

	/**
	 * Default address and channel of the IM server. The maker's hosts are not in the tree, so every
	 * environment defaults to this machine; outside PRODUCT, config.txt can name another.
	 */
	public String getIp() {
		return "127.0.0.1";
	}

	public int getPort() {
		return 8000;
	}

	public ChannelType getChannel() {
		return ChannelType.HiChannel;
	}
}
