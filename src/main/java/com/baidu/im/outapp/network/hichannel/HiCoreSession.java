package com.baidu.im.outapp.network.hichannel;

/**
 * One channel session of the HiCore library, made by HiCoreEnv.createSession: it logs in to the IM server
 * and carries frames both ways, reporting to its IEvtCallback.
 */
public class HiCoreSession {
	    private long swigCPtr;
	    protected boolean swigCMemOwn;

	    protected HiCoreSession(long cPtr, boolean cMemoryOwn) {
	    	swigCMemOwn = cMemoryOwn;
	        swigCPtr = cPtr;
	    }

	    protected static long getCPtr(HiCoreSession obj) {
	        return (obj == null) ? 0 : obj.swigCPtr;
	    }

	    public void setEvtCallback(IEvtCallback callback) {
	    	sessionJNI.HiCoreSession_setEvtCallback(swigCPtr, this, IEvtCallback.getCPtr(callback), callback);
	    }

	    /**
	     * Starts logging in to ip:port with the channel key the result holds; the outcome comes to the
	     * callback as a login state, with the key the server gave written into the result.
	     */
	    public boolean login(String ip, int port, LoginResult_T result) {
	    	return sessionJNI.HiCoreSession_login(swigCPtr, this, ip, port, LoginResult_T.getCPtr(result), result);
	    }

	    /** Sends one frame; returns its request id, or -1 when it can't go out (then onError tells why). */
	    public long send(byte[] data, int len, int priority) {
	    	return sessionJNI.HiCoreSession_send(swigCPtr, this, data, len, priority);
	    }

	    public void logout() {
	    	sessionJNI.HiCoreSession_logout(swigCPtr, this);
	    }
}
