package com.baidu.imc.message;

/**
 * A chat message.
 */
public interface IMMessage {
}
