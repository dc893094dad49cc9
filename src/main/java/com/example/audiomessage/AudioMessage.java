/*
 * Wraps a native audio engine from a JNI library in a lazily built singleton that records
 * microphone audio into a WAV file and plays WAV files. Building it opens the device at 48000 Hz
 * mono and turns on processing, high-pass filtering and noise suppression. onDestroy undoes these
 * steps. Native code calls the static On* methods, which post messages to one shared Handler, so
 * file writes and play-end notifications run on that Handler's looper thread. Recording and
 * playback state, the output stream, the current path and the listener are static and shared by
 * every call.
 */
package com.example.audiomessage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.bdg.rehab.RehabApplication;
import com.baidu.bdg.rehab.utils.MethodUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Random;

public class AudioMessage {
    /**
     * Holds the latest packet copy. It is replaced on each packet, so every queued message keeps
     * its own array.
     */
    private static byte[] mByteArray;
    private Context mContext;
    private static boolean mIsRecording = false;
    private static boolean mIsPlaying = false;
    private static String mCurFilePath;
    public static native boolean CreateAudioTerm();
    public static native void ReleaseAudioTerm();
    public static native boolean OpenDeviceAudioTerm(int nSampleRate,int nChannel);
    public static native boolean CloseDeviceAudioTerm();
    public static native boolean OpenAudioInAudioTerm();
    public static native boolean CloseAudioInAudioTerm();
    public static native boolean ResetInAudioTerm();
    public static native boolean EnableAPMAudioTerm(boolean bEnable);
    public static native boolean StartPlayWavFileAudioTerm(String fileWavPathname,int times);
    public static native boolean StopPlayWavFileAudioTerm();
    public static native boolean EnableHPFinAPMAudioTerm(boolean bEnable);
    public static native boolean EnableNSinAPMAudioTerm(boolean bEnable);
    public static native int GetWavFileTimeLengthAudioTerm(String fileWavPathname,int times);
    native public void SetJniEnvForCallBack();
    public static native String stringFromJNI();
    static {
        System.loadLibrary("audiomessage-jni");
    }
    /**
     * Each init failure only shows a toast, so the instance exists even when the device did not
     * open.
     */
    private AudioMessage(){
        mContext = RehabApplication.getContext();
        init();
    }
    /**
     * Holder idiom: class initialisation builds M_INSTANCE once, on the first getInstance call.
     */
    private static class InstanceCreator{
        private static final AudioMessage M_INSTANCE = new AudioMessage();
    }
    public static AudioMessage getInstance(){
        return InstanceCreator.M_INSTANCE;
    }
    private void init(){
        SetJniEnvForCallBack();
        if(CreateAudioTerm() == false){
            MethodUtils.showToast("CreateAudioTerm失败",false);
        }
        // Sample rate 48000, channel count 1.
        if(OpenDeviceAudioTerm(48000,1) == false){
            MethodUtils.showToast("OpenDeviceAudioTerm失败",false);
        }
        if(EnableAPMAudioTerm(true) == false){
            MethodUtils.showToast("EnableAPMAudioTerm失败",false);
        }
        if(EnableHPFinAPMAudioTerm(true) == false){
            MethodUtils.showToast("EnableHPFinAPMAudioTerm失败",false);
        }
        if(EnableNSinAPMAudioTerm(true) == false){
            MethodUtils.showToast("EnableNSinAPMAudioTerm失败",false);
        }
    }
    /**
     * Runs init's steps in reverse. The singleton is never rebuilt afterwards.
     */
    public void onDestroy(){
        EnableAPMAudioTerm(false);
        CloseDeviceAudioTerm();
        ReleaseAudioTerm();
    }
    /**
     * Current recording stream. OnEndOfRecordData hands it to the handler, and the handler writes
     * packets into it.
     */
    static FileOutputStream mFout;
    /**
     * Accepts null. An IOException is printed, not thrown.
     */
    private static void closeStream(FileOutputStream fout){
        try {
            if(fout != null){
                fout.close();
            }
        }
        catch (IOException e){
            e.printStackTrace();
        }
    }
    /**
     * Truncates or creates path. If that fails, mFout stays null but capture can still start, and
     * the handler's null check skips every packet. If capture fails, the stream is closed and
     * mIsRecording stays false.
     */
    public void beginRecord(String path){
        if(mIsRecording == true){
            stopRecord();
        }
        closeStream(mFout);
        mFout = null;
        try {
            mFout = new FileOutputStream(path);
        }
        catch (FileNotFoundException e){
            e.printStackTrace();
            MethodUtils.showToast("录音文件创建失败",false);
        }
        if(OpenAudioInAudioTerm() == false){
            MethodUtils.showToast("开始录音失败",false);
            closeStream(mFout);
            mFout = null;
        }
        else{
            mIsRecording = true;
        }
    }
    /**
     * The || short-circuits, so reset is skipped when close fails. mIsRecording is cleared only
     * when both succeed.
     */
    public void stopRecord(){
        if(mIsRecording == true) {
            if (CloseAudioInAudioTerm() == false || ResetInAudioTerm() == false) {
                MethodUtils.showToast("停止失败",false);
            }
            else{
                mIsRecording = false;
            }
        }
    }
    /**
     * Stopping first fires the old listener with the old path before the new listener is stored.
     * The 1 is the times argument passed to native.
     */
    public void beginPlay(String path,OnPlayListener onPlayListener){
        if(mIsPlaying == true){
            stopPlay();
        }
        if(StartPlayWavFileAudioTerm(path,1) == false){
            MethodUtils.showToast("播放失败",false);
        }
        else{
            mIsPlaying = true;
            mCurFilePath = path;
            mOnPlayListener = onPlayListener;
        }
    }
    /**
     * The listener hears onPlayEnd both from a manual stop and from the native end-of-file
     * callback. mIsPlaying is cleared by a successful stop and by the end of the file.
     */
    public void stopPlay(){
        if(mIsPlaying == true) {
            if (StopPlayWavFileAudioTerm() == false) {
                MethodUtils.showToast("停止播放失败",false);
            }
            else{
                mIsPlaying = false;
                if(mOnPlayListener != null){
                    mOnPlayListener.onPlayEnd(mCurFilePath);
                }
            }
        }
    }
    public boolean isPlaying(String path){
        // The short-circuit keeps equals from running before any play has stored mCurFilePath.
        return (mIsPlaying == true && mCurFilePath.equals(path));
    }


    /**
     * Passes 1 as the times argument and returns the native value unchanged.
     */
    public int getWavFileTimeLength(String fileName) {
        return GetWavFileTimeLengthAudioTerm(fileName, 1);
    }


    // 由原生层回调，拷贝一段录音数据后交给主线程写入文件
    public static void OnSendPacket(byte[] buf,int len) {
        Message message = Message.obtain();
        message.what = TYPE_AUDIOTERM_ONSENDPACKET;
        message.arg1 = len;
        if(mByteArray != null){
            mByteArray = null;
        }
        // buf must hold at least len bytes, or the copy throws ArrayIndexOutOfBoundsException.
        mByteArray = new byte[len];
        for(int i = 0;i < len;i++){
            mByteArray[i] = buf[i];
        }
        message.obj = mByteArray;
        mHandler.sendMessage(message);
    }
    /**
     * Posting the message makes the listener run on the handler's thread, not the native caller's.
     */
    public static void OnEndOfPlayWavFile(){
        Message message = Message.obtain();
        message.what = TYPE_AUDIOTERM_ONENDOFPLAYWAVFILE;
        mHandler.sendMessage(message);
    }
    public static void OnEndOfRecordData() {
        Message message = Message.obtain();
        message.what = TYPE_AUDIOTERM_ONENDOFRECORDDATA;
        // Captures the stream current at callback time, so the handler closes that one even if
        // mFout changes later.
        message.obj = mFout;
        mHandler.sendMessage(message);
    }

    public interface OnPlayListener{
        void onPlayEnd(String path);
    }
    /**
     * A single listener shared by both play paths, replaced on each successful start.
     */
    private static OnPlayListener mOnPlayListener;


    /**
     * Values for Message.what, matched one by one in handleMessage.
     */
    static private final int TYPE_AUDIOTERM_ONSENDPACKET = 1001;
    static private final int TYPE_AUDIOTERM_ONENDOFPLAYWAVFILE = 1002;
    static private final int TYPE_AUDIOTERM_ONENDOFRECORDDATA = 1003;
    static private final int TYPE_AUDIOTERM_SPEAKENDRECV = 1004;

    /**
     * The no-argument Handler binds to the looper of the thread that first initialises the class.
     * That thread must have a Looper.
     */
    private static Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //写入录音数据
            if (msg.what == TYPE_AUDIOTERM_ONSENDPACKET) {
                try {
                    if(mFout != null){
                        mFout.write((byte[]) msg.obj);
                    }
                } catch(IOException e) {
                    e.printStackTrace();
                }
            } else if (msg.what == TYPE_AUDIOTERM_ONENDOFPLAYWAVFILE) {
                // The end of the file clears the flag without a native stop call. The listener
                // gets the path that just finished.
                mIsPlaying = false;
                if(mOnPlayListener != null){
                    mOnPlayListener.onPlayEnd(mCurFilePath);
                }
            } else if (msg.what == TYPE_AUDIOTERM_ONENDOFRECORDDATA){
                // The file is closed when native code signals the end of record data, not in
                // stopRecord.
                FileOutputStream fout = (FileOutputStream) msg.obj;
                closeStream(fout);
                // Only clears the state if no newer stream has replaced this one.
                if(mFout == fout){
                    mFout = null;
                    mIsRecording = false;
                }
            } else if (msg.what == TYPE_AUDIOTERM_SPEAKENDRECV) {
                Log.d("AudioMessage","speakendrecv");
            }
        }
    };
    //----------获取录音文件的路径----------
    public String getNewFilePath(String topicid){
        // getExternalCacheDir returns null when external storage is unavailable, and the getPath
        // call then throws NullPointerException.
        String path = mContext.getExternalCacheDir().getPath();
        path += "/audiomessage_patient";
        File newPathFile = new File(path);
        if(!newPathFile.exists()){//创建文件夹
            newPathFile.mkdirs();
        }
        while(true){
            Date date = new Date();
            Random radom = new Random(System.currentTimeMillis());
            StringBuilder stringBuilder = new StringBuilder(topicid);
            stringBuilder.append("_").append(date.getTime() / 1000).append("_").append(radom.nextInt()).append(".wav");
            String strName = stringBuilder.toString();
            if(!isFileExist(strName)){//文件不存在
                path += "/";
                path += strName;
                break;
            }
        }
        return path;
    }
    /**
     * Uses the same folder as getNewFilePath and joins the name with no existence check.
     */
    public String getFilePath(String name){
        String path = mContext.getExternalCacheDir().getPath();
        path += "/audiomessage_patient";
        File newPathFile = new File(path);
        if(!newPathFile.exists()){//创建文件夹
            newPathFile.mkdirs();
        }
        path += "/";
        path += name;
        return path;
    }
    /**
     * Does not create the folder. It returns false when the folder is missing.
     */
    public boolean isFileExist(String name){
        String path = mContext.getExternalCacheDir().getPath();
        path += "/audiomessage_patient/";
        path += name;
        File newPathFile = new File(path);
        return newPathFile.exists();
    }
    //----------获取录音文件的路径----------  end

    public String getVoicePath(String name){
        String path = mContext.getExternalCacheDir().getPath();
        path += "/baidu/imsdk/files";
        File newPathFile = new File(path);
        if(!newPathFile.exists()){//创建文件夹
            newPathFile.mkdirs();
        }
        path += "/";
        path += name;
        return path;
    }

    /**
     * Unlike isFileExist, it takes a full path. Null gives false.
     */
    public boolean isVoiceFileExist(String name){
        if(name == null){
            return false;
        }
        File newPathFile = new File(name);
        return newPathFile.exists();

    }

    /**
     * Shares the flag, path and listener with beginPlay, so starting either kind of play stops the
     * other.
     */
    public void beginVoicePlay(String path,OnPlayListener onPlayListener){
        if(mIsPlaying == true){
            stopVoicePlay();
        }
        if(StartPlayWavFileAudioTerm(path,1) == false){
            MethodUtils.showToast("播放失败",false);
        }
        else{
            mIsPlaying = true;
            mCurFilePath = path;
            mOnPlayListener = onPlayListener;
        }
    }
    /**
     * Same steps as stopPlay, over the same shared state.
     */
    public void stopVoicePlay(){
        if(mIsPlaying == true) {
            if (StopPlayWavFileAudioTerm() == false) {
                MethodUtils.showToast("停止播放失败",false);
            }
            else{
                mIsPlaying = false;
                if(mOnPlayListener != null){
                    mOnPlayListener.onPlayEnd(mCurFilePath);
                }
            }
        }
    }
    /**
     * Also true when the path was started through beginPlay, since the state is shared.
     */
    public boolean isVoicePlaying(String path){
        return (mIsPlaying == true && mCurFilePath.equals(path));
    }
}
