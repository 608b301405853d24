/*
 * Gives the system display metrics, read anew on each access without any context.
 */
package com.didi.sdk.tools.utils

import android.content.res.Resources
import android.util.DisplayMetrics

object DisplayUtils {

    /** The system display metrics. */
    @JvmStatic
    val metrics: DisplayMetrics
        get() = Resources.getSystem().displayMetrics
}
