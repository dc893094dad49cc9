/*
 * Event callback wrapper that keeps its own native pointer beside the upcast base pointer held by
 * ICallback. Each notify or onError call passes that pointer and this instance to sessionJNI.
 */
package com.baidu.im.outapp.network.hichannel;

public class IEvtCallback extends ICallback{
    private long swigCPtr;

    protected IEvtCallback(long cPtr, boolean cMemoryOwn) {
        // The base class receives the pointer converted to its own type, while this class keeps
        // the original for its own calls.
        super(sessionJNI.IEvtCallback_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }
    
    protected static long getCPtr(IEvtCallback obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    public IEvtCallback(){
    	 this(sessionJNI.new_IEvtCallback(), true);
         sessionJNI.IEvtCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
    }
    
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
            	// This flag is the field inherited from ICallback, so clearing it here also stops
            	// super.delete from freeing the native object a second time.
            	swigCMemOwn = false;
                sessionJNI.delete_IEvtCallback(swigCPtr);
            }
            swigCPtr = 0;
        }
        // Runs even when this class's pointer is already zero, so the base pointer is cleared too.
        super.delete();
    }
    
    @Override
    protected void finalize() {
        delete();
    }

    protected void swigDirectorDisconnect() {
    	swigCMemOwn = false;
        delete();
    }
    
    public void swigReleaseOwnership() {
    	swigCMemOwn = false;
        sessionJNI.IEvtCallback_change_ownership(this, swigCPtr, false);
    }
    
    public void swigTakeOwnership() {
    	swigCMemOwn = true;
        sessionJNI.IEvtCallback_change_ownership(this, swigCPtr, true);
    }
    public void notify(byte [] evt, int evtlen, int flag) {
        sessionJNI.IEvtCallback_notify__SWIG_0(swigCPtr, this, evt, evtlen, flag);
    }

    public void notify(LoginState_T state, long userdata, LoginResult_T ret) {
        sessionJNI.IEvtCallback_notify__SWIG_1(swigCPtr, this, state.swigValue(), userdata, LoginResult_T.getCPtr(ret), ret);
    }
    public void onError(long qid, int errcode, byte [] reason, int reason_len) {
        sessionJNI.IEvtCallback_onError(swigCPtr, this, qid, errcode, reason, reason_len);
    }
}
