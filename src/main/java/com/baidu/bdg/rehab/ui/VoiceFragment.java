/*
 * Runs the voice reminder tab: it sets up a speech recognition client, turns a tap on the speak
 * button into a recognition session, and lists the stored reminders grouped by date. When a
 * session ends with a final result, the listener resets the button and hint, takes the best
 * recognised text from the result object and hands it to BaiduVoiceParser. A successful parse
 * reloads the list. The mIsRecognizing flag is shared between the button handler, the listener
 * callbacks and onDestroy, and finishRecognition is the single place that clears it.
 */
package com.baidu.bdg.rehab.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.adapter.ClockAdapter;
import com.baidu.bdg.rehab.data.Clock;
import com.baidu.bdg.rehab.data.GroupClock;
import com.baidu.bdg.rehab.db.DBProvider;
import com.baidu.bdg.rehab.parse.BaiduVoiceParser;
import com.baidu.bdg.rehab.ui.baseui.BaseFragment;
import com.baidu.bdg.rehab.utils.Constant;
import com.baidu.bdg.rehab.utils.MethodUtils;
import com.baidu.bdg.rehab.utils.Variables;
import com.baidu.bdg.rehab.voice.Config;
import com.baidu.voicerecognition.android.Candidate;
import com.baidu.voicerecognition.android.VoiceRecognitionClient;
import com.baidu.voicerecognition.android.VoiceRecognitionConfig;
import com.lidroid.xutils.db.table.DbModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice-reminder tab. The user says a reminder ("明天早上八点吃药"); the recognised text is
 * turned into a stored, scheduled Clock, and the coming reminders are listed by day.
 */
public class VoiceFragment extends BaseFragment {

    private ExpandableListView mListView;
    private View mNoClockView;
    private TextView mHintText;
    private TextView mSpeakButton;

    private VoiceRecognitionClient mASREngine;
    private VoiceRecognitionConfig mConfig;
    /**
     * True only between a start call that returned 0 and a result, cancel, error or destroy. While
     * it is true, the speak button ends the speech instead of starting a new session.
     */
    private boolean mIsRecognizing = false;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_voice, null);
        mListView = (ExpandableListView) rootView.findViewById(R.id.clock_listview);
        mNoClockView = rootView.findViewById(R.id.no_clock);
        mHintText = (TextView) rootView.findViewById(R.id.phase_verbal);

        // The config is built once per view creation and passed to every later
        // startVoiceRecognition call from the button.
        mConfig = new VoiceRecognitionConfig();
        mConfig.setProp(Config.CURRENT_PROP);
        mConfig.setLanguage(Config.CURRENT_LANGUAGE);
        // The reminder parser answers with the {"json_res": ...} document BaiduVoiceParser reads.
        mConfig.setParam(Constant.ASR_PARAM);
        if (Config.PLAY_START_SOUND) {
            mConfig.enableBeginSoundEffect(R.raw.bdspeech_recognition_start);
        }
        if (Config.PLAY_END_SOUND) {
            mConfig.enableEndSoundEffect(R.raw.bdspeech_speech_end);
        }
        mASREngine = VoiceRecognitionClient.getInstance(getActivity());
        mASREngine.setTokenApis(Variables.YuYinAppKey, Variables.YuYinAppSecret);

        // A first tap starts listening; a second one ends the speech early, otherwise the engine
        // ends it when the user stops talking.
        mSpeakButton = (TextView) rootView.findViewById(R.id.iv_remind_speech);
        mSpeakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsRecognizing) {
                    mASREngine.speakFinish();
                } else if (mASREngine.startVoiceRecognition(mListener, mConfig) == 0) {
                    mIsRecognizing = true;
                    mHintText.setText("正在聆听…");
                    mSpeakButton.setText("说完了");
                } else {
                    MethodUtils.showToast("语音识别启动失败", false);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reread from the database on every resume, so it shows whatever clocks are
        // stored at that moment.
        loadClocks();
    }

    @Override
    public void onDestroy() {
        // A session still running is stopped and the flag and texts are reset before the fragment
        // goes away.
        if (mIsRecognizing) {
            mASREngine.stopVoiceRecognition();
            finishRecognition();
        }
        super.onDestroy();
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        mTitle.setText("语音提醒");
    }

    /**
     * "语音输入" opens the dictation screen.
     */
    @Override
    protected void setRightView() {
        super.setRightView();
        mRightTextView.setText("语音输入");
        mRightTextView.setVisibility(View.VISIBLE);
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VoiceInputActivity.class)
                        .putExtra(TextInputActivity.EXTRA_TITLE, "语音输入"));
            }
        });
    }

    /**
     * Lists the reminders still to come, one group per day.
     */
    private void loadClocks() {
        // Builds one GroupClock per date row returned by DBProvider, carrying the date, the week
        // label, the clock count and the clocks themselves.
        List<GroupClock> groups = new ArrayList<GroupClock>();
        List<DbModel> models = DBProvider.getInstance().getModels(Clock.class, "date");
        // A null result from getModels yields an empty group list, which shows the no-clock
        // placeholder.
        if (models != null) {
            for (DbModel model : models) {
                String date = model.getString("date");
                List<Clock> clocks = DBProvider.getInstance().getClocks(Clock.class, "time", date);
                // Dates whose clock query returns null or nothing are skipped, so no empty day
                // group is shown.
                if (clocks != null && clocks.size() > 0) {
                    groups.add(new GroupClock(date, model.getString("week"), clocks.size(), clocks));
                }
            }
        }
        ClockAdapter adapter = new ClockAdapter(getActivity());
        adapter.setData(groups);
        mListView.setAdapter(adapter);
        // A new adapter starts with every group collapsed, so each group is expanded after
        // setAdapter.
        for (int i = 0; i < groups.size(); i++) {
            mListView.expandGroup(i);
        }
        mNoClockView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the hint and button to the idle state. The result, cancel and error callbacks call
     * it, and so does onDestroy when a session is active.
     */
    private void finishRecognition() {
        mIsRecognizing = false;
        mHintText.setText(R.string.voice_remind_hint);
        mSpeakButton.setText("说出提醒");
    }

    /**
     * The best candidate of the first sentence, or the first result as text.
     */
    private String firstResult(Object obj) {
        // Accepts two result shapes. For a list whose first item is itself a list, such as [[c1,
        // c2]], it returns c1.getWord(); an empty inner list gives null. For a flat list such as
        // ["abc"] it returns "abc". An empty list, or anything that is not a List, gives null.
        if (obj instanceof List && ((List) obj).size() > 0) {
            Object first = ((List) obj).get(0);
            if (first instanceof List) {
                List<Candidate> candidates = (List<Candidate>) first;
                return candidates.size() > 0 ? candidates.get(0).getWord() : null;
            }
            return String.valueOf(first);
        }
        return null;
    }

    private void addReminder(Object obj) {
        String result = firstResult(obj);
        // A missing result counts as ERRO, so the user is asked to repeat the reminder. A parser
        // code that is neither SUCCESS nor ERRO shows no toast and does not reload the list.
        int parsed = result == null ? BaiduVoiceParser.ERRO
                : new BaiduVoiceParser().parser(getActivity(), result);
        if (parsed == BaiduVoiceParser.SUCCESS) {
            MethodUtils.showToast("提醒已添加", false);
            loadClocks();
        } else if (parsed == BaiduVoiceParser.ERRO) {
            MethodUtils.showToast("没有听懂这条提醒，请再说一次", false);
        }
    }

    private VoiceRecognitionClient.VoiceClientStatusChangeListener mListener =
            new VoiceRecognitionClient.VoiceClientStatusChangeListener() {
                @Override
                public void onClientStatusChange(int status, Object obj) {
                    // 5: the final result; 61440: the user cancelled.
                    if (status == 5) {
                        // The button is reset before parsing, so the tab is idle again even while
                        // the reminder is being saved and the list reloaded.
                        finishRecognition();
                        addReminder(obj);
                    } else if (status == 61440) {
                        finishRecognition();
                    }
                }

                @Override
                public void onNetworkStatusChange(int status, Object obj) {
                }

                @Override
                public void onError(int errorType, int errorCode) {
                    // An error also ends the session, so the flag is cleared and the next tap
                    // starts recognition again.
                    finishRecognition();
                    MethodUtils.showToast("语音识别错误，请重试", false);
                }
            };
}
