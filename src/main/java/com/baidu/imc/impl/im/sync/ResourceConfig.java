package com.baidu.imc.impl.im.sync;

/**
 * Settings of the resource managers: none beyond the defaults.
 */
public class ResourceConfig {
}
