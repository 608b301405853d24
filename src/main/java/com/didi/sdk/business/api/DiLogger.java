/*
 * Singleton LoggerService built with the name "DiLogger", created when the class loads.
 */
package com.didi.sdk.business.api;

public final class DiLogger extends LoggerService {
    private static final DiLogger INSTANCE = new DiLogger();

    private DiLogger() {
        super("DiLogger");
    }

    public static DiLogger getInstance() {
        return INSTANCE;
    }
}
