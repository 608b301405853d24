package com.didi.sdk.business.api;

/**
 * Reports errors worth keeping to the app's log.
 */
public final class LogReporter {
    private static final LogReporter INSTANCE = new LogReporter();

    private LogReporter() {
    }

    public static LogReporter getInstance() {
        return INSTANCE;
    }

    public void report(String message) {
        // This only logs at error level under the LogService tag; nothing is sent anywhere else.
        LogService.getInstance().error(message);
    }
}
