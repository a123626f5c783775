package com.ralleren.yyxxmix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralleren.yyxxmix";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yyxxmix64";
  public static final int VERSION_CODE = 695;
  public static final String VERSION_NAME = "2.7.1";
}
