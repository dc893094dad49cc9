/*
 * Translates schedule data between integer codes and the display strings held in Android string
 * resources: repeat periods, weekdays, days of the month, reminder recipients, countdown text and
 * the Calendar field to step by. Fixed periods use codes 0 to 4, while custom weekly periods are
 * bit masks with one bit per weekday, all at 16 or above, so isCustomPeriod can tell the two apart
 * by size alone. All state is static: init stores the Context and fills the weekday and period
 * lookup tables once, and it must run before any instance method that reads resources or those
 * tables. Callers reach the methods through getInstance.
 */
package com.baidu.bdg.rehab.util;

import android.content.Context;

import com.baidu.bdg.rehab.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ScheduleUtil {
	/**
	 * Private so that getInstance is the only way to obtain an object; the object itself holds no
	 * state.
	 */
	private ScheduleUtil(){};
	
	//申明一个静态的util类
	private static ScheduleUtil instance = null;
	
	/**
	 * Keeps the first Context passed to init, since later calls do not replace it. Every resource
	 * lookup in this class reads through it.
	 */
	private static Context mContext = null;
	
	//重复周期常量，只发生一次
	public static final int ONLY_ONCE_PERIOD    = 0;
	//重复周期常量，每年
	public static final int EVERY_YEAR_PERIOD   = 1;
	//重复周期常量，每月
	public static final int EVERY_MONTH_PERIOD  = 2;
	//重复周期常量，每周
	public static final int EVERY_WEEK_PERIOD   = 3;
	//重复周期常量，每日
	public static final int EVERY_DAY_PERIOD    = 4;
	
	//重复周期常量，自定义周期
	public static final int LEAST_CUSTOM_PERIOD       = 16;
	//重复周期常量，自定义周期
	public static final int SUNDAY_CUSTOM_PERIOD    = 16;
	// 星期一位于高4位
	public static final int MONDAY_CUSTOM_PERIOD    = 268435456;
	/**
	 * Each weekday owns one bit in its own hex digit, from Sunday at 0x10 up to Monday at
	 * 0x10000000, so days combine with OR and are tested with AND.
	 */
	public static final int TUESDAY_CUSTOM_PERIOD    = 16777216;
	public static final int WEDNESDAY_CUSTOM_PERIOD    = 1048576;
	public static final int THURSDAY_CUSTOM_PERIOD    = 65536;
	public static final int FRIDAY_CUSTOM_PERIOD    = 4096;
	public static final int SATURDAY_CUSTOM_PERIOD    = 256;
	/**
	 * Works out to 0x11111000, so any mask built from these values is at least 16 and never
	 * collides with the fixed codes 0 to 4.
	 */
	public static final int WORKDAY_CUSTOM_PERIOD    = MONDAY_CUSTOM_PERIOD | TUESDAY_CUSTOM_PERIOD | WEDNESDAY_CUSTOM_PERIOD | THURSDAY_CUSTOM_PERIOD | FRIDAY_CUSTOM_PERIOD;
	public static final int EVERYDAY_CUSTOM_PERIOD    = WORKDAY_CUSTOM_PERIOD | SATURDAY_CUSTOM_PERIOD | SUNDAY_CUSTOM_PERIOD;
	public static final int WEEKEND_CUSTOM_PERIOD    = SATURDAY_CUSTOM_PERIOD | SUNDAY_CUSTOM_PERIOD;

	//日历类型，公历
	public static final int SOLAR_CALENDAR  = 1;
	//日历类型，农历
	public static final int LUNAR_CALENDAR  = 2;
	
	/**
	 * Raw recipient values that getRemindTypeName turns into display text.
	 */
	public static final String REMIND_DOCTOR_ONLY = "doctorOnly";
	public static final String REMIND_PATIENT_ONLY = "patientOnly";
	public static final String REMIND_BOTH = "both";
	
	//日程提醒延时时间，用HashMap保存
	public static Map<String,List<Integer>> mDelayTimeTalbe = null;
	public static Map<String,List<Integer>> mAdvanceTimeTable = null;
	
	//日程重复周期中星期名称
	private static Map<String,Integer> mDayOfWeekTable = null;
	
	//重复周期库，Map保存
	private static Map<String,Integer> mPeriodTable = null;
	
	public static ScheduleUtil getInstance(){
		if(instance ==null){
			instance = new ScheduleUtil();
		}
		return instance;
	}
	
	/**
	 * Calling it again is harmless: the Context is set only while null, and each table is built
	 * only while null.
	 */
	public static void init(Context application){
		if(mContext==null)
			mContext = application;
	    makeTables();
	}

	/**
	 * Does nothing without a Context, so the tables stay null until init has been given one.
	 */
	private static void makeTables(){
		if(mContext!=null){
			if(mDayOfWeekTable == null)
			    makeDayOfWeekTable();
			if(mPeriodTable == null)
				makePeriodTable();
		}	
	}
	private static void makeDayOfWeekTable(){
		if(mDayOfWeekTable == null){
			mDayOfWeekTable = new HashMap<String,Integer>();
			mDayOfWeekTable.put(mContext.getResources().getString(R.string.monday), Calendar.MONDAY);
			mDayOfWeekTable.put(mContext.getResources().getString(R.string.tuesday), Calendar.TUESDAY);
			mDayOfWeekTable.put(mContext.getResources().getString(R.string.wednesday), Calendar.WEDNESDAY);
			mDayOfWeekTable.put(mContext.getResources().getString(R.string.thursday), Calendar.THURSDAY);
			mDayOfWeekTable.put(mContext.getResources().getString(R.string.friday), Calendar.FRIDAY);
			mDayOfWeekTable.put(mContext.getResources().getString(R.string.saturday), Calendar.SATURDAY);
			mDayOfWeekTable.put(mContext.getResources().getString(R.string.sunday), Calendar.SUNDAY);
		}
	}
	private static void makePeriodTable(){
		if(mPeriodTable==null){
			mPeriodTable = new HashMap<String,Integer>();
			mPeriodTable.put(mContext.getResources().getString(R.string.only_once), ONLY_ONCE_PERIOD);
			mPeriodTable.put(mContext.getResources().getString(R.string.every_day), EVERY_DAY_PERIOD);
			mPeriodTable.put(mContext.getResources().getString(R.string.every_week), EVERY_WEEK_PERIOD);
			mPeriodTable.put(mContext.getResources().getString(R.string.every_month), EVERY_MONTH_PERIOD);
			mPeriodTable.put(mContext.getResources().getString(R.string.every_year), EVERY_YEAR_PERIOD);
			// The generic custom label maps to 16, which is also the Sunday bit.
			mPeriodTable.put(mContext.getResources().getString(R.string.custom), LEAST_CUSTOM_PERIOD);
		}
	}

	public String getDayOfWeekName(Calendar calendar){
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		return getDayOfWeekName(dayOfWeek);
	}
	
	/**
	 * Searches the table in reverse by value; for a value outside 1 to 7 nothing matches and the
	 * empty string comes back.
	 */
	public String getDayOfWeekName(int dayOfWeek){
		String name = "";
		Set<String> keys = mDayOfWeekTable.keySet();
		for(String key:keys){
			if(mDayOfWeekTable.get(key).intValue()==dayOfWeek){
				name = key;
				break;
			}
		}
		return name;
	}
	
	public int getDayOfWeekValue(String dayOfWeekName){
		// Unboxes the result, so a name missing from the table throws NullPointerException.
		return mDayOfWeekTable.get(dayOfWeekName);
	}
	
	public String getDayOfMonthName(Calendar calendar){
		int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		return getDayOfMonthName(dayOfMonth);
	}
	
	public String getDayOfMonthName(int dayOfMonth){
		return 	mContext.getResources().getString(R.string.everymonth)+dayOfMonth+mContext.getResources().getString(R.string.day);
	}
	
	public int getDayOfMonthValue(String dayOfWeekName){
		// Drops two leading characters and one trailing character, which inverts getDayOfMonthName
		// only when the prefix resource has two characters and the suffix has one. For example,
		// "XY15Z" gives substring(2, 4), which is "15", which parses to 15.
		String value = dayOfWeekName.substring(2, dayOfWeekName.length()-1);
		return Integer.parseInt(value);
	}
	
	/**
	 * Each list holds the type at index 0 and the value at index 1. The first key whose pair
	 * matches wins, and the empty string comes back if none does.
	 */
	public String getDelayName(int type,int value){
		String name = "";
		Set<String> keys = mDelayTimeTalbe.keySet();
		for(String key:keys){
			List<Integer> val = mDelayTimeTalbe.get(key);
			if(val.get(0).intValue()==type&&val.get(1).intValue()==value){
				name = key;
				break;
			}
		}
		return name;
	}
	
	public List<Integer> getDelayTypeAndValue(String name){
		return mDelayTimeTalbe.get(name);
	}
	
	public int getPeriodType(String periodName) {
		try {
			// An unknown name gives null, and unboxing it throws NullPointerException. The catch
			// block then treats the name as a custom period, which is how the workday, weekend and
			// weekday-list labels get resolved.
			return mPeriodTable.get(periodName);
		} catch (Exception e) {
			return getCustomPeriodType(periodName);
		}
	}
	
	public Boolean isCustomPeriod(int periodType){
		// Any non-empty day mask qualifies because the smallest day bit is 16; negative values do
		// not.
		return (periodType >= LEAST_CUSTOM_PERIOD)?true:false;
	}
	
	/**
	 * The argument must be non-null because equals is called on it. Unrecognised values give the
	 * empty string.
	 */
	public String getRemindTypeName(final String remindTypeValue) {
		String remindTypeName = "";
		if (remindTypeValue.equals(REMIND_DOCTOR_ONLY)){
			remindTypeName = "仅提醒我";
		}
		else if (remindTypeValue.equals(REMIND_PATIENT_ONLY)){
			remindTypeName = "仅提醒患者";
		}
		else if (remindTypeValue.equals(REMIND_BOTH)){
			remindTypeName = "提醒患者和我";
		}
		return remindTypeName;
	}
	
	public String getPeriodName(int periodType) {
		String name = "";
		if(!isCustomPeriod(periodType)){
			Set<String> keys = mPeriodTable.keySet();
			for(String key:keys){
				// Integer against int unboxes, so this compares numbers, not references. A fixed
				// code that is not in the table, such as 5, leaves the name empty.
				if(mPeriodTable.get(key)==periodType){
					name = key;
					break;
				}
			}
		}else{
			// Every custom mask collapses to the one generic custom label; getCustomPeriodName
			// produces the detailed text.
			name = mContext.getResources().getString(R.string.custom);
		}
		return name;
	}
	
	/**
	 * Only once, daily and weekly have English names; monthly, yearly and custom codes give the
	 * empty string. getChinesePeriodName maps these three back.
	 */
	public String getEnglishPeriodName(int periodType) {
		String name = "";
		if(periodType==ONLY_ONCE_PERIOD){
			name = "once";
		}else if(periodType==EVERY_DAY_PERIOD){
			name = "daily";
		}else if(periodType==EVERY_WEEK_PERIOD){
			name = "weekly";
		}
		return name;
	}

	public String getChinesePeriodName(String englishName) {
		String name = "";
		if("once".equals(englishName)){
			name = mContext.getResources().getString(R.string.only_once);
		}else if("weekly".equals(englishName)){
			name = mContext.getResources().getString(R.string.every_week);
		}else if("daily".equals(englishName)){
			name = mContext.getResources().getString(R.string.every_day);
		}
		return name;
	}
	
	/**
	 * Preset labels are matched whole first. Anything else is read as the every-prefix followed by
	 * space-separated weekday names, the format getCustomPeriodName produces.
	 */
	public int getCustomPeriodType(String periodName){
		int type = 0;
		if (periodName.equals(mContext.getResources().getString(R.string.everyday))){
			return EVERYDAY_CUSTOM_PERIOD;
		}
		else if (periodName.equals(mContext.getResources().getString(R.string.workday))){
			return WORKDAY_CUSTOM_PERIOD;
		}
		else if (periodName.equals(mContext.getResources().getString(R.string.weekend))){
			return WEEKEND_CUSTOM_PERIOD;
		}
		else if (periodName.equals(mContext.getResources().getString(R.string.only_once))){
			return ONLY_ONCE_PERIOD;
		}
		// Assumes a one-character prefix, and an empty name throws here. Tokens that are not
		// weekday names are ignored, so a name with no matching token returns 0, the same code as
		// only once.
		String newPeriodName = periodName.substring(1).trim();  //去掉“每”字
		String[] s = newPeriodName.split(" ");
		for (int i = 0; i < s.length; i++) {
			if (s[i].equals(mContext.getResources().getString(R.string.monday))){
				// For example, Monday followed by Friday gives 0x10000000 | 0x1000 = 268439552.
				type |= MONDAY_CUSTOM_PERIOD;
			}
			else if (s[i].equals(mContext.getResources().getString(R.string.tuesday))){
				type |= TUESDAY_CUSTOM_PERIOD;
			}
			else if (s[i].equals(mContext.getResources().getString(R.string.wednesday))){
				type |= WEDNESDAY_CUSTOM_PERIOD;
			}
			else if (s[i].equals(mContext.getResources().getString(R.string.thursday))){
				type |= THURSDAY_CUSTOM_PERIOD;
			}
			else if (s[i].equals(mContext.getResources().getString(R.string.friday))){
				type |= FRIDAY_CUSTOM_PERIOD;
			}
			else if (s[i].equals(mContext.getResources().getString(R.string.saturday))){
				type |= SATURDAY_CUSTOM_PERIOD;
			}
			else if (s[i].equals(mContext.getResources().getString(R.string.sunday))){
				type |= SUNDAY_CUSTOM_PERIOD;
			}
		}
		return type;
	}
	
	public String getCustomPeriodName(int type){
		String periodName;
		// Presets are checked by exact equality, so a mask with an extra day falls through to the
		// listed form.
		if (type == ONLY_ONCE_PERIOD){
			periodName = mContext.getResources().getString(R.string.only_once);
		}
		else if (type == EVERYDAY_CUSTOM_PERIOD){
			periodName = mContext.getResources().getString(R.string.everyday);
		}
		else if (type == WORKDAY_CUSTOM_PERIOD){
			periodName = mContext.getResources().getString(R.string.workday);
		}
		else if (type == WEEKEND_CUSTOM_PERIOD){
			periodName = mContext.getResources().getString(R.string.weekend);
		}
		else{
			String divide = " ";
			StringBuffer sb = new StringBuffer();
			if ((type &  MONDAY_CUSTOM_PERIOD) == MONDAY_CUSTOM_PERIOD){
				sb.append(mContext.getResources().getString(R.string.monday) + divide);
			}
			 if ((type &  TUESDAY_CUSTOM_PERIOD) == TUESDAY_CUSTOM_PERIOD){
				sb.append(mContext.getResources().getString(R.string.tuesday) + divide);
			}
			 if ((type &  WEDNESDAY_CUSTOM_PERIOD) == WEDNESDAY_CUSTOM_PERIOD){
				sb.append(mContext.getResources().getString(R.string.wednesday) + divide);
			}
			 if ((type &  THURSDAY_CUSTOM_PERIOD) == THURSDAY_CUSTOM_PERIOD){
				sb.append(mContext.getResources().getString(R.string.thursday) + divide);
			}
			 if ((type &  FRIDAY_CUSTOM_PERIOD) == FRIDAY_CUSTOM_PERIOD){
				sb.append(mContext.getResources().getString(R.string.friday) + divide);
			}
			 if ((type &  SATURDAY_CUSTOM_PERIOD) == SATURDAY_CUSTOM_PERIOD){
				sb.append(mContext.getResources().getString(R.string.saturday) + divide);
			}
			 if ((type &  SUNDAY_CUSTOM_PERIOD) == SUNDAY_CUSTOM_PERIOD){
				sb.append(mContext.getResources().getString(R.string.sunday) + divide);
			}
			// Days appear from Monday to Sunday, and trim removes the trailing space. For example,
			// 0x10100000 becomes the every-prefix followed by the Monday and Wednesday names.
			periodName = mContext.getResources().getString(R.string.every) + sb.toString().trim();
		}
		return periodName;
	}
	
	private String getDateForEveryYear(Calendar calendar,int calendarType){
		// Resource text is concatenated around the MM and dd pattern letters, giving month and day
		// in two digits.
		String dateFormat = mContext.getResources().getString(R.string.everyyear)+"MM"+mContext.getResources().getString(R.string.MONTH)+"dd"+mContext.getResources().getString(R.string.day);
		SimpleDateFormat dateformat =new SimpleDateFormat(dateFormat);
		return dateformat.format(calendar.getTime());
	}
	
	/**
	 * 根据给定的重复类型和初始日期返回显示在UI列表中的时间信息
	 * @param period 给定的重复类型
	 * @param initDate 初始日期时间
	 * @return 返回日程中显示时间的字符串
	 */
	public String getDateByPeriodAndCalendar(int period,Calendar initDate,int calendarType){
		String date = "";
		// Fixed codes are tested before the custom check; the two ranges never overlap. A code
		// matching no branch gives the empty string.
		if(period==this.ONLY_ONCE_PERIOD){
			date = mContext.getResources().getString(R.string.only_once);
		}else if(period==this.EVERY_DAY_PERIOD){
			date = mContext.getResources().getString(R.string.everyday);
		}else if(period==this.EVERY_WEEK_PERIOD){
			date = this.getDayOfWeekName(initDate);
		}else if(period==this.EVERY_MONTH_PERIOD){
			date = this.getDayOfMonthName(initDate);
		}else if(period==this.EVERY_YEAR_PERIOD){
			date = getDateForEveryYear(initDate,calendarType);
		}else if(isCustomPeriod(period)){
			date = getCustomPeriodName(period);
		}
		return date;
	}
	
	/**
	 * 返回剩余时间字符串
     */
	public String getDateForCountdown(Calendar restTime){
		int h = restTime.get(Calendar.HOUR_OF_DAY);
		int m = restTime.get(Calendar.MINUTE);
		int s = restTime.get(Calendar.SECOND);
		String date = "";
		// Each unit is prepended, so the final order is hours, minutes, seconds, and any zero part
		// is left out. For example, 1:00:05 gives 1, the hour label, 5, the second label. An
		// all-zero time gives the empty string.
		if(s!=0){
			date = String.format("%d%s%s", s,mContext.getResources().getString(R.string.second),date);
		}
		if(m!=0){
			date = String.format("%d%s%s", m,mContext.getResources().getString(R.string.minute),date);
		}
		if(h!=0){
			date = String.format("%d%s%s",h,mContext.getResources().getString(R.string.hour),date);
		}
		return date;
	}

	/**
	 * 解析自定义周期为星期列表
	 * 
	 * @param period 自定义周期值
	 * @return 星期列表
	 */
	public List<Integer> parseCustomPeriod(int period) {
		List<Integer> dayOfWeekList = new ArrayList<Integer>();
		// Days are added in Calendar order, Sunday first, so WEEKEND_CUSTOM_PERIOD gives [SUNDAY,
		// SATURDAY], that is [1, 7].
		if ((period  & SUNDAY_CUSTOM_PERIOD) == SUNDAY_CUSTOM_PERIOD)
			dayOfWeekList.add(Calendar.SUNDAY);
		
		if ((period  & MONDAY_CUSTOM_PERIOD) == MONDAY_CUSTOM_PERIOD)
			dayOfWeekList.add(Calendar.MONDAY);
		
		if ((period  & TUESDAY_CUSTOM_PERIOD) == TUESDAY_CUSTOM_PERIOD)
			dayOfWeekList.add(Calendar.TUESDAY);
		
		if ((period  & WEDNESDAY_CUSTOM_PERIOD) == WEDNESDAY_CUSTOM_PERIOD)
			dayOfWeekList.add(Calendar.WEDNESDAY);
		
		if ((period  & THURSDAY_CUSTOM_PERIOD) == THURSDAY_CUSTOM_PERIOD)
			dayOfWeekList.add(Calendar.THURSDAY);
		
		if ((period  & FRIDAY_CUSTOM_PERIOD) == FRIDAY_CUSTOM_PERIOD)
			dayOfWeekList.add(Calendar.FRIDAY);
		
		if ((period  & SATURDAY_CUSTOM_PERIOD) == SATURDAY_CUSTOM_PERIOD)
			dayOfWeekList.add(Calendar.SATURDAY);
		
		return dayOfWeekList;
	}

	/**
	 * 返回重复类型对应的Calendar字段
	 * @param period 重复类型
	 */
	public int getCalendarField(int period){
		// ONLY_ONCE_PERIOD and any unknown code leave this at 0.
		int calendarField = 0;
		if(isCustomPeriod(period)){
			calendarField = Calendar.DAY_OF_WEEK;
		}else if(period==EVERY_DAY_PERIOD){
			calendarField = Calendar.DAY_OF_WEEK;
		}else if(period==EVERY_WEEK_PERIOD){
			calendarField = Calendar.WEEK_OF_MONTH;
		}else if(period==EVERY_MONTH_PERIOD){
			calendarField = Calendar.MONTH;
		}else if(period==EVERY_YEAR_PERIOD){
			calendarField = Calendar.YEAR;
		}
		return calendarField;
	}
	
	/**
	 * 判断重复日程偏移量
	 */
	public Boolean isNormalOffset(int offsetValue){
		return (offsetValue==0)?true:false;
	}
	public Boolean isAdvanceOffset(int offsetValue){
		// The sign decides: negative means advance, positive means delay, and zero counts as
		// normal.
		return ((offsetValue<0)||offsetValue==Integer.MIN_VALUE)?true:false;
	}
	public Boolean isDelayOffset(int offsetValue){
		return ((offsetValue>0)||offsetValue==Integer.MAX_VALUE)?true:false;
	}

	public Boolean isRepeatPeriod(int period) {
		// Any code other than 0 counts as repeating, including codes no branch elsewhere
		// recognises.
		return (period!=ONLY_ONCE_PERIOD)?true:false;
	}
	
}
