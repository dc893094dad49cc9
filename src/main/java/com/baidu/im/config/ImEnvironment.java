package com.baidu.im.config;

import com.baidu.im.outapp.AppEnvironment;

/**
 * The IM server environment in use. Outside PRODUCT, ConfigUtil lets config.txt override its address.
 */
public class ImEnvironment {
	public static AppEnvironment current = AppEnvironment.DEVELOP;
}
