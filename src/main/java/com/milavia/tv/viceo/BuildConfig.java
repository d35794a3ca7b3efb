package com.milavia.tv.viceo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.milavia.tv.viceo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "2772";
  public static final int VERSION_CODE = 142;
  public static final String VERSION_NAME = "1.7.4.2";
}
