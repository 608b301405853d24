/*
 * Singleton giving the app's ids, names, version and colours from com.peltelin.driver.AppConfig
 * constants, and its package and debug flag from the application context. Several getters only
 * forward to others: APP_ID backs both the app id and the access key id, and BUSINESS_ID backs
 * both the biz type and the company id.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;

import com.peltelin.driver.AppConfig;

/**
 * The app's identity and look, from AppConfig and the installed package.
 */
public final class AppInfoService {
    private static final AppInfoService INSTANCE = new AppInfoService();

    private AppInfoService() {
    }

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return ContextProviderService.getInstance().getAppContext();
    }

    public int getAppId() {
        return AppConfig.APP_ID;
    }

    public boolean isDebuggable() {
        // Tests the FLAG_DEBUGGABLE bit of the installed package; ContextProviderService.init must
        // have run first.
        return (context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isDebug() {
        return isDebuggable();
    }

    public int getBizType() {
        // Throws NumberFormatException when BUSINESS_ID is not a decimal integer.
        return Integer.parseInt(AppConfig.BUSINESS_ID);
    }

    public int getPlatformType() {
        return getBizType();
    }

    public int getAccessKeyId() {
        return AppConfig.APP_ID;
    }

    public String getCompanyId() {
        return AppConfig.BUSINESS_ID;
    }

    public String getAppMarketChannel() {
        return AppConfig.FLAVOR_NAME;
    }

    public String getTargetPackage() {
        return context().getPackageName();
    }

    public String getAppName() {
        return AppConfig.APP_NAME;
    }

    public String getVersionName() {
        return AppConfig.VERSION_NAME;
    }

    public int getHighlightColor() {
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        return Color.parseColor(AppConfig.PRIMARY_COLOR);
    }

    public int getTextCursorColor() {
        return getHighlightColor();
    }

    /** Colour of the highlighted parts of a formatted text. */
    public int getTextFormat() {
        return getHighlightColor();
    }
}
