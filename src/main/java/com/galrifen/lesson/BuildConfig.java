package com.galrifen.lesson;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galrifen.lesson";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "3.3";
  public static final String FLURRY_KEY = "YOUR_FLURRY_API_KEY";
  public static final String IRONSOURCE_APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
  public static final String PP_URL = "http://apps.example/privacy_policy.html";
  public static final String REMOTE_CONF_URL = "https://config.example/lessontip/lessontip-1.0.bs";
  public static final String SKU_PRO_INAPP = "lesson_tips_pro_upgrade";
}
