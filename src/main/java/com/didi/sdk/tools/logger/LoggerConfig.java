/*
 * Fixed build settings for the logger package: channel and tag strings, flavor, version, and a
 * release build with DEBUG off. Being compile-time constants, they are inlined wherever they are
 * referenced.
 */
package com.didi.sdk.tools.logger;

public final class LoggerConfig {
    public static final String channelCode = "hh";
    public static final String PREFIX = "kf";
    public static final String tagSuffix = "kf";
    public static final String PACKAGE_NAME = "com.didi.sdk.tools.logger";
    public static final String FLAVOR = "kfArmAll";
    public static final String versionName = "1.0";
    public static final int VERSION_CODE = 1;
    public static final boolean DEBUG = false;
    public static final String ARM_TAG = "armAll";
    public static final String BUILD_TYPE = "release";
}
