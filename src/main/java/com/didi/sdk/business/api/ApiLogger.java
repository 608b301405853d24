/*
 * Singleton LoggerService built with the name "ApiLogger", created when the class loads.
 */
package com.didi.sdk.business.api;

public final class ApiLogger extends LoggerService {
    private static final ApiLogger INSTANCE = new ApiLogger();

    private ApiLogger() {
        super("ApiLogger");
    }

    public static ApiLogger getInstance() {
        return INSTANCE;
    }
}
