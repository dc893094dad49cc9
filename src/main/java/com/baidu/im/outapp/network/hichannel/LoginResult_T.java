/*
 * A wrapper around a native login result, held by its pointer. The channel key is kept in native
 * memory and read or written through accessors. ChannelManager sets the saved key before login,
 * and the session writes the key the server gave back into this same object.
 */
package com.baidu.im.outapp.network.hichannel;

/**
 * The outcome of a session's login: the channel key the server gave it.
 */
public class LoginResult_T {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected LoginResult_T(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(LoginResult_T obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public LoginResult_T() {
        this(sessionJNI.new_LoginResult_T(), true);
    }

    /**
     * Frees only owned memory, and at most once; after that the pointer is 0.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                sessionJNI.delete_LoginResult_T(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override
    protected void finalize() {
        delete();
    }

    public String getChannelkey() {
        return sessionJNI.LoginResult_T_channelkey_get(swigCPtr, this);
    }

    public void setChannelkey(String value) {
        sessionJNI.LoginResult_T_channelkey_set(swigCPtr, this, value);
    }
}
