package com.normevo.ccreakta;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.normevo.ccreakta";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.33";
  public static final int VERSION_CODE = 34;
}
