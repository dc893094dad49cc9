package com.baidu.imc.client;

import com.baidu.im.sdk.IMessageResultCallback;

/**
 * Files of messages on the IM server's file store. Results come on the main thread.
 */
public interface RemoteResourceManager {

    /**
     * Uploads the file; the callback's description is the id the server gave it.
     */
    void upload(String path, String md5, IMessageResultCallback callback);

    /**
     * Downloads the file to its local path; the callback's description is that path.
     */
    void download(String fileId, String md5, IMessageResultCallback callback);
}
