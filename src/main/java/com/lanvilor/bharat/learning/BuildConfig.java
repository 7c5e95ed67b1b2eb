package com.lanvilor.bharat.learning;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.author.chetanbharat";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 6768;
  public static final String VERSION_NAME = "4.2.0";
}
