/*
 * Process-wide mutable voice settings: a dialect code, a numeric model setting, and flags for
 * start and end tones, dialog tips and volume display.
 */
package com.baidu.bdg.rehab.voice;

public class Config {
	public static String CURRENT_LANGUAGE = "cmn-Hans-CN";						//语言方言
	public static int CURRENT_PROP = 20000;										//语言模型
	
	public static boolean PLAY_START_SOUND = true; 							//是否播放开始提示音  
	public static boolean PLAY_END_SOUND = true; 							//是否播放结束提示音
	 
	public static boolean DIALOG_TIPS_SOUND = true; 								//是否有提示音
	public static boolean SHOW_VOL = true; 									//是否显示音量	  
}
