package com.ralvaro.anganglicai;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralvaro.anganglicai";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "PP";
  public static final int VERSION_CODE = 177;
  public static final String VERSION_NAME = "1.7.7";
  public static final boolean LOG_DEBUG = false;
}
