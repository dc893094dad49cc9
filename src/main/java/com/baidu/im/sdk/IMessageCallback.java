package com.baidu.im.sdk;

/**
 * Base type of the callbacks a caller hands to the SDK with a request.
 */
public interface IMessageCallback {
}
