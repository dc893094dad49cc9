/*
 * Keeps medicine reminders in sync between the server, the local database and the system
 * AlarmManager. getMedicalNotifyList fetches reminders and turns each into a TimeMedicine. It then
 * cancels the alarms for the rows currently stored, replaces those rows, and registers an alarm
 * for each row read back. Each alarm is a broadcast PendingIntent to EatPillReceiver keyed by the
 * row id as request code, and cancelMedicalAlarm rebuilds the same intent shape to match and
 * cancel it.
 */
package com.baidu.bdg.rehab.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.baidu.bdg.rehab.RehabApplication;
import com.baidu.bdg.rehab.dao.MedicalNotifyData;
import com.baidu.bdg.rehab.db.DBProvider;
import com.baidu.bdg.rehab.db.TimeMedicine;
import com.baidu.bdg.rehab.network.NetworkCallbackListener;
import com.baidu.bdg.rehab.network.NetworkProvider;
import com.baidu.bdg.rehab.receiver.EatPillReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *
 * @description 医疗闹钟管理辅助类
 */
public class AlarmManagerHelper {

  public static final String ACTION_EAT_PILL = "com.baidu.bdg.rehab.ACTION_TIMER";
  /**
   * 注册各个闹钟
   * @param ctx
   * @param list
   */
  public static void registerTimerToSystem(Context ctx, List<TimeMedicine> list){
    if (null == list || list.size() == 0){
      return;
    }
    AlarmManager am = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
    for (int i = 0; i < list.size();i++){
      TimeMedicine mTimer = list.get(i);
      Intent intent = new Intent(ctx,EatPillReceiver.class);
      intent.setAction(ACTION_EAT_PILL);
      intent.putExtra("id",mTimer.id) ;
      intent.putExtra("content",mTimer.context);
      // With FLAG_UPDATE_CURRENT, a second registration with the same id reuses the existing
      // PendingIntent with the new extras, so the earlier alarm for that id is replaced rather
      // than doubled.
      PendingIntent sender = PendingIntent.getBroadcast(ctx, mTimer.id, intent, PendingIntent.FLAG_UPDATE_CURRENT);


      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHH");
      Date date = null;
      try {
        // A startDate that does not parse logs the error and skips only that alarm; a time already
        // past fires at once.
        date = dateFormat.parse(mTimer.startDate);
        am.set(AlarmManager.RTC_WAKEUP, date.getTime(), sender);
      } catch (ParseException e) {
        e.printStackTrace();
      }

    }
  }

  /**
   * 从服务器获取全部闹钟数据
   */
  public static void getMedicalNotifyList(){
    NetworkProvider.getMedsontificaton(new NetworkCallbackListener<MedicalNotifyData>() {
      @Override
      public void onSuccess(MedicalNotifyData objectKeyValue) {
        if(null == objectKeyValue || 0 != objectKeyValue.error){
          return;
        }
        List<MedicalNotifyData.Item> list = objectKeyValue.notifyList;
        if(null == list || list.size() <= 0){
          return;
        }
        int size = list.size();
        ArrayList<TimeMedicine> listMedicine = new ArrayList<TimeMedicine>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHH");
        for(int i = 0;i < size;i++){
          TimeMedicine mTimer = new TimeMedicine();
          String dateStr = list.get(i).date;
          // The server date is taken as seconds and scaled to milliseconds; formatting to
          // yyyyMMddHH drops minutes and seconds, so a reminder at 08:45 local time becomes an
          // alarm at 08:00.
          Date date = new Date( Long.parseLong(dateStr) * 1000) ;

          mTimer.startDate = dateFormat.format(date);

          mTimer.context = list.get(i).message;
          listMedicine.add(mTimer);
        }
        //注册闹钟前先删除初有的所有闹钟
        cancelMedicalAlarm(RehabApplication.getContext());
        DBProvider.getInstance().deleteAll(TimeMedicine.class);
        DBProvider.getInstance().addAll(listMedicine);

        // Registers the rows read back from the database rather than listMedicine, whose id fields
        // are never set here.
        List<TimeMedicine> objects = DBProvider.getInstance().getAllObjects(TimeMedicine.class);
        registerTimerToSystem(RehabApplication.getContext(),objects);
      }

      @Override
      public void onFailure(String s) {

      }
    },MedicalNotifyData.class);
  }

  /**
   * 取消所有医疗闹钟
   * @param mContext
   */
  public static void cancelMedicalAlarm(Context mContext){
    AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    List<TimeMedicine> list = DBProvider.getInstance().getAllObjects(TimeMedicine.class);
    if(null == list || list.size() == 0){
      return;
    }
    while (!list.isEmpty()){
      TimeMedicine mTimerInfo = list.remove(0);
      Intent intent = new Intent(mContext, EatPillReceiver.class);
      intent.setAction(ACTION_EAT_PILL);
      // Extras are not part of PendingIntent matching, so the same component, action and request
      // code are enough to find and cancel the alarm.
      PendingIntent sender = PendingIntent.getBroadcast(mContext, mTimerInfo.id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      am.cancel(sender);
    }
  }

}
