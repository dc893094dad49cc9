package com.baidu.im.sdk;

/**
 * A message a caller hands to the SDK.
 */
public interface ImMessage {
}
