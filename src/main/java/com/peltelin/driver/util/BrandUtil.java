/*
 * Static helpers that pass platform, brand-name and service-id lookups through to the app config
 * held by ConfigService, and hand back fixed brand strings from BrandConstants.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.ConfigService;

/**
 * 品牌定制工具类
 */
public final class BrandUtil {

    /**
     * The private constructor blocks instantiation, so every member is reached statically.
     */
    private BrandUtil() {
    }

    public static String getPlatform() {
        return ConfigService.getInstance().getAppConfig().getPlatform();
    }

    public static String getMiuiBrand() {
        return BrandConstants.MIUI_BRAND;
    }

    public static String getQikuBrand() {
        return BrandConstants.QIKU_BRAND;
    }

    public static String getEmuiBrand() {
        return BrandConstants.EMUI_BRAND;
    }

    public static String getFlymeBrand() {
        return BrandConstants.FLYME_BRAND;
    }

    public static String getSmartisanBrand() {
        return BrandConstants.SMARTISAN_BRAND;
    }

    public static String getBrandName(String brandName) {
        return ConfigService.getInstance().getAppConfig().getBrandName(brandName);
    }

    /**
     * Get service id
     */
    public static int getServiceId() {
        return ConfigService.getInstance().getAppConfig().getServiceId();
    }

    /**
     * Get Host
     */
    public static String getHost() {
        // Returns a fixed literal instead of reading the app config, so changing the host means
        // editing this line.
        return "203.0.113.3";
    }
}
