package com.cydator.sdk.speedgearlib.lib;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.cydator.sdk.speedgearlib.lib";
  public static final String BUILD_TYPE = "debug";
  public static final String VERSION_NAME = "2.1.4";
}
