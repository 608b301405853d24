/*
 * Holds fixed build and branding values for one app flavor as compile-time constants: identifiers,
 * version numbers, flavor-specific keys and suffixes, theme colors, page addresses and feature
 * flags. The String and primitive fields are constant expressions, so Java copies their values
 * into every class that reads them, and a change takes effect only after those classes are
 * rebuilt.
 */
package com.peltelin.driver;

public final class AppConfig {
    public static final String APP_NAME = "示例出行";
    /**
     * Same number as BUILD_NUMBER in text form; nothing ties the two together, so edit both at
     * once.
     */
    public static final String BUILD_NUMBER_STR = "60380";
    public static final String BUILD_TIME = "2023.02.08_00:47:42";
    public static final String DRIVER_KEY = "driver_key";
    public static final String FLAVOR_NAME = "seventyfour";
    public static final String INTERNAL_PROJECT_KEY = "hhinternaldriverseventyfour";
    /**
     * All three suffixes embed FLAVOR_NAME in upper case, so they follow it by hand.
     */
    public static final String LC_ACTIVITY_SUFFIX = ".SEVENTYFOUR_LC";
    public static final String PACKAGE_NAME = "com.peltelin.huanghexing.driver";
    public static final String PROJECT_KEY = "hhmvpdriverseventyfour";
    /**
     * Text form of SDK_VERSION_CODE; keep both equal.
     */
    public static final String SDK_VERSION = "140172";
    public static final String SERVICE_CODE = "10001";
    public static final String VERSION_NAME = "1.20.0";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WL_ACTIVITY_SUFFIX = ".SEVENTYFOUR_WL";
    public static final String WLOG_FILE_SUFFIX = ".SEVENTYFOUR_WLOG";
    /**
     * BUSINESS_ID holds this same value as text.
     */
    public static final int APP_ID = 1238;
    public static final int BUILD_NUMBER = 60380;
    public static final int PORT = 8094;
    public static final int SDK_VERSION_CODE = 140172;
    public static final int VERSION_CODE = 339;
    public static final String BUILD_TYPE = "release";
    public static final String BUSINESS_ID = "1238";
    public static final String HELP_PAGE_URL = "https://cdn-v3.driver-platform.example/driver/static-res/1238/ag/2022-11-22/b7d1d75bfc29380690da3296400d8d83.html";
    /**
     * Both colors are in #RRGGBB form.
     */
    public static final String PRIMARY_COLOR = "#00913A";
    public static final String SECONDARY_COLOR = "#109E49";
    public static final String URL = "https://cdn-v3.driver-platform.example/driver/static-res/1238/ag/2022-11-22/ab31bcf9aa9a4eb3f676006866d62f8f.html";
    public static final String WEB_URL_1 = "https://cdn-v3.driver-platform.example/driver/static-res/1238/ag/2022-11-22/900c8f885766e42cf35f0eafe0fbb8f1.html";
    public static final boolean IS_MOCK = false;
    public static final boolean IS_PROD = false;
    public static final boolean LOG_ENABLED = false;
    public static final boolean TEST_MODE = false;
}
