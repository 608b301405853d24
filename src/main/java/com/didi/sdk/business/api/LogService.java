/*
 * A LoggerService that writes under the tag "LogService"; LogReporter sends its error reports
 * through it.
 */
package com.didi.sdk.business.api;

public final class LogService extends LoggerService {
    private static final LogService INSTANCE = new LogService();

    private LogService() {
        super("LogService");
    }

    public static LogService getInstance() {
        return INSTANCE;
    }
}
