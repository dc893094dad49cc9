/*
 * Base callback wrapper around a native object that is linked back to this Java instance at
 * construction, so native code can call into it. The ownership flag decides whether delete frees
 * the native side. The release and take methods flip that flag and tell native code about the
 * change.
 */
package com.baidu.im.outapp.network.hichannel;

public class ICallback {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected ICallback(long cPtr, boolean cMemoryOwn) {
        	swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ICallback obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
    public ICallback() {
        this(sessionJNI.new_ICallback(), true);
        sessionJNI.ICallback_director_connect(this, swigCPtr, swigCMemOwn, true);
    }
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
            	swigCMemOwn = false;
                sessionJNI.delete_ICallback(swigCPtr);
            }
            swigCPtr = 0;
        }
    }
    @Override
    protected void finalize() {
        delete();
    }
    /**
     * Clears ownership before delete, so the native object is not freed from this side.
     */
    protected void swigDirectorDisconnect() {
    	swigCMemOwn = false;
        delete();
    }
    public void swigReleaseOwnership() {
    	swigCMemOwn = false;
        sessionJNI.ICallback_change_ownership(this, swigCPtr, false);
    }
    public void swigTakeOwnership() {
    	swigCMemOwn = true;
        sessionJNI.ICallback_change_ownership(this, swigCPtr, true);
    }

}
