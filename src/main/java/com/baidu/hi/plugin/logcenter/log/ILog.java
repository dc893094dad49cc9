package com.baidu.hi.plugin.logcenter.log;

/**
 * A log sink: each call is written when its level is at or above the sink's level.
 */
public interface ILog {
    void wtf(String tag, String msg, Throwable tr);

    void wtf(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    void e(String tag, String msg);

    void w(String tag, String msg, Throwable tr);

    void w(String tag, String msg);

    void i(String tag, String msg, Throwable tr);

    void i(String tag, String msg);

    void d(String tag, String msg, Throwable tr);

    void d(String tag, String msg);

    void v(String tag, String msg, Throwable tr);

    void v(String tag, String msg);
}
