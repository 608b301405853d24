package com.didi.sdk.tools.utils

import android.app.Activity
import android.view.View

object StatusBarUtils {

    /**
     * Colours the status bar; lightText true keeps light icons (for dark or transparent bars),
     * false asks for dark icons on a light bar.
     */
    @JvmStatic
    fun setStatusBarStyle(activity: Activity, color: Int, lightText: Boolean) {
        val window = activity.window
        // The light-status-bar flag exists from API 23; on older releases only the colour changes.
        window.statusBarColor = color
        val decor = window.decorView
        decor.systemUiVisibility = if (lightText) {
            // Clears only the light-status-bar bit and keeps the other system UI flags.
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
