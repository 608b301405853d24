package com.didi.sdk.tools.utils

import android.app.Activity

/**
 * Null counts as invalid, so callers can pass a nullable activity without their own check.
 */
object ActivityUtils {

    /**
     * True for a null, finishing or destroyed activity.
     */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
