/*
 * Callback for network results: subclasses must handle a parsed ErrorInfo subtype or an error
 * string, and may override the progress hook.
 */
package com.baidu.bdg.rehab.network;

import com.baidu.bdg.rehab.dao.ErrorInfo;

public abstract class NetworkCallbackListener<T extends ErrorInfo> {
    public abstract void onSuccess(T t);

    public abstract void onFailure(String err);

    public void onLoading(long total, long current, boolean isUploading) {

    }
}
