/*
 * Singleton LoggerService built with the name "BizLogger", created when the class loads.
 */
package com.didi.sdk.business.api;

public final class BizLogger extends LoggerService {
    private static final BizLogger INSTANCE = new BizLogger();

    private BizLogger() {
        super("BizLogger");
    }

    public static BizLogger getInstance() {
        return INSTANCE;
    }
}
