/*
 * Singleton LoggerService built with the name "ErrorLogger", created when the class loads.
 */
package com.didi.sdk.business.api;

public final class ErrorLogger extends LoggerService {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
        super("ErrorLogger");
    }

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }
}
