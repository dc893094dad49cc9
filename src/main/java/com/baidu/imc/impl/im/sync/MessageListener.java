/*
 * Callback contract for message sync: one method reports a newly received message, the other
 * reports changed fields of an existing message, keyed by change type.
 */
package com.baidu.imc.impl.im.sync;

import com.baidu.imc.message.IMMessage;
import com.baidu.imc.type.IMMessageChange;

import java.util.Map;

/**
 * 
 * 消息同步监听器， 处理新消息和已有消息的状态变更
 *
 */
public interface MessageListener {
	
	public void onNewMessageReceived(IMMessage message);
	
	public void onMessageChanged(IMMessage message, Map<IMMessageChange, Object> changes);

}
