/*
 * Maps the integer log levels used in preferences and intent extras to named levels, each with a
 * text name and a one-letter tag; larger numbers are more severe.
 */
package com.baidu.hi.plugin.logcenter;

/**
 * Log levels used by LogCenter.
 */
public enum LogCenterLevel {
	
	/** ERROR. **/
	ERROR(16, "error", "E"),
	/** WARN. **/
	WARN(8, "warn", "W"),
	/** INFO. **/
	INFO(4, "info", "I"),
	/** DEBUG. **/
	DEBUG(2, "debug", "D");
	
	private int level;
	private String name;
	private String tag;
	
	LogCenterLevel(int level, String name, String tag) {
		this.level = level;
		this.name = name;
		this.tag = tag;
	}
	
	public int getLevel() {
		return this.level;
	}
	
	public String getName() {
		return this.name;
	}
	
	public String getTag() {
		return this.tag;
	}
	
	/**
	 * Searches the constants in order; a value that matches none, such as 3, falls back to ERROR,
	 * and 16 maps to ERROR.
	 */
	public static LogCenterLevel parse(int n) {
		LogCenterLevel result = ERROR;
		try {
			LogCenterLevel[] levels =  LogCenterLevel.values();
			for (LogCenterLevel level : levels) {
				if (level != null && level.getLevel() == n) {
					return level;
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			DebugLogUtil.e("Parse LogCenterLevel error. num = " + n);
		}
		return result;
	}
}
