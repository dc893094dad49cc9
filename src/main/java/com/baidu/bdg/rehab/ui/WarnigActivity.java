/*
 * Full-screen alarm shown over the lock screen for the clock whose id arrives in the intent. The
 * clock is loaded from DBProvider, and the screen finishes at once if none is found. Otherwise it
 * shows the event text, loops the default ringtone, starts vibrating, stores an AlarmedClock copy
 * and calls ClockMgr.updateAllClock. Sound and vibration stop on the close button, on any key
 * press, or when the Timer task fires. That task posts to the Handler so closeMusicAndMotion runs
 * on the main thread.
 */
package com.baidu.bdg.rehab.ui;

import android.app.Activity;
import android.app.Service;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.bdg.rehab.R;
import com.baidu.bdg.rehab.data.AlarmedClock;
import com.baidu.bdg.rehab.data.Clock;
import com.baidu.bdg.rehab.db.DBProvider;
import com.baidu.bdg.rehab.util.ClockMgr;

import java.util.Timer;
import java.util.TimerTask;

public class WarnigActivity extends Activity {
    private TextView mWarning;
    private TextView mClose;
    private MediaPlayer mMediaPlayer;

    private Vibrator vibrator = null;
    private AudioManager audioManager = null;
    private int currentVolume = 0;
    private int maxVolume = 0;

    /**
     * Runs task once on its own background thread; cancelled in onDestroy.
     */
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * Created during activity construction on the main thread, so message 1 from the timer thread
     * is handled there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                closeMusicAndMotion();
            }
        }
    };

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_warning);
        // 解决在锁屏、home键、后台的情况下依然能够显示
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // A missing extra yields -1, which goes to the lookup like any other id.
        int clockId = getIntent()
                .getIntExtra("intent_extra_alarm_id", -1);

        Clock clock = (Clock) DBProvider.getInstance().getObjectById(Clock.class, clockId);
        // Without a clock, nothing plays or vibrates and no record is saved.
        if (clock == null) {
            finish();
            return;
        }
        mWarning = (TextView) findViewById(R.id.clock_warning);
        mWarning.setText(clock.event);
        mClose = (TextView) findViewById(R.id.clock_close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMusicAndMotion();
                finish();
            }
        });
        initData();
        startAlarm();
        saveAlarmedClock(clock);
        ClockMgr.getInstance().updateAllClock();
    }

    private void saveAlarmedClock(Clock clock) {
        // Copies the clock's fields into a new record flagged as alarmed, so each display adds one
        // history row.
        AlarmedClock alarmedClock = new AlarmedClock();
        alarmedClock.date = clock.date;
        alarmedClock.alarmTime = clock.alarmTime;
        alarmedClock.event = clock.event;
        alarmedClock.createTime = clock.createTime;
        alarmedClock.isAlarmed = true;
        alarmedClock.period = clock.period;
        alarmedClock.time = clock.time;
        alarmedClock.week = clock.week;
        DBProvider.getInstance().add(alarmedClock);
    }

    private void startAlarm() {
        // MediaPlayer.create 返回的播放器已处于准备好状态
        mMediaPlayer = MediaPlayer.create(this, getSystemDefultRingtoneUri());
        // MediaPlayer.create returns null when it cannot create the player, and the alarm then
        // only vibrates.
        if (mMediaPlayer == null) {
            return;
        }
        try {
            // Looping keeps the ringtone playing until closeMusicAndMotion stops it.
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private Uri getSystemDefultRingtoneUri() {
        return RingtoneManager.getActualDefaultRingtoneUri(this,
                RingtoneManager.TYPE_RINGTONE);
    }

    private void initData() {
        // 获取系统震动服务
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

        // 按模式震动，从下标2开始重复
        vibrator.vibrate(new long[]{100, 400, 100, 400}, 2);
        // 1分钟后自动关闭铃声和震动
        timer.schedule(task, 1 * 60 * 1000);
    }

    //关闭铃声和震动
    private void closeMusicAndMotion() {
        // Clearing mMediaPlayer makes later calls from the button, a key or the timer skip the
        // stop and release.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        vibrator.cancel();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        // Drops a close message the timer may already have posted, so it is not handled after
        // destroy.
        handler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key silences the alarm before default key handling continues.
        closeMusicAndMotion();
        return super.onKeyDown(keyCode, event);
    }
}
