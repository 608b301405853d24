/*
 * Each method maps one level to the matching android.util.Log call, always with the tag given at
 * construction. Subclasses pass their own tag to the protected constructor.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * Writes to android.util.Log under its tag; the named loggers (LogService, DiLogger, BizLogger, ...) are this with their own tag.
 */
public class LoggerService {
    private static final LoggerService INSTANCE = new LoggerService("LoggerService");
    private final String tag;

    protected LoggerService(String tag) {
        this.tag = tag;
    }

    public static LoggerService getInstance() {
        return INSTANCE;
    }

    public void debug(String msg) {
        // String.valueOf logs a null message as the text "null" rather than passing null on to
        // Log.
        Log.d(tag, String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * The sub tag becomes a "subTag: msg" prefix inside the message, so the entry keeps this
     * logger's own tag.
     */
    public void info(String subTag, String msg) {
        Log.i(tag, subTag + ": " + msg);
    }

    public void log(String msg) {
        info(msg);
    }

    public void warning(String msg, Throwable throwable) {
        Log.w(tag, String.valueOf(msg), throwable);
    }

    public void error(String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void error(String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }

    public void error(String subTag, String msg, Throwable throwable) {
        Log.e(tag, subTag + ": " + msg, throwable);
    }
}
