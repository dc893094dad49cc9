package com.baidu.imc.impl.im.transfer.listener;

/**
 * Listener a transfer request carries (HttpRequest2); HttpSender reports nothing to it.
 */
public interface ProgressListener2 {
}
