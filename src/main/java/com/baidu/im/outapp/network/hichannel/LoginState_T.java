/*
 * Login states are passed to and from native code as plain numbers, and each state's number is its
 * ordinal.
 */
package com.baidu.im.outapp.network.hichannel;

/**
 * Login states a session reports through IEvtCallback.notify.
 */
public enum LoginState_T {
    LS_UNLOGIN,
    LS_LOGGING,
    LS_LOGGEDIN,
    LS_RETRYING,
    LS_RETRYCOUNTING;

    public final int swigValue() {
        return ordinal();
    }

    public static LoginState_T swigToEnum(int swigValue) {
        // For example, 2 gives LS_LOGGEDIN; any value outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return values()[swigValue];
    }
}
