/*
 * Static helpers that take a MapNotExistApiException for logging and rethrowing. Because rethrow
 * declares the checked exception, its callers must catch or declare it.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public class ExceptionUtils {

    public static void logException(MapNotExistApiException e) {

    }

    public static void rethrow(MapNotExistApiException e) throws MapNotExistApiException {

    }

}
