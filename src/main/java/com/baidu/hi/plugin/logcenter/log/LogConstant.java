package com.baidu.hi.plugin.logcenter.log;

public class LogConstant {

    /** How a file log is uploaded: on request (NORMAL) or line by line every few hours (PERIODIC). */
    public enum UPLOAD_TYPE {
        NORMAL,
        PERIODIC
    }
}
