/*
 * Stand-in for the speech recognition SDK's session settings (not served by any registry): it
 * keeps what the app sets; the stand-in recognizer plays no sounds and has one language model, and
 * whatever the parser parameters, its result is the heard text as is.
 */
package com.baidu.voicerecognition.android;

public class VoiceRecognitionConfig {

    private int mProp;
    private String mLanguage;
    private int mBeginSound;
    private int mEndSound;
    private String mParam;

    public void setProp(int prop) {
        mProp = prop;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public void setParam(String param) {
        mParam = param;
    }

    public void enableBeginSoundEffect(int rawResId) {
        mBeginSound = rawResId;
    }

    public void enableEndSoundEffect(int rawResId) {
        mEndSound = rawResId;
    }
}
