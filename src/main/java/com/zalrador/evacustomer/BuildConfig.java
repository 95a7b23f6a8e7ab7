package com.zalrador.evacustomer;

/**
 * Build constants, as the build would generate them for the release build of versionCode 176
 * (src/main/AndroidManifest.xml).
 */
public final class BuildConfig {
  public static final boolean DEBUG_BUILD = false;
  public static final int VERSION_CODE = 176;
}
