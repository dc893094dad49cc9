/*
 * Holds the server ip, port and channel in static fields filled once, lazily, by the first getter
 * call. The JSON source is config.txt outside PRODUCT, or the current environment's defaults. Each
 * getter checks configLoaded, calls loadConfig and only then sets the flag, so all three values
 * come from the same load.
 */
package com.baidu.im.frame.utils;

import android.text.TextUtils;

import com.baidu.im.config.ChannelType;
import com.baidu.im.config.ImEnvironment;
import com.baidu.im.outapp.AppEnvironment;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ConfigUtil {
	private static String ip;
	private static int port;
	private static ChannelType channel;
	private static boolean configLoaded=false;
	/**
	 * Outside the PRODUCT environment, a non-empty config.txt overrides the environment defaults.
	 * When it is missing or empty, the defaults are used and written to that file. JSON errors,
	 * including a missing key, are rethrown unchecked.
	 */
	public static void loadConfig(){
		try {
			String jsonString=null;
			if(ImEnvironment.current != AppEnvironment.PRODUCT) {
				jsonString=FileUtil2.readFile("config.txt");
			}
			JSONObject json;
			// In PRODUCT jsonString stays null, so this branch always takes the defaults there.
			if(TextUtils.isEmpty(jsonString)){
				json=createDefaultConfig();
			}else{
				json=(JSONObject)new JSONTokener(jsonString).nextValue();
			}
			
			ip = json.getString("ip");
			port = json.getInt("port");
			// ChannelType.valueOf throws IllegalArgumentException for an unknown name; that is not
			// a JSONException, so it escapes unwrapped and unlogged.
			channel = ChannelType.valueOf(json.getString("channel"));
		} catch (JSONException e) {
			Logger.error("ConfigUtil", e);		    			
        	throw new RuntimeException(e);
		}
	}
	
	public static String getIp() {
		if(!configLoaded){
			loadConfig();
			// The flag is set only after loadConfig returns, so a load that throws is retried on
			// the next getter call.
			configLoaded=true;
		}
		return ip;
	}
	
	private static JSONObject createDefaultConfig(){
		JSONObject json = new JSONObject();
		try {
			json.put("ip", ImEnvironment.current.getIp());
			json.put("port", ImEnvironment.current.getPort());
			json.put("channel", ImEnvironment.current.getChannel().name());
			if(ImEnvironment.current != AppEnvironment.PRODUCT) {
				FileUtil2.writeFile("config.txt",json.toString());	
			}
		} catch (JSONException e) {
			Logger.error("ConfigUtil", e);		    			
        	throw new RuntimeException(e);
		}
		return json;
	}
	
	public static ChannelType getChannel() {
		if(!configLoaded){
			loadConfig();
			configLoaded=true;
		}
		return channel;
	}

	public static int getPort() {
		if(!configLoaded){
			loadConfig();
			configLoaded=true;
		}
		return port;
	}
	

}
