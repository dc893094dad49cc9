/*
 * Keys for stored preferences; PrefsStore uses each constant's name() as the key string, so
 * renaming a constant loses its stored value.
 */
package com.baidu.im.frame.utils;

public enum PrefKey {

    apiKey,
	appId,
    packageName,
    clientId,
    deviceId,
    deviceTypeId,
    sessionId,
    uid,
	accountId,
    token,
    createTime,
    lastHeartbeatTime,
    imConfig,

    // DND setting
    notificationDisableDuration,
    notificationDisableFlag,
    
    sessionStatus
    
    ;
}
