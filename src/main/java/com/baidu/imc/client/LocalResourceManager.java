package com.baidu.imc.client;

/**
 * Where the files of messages are kept on this device.
 */
public interface LocalResourceManager {

    /**
     * The local path of the file with this id, or null when there is no storage.
     */
    String getFilePath(String fileId);

    /**
     * The MD5 of the file, as lowercase hex, or null when it can't be read.
     */
    String getMd5(String path);
}
