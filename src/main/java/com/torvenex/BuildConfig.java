package com.torvenex;

/**
 * Stands in for the BuildConfig class an Android Gradle build generates; values follow AndroidManifest.xml.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torvenex";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
