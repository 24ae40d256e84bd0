package com.pelnera.girlsfrontline.en;

/**
 * 构建配置。
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelnera.girlsfrontline.en";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 430;
  public static final String VERSION_NAME = "3.0500_430";
}
