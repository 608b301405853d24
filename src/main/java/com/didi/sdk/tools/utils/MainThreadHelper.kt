package com.didi.sdk.tools.utils

import android.app.Activity

object MainThreadHelper {

    /**
     * Runs the block on the activity's main thread, unless the activity is already finishing or
     * destroyed.
     */
    @JvmStatic
    fun runOnMainThread(activity: Activity?, block: () -> Unit) {
        // isActivityInvalid covers null too; this check lets Kotlin smart-cast activity below.
        if (activity == null || ActivityUtils.isActivityInvalid(activity)) return
        // Runs at once when already on the UI thread, else posts it.
        activity.runOnUiThread(Function0Runnable(block))
    }
}
