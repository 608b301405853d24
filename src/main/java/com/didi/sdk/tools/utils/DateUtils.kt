package com.didi.sdk.tools.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new SimpleDateFormat per call, since one instance is not safe to share across threads.
 */
object DateUtils {

    /**
     * Formats epoch milliseconds with the pattern in the default time zone.
     */
    @JvmStatic
    fun format(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
}
