package com.lorbetro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorbetro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Anzhi";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "1.6.0";
}
