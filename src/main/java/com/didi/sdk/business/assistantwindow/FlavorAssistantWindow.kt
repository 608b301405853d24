/*
 * Supplies this flavor's assistant window settings: its size, the tracking event prefix and the
 * default guard icon position.
 */
package com.didi.sdk.business.assistantwindow

import android.content.Context

import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.ScreenUtil

class FlavorAssistantWindow {

    companion object {
        // 小助手窗口的高度
        @JvmStatic
        fun getFloatViewHeight(context: Context): Int {
            // Width and height read the same 70dp resource, so the window is square.
            return ResourceUtils.getDimensionPixelSize(R.dimen._70_dp)
        }

        // 小助手窗口的宽度
        @JvmStatic
        fun getFloatViewWidth(context: Context): Int {
            return ResourceUtils.getDimensionPixelSize(R.dimen._70_dp)
        }

        // 获取当前业务的关键字
        @JvmStatic
        fun getTrackEventIdPrefix(): String {
            return "hh"
        }
        @JvmField
        val DEFAULT_GUARD_ICON_X = ResourceUtils.dp2px(12)
        /**
         * Computed once, when the companion object is initialized, as two thirds of the window
         * height; a 1920 px window gives 1280.
         */
        @JvmField
        val DEFAULT_GUARD_ICON_Y = ScreenUtil.getWindowHeight() * 2 / 3
    }


}
