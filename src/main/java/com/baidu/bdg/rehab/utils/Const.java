/*
 * Gathers string keys shared by other classes; changing a value breaks any lookup still made with
 * the old string.
 */
package com.baidu.bdg.rehab.utils;

public class Const {
	public static final String LOGIN_TOKEN = "login_token";
	public static final String CURRENT_IS_HI_FRAGMENT = "current_is_hi_fragment";
	public static final String HI_CURRENT_USER_ID = "hi_current_user_id";
	public static final String NETWORK_IS_CHANGE = "network_is_change";
	public static final String IS_FIRST_IN = "is_first_in";

	/**
	 * intent传递使用的参数id
	 */
	public static final String INTENT_EXTRA_ALARM_ID = "intent_extra_alarm_id";

	//第一次进入应用显示帮助信息
	public static final String IS_FIRST_SHOW_HELP_TIPS = "show_help_tips";

}
