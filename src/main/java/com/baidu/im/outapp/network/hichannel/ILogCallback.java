/*
 * A Java peer of a native log callback that holds the native object's pointer. The public
 * constructor allocates the native object and connects it to this instance, so calls from native
 * code reach these methods. delete frees the native memory once, and finalize calls it in case
 * delete was never called.
 */
package com.baidu.im.outapp.network.hichannel;

/**
 * Receives the HiCore library's log lines (UTF-8 bytes) at the levels HiCoreEnv.enableLog lets through.
 */
public class ILogCallback {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected ILogCallback(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * A null callback is passed to native code as 0.
     */
    protected static long getCPtr(ILogCallback obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public ILogCallback() {
        this(sessionJNI.new_ILogCallback(), true);
        sessionJNI.ILogCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

    public synchronized void delete() {
        // The pointer is set to 0, so a later delete or finalize frees nothing twice; memory is
        // freed only when this instance owns it.
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                sessionJNI.delete_ILogCallback(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override
    protected void finalize() {
        delete();
    }

    public void d(byte[] data, int len) {
    }

    public void e(byte[] data, int len) {
    }

    public void i(byte[] data, int len) {
    }

    public void w(byte[] data, int len) {
    }
}
