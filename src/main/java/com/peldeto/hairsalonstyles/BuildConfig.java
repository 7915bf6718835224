package com.peldeto.hairsalonstyles;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.peldeto.hairsalonstyles";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "inappGlobalGoogle";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.1.1";
  // Fields from product flavor: inappGlobalGoogle
  public static final String FLAVOR_channel = "google";
  public static final String FLAVOR_payment = "inapp";
  public static final String FLAVOR_region = "global";
}
