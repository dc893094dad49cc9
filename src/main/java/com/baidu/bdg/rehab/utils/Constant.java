/*
 * Collects fixed values: a guide key, two durations, two ratios, a speech-recognition parameter
 * and platform keys.
 */
package com.baidu.bdg.rehab.utils;

public class Constant {
  /**
   * V1.0.0 用于引导界面判断
   *
   */
  public static final String V_1_0_0_GUIDE = "v_1_0_0_guide";

  public static final int DEFAULT_DURATION_CLOSE_HEADER = 1000;
  public static final int DEFAULT_DURATION_CLOSE = 200;

  public static final float DEFAULT_RESISTANCE = 1.7f;
  public static final float DEFAULT_RATIO_HEADERHEIGHT_REFRESH = 1.1f;

  //语音识别参数
  public static final String ASR_PARAM = "{\"server\":\"context_parser\",\"domains\":[\"alarm-dl\"],"
      + "\"prev_domain\":\"alarm-dl\",\"prev_intent\":\"insert\",\"expected_params\":[],"
      + "\"inherit\":\"1\"}";

  // mobile platform key
  public static final String MTJ_APP_KEY = "YOUR_MTJ_APP_KEY";
  public static final String CRAB_APP_KEY = "YOUR_CRAB_APP_KEY";
}
