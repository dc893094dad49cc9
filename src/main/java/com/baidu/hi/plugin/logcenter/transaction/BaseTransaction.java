package com.baidu.hi.plugin.logcenter.transaction;

import android.content.Context;

/**
 * A log upload run on the transaction pool; clear() drops the request it has served.
 */
public abstract class BaseTransaction {
    private Context context;

    public BaseTransaction(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    abstract void clear();
}
