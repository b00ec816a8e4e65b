package com.zendevia.livestream;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zendevia.livestream";
  public static final String BUILD_TYPE = "release";
  public static final String LIVESTREAM_SDK_VERSION = "6.30.1";
}
