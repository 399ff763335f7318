package com.zenroro.beautify;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zenroro.beautify";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appchinabeautify";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.3";
}
