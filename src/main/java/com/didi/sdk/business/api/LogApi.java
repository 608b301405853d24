/*
 * A LoggerService that writes every message under the tag "LogApi", shared through getInstance.
 */
package com.didi.sdk.business.api;

public final class LogApi extends LoggerService {
    private static final LogApi INSTANCE = new LogApi();

    private LogApi() {
        super("LogApi");
    }

    public static LogApi getInstance() {
        return INSTANCE;
    }
}
