package com.aldavia.compression;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.aldavia.compression";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "1.1.2";
  public static final String DEFAULT_IP = "http://203.0.113.10:8001";
}
