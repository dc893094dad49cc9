/*
 * Wraps a native environment object held as a raw pointer and forwards each call to sessionJNI
 * with that pointer and this instance. The environment is set up with initEnv, creates and
 * destroys sessions, and takes log settings. delete frees the native object at most once, and only
 * when this wrapper owns it.
 */
package com.baidu.im.outapp.network.hichannel;

public class HiCoreEnv {
	    private long swigCPtr;
	    protected boolean swigCMemOwn;

	    protected HiCoreEnv(long cPtr, boolean cMemoryOwn) {
	    	swigCMemOwn = cMemoryOwn;
	        swigCPtr = cPtr;
	    }

	    protected static long getCPtr(HiCoreEnv obj) {
	        return (obj == null) ? 0 : obj.swigCPtr;
	    }
	    
	    public HiCoreEnv() {
	    	this(sessionJNI.new_HiCoreEnv(), true);
	    }

	    public synchronized void delete() {
	        if (swigCPtr != 0) {
	            if (swigCMemOwn) {
	            	swigCMemOwn = false;
	                sessionJNI.delete_HiCoreEnv(swigCPtr);
	            }
	            swigCPtr = 0;
	        }
	    }

	    @Override
	    protected void finalize() {
	        delete();
	    }

	    public boolean initEnv(String cfile) {
	        return sessionJNI.HiCoreEnv_initEnv(swigCPtr, this, cfile);
	    }
	    
	    public boolean deinitEnv() {
	        return sessionJNI.HiCoreEnv_deinitEnv(swigCPtr, this);
	    }
	    
	    public HiCoreSession createSession(String sessName){
	    	long p = sessionJNI.HiCoreEnv_createSession(swigCPtr, this, sessName); 
	    	// A zero pointer from native code means no session was created. The returned wrapper
	    	// does not own its native memory, so it must be released through destroySession.
	    	if(p == 0) return null;
	    	return new HiCoreSession(p, false); 
	    }
	    
	    public void destroySession(HiCoreSession sess){
	    	sessionJNI.HiCoreEnv_destroySession(swigCPtr, this, HiCoreSession.getCPtr(sess), sess);
	    }
	    
	    public void enableLog(int loglevel){
	    	sessionJNI.HiCoreEnv_enableLog(swigCPtr, this, loglevel);
	    }
	    public void set_log_callback(ILogCallback callback){
	    	 sessionJNI.HiCoreEnv_set_log_callback(swigCPtr, this, ILogCallback.getCPtr(callback), callback);
	    }
}
