/*
 * Groups listen-mode settings constants with a few helpers: the names of the APIs that set and get
 * the listen mode, the API URL taken from ApiUrls, and two status bar calls that switch an
 * Activity to a white bar and back to a transparent one. ErrorNo holds response codes.
 */
package com.didi.sdk.business.modesettings

import android.app.Activity
import com.didi.sdk.tools.utils.StatusBarUtils

class ModeSettingsConstants {

    companion object {


        const val LISTEN_MODE_ALL = 1
        const val LISTEN_MODE_INSTANT = 3
        const val SHOULD_CHECK_LOC_PERMISSION_ON_CACHE_REFRESH_FAIL = false

        const val DRIVER_ORDER_SETTINGS_PREFER_DISTANCE = "kfdriver_order_settings_prefer_distance"

        @JvmStatic
        fun getApiUrl() = ApiUrls.getUrl()

        @JvmStatic
        fun getSetApiName(): String {
            return "dSetListenMode/index"
        }

        @JvmStatic
        fun getGetApiName(): String {
            return "dGetListenMode/index"
        }

        /**
         *  set status bar to light bg
         */
        @JvmStatic
        fun adjustStatusBarStyle(activity: Activity) {
            // Pairs with restoreStatusBarStyle, which passes transparent and true instead of white
            // and false.
            StatusBarUtils.setStatusBarStyle(activity,
                    activity.resources.getColor(R.color.color_white),
                    false)
        }

        /**
         *  restore status bar style
         */
        @JvmStatic
        fun restoreStatusBarStyle(activity: Activity) {
            StatusBarUtils.setStatusBarStyle(activity,
                    activity.resources.getColor(android.R.color.transparent),
                    true)
        }
    }

    class ErrorNo {
        companion object {
            const val RESPONSE_GRAB_ORDER_NUM_IS_ZERO = 22222
            const val RESPONSE_MODE_SETTINGS_CONFLICT = 114111
        }
    }


}
