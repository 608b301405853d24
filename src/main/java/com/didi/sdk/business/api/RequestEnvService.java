package com.didi.sdk.business.api;

import android.content.Context;
import android.text.TextUtils;

/**
 * Backend URLs. The host is a setting: preferences "request_env", key "api_host" (e.g.
 * http://127.0.0.1:8080); when it is unset a path's own host is used over https.
 */
public final class RequestEnvService {
    private static final RequestEnvService INSTANCE = new RequestEnvService();

    private RequestEnvService() {
    }

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    /** "host/path" to a URL, with the configured host in place of the given one. */
    public String resolveUrl(String path) {
        String host = ContextProviderService.getInstance().getAppContext()
                .getSharedPreferences("request_env", Context.MODE_PRIVATE).getString("api_host", null);
        if (TextUtils.isEmpty(host)) {
            return "https://" + path;
        }
        int slash = path.indexOf('/');
        // A path with no slash is all host, so only the configured host remains.
        return slash < 0 ? host : host + path.substring(slash);
    }

    public String getApiV1DriverUrl() {
        return resolveUrl("api.driver-platform.example/biz-api/v1/driver/");
    }
}
