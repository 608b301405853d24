/*
 * Singleton LoggerService built with the name "BusinessLogger", created when the class loads.
 */
package com.didi.sdk.business.api;

public final class BusinessLogger extends LoggerService {
    private static final BusinessLogger INSTANCE = new BusinessLogger();

    private BusinessLogger() {
        super("BusinessLogger");
    }

    public static BusinessLogger getInstance() {
        return INSTANCE;
    }
}
