/*
 * Push-to-talk voice input on top of the inherited text input screen. Pressing the voice view
 * starts the shared recognition client with the config built in onCreate, and sliding the finger
 * up arms a cancel. Releasing either stops the client or calls speakFinish so it can return a
 * result. The listener appends recognized words to the inherited inputEditView and clears
 * mIsRecording after a delay. The touch handler and the listener share mIsRecording, and
 * mToBeCanceled is written on move and read on release.
 */
package com.baidu.bdg.rehab.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.Variables;
import com.baidu.bdg.rehab.voice.Config;
import com.baidu.voicerecognition.android.Candidate;
import com.baidu.voicerecognition.android.VoiceRecognitionClient;
import com.baidu.voicerecognition.android.VoiceRecognitionConfig;

import java.util.List;

public class VoiceInputActivity extends TextInputActivity {
    /**
     * Overlay shown only while the view is held; it holds the pulsing mic image and the cancel
     * hint text.
     */
    private View mRecordingPopup;

    private TextView flagTextView;

    private View voiceInputView;

    private ImageView mImgVoiceRecording;
    private TextView mTvVoiceRecording;

    /**
     * One client obtained through getInstance; its token keys are set once in onCreate and reused
     * for every press.
     */
    private VoiceRecognitionClient mASREngine;

    private boolean isRecognition = false;

    private int    currentVoiceType;
    /**
     * Built once in onCreate and passed unchanged to every startVoiceRecognition call.
     */
    private VoiceRecognitionConfig config;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        voiceInputView = findViewById(R.id.input_voice);
        voiceInputView.setVisibility(View.VISIBLE);
        flagTextView = (TextView) findViewById(R.id.input_flag_text);
        mRecordingPopup = findViewById(R.id.record_flag);
        mImgVoiceRecording = (ImageView) mRecordingPopup.findViewById(R.id.mic);
        mTvVoiceRecording =(TextView) mRecordingPopup.findViewById(R.id.txt_voice_progress);

        config = new VoiceRecognitionConfig();
        config.setProp(Config.CURRENT_PROP);
        config.setLanguage(Config.CURRENT_LANGUAGE);
        // Start and end sounds are attached only when the matching Config flags are true.
        if (Config.PLAY_START_SOUND) {
            config.enableBeginSoundEffect(R.raw.bdspeech_recognition_start);
        }
        if (Config.PLAY_END_SOUND) {
            config.enableEndSoundEffect(R.raw.bdspeech_speech_end);
        }
        mASREngine = VoiceRecognitionClient.getInstance(this);
        // Token keys must be in place before the first ACTION_DOWN starts recognition.
        mASREngine.setTokenApis(Variables.YuYinAppKey, Variables.YuYinAppSecret);
        voiceInputView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A press is ignored while a session is running. mIsRecording is cleared only
                    // on a cancelled release, when the engine fails to start, or 500 ms after the
                    // engine reports an end or an error.
                    if (!mIsRecording) {
                        mIsRecording = true;
                        mToBeCanceled = false;
                        flagTextView.setText("松开 结束");
                        // Raw screen Y is kept so ACTION_MOVE can measure upward travel from the
                        // press point.
                        mVoiceDownY = event.getRawY();
                        voiceInputView.setBackgroundResource(R.color.text_gray_color);
                        // Only status 0 is logged as a successful start; any other value clears
                        // mIsRecording at once, so the next press can try again.
                        int status = mASREngine.startVoiceRecognition(mListener, config);
                        if (status == 0) {
                            Log.d("voice_1", "启动成功");
                        } else {
                            Log.d("voice_2", "启动失败");
                            mIsRecording = false;
                        }
                        mRecordingPopup.setVisibility(View.VISIBLE);
                        // Pulses the mic between half and full opacity, reversing every 300 ms
                        // with no repeat limit, until ACTION_UP cancels it through mVoiceAnim.
                        ObjectAnimator anim = ObjectAnimator.ofFloat(mImgVoiceRecording, "alpha", 0.5f, 1f);
                        anim.setRepeatMode(ObjectAnimator.REVERSE);
                        anim.setRepeatCount(ObjectAnimator.INFINITE);
                        anim.setDuration(300);
                        anim.start();
                        mVoiceAnim = anim;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mVoiceAnim != null) {
                        mVoiceAnim.cancel();
                        mVoiceAnim = null;
                    }
                    // A cancelled release stops the client and frees the flag at once. Otherwise
                    // speakFinish ends the speech and the flag stays set until the listener calls
                    // finishVoiceInput.
                    if(mToBeCanceled){
                        mASREngine.stopVoiceRecognition();
                        mIsRecording = false;
                    }else {
                        mASREngine.speakFinish();
                    }

                    voiceInputView.setBackgroundResource(R.color.white);
                    mRecordingPopup.setVisibility(View.GONE);
                    flagTextView.setText("按住 输入");
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Compares raw Y against the press point. For example, a press at 900 and a
                    // move to 780 gives 120, which is over 100, so cancel is armed. Moving back to
                    // 850 gives 50 and disarms it.
                    if (mIsRecording) {
                        voiceInputView.setSelected(true);
                        if (mVoiceDownY - event.getRawY() > 100) {
                            mTvVoiceRecording.setText("松开取消");
                            mImgVoiceRecording.setImageResource(R.mipmap.voice_not_send);
                            mToBeCanceled = true;
                        } else {
                            mTvVoiceRecording.setText("上滑取消");
                            mImgVoiceRecording.setImageResource(R.mipmap.voice_recording);
                            mToBeCanceled = false;
                        }
                    }
                }
                // Consuming every event, ACTION_DOWN included, keeps the move and up events of the
                // gesture coming to this view.
                return true;
            }
        });
    }

    @Override
    protected void setTitle() {
        super.setTitle();
    }

    @Override
    protected void setRightView() {
        super.setRightView();
    }

    @Override
    protected void setLeftView() {
        super.setLeftView();
    }

    /**
     * One listener instance is passed to every startVoiceRecognition call.
     */
    private MyVoiceRecogListener mListener = new MyVoiceRecogListener();


    private boolean mIsRecording = false;
    /**
     * Reset to false on each accepted press, set by ACTION_MOVE, and read once on ACTION_UP.
     */
    private  boolean mToBeCanceled = false;
    private float mVoiceDownY = 0;
    private ObjectAnimator mVoiceAnim;


    public class MyVoiceRecogListener implements VoiceRecognitionClient.VoiceClientStatusChangeListener {
        @Override
        public void onClientStatusChange(int status, Object obj) {
            // Status 5 and 61440 free the session flag, and 5 also adds text. The other handled
            // codes only log.
            switch (status) {
                case 2:
                    Log.d("voice", "---检测到语音");

                    break;
                case 4:
                    Log.d("voice", "---已经检测到语音终点,等待网络返回");
                    break;
                case 5:
                    updateRecognitionResult(obj);
                    finishVoiceInput();
                    break;
                case 10:
                    Log.d("voice", "---多句模式会有部分结果(一个分句)返回");
                    break;
                case 11:
                    // Status 11 only logs when the payload is a byte array.
                    if (obj != null && obj instanceof byte[]) {
                        Log.d("voice", "---音频数据输出");
                    }
                    break;
                case 61440:
                    Log.d("voice", "---通知用户已取消");
                    finishVoiceInput();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onNetworkStatusChange(int status, Object obj) {
        }

        @Override
        public void onError(int errorType, int errorCode) {
            // An error frees the session flag the same way a result or a cancel does, then shows a
            // retry toast.
            finishVoiceInput();
            MethodUtils.showToast("语音识别错误，请重试", false);
        }
    }

    private void updateRecognitionResult(Object obj) {
        // The result is appended to whatever the edit view already holds; anything other than a
        // non-empty List is ignored.
        if (obj != null && obj instanceof List) {
            List results = (List) obj;
            if (results.size() > 0) {
                // When the first element is itself a List, each inner list is one sentence. For
                // example, with text "ab" and sentences [[x, y], [z]], the result is "ab" +
                // x.getWord() + z.getWord(). Null or empty sentences are skipped.
                if (results.get(0) instanceof List) {//多候选结果模式
                    List<List<Candidate>> sentences = (List<List<Candidate>>) obj;
                    StringBuffer sb = new StringBuffer(inputEditView.getText());
                    for (List<Candidate> candidates : sentences) {
                        //取第一个值（最可信的值）
                        if (candidates != null && candidates.size() > 0) {
                            sb.append(candidates.get(0).getWord());
                        }
                    }
                    Log.d("voice_print", sb.toString());
                    inputEditView.setText(sb.toString());
                } else { //单候选结果模式
                    // A flat list contributes only its first element, through its string form. For
                    // example, "ab" and ["hi", "ho"] give "abhi".
                    StringBuffer sb = new StringBuffer(inputEditView.getText());
                    sb.append(results.get(0));
                    Log.d("voice_print", sb.toString());
                    inputEditView.setText(sb.toString());
                }
            }
        }
    }

    /**
     * The Handler binds to the calling thread's Looper and clears mIsRecording 500 ms later. Until
     * then a new press on the voice view is ignored.
     */
    private void finishVoiceInput(){
        Handler  handler =  new  Handler();
        Runnable runnable  =   new  Runnable() {
            @Override
            public void run() {
                // handler自带方法实现定时器
                mIsRecording = false;
            }
        };
        handler.postDelayed(runnable, 500);
    }
}
