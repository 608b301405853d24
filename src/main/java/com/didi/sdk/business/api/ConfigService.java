package com.didi.sdk.business.api;

import com.didi.sdk.business.view.R;

/**
 * The app's configuration: settings the business screens read.
 */
public final class ConfigService {
    private static final ConfigService INSTANCE = new ConfigService();

    private final ServerConfig serverConfig = new ServerConfig();
    private final AppConfig appConfig = new AppConfig();

    private ConfigService() {
    }

    public static ConfigService getInstance() {
        return INSTANCE;
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    /** The brand this build is made for, from com.peltelin.driver.AppConfig. */
    public static final class AppConfig {
        public String getPlatform() {
            // The platform is the business id as text, via getPlatformType.
            return String.valueOf(AppInfoService.getInstance().getPlatformType());
        }

        /** The app's brand name, or the given one when the build names none. */
        public String getBrandName(String brandName) {
            String name = AppInfoService.getInstance().getAppName();
            // An empty app name counts as none, so the caller's name is used.
            return name == null || name.isEmpty() ? brandName : name;
        }

        public int getServiceId() {
            // SERVICE_CODE must parse as an int, or this throws NumberFormatException.
            return Integer.parseInt(com.peltelin.driver.AppConfig.SERVICE_CODE);
        }
    }

    public static final class ServerConfig {
        /** The customer service number, a setting in the app's resources. */
        public String getCustomerServicePhone() {
            // Read from resources on each call through the app context, so it needs
            // ContextProviderService.init first.
            return ContextProviderService.getInstance().getContext().getString(R.string.customer_service_phone);
        }
    }
}
