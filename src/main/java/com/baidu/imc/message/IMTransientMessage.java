package com.baidu.imc.message;

/**
 * A message that is shown to the listeners as it comes and never stored.
 */
public interface IMTransientMessage extends IMMessage {
}
