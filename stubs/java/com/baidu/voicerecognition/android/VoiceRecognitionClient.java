/*
 * Stand-in for the speech recognition SDK's client (not served by any registry; the microphone
 * is a device and the recognizer a remote engine). What the microphone "hears" is the system
 * property stub.microphone.text, read when a session starts: a test sets it with
 * System.setProperty("stub.microphone.text", "...") and clears it with System.clearProperty.
 * All statuses reach the listener on the main thread. startVoiceRecognition starts a session
 * (replacing any earlier one), returns 0 and, when something is heard, reports
 * STATUS_SPEECH_START. speakFinish reports STATUS_SPEECH_END, then STATUS_FINISH with the result
 * as a list of sentences, each a list of Candidate (the heard text, as is, is the one sentence);
 * when nothing was heard it reports onError(ERROR_NO_SPEECH, ERROR_NO_SPEECH) instead.
 * stopVoiceRecognition reports STATUS_USER_CANCELED.
 */
package com.baidu.voicerecognition.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceRecognitionClient {

    public static final String MICROPHONE_TEXT_PROPERTY = "stub.microphone.text";

    public static final int START_OK = 0;

    public static final int STATUS_SPEECH_START = 2;
    public static final int STATUS_SPEECH_END = 4;
    public static final int STATUS_FINISH = 5;
    public static final int STATUS_USER_CANCELED = 61440;

    public static final int ERROR_NO_SPEECH = 1;

    public interface VoiceClientStatusChangeListener {
        void onClientStatusChange(int status, Object obj);

        void onNetworkStatusChange(int status, Object obj);

        void onError(int errorType, int errorCode);
    }

    private static VoiceRecognitionClient sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mApiKey;
    private String mSecretKey;
    private VoiceClientStatusChangeListener mListener;
    private String mHeard;

    public static synchronized VoiceRecognitionClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VoiceRecognitionClient();
        }
        return sInstance;
    }

    public void setTokenApis(String apiKey, String secretKey) {
        mApiKey = apiKey;
        mSecretKey = secretKey;
    }

    public int startVoiceRecognition(VoiceClientStatusChangeListener listener, VoiceRecognitionConfig config) {
        mListener = listener;
        mHeard = System.getProperty(MICROPHONE_TEXT_PROPERTY);
        if (!TextUtils.isEmpty(mHeard)) {
            post(listener, STATUS_SPEECH_START, null);
        }
        return START_OK;
    }

    public void speakFinish() {
        final VoiceClientStatusChangeListener listener = mListener;
        if (listener == null) {
            return;
        }
        mListener = null;
        if (TextUtils.isEmpty(mHeard)) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NO_SPEECH, ERROR_NO_SPEECH);
                }
            });
            return;
        }
        List<Candidate> sentence = new ArrayList<Candidate>();
        sentence.add(new Candidate(mHeard));
        List<List<Candidate>> result = new ArrayList<List<Candidate>>();
        result.add(sentence);
        post(listener, STATUS_SPEECH_END, null);
        post(listener, STATUS_FINISH, result);
    }

    public void stopVoiceRecognition() {
        VoiceClientStatusChangeListener listener = mListener;
        if (listener == null) {
            return;
        }
        mListener = null;
        post(listener, STATUS_USER_CANCELED, null);
    }

    private void post(final VoiceClientStatusChangeListener listener, final int status, final Object obj) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onClientStatusChange(status, obj);
            }
        });
    }
}
